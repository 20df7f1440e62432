package de.drasatia.lawdroid.core.helper_classes;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Delegate class for saving and restoring the scroll state of a {@link androidx.recyclerview.widget.RecyclerView}
 * works in conjunction with {@link androidx.recyclerview.widget.LinearLayoutManager}
 */
public final class RecyclerViewScrollStateDelegate {
    /**
     * holds and preserves the state of the scroll position of the RecyclerView
     */
    public RecyclerViewScrollState scrollState;

    /**
     * Set this after initializing the RecyclerView and before restoring its state.
     */
    public LinearLayoutManager layoutManager;

    /**
     * indicates if the scroll position has been restored
     */
    public boolean restored = false;

    public RecyclerViewScrollStateDelegate() {
        scrollState = new RecyclerViewScrollState();
    }

    /**
     * Restores the (remembered) scroll position.
     */
    public void restoreScrollPosition() {
        // The layout manager must be set before restoring; otherwise this throws.
        if (layoutManager == null) {
            throw new IllegalStateException("linearLayoutManager might not be null.");
        }
        // With nothing remembered, restored stays false.
        if (scrollState == null || scrollState.firstVisibleItemPosition == RecyclerView.NO_POSITION) {
            // If no data to restore has been set, we are done.
            return;
        }
        // Scrolls only when the remembered item lies outside the current visible range; if it is
        // already shown, the view is left as is.
        if (layoutManager.findFirstVisibleItemPosition() > scrollState.firstVisibleItemPosition ||
                layoutManager.findLastVisibleItemPosition() < scrollState.firstVisibleItemPosition) {
            // The offset of 20 is passed together with the target position.
            layoutManager.scrollToPositionWithOffset(scrollState.firstVisibleItemPosition, 20);
        }
        // Set even when no scroll was needed, because the position is already visible.
        restored = true;
    }

    /**
     * preserves the state of the RecyclerView
     */
    public static final class RecyclerViewScrollState {
        /**
         * the adapter position of the first visible item
         */
        public int firstVisibleItemPosition = RecyclerView.NO_POSITION;

        /**
         * Starts at NO_POSITION like the first visible position, so it reads as unset until
         * assigned.
         */
        public int lastSelectedItemPosition = RecyclerView.NO_POSITION;
    }
}
