/*
 * Holds helpers for BM25-style ranking: a record pairing a document count with per-column hit
 * counts, and a sum of hits weighted per column.
 */
package app.data.search

object BM25Ranking {
    /**
     * A data class compares IntArray properties by reference, so equals and hashCode are
     * overridden. Two phrases are equal when the document count and every per-column count match.
     */
    data class BM25Phrase(
        val numberOfDocumentsContainingPhrase: Int,
        val totalPhraseHitsPerColumnInCurrentDocument: IntArray
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as BM25Phrase

            if (numberOfDocumentsContainingPhrase != other.numberOfDocumentsContainingPhrase) return false
            if (!totalPhraseHitsPerColumnInCurrentDocument.contentEquals(other.totalPhraseHitsPerColumnInCurrentDocument)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = numberOfDocumentsContainingPhrase
            result = 31 * result + totalPhraseHitsPerColumnInCurrentDocument.contentHashCode()
            return result
        }
    }

    // Sums the hits of all columns, each weighted by its column weight if weights are given.
    fun weightedHitCount(
        columnHits: IntArray,
        columnWeights: DoubleArray?
    ): Double {
        // Weights must align one to one with the columns. With null weights, every hit counts as
        // 1.0.
        if (columnWeights != null && columnWeights.size != columnHits.size) {
            throw IllegalArgumentException("One must provide a column weight for each available column.")
        }

        var hitCount = 0.0
        // E.g. hits [2, 1] with weights [1.5, 0.5] give 2*1.5 + 1*0.5 = 3.5; an empty hit array
        // gives 0.0.
        columnHits.forEachIndexed { index, numberOfHits ->
            val columnHitCount = numberOfHits * (columnWeights?.get(index) ?: 1.0)
            hitCount += columnHitCount
        }
        return hitCount
    }
}
