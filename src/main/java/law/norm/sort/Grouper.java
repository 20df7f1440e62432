package law.norm.sort;

import app.law.registry.ProviderItemHolder;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Class for grouping norm provider items by their properties.
 */
public abstract class Grouper<T extends ProviderItemHolder> {


    /**
     * Creates a new grouper for the specified type of items.
     */
    public Grouper() {
    }

    /**
     * Creates groups of the given norm provider item seeds by grouping them
     * into grouping categories.
     *
     * @param itemSeeds The list of grouping candidates.
     * @return Returns an map of categories and groups of the
     * provided items.
     */
    public Map<String, List<T>> groupByKey(List<T> itemSeeds) {
        // TreeMap orders the groups by key using the comparator, so the categories come out in
        // German alphabetical order.
        Map<String, List<T>> groups = new TreeMap<>((t, t1) -> {
            // compare keys using German collation rules
            Collator germanCollator = Collator.getInstance(Locale.GERMAN);
            // Collator treats keys as equal when they differ only in ways it ignores, and such
            // keys share one group.
            return germanCollator.compare(t, t1);
        });
        for (final T seed : itemSeeds) {
            // A null key throws here, because the comparator cannot compare null.
            final String key = this.groupKey(seed);
            // check if key must be created
            if (!groups.containsKey(key))
                groups.put(key, new ArrayList<>());
            // add to group
            groups.get(key).add(seed);
        }
        return groups;
    }

    /**
     * Determines the group key for the given grouper item.
     * The key will be used to create categories.
     *
     * @param item The grouper item to get the key from.
     * @return Returns the key for the given item.
     */
    public abstract String groupKey(T item);
}
