/*
 * Checks BM25Ranking.weightedHitCount: unweighted hits sum (2 + 3 = 5), weighted ones multiply per
 * column (2 × 1.5 + 3 × 0.5 = 4.5), and too few weights throw.
 */
package app.data.search

import org.junit.Assert.assertEquals
import org.junit.Test

class BM25RankingTest {

    @Test
    fun hitsCountOnceEachWithoutWeights() {
        assertEquals(5.0, BM25Ranking.weightedHitCount(intArrayOf(2, 3), null), 1e-9)
    }

    @Test
    fun hitsAreWeightedPerColumn() {
        assertEquals(4.5, BM25Ranking.weightedHitCount(intArrayOf(2, 3), doubleArrayOf(1.5, 0.5)), 1e-9)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aWeightIsNeededForEachColumn() {
        BM25Ranking.weightedHitCount(intArrayOf(2, 3), doubleArrayOf(1.0))
    }
}
