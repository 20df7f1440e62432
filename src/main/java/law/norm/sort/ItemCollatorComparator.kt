/*
 * Sorts provider items only by German collation of their display text. A norm is shown as its
 * variant and abbreviation, and any other item by its abbreviation alone.
 */
package law.norm.sort

import app.law.registry.ProviderItemHolder
import java.text.Collator
import java.util.Locale

class ItemCollatorComparator : NormItemComparatorBase(), Comparator<ProviderItemHolder> {

    override fun compare(lhs: ProviderItemHolder, rhs: ProviderItemHolder): Int {
        val item1 = lhs.item
        val item2 = rhs.item
        val collator = Collator.getInstance(Locale.GERMAN)

        val p = getDisplayPair(item1, item2)
        return collator.compare(p.first, p.second)
    }

}
