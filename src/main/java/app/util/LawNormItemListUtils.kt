package app.util

import app.law.registry.ProviderItemHolder
import app.settings.ListSettings
import law.norm.sort.ArticleNumberComparator
import law.norm.sort.ItemCollatorComparator
import law.norm.sort.LabelComparator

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
        when (settings.sortKey) {
            ListSettings.SortKey.ABBREVIATION_ALPHABETICAL -> items.sortWith(ItemCollatorComparator())
            ListSettings.SortKey.ABBREVIATION_NUMBER -> items.sortWith(ArticleNumberComparator())
            ListSettings.SortKey.TITLE_ALPHABETICAL -> items.sortWith(LabelComparator())
            else -> Unit
        }
    }
}
