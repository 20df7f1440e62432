/*
 * Sorts history items newest first by comparing their dates in reverse.
 */
package law.norm.sort

import app.law.entries.HistoryItem

class UserHistoryComparator : Comparator<HistoryItem> {

    override fun compare(lhs: HistoryItem, rhs: HistoryItem): Int {
        return rhs.date.compareTo(lhs.date)
    }

}
