/*
 * Binds every row of a list to one inflated layout, with click and long-click listeners attached
 * to each new holder.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class SingleLayoutAdapter<B : ViewDataBinding, T>(val layoutId: Int) : ExtendedRecyclerViewAdapter<BindingViewHolder<B>, T>() {
    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        holder.binding.apply {
            bind(this, position, holder)
            // Flushing pending bindings here applies bind's changes at once, so the row shows the
            // new item now instead of on the next frame.
            executePendingBindings()
        }
        holder.itemView.isActivated = selectedItems.get(position)
        holder.itemView.isSelected = selectedItems.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> {
        val binding: B = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), layoutId, parent, false)

        // Unlike the multi-layout adapters, no shouldSetListeners or onViewHolderCreated hook runs
        // here, and listeners are always attached.
        return BindingViewHolder<B>(binding).also {
            attachOnItemClickListener(binding.root, it)
            attachOnItemLongClickListener(binding.root, it)
        }
    }

    /**
     * custom way to match the binding with the item
     */
    abstract fun bind(binding: B, position: Int, holder: BindingViewHolder<B>)
}
