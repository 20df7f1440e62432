/*
 * Base RecyclerView adapter that inflates each row from one data-binding layout and wraps it in a
 * BindingViewHolder. It attaches FilterableListAdapter's tap and long-click listeners and leaves
 * filling the binding to bindItem in subclasses. The shared selection array sets each row's
 * activated and selected state on bind.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

public abstract class BindingAdapter<T extends ViewDataBinding, E> extends FilterableListAdapter {

    public final int layoutId;

    public BindingAdapter(@NonNull List<E> items, @LayoutRes int layoutId) {
        super(items);
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates BindingViewHolder instances, so an
        // override must keep returning that type, as MixedListAdapter does.
        @SuppressWarnings("unchecked") BindingViewHolder<T> viewHolder = (BindingViewHolder<T>) holder;
        T binding = viewHolder.binding;
        bindItem(binding, position);
        // Applies the values set in bindItem at once, so the row shows them before it is drawn.
        binding.executePendingBindings();
        // selection.get returns false for positions never set, so a recycled holder loses the
        // state of the row it showed before.
        viewHolder.itemView.setActivated(selection.get(position));
        viewHolder.itemView.setSelected(selection.get(position));
    }

    @NonNull
    @Override
    public BindingViewHolder<T> onCreateViewHolder(ViewGroup parentView, final int viewType) {
        @SuppressWarnings("unchecked") final T binding = DataBindingUtil.inflate(LayoutInflater.from(parentView.getContext()), layoutId, parentView, false);
        final BindingViewHolder<T> viewHolder = new BindingViewHolder<>(binding);
        setTouchListener(binding.getRoot(), viewHolder);
        setLongClickListener(binding.getRoot(), viewHolder);
        return viewHolder;
    }

    public abstract void bindItem(T binding, int position);

}
