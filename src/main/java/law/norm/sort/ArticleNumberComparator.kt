/*
 * Sorts provider items so that entries whose display text starts with an article or paragraph
 * marker and a number come first, ordered by that number and then by letter suffix. All other
 * entries follow in German collation order. The display text comes from getDisplayPair, which puts
 * a norm's variant in front of its abbreviation.
 */
package law.norm.sort

import app.law.registry.ProviderItemHolder
import java.text.Collator
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class ArticleNumberComparator : NormItemComparatorBase(), Comparator<ProviderItemHolder> {

    companion object {
        /**
         * Group 2 holds the digits and group 3 holds lowercase letters, which may be empty.
         * Exactly one whitespace character must follow the marker, so "Art. 12b Abs. 1" yields 12
         * and "b", but "§12" does not match.
         */
        private val ARTICLE_PATTERN: Pattern = Pattern.compile("^(Art\\.|Art|Artikel|§)\\s([0-9]+)([a-z]*)\\s?.*")
    }

    override fun compare(lhs: ProviderItemHolder, rhs: ProviderItemHolder): Int {
        val item1 = lhs.item
        val item2 = rhs.item
        val collator = Collator.getInstance(Locale.GERMAN)

        val (first, second) = getDisplayPair(item1, item2)

        // Both display strings must be non-null here, or the non-null assertion throws.
        val match1: Matcher = ARTICLE_PATTERN.matcher(first!!)
        val match2: Matcher = ARTICLE_PATTERN.matcher(second!!)

        val articleNumberStr1: String?
        val suffix1: String?
        if (match1.matches()) {
            articleNumberStr1 = match1.group(2)
            suffix1 = match1.group(3)
        } else {
            articleNumberStr1 = null
            suffix1 = null
        }

        val articleNumberStr2: String?
        val suffix2: String?
        if (match2.matches()) {
            articleNumberStr2 = match2.group(2)
            suffix2 = match2.group(3)
        } else {
            articleNumberStr2 = null
            suffix2 = null
        }

        if (articleNumberStr1 == null && articleNumberStr2 == null) {
            // fallback, both items are no article
            return collator.compare(first, second)
        }

        if (articleNumberStr1 != null && articleNumberStr2 == null) {
            // articles sort before other items
            return -1
        }

        if (articleNumberStr1 == null) {
            // other items sort after articles
            return 1
        }

        // The numbers are compared as integers, so "§ 10" follows "§ 9" even though plain text
        // order would put it first.
        val articleNumber1 = Integer.valueOf(articleNumberStr1)
        val articleNumber2 = Integer.valueOf(articleNumberStr2!!)

        val articleNumberCompare = articleNumber1.compareTo(articleNumber2)
        if (articleNumberCompare != 0) {
            return articleNumberCompare
        }

        if (suffix1 == null && suffix2 != null) {
            // article (e.g. 2) > (2a)
            return 1
        }

        if (suffix1 != null && suffix2 == null) {
            // article (e.g. 2a) < (2)
            return -1
        }

        // When both items match, group 3 returns an empty string rather than null. For "§ 2" and
        // "§ 2a", the suffixes "" and "a" are compared, so "§ 2" sorts first.
        return collator.compare(suffix1, suffix2)
    }

}
