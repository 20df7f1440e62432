/*
 * Extends the two-layout adapter with a third layout for viewType 2. Creation inflates layoutId3
 * for that type and binding routes it to bindThird, while types 0 and 1 pass through to
 * TwoLayoutAdapter. FourLayoutAdapter builds on this class in the same way.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * same as FourLayoutAdapter, but only for 3 viewTypes
 */
abstract class ThreeLayoutAdapter<ViewType1 : ViewDataBinding,
        ViewType2 : ViewDataBinding,
        ViewType3 : ViewDataBinding,
        ItemType1,
        ItemType2,
        ItemType3>
    (layoutId: Int,
     layoutId2: Int,
     val layoutId3: Int)
    : TwoLayoutAdapter<ViewType1, ViewType2, ItemType1, ItemType2>(layoutId, layoutId2) {
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // Every type but 2 falls through, and TwoLayoutAdapter binds only 0 and 1.
        if (getItemViewType(position) != 2) {
            super.onBindViewHolder(holder, position)
        } else {
            holder.binding.also {
                bindThird(it as ViewType3, position, holder)
                it.executePendingBindings()
            }
            // Row state mirrors the selection flag stored for this position, the same as in the
            // other layouts.
            holder.itemView.isActivated = selectedItems.get(position)
            holder.itemView.isSelected = selectedItems.get(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        return if (viewType == 2) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), layoutId3, parent, false)

            BindingViewHolder(binding).also { viewHolder ->
                onViewHolderCreated(viewHolder)
                if (shouldSetListeners(viewType)) {
                    attachOnItemClickListener(binding.root, viewHolder)
                    attachOnItemLongClickListener(binding.root, viewHolder)
                }
            }
        } else {
            // If a type other than 0 or 1 reaches this call, TwoLayoutAdapter throws
            // IllegalStateException.
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * custom way to match the binding with the item for viewType = 2
     */
    abstract fun bindThird(binding: ViewType3, position: Int, holder: BindingViewHolder<*>)
}
