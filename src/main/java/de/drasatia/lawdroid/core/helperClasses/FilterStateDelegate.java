/*
 * Holds one FilterState with the current query text, an enabled flag and a last selected position.
 * The enable and disable methods edit that state in place, and restoreState replaces the object
 * with one taken from a Parcelable.
 */
package de.drasatia.lawdroid.core.helperClasses;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import l.b.Parcels;

public final class FilterStateDelegate {

    public FilterState filterState = new FilterState();

    public void enableFilter(String query) {
        this.filterState.filterEnabled = true;
        this.filterState.filterString = query;
    }

    public void disableFilter() {
        this.filterState.filterEnabled = false;
        // Turning the filter off resets the position to RecyclerView.NO_POSITION but leaves
        // filterString as it was.
        this.filterState.lastSelectedFilterItemPosition = RecyclerView.NO_POSITION;
    }

    public int getLastSelectedFilterItemPosition() {
        return filterState.lastSelectedFilterItemPosition;
    }

    /**
     * Restores the state from the given parcelable.
     * @param filterState the wrapped filter state
     */
    public void restoreState(Parcelable filterState) {
        // The whole state object is replaced, so any reference held to the previous FilterState no
        // longer sees later changes.
        this.filterState = (FilterState) Parcels.a(filterState);
    }

    public static final class FilterState {
        public int lastSelectedFilterItemPosition = RecyclerView.NO_POSITION;

        public String filterString;
        public boolean filterEnabled;
    }
}
