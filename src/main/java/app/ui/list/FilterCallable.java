/*
 * Builds the list of adapter items that match a filter string through the adapter's filter
 * predicate. FilterableListAdapter.filter runs it on the computation scheduler before the diff is
 * computed.
 */
package app.ui.list;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FilterCallable implements Callable<List>{
        public final FilterableListAdapter adapter;
        public final String filter;

        public FilterCallable(FilterableListAdapter adapter, String filter) {
            this.adapter = adapter;
            this.filter = filter;
        }

        @Override
        public List call() throws Exception {
            List filteredList = new ArrayList<>();
            // With no predicate set the result is empty. Matching items keep the order they have
            // in items.
            if (adapter.filterPredicate != null) {
                for (Object item : adapter.items) {
                    if (adapter.filterPredicate.matches(item, filter)) {
                        filteredList.add(item);
                    }
                }
            }
            return filteredList;
        }
    }
