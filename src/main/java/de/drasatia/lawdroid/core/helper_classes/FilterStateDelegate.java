package de.drasatia.lawdroid.core.helper_classes;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one FilterState; the field is public and can be replaced.
 */
public final class FilterStateDelegate {
    /**
     * holds and preserves the state of the filtering
     */
    public FilterState filterState;

    public FilterStateDelegate() {
        filterState = new FilterState();
    }

    /**
     * preserves the state of the filtering
     */
    public static final class FilterState {
        /**
         * the current filter text
         */
        public String filterString;
        /**
         * is the filtering enabled
         */
        public boolean filterEnabled;
        /**
         * the last selected item position in the filtered list. Used for restoring the state
         */
        public int lastSelectedFilterItemPosition = RecyclerView.NO_POSITION;

    }
}
