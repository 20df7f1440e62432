/*
 * Serves two row layouts from one list. getItemViewType picks 0 or 1, onCreateViewHolder inflates
 * layoutId or layoutId2 to match, and onBindViewHolder casts the binding and hands it to bindFirst
 * or bindSecond. The two open hooks let subclasses act on each new holder and choose per type
 * whether click listeners are attached. Three- and FourLayoutAdapter reuse both hooks for their
 * extra types.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * same as ThreeLayoutAdapter, but only for 2 viewTypes
 */
abstract class TwoLayoutAdapter<ViewType1 : ViewDataBinding,
        ViewType2 : ViewDataBinding,
        ItemType1,
        ItemType2>
    (val layoutId: Int, val layoutId2: Int) : ExtendedRecyclerViewAdapter<BindingViewHolder<*>, Any>() {
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        holder.binding.also {
            // A view type other than 0 or 1 binds nothing here, but pending bindings still execute
            // and selection state is still set.
            if (getItemViewType(position) == 0) {
                bindFirst(it as ViewType1, position, holder)
            } else if (getItemViewType(position) == 1) {
                bindSecond(it as ViewType2, position, holder)
            }
            it.executePendingBindings()
        }
        holder.itemView.isActivated = selectedItems.get(position)
        holder.itemView.isSelected = selectedItems.get(position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding: ViewDataBinding
        // For example, viewType 2 lands in the else branch and throws unless a subclass handled it
        // first.
        when (viewType) {
            0 -> binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), layoutId, parent, false)
            1 -> binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), layoutId2, parent, false)
            else -> throw IllegalStateException("Cannot inflate layout as viewType is neither 0 nor 1.")
        }
        // onViewHolderCreated runs before listeners are attached, so the hook sees the holder
        // without them.
        return BindingViewHolder(binding).also { viewHolder ->
            onViewHolderCreated(viewHolder)
            if (shouldSetListeners(viewType)) {
                attachOnItemClickListener(binding.root, viewHolder)
                attachOnItemLongClickListener(binding.root, viewHolder)
            }
        }
    }
    /**
     * optional redefine to set automatically the listeners for a viewType
     */
    open fun shouldSetListeners(viewType: Int): Boolean {
        return true
    }

    /**
     * fired by creation of the viewHolder
     */
    open fun onViewHolderCreated(viewHolder: BindingViewHolder<*>) {

    }

    /**
     * custom way to match the binding with the item for viewType = 0
     */
    abstract fun bindFirst(binding: ViewType1, position: Int, holder: BindingViewHolder<*>)

    /**
     * custom way to match the binding with the item for viewType = 1
     */
    abstract fun bindSecond(binding: ViewType2, position: Int, holder: BindingViewHolder<*>)
}
