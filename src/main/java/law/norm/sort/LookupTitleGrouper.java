/*
 * Groups provider item holders under the title of the provider that the registry returns for each
 * item's providerId.
 */
package law.norm.sort;

import app.law.registry.LawProviderRegistry;
import app.law.registry.ProviderItemHolder;

public final class LookupTitleGrouper extends Grouper<ProviderItemHolder> {

    public final LawProviderRegistry lookup;

    public LookupTitleGrouper(final LawProviderRegistry lookup) {
        super();
        this.lookup = lookup;
    }

    @Override
    public String groupKey(ProviderItemHolder itemHolder) {
        // Items from different providers that share a title end up in one group, because
        // groupByKey keys only on this string.
        return this.lookup.getProvider(itemHolder.getItem().providerId).getTitle();
    }
}
