package app.ui.list;

import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DiffUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends {@link RecyclerView.g} with some more functionality like filtering, item click listeners, selection and
 * long click listener support.
 *
 * @param <T> an implementation of {@link RecyclerView.c0}
 * @param <E> the type of element of the adapters underlying item list
 */
public abstract class FilterableListAdapter<T extends RecyclerView.ViewHolder, E> extends RecyclerView.Adapter<T> {

    /**
     * Listener that's called once and item has been clicked.
     */
    public interface ClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * Listener that's called once an item has been long clicked.
     */
    public interface LongClickListener {

        void onItemLongClick(View view, int position);

    }

    /**
     * Listener that gets informed once a filter has been applied or removed
     */
    public interface FilterListener {

        void onFilterApplied(String query);

        void onFilterCleared(String currentQuery);

    }

    /**
     * Abstract class which developers should extend when wanting to do generic filtering.
     *
     * @param <E> the type of underlying list
     */
    public static abstract class FilterPredicate<E> {

        /**
         * Tests if a given item matches a given filter string (usually a user query)
         *
         * @param item   the item to test
         * @param filter the given filter string
         * @return <code>true</code> if it matches, <code>false</code> if not
         */
        public abstract boolean matches(E item, String filter);
    }

    /**
     * Diff callback that runs in a background thread during filtering
     *
     * @param <E> the actual element type of this adapters underling item list
     */
    public static final class DiffCallback<E> extends DiffUtil.Callback {

        /**
         * Both lists are compared by equals, so item types need a matching equals for the diff to
         * be correct.
         */
        public final List<E> oldItems, newItems;

        public DiffCallback(List<E> oldItems, List<E> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public int getOldListSize() {
            return this.oldItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return this.oldItems.get(oldItemPosition).equals(this.newItems.get(newItemPosition));
        }
    }

    /**
     * Turns touches on a row into confirmed single taps, so a tap that starts a double tap is not
     * reported as a click.
     */
    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

        public final GestureDetector gestureDetector;

        public final T holder;

        public final View view;

        public TapGestureListener(T holder, View view) {
            this.holder = holder;
            this.view = view;
            this.gestureDetector = new GestureDetector(this.view.getContext(), this);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (clickListener != null) {
                int position = holder.getAdapterPosition();
                // The holder may already be detached from the adapter; such taps are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(view, position);
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touches are only consumed while a click listener is set, so otherwise they pass on
            // to the view.
            return clickListener != null && gestureDetector.onTouchEvent(event);
        }
    }

    /**
     * The internal list of items of this adapter
     */
    public List<E> items;

    /**
     * The filtered list (the list displayed in the ViewHolder), if no filter was applied it equals the @items
     */
    public List<E> filteredItems;

    /**
     * Current filter string
     */
    public String currentFilter;

    /**
     * The current filter predicate.
     */
    public FilterPredicate<E> filterPredicate;

    /**
     * The current filter listener, wrapped via a weak reference.
     */
    public WeakReference<FilterListener> filterListener;

    /**
     * The click listener of this adapter
     */
    public ClickListener clickListener;

    /**
     * The long click listener of this adapter
     */
    public LongClickListener longClickListener;

    /**
     * Current filter task.
     */
    public Disposable disposable;

    /**
     * A sparse boolean array which stores which item position of this adapter is selected and which not.
     */
    public final SparseBooleanArray selection;

    /**
     * Creates a new filterable list adapter with the given items.
     *
     * <strong>Note:</strong> for correct detection of items it is necessary to override the equals method of the item type E.
     * Otherwise diff detection when filtering will not work correctly.
     *
     * @param items the underlying items of this adapter
     */
    public FilterableListAdapter(@NonNull List<E> items) {
        // Both lists start as the same instance, which counts as the unfiltered state.
        super();
        this.items = items;
        this.filteredItems = items;
        selection = new SparseBooleanArray();
    }

    /**
     * Set the touch listener for the item held by the given ViewHolder
     *
     * @param view       the view that holds clicks
     * @param viewHolder the ViewHolder holding the view
     */
    public void setTouchListener(View view, final T viewHolder) {
        view.setOnTouchListener(new TapGestureListener(viewHolder, view));
    }

