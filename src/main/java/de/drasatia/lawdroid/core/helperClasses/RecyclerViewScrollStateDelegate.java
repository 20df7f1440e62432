/*
 * Saves and restores a list's scroll position through an assigned LinearLayoutManager. saveState
 * stores linearLayoutManager.E() as firstVisibleItemPosition and returns Parcels.a of the state.
 * restoreState swaps in the state obtained from a Parcelable. restoreScrollPosition then calls f
 * with the stored position when it falls outside the E()..H() range and marks scrollRestored.
 * saveState and restoreScrollPosition throw IllegalStateException while linearLayoutManager is
 * null.
 */
package de.drasatia.lawdroid.core.helperClasses;

import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import l.b.Parcels;

public final class RecyclerViewScrollStateDelegate {

    public LinearLayoutManager linearLayoutManager;

    public RecyclerViewScrollState scrollState = new RecyclerViewScrollState();

    /**
     * Starts false and is set true only by restoreScrollPosition, whether or not that call
     * actually scrolled; nothing in this class sets it back.
     */
    public boolean scrollRestored = false;

    /**
     * Returns whether a {@link LinearLayoutManager} is set, which {@link #saveState()} and {@link #restoreScrollPosition()} require.
     * @return True if a layout manager is set, false otherwise.
     */
    public boolean hasLayoutManager() {
        return this.linearLayoutManager != null;
    }

    public int getLastSelectedItemPosition() {
        return this.scrollState.lastSelectedItemPosition;
    }

    public boolean isScrollRestored() {
        return scrollRestored;
    }

    /**
     * Restores the last saved scroll position.
     */
    public void restoreScrollPosition() {
        if(linearLayoutManager == null) {
            throw new IllegalStateException("linearLayoutManager might not be null.");
        }

        // A position still at NO_POSITION means nothing was saved, so the method returns here and
        // scrollRestored stays false.
        if(this.scrollState == null || this.scrollState.firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return; // abort, no restore possible
        }

        // only scroll if needed
        if(this.linearLayoutManager.E() > this.scrollState.firstVisibleItemPosition ||
                this.linearLayoutManager.H() < this.scrollState.firstVisibleItemPosition) {
            // Example: with E() at 5 and H() at 12, a stored position of 3 or 15 calls f(position,
            // 20), while 8 lies inside the range and causes no call.
            this.linearLayoutManager.f(this.scrollState.firstVisibleItemPosition, 20);
        }
        this.scrollRestored = true;
    }

    public Parcelable saveState() {
        if(linearLayoutManager == null) {
            throw new IllegalStateException("linearLayoutManager might not be null.");
        }
        // Only firstVisibleItemPosition is refreshed; lastSelectedItemPosition keeps whatever
        // value the state already had.
        this.scrollState.firstVisibleItemPosition = this.linearLayoutManager.E();
        return Parcels.a(this.scrollState);
    }

    public void restoreState(Parcelable scrollState) {
        // A null argument keeps the current state, for example the initial one with both positions
        // at NO_POSITION.
        if(scrollState != null) {
            this.scrollState = (RecyclerViewScrollState) Parcels.a(scrollState);
        }
    }

    public static final class RecyclerViewScrollState {
        public int lastSelectedItemPosition = RecyclerView.NO_POSITION;
        public int firstVisibleItemPosition = RecyclerView.NO_POSITION;
    }
}
