package app.util

import app.law.registry.LawProviderRegistry
import app.law.registry.ProviderItemHolder
import app.settings.BaseListSettings
import app.settings.ListSettings
import law.norm.sort.GroupTypeGrouper
import law.norm.sort.Grouper
import law.norm.sort.ItemNameGrouper
import law.norm.sort.LookupTitleGrouper

/**
 * Groups the items by the list settings' group key: the provider's title, the law or the item type.
 */
@Suppress("UNCHECKED_CAST")
fun <T : ProviderItemHolder> groupItems(registry: LawProviderRegistry, settings: ListSettings, items: List<T>): Map<String, List<T>> {
    val grouper: Grouper<ProviderItemHolder> = when ((settings as BaseListSettings).groupBy) {
        ListSettings.GroupBy.LAW_PROVIDER -> LookupTitleGrouper(registry)
        ListSettings.GroupBy.LAW -> ItemNameGrouper() as Grouper<ProviderItemHolder>
        else -> GroupTypeGrouper() as Grouper<ProviderItemHolder>
    }
    return grouper.groupByKey(items) as Map<String, List<T>>
}
