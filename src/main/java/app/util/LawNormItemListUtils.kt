package app.util

import app.law.registry.ProviderItemHolder
import app.law.registry.LawProviderRegistry
import app.settings.BaseListSettings
import app.settings.ListSettings
import law.norm.sort.ArticleNumberComparator
import law.norm.sort.GroupTypeGrouper
import law.norm.sort.ItemNameGrouper
import law.norm.sort.ItemCollatorComparator
import law.norm.sort.LabelComparator
import law.norm.sort.LookupTitleGrouper

/**
 * Orders lists of laws and norms by a list's settings.
 */
object LawNormItemListUtils {

    /**
     * Sorts the items in place, ascending by the settings' sort key; callers reverse the list for
     * descending order. DATE keeps the stored (oldest first) order.
     */
    @JvmStatic
    fun <T : ProviderItemHolder> sort(settings: ListSettings, items: MutableList<T>) {
        // sortWith is stable: items the comparator treats as equal keep their previous order. Any
        // key not listed leaves the list as it is.
        when (settings.sortKey) {
            ListSettings.SortKey.ABBREVIATION_ALPHABETICAL -> items.sortWith(ItemCollatorComparator())
            ListSettings.SortKey.ABBREVIATION_NUMBER -> items.sortWith(ArticleNumberComparator())
            ListSettings.SortKey.TITLE_ALPHABETICAL -> items.sortWith(LabelComparator())
            else -> Unit
        }
    }

    /**
     * Groups the items by the settings' group key (provider title, law name or law/norm type),
     * groups in German collation order, each keeping the items' order; NONE gives one group.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ProviderItemHolder> group(registry: LawProviderRegistry, settings: ListSettings, items: List<T>): Map<String, List<T>> {
        // Settings that are not a BaseListSettings throw ClassCastException. Any other group value
        // returns early, with all items under the empty key.
        val grouper = when ((settings as BaseListSettings).groupBy) {
            ListSettings.GroupBy.LAW_PROVIDER -> LookupTitleGrouper(registry)
            ListSettings.GroupBy.LAW -> ItemNameGrouper()
            ListSettings.GroupBy.TYPE -> GroupTypeGrouper()
            else -> return mapOf("" to items)
        }
        // The cast is unchecked, so a wrong element type only fails where an item is read.
        return grouper.groupByKey(items) as Map<String, List<T>>
    }
}
