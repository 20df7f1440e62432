package law.norm.sort;

import app.law.registry.ProviderItemHolder;

/**
 * Predefined grouper that uses the item's norm flag as key.
 * (forces "group_norm" or "group_law" as categories)
 */
public final class GroupTypeGrouper extends Grouper<ProviderItemHolder> {

    public GroupTypeGrouper() {
        super();
    }

    @Override
    public String groupKey(ProviderItemHolder item) {
        // Exactly two groups can come out; in German order "group_law" sorts before "group_norm".
        return item.getItem().isNorm() ? "group_norm" : "group_law";
    }
}
