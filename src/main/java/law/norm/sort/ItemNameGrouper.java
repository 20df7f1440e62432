package law.norm.sort;

import app.law.registry.ProviderItemHolder;

/**
 * Grouping class for using the item names as key (e.g.
 * for grouping norms).
 */
public final class ItemNameGrouper extends Grouper<ProviderItemHolder> {

    public ItemNameGrouper() {
        super();
    }

    @Override
    public String groupKey(ProviderItemHolder item) {
        // Items with the same name share a group, and the ordering follows the collator used in
        // groupByKey.
        return item.getItem().getName();
    }
}
