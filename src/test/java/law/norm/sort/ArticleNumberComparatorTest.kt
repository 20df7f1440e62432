/*
 * Sorts wrapped entries of a single law with ArticleNumberComparator and compares the resulting
 * variant strings.
 */
package law.norm.sort

import app.law.entity.LawEntity
import app.law.entries.GarneNex
import app.law.registry.ProviderItemHolder
import org.junit.Assert.assertEquals
import org.junit.Test

class ArticleNumberComparatorTest {

    private val law = LawEntity(1, "ABGB", "abgb", "Allgemeines Gesetzbuch", "at_at")

    private fun norm(variant: String) = ProviderItemHolder { GarneNex(law, variant, null) }

    private fun sorted(vararg variants: String) =
        variants.map(::norm).sortedWith(ArticleNumberComparator()).map { it.item.variant }

    @Test
    fun articlesSortByNumberThenSuffix() {
        // Numeric rather than text order: 9 sorts before 10, and the suffixed 2a comes right after
        // 2.
        assertEquals(listOf("§ 2", "§ 2a", "§ 9", "§ 10"), sorted("§ 10", "§ 2a", "§ 9", "§ 2"))
    }

    @Test
    fun articlesComeBeforeOtherItems() {
        // Art. 3 leads; Anlage before Präambel is alphabetical here and differs from the input
        // order.
        assertEquals(listOf("Art. 3", "Anlage", "Präambel"), sorted("Präambel", "Art. 3", "Anlage"))
    }
}