    /**
     * Set a long click listener for the item held by the given ViewHolder
     *
     * @param view       the view that holds clicks
     * @param viewHolder the ViewHolder holding the view
     */
    public void setLongClickListener(View view, final T viewHolder) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is read when the press happens, not when the listener is attached,
                // because holders get reused.
                int position = viewHolder.getAdapterPosition();
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(v, position);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Removes a given filter and updates the current adapters item list via a diff calculation.
     */
    public void clearFilter() {
        // A running filter task is cancelled first, so a late result cannot overwrite the restored
        // list.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = Observable
                .fromCallable(new Callable<DiffUtil.DiffResult>() {
                    @Override
                    public DiffUtil.DiffResult call() throws Exception {
                        // The diff goes from the shown list back to the full list, so only the
                        // rows that come back are animated.
                        DiffCallback<E> diffCallback = new DiffCallback<>(filteredItems, items);
                        return DiffUtil.calculateDiff(diffCallback, true);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DiffUtil.DiffResult>() {
                    @Override
                    public void accept(DiffUtil.DiffResult diffResult) throws Exception {
                        // The list is swapped before the diff is dispatched, so the adapter
                        // already reports the new size when the updates arrive.
                        filteredItems = items;
                        diffResult.dispatchUpdatesTo(FilterableListAdapter.this);
                        currentFilter = null;
                        FilterListener listener = filterListener != null ? filterListener.get() : null;
                        if (listener != null) {
                            // The weak reference may be cleared; get() would then return null.
                            listener.onFilterCleared(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are rethrown as unchecked exceptions and are not handled here.
                        throw new IllegalStateException("An error occurred during removing filter.", throwable);
                    }
                });

    }

    /**
     * Returns the item at a given position
     *
     * @param position the position of the item to retrieve
     * @return the item at the given position or <code>null</code> if the position lies beyond the filtered item list
     */
    public E getItem(int position) {
        // Positions past the end yield null instead of an exception; negative positions are not
        // checked.
        if (position < filteredItems.size()) {
            return filteredItems.get(position);
        }
        return null;
    }

    /**
     * Select a particular item of this adapter.
     *
     * @param pos     the position of the item to select
     * @param enabled flag if this items should be enabled
     */
    public void setSelected(int pos, boolean enabled) {
        // Selection is kept by position, so it does not follow items when the filtered list
        // changes.
        selection.put(pos, enabled);
        // Only the changed row is redrawn.
        notifyItemRangeChanged(pos, 1, null);
    }

    /**
     * Clears selection
     */
    public void clearSelection() {
        // Every row is redrawn, because any of them might have shown a selection.
        selection.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Filters this adapter for items matching the given filter via the current filter predicate.
     * <p>
     * <strong>Note: </strong> the filtering runs on a background scheduler, the result is delivered on the main thread.
     * A <code>null</code> or empty filter only cancels a running filter task.
     * </p>
     *
     * @param filter the current user query to filter
     */
    public void filter(final String filter) {
        // A newer query replaces a running one, so only the latest filter can change the list.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // An empty or null query leaves the current list as it is; clearFilter is the way back to
        // all items.
        if (filter == null || filter.length() == 0) {
            return;
        }

        disposable = Observable.fromCallable(new FilterCallable(this, filter))
                .flatMap(new Function<List, Observable<Pair<List, DiffUtil.DiffResult>>>() {
                    @Override
                    public Observable<Pair<List, DiffUtil.DiffResult>> apply(List list) throws Exception {
                        // The diff runs in the background against the list shown right now.
                        DiffCallback<E> diffCallback = new DiffCallback<>(filteredItems, list);
                        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, true);
                        return Observable.just(new Pair<List, DiffUtil.DiffResult>(list, result));
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<List, DiffUtil.DiffResult>>() {
                    @Override
                    public void accept(Pair<List, DiffUtil.DiffResult> result) throws Exception {
                        // The new list is set before the diff is dispatched, so item counts agree
                        // while the updates are applied.
                        filteredItems = result.first;
                        result.second.dispatchUpdatesTo(FilterableListAdapter.this);
                        currentFilter = filter;

                        FilterListener listener = filterListener != null ? filterListener.get() : null;
                        if (listener != null) {
                            // The weak reference may be cleared; get() would then return null.
                            listener.onFilterApplied(filter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throw new IllegalStateException("An error occurred during performing filtering.", throwable);
                    }
                });
    }

}
