/*
 * Builds the text that the norm comparators sort by, one string for each of the two compared
 * items.
 */
package law.norm.sort

import app.law.entries.GarneNex

abstract class NormItemComparatorBase {

    companion object {
        private const val VARIANT_FORMAT: String = "%s %s"
    }

    fun getDisplayPair(e1: GarneNex, e2: GarneNex): Pair<String?, String?> {
        // A norm with variant "Art." and abbreviation "5" gives "Art. 5". String.format writes a
        // null part as the text "null".
        val leftStr = if (e1.isNorm) { String.format(VARIANT_FORMAT, e1.variant, e1.displayAbbreviation) } else { e1.displayAbbreviation }
        val rightStr = if (e2.isNorm) { String.format(VARIANT_FORMAT, e2.variant, e2.displayAbbreviation) } else { e2.displayAbbreviation }
        return Pair(leftStr, rightStr)
    }

}
