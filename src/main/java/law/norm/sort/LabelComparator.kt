/*
 * Sorts provider items by a label in German collation: a norm's variant name, otherwise the item's
 * name. Items without a label sort before labelled ones, and two unlabelled items count as equal.
 */
package law.norm.sort

import app.law.registry.ProviderItemHolder
import java.text.Collator
import java.util.Locale

class LabelComparator : NormItemComparatorBase(), Comparator<ProviderItemHolder> {

    override fun compare(lhs: ProviderItemHolder, rhs: ProviderItemHolder): Int {
        val item1 = lhs.item
        val item2 = rhs.item
        val collator = Collator.getInstance(Locale.GERMAN)

        val label1: String?
        val label2: String?
        if (item1.isNorm) {
            // Norms use variantName here, not variant as in the display pair used by the other
            // comparators.
            label1 = item1.variantName
        } else {
            label1 = item1.name
        }
        if (item2.isNorm) {
            label2 = item2.variantName
        } else {
            label2 = item2.name
        }

        if (label1 == null && label2 == null) {
            return 0
        }

        if (label1 == null) {
            return -1
        }

        if (label2 == null) {
            return 1
        }

        return collator.compare(label1, label2)
    }

}
