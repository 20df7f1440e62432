/*
 * Adds a fourth layout, viewType 3, on top of the three-layout adapter. It intercepts that type in
 * both create and bind, and passes every other type up the chain. Creation inflates layoutId4 and
 * runs the same hook and listener steps as its parents. Binding hands the cast binding to
 * bindFourth.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * same as ThreeLayoutAdapter, but for 4 viewTypes
 */
abstract class FourLayoutAdapter<ViewType1 : ViewDataBinding,
        ViewType2 : ViewDataBinding,
        ViewType3 : ViewDataBinding,
        ViewType4 : ViewDataBinding,
        ItemType1,
        ItemType2,
        ItemType3,
        ItemType4>
    (layoutId: Int,
      layoutId2: Int,
        layoutId3: Int,
      val layoutId4: Int)
    : ThreeLayoutAdapter<ViewType1, ViewType2, ViewType3, ItemType1, ItemType2, ItemType3>(layoutId, layoutId2, layoutId3){
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // Types 0 to 2 go to ThreeLayoutAdapter, which in turn defers 0 and 1 to TwoLayoutAdapter.
        if(getItemViewType(position) != 3) {
            super.onBindViewHolder(holder, position)
        }else {
            holder.binding.also {
                // The cast holds because onCreateViewHolder inflated layoutId4 for every holder of
                // viewType 3.
                bindFourth(it as ViewType4, position, holder)
                it.executePendingBindings()
            }
            holder.itemView.isActivated = selectedItems.get(position)
            holder.itemView.isSelected = selectedItems.get(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        return if (viewType == 3) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), layoutId4, parent, false)

            BindingViewHolder(binding).also { viewHolder ->
                onViewHolderCreated(viewHolder)
                // Subclasses can return false here to leave type 3 rows without click listeners.
                if (shouldSetListeners(viewType)) {
                    attachOnItemClickListener(binding.root, viewHolder)
                    attachOnItemLongClickListener(binding.root, viewHolder)
                }
            }
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * custom way to match the binding with the item for viewType = 3
     */
    abstract fun bindFourth(binding: ViewType4, position: Int, holder: BindingViewHolder<*>)
}
