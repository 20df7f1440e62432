package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class SingleLayoutAdapter(val layoutId: Int) : ExtendedRecyclerViewAdapter<BindingViewHolder<*>, Any>() {
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        (holder.binding as ViewDataBinding).apply {
            // Binding, then executePendingBindings, pushes the new values into the views now
            // rather than on the next frame, so a recycled view never shows stale data.
            bind(this, position, holder)
            executePendingBindings()
        }
        // Selection state is reapplied on every bind because a recycled view keeps the state of
        // its previous item.
        holder.itemView.isActivated = selectedItems.get(position)
        holder.itemView.isSelected = selectedItems.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), layoutId, parent, false)

        return BindingViewHolder<ViewDataBinding>(binding).also {
            // Listeners are attached once per created holder, not on every bind.
            attachOnItemClickListener(binding.root, it)
            attachOnItemLongClickListener(binding.root, it)
        }
    }

    /**
     * custom way to match the binding with the item
     */
    abstract fun bind(binding: ViewDataBinding, position: Int, holder: BindingViewHolder<*>)
}
