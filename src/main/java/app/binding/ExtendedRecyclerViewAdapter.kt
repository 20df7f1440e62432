package app.binding

import android.util.SparseBooleanArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * [RecyclerView.Adapter] subclass that adds support for item click listeners and item selection.
 */
abstract class ExtendedRecyclerViewAdapter<VIEW_HOLDER_TYPE : RecyclerView.ViewHolder, ITEM_TYPE> : RecyclerView.Adapter<VIEW_HOLDER_TYPE>() {

    /**
     * The listeners.
     */
    var onItemClickListener: ((view: View, position: Int) -> Unit)? = null
    var onItemLongClickListener: ((view: View, position: Int) -> Unit)? = null
    var listDifferCallback: DiffUtil.ItemCallback<ITEM_TYPE>? = null

    /**
     * The async list differ instance created when [listDifferEnabled] is set true.
     */
    private lateinit var asyncListDiffer: AsyncListDiffer<ITEM_TYPE>

    /**
     * When enabled, an [AsyncListDiffer] is created which is used to manage [items].
     *
     * The [AsyncListDiffer] ignores a list that is the same instance as the previously submitted one,
     * so a new list has to be assigned to [items] each time the data set changes.
     */
    var listDifferEnabled: Boolean = false
        set(value) {
            if (value) {
                // Reading listDifferCallback here means it must be assigned before this flag is
                // set to true, or the setter throws. A new differ is created on every true
                // assignment, and it starts with an empty current list.
                asyncListDiffer = AsyncListDiffer(this,
                                                  listDifferCallback ?: throw IllegalStateException("listDifferCallback must be set in order to enable list diffing."))
            }
            // The flag is stored only after the differ exists, so a throw above leaves the adapter
            // reading from items as before.
            field = value
        }

    /**
     * The items in this adapter.
     * If [listDifferEnabled] is false, [notifyDataSetChanged] is invoked on assignment.
     * If the list differ is enabled, all required change events are dispatched via the [AsyncListDiffer].
     */
    var items: List<ITEM_TYPE> = arrayListOf()
        set(value) {
            field = value
            if (listDifferEnabled) {
                // submitList diffs in the background, so getItemCount and getItem keep reporting
                // the old list until the differ commits. Until then they can disagree with the
                // items field that has already been replaced.
                asyncListDiffer.submitList(value)
            } else {
                notifyDataSetChanged()
            }
        }

    /**
     * A function that returns the current list of items.
     */
    private val currentItemsList: () -> List<ITEM_TYPE> = {
        if (listDifferEnabled) asyncListDiffer.currentList else items
    }

    /**
     * The positions of the currently selected items.
     */
    protected val selectedItems = SparseBooleanArray()

    /**
     * A listener that handles clicks only when the [ExtendedRecyclerViewAdapter] has an item click listener.
     */
    inner class ExtendedOnTouchListener(private val viewHolder: VIEW_HOLDER_TYPE, private val view: View) :
        GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

        /**
         * The gesture detector to handle tap events.
         */
        private val gestureDetector: GestureDetector = GestureDetector(view.context, this)

        /**
         * The click listener callback.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onItemClickListener?.let { listener ->
                val position = viewHolder.adapterPosition

                // Trigger the click listener callback if the adapter position is valid.
                if (position != RecyclerView.NO_POSITION) {
                    listener.invoke(view, position)
                }
            }

            // The tap is handled through the listener invoke above; the return value comes from
            // the base class.
            return super.onSingleTapConfirmed(e)
        }

        /**
         * The touch event callback.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Only process the touch event if the item click listener was initialized.
            return if (onItemClickListener != null) {
                // The result of the gesture detector is ignored; the touch counts as handled only
                // through performClick, so the view's own touch handling does not run while a
                // click listener is set.
                gestureDetector.onTouchEvent(event)
                v.performClick()
            } else {
                false
            }
        }
    }

    /**
     * Attach the touch listener that reports item clicks to the [view].
     */
    protected fun attachOnItemClickListener(view: View, viewHolder: VIEW_HOLDER_TYPE) {
        view.setOnTouchListener(ExtendedOnTouchListener(viewHolder, view))
    }

    /**
     * Attach a long click listener to the [view] that reports the adapter position of the [viewHolder].
     */
    protected fun attachOnItemLongClickListener(view: View, viewHolder: VIEW_HOLDER_TYPE) {
        view.setOnLongClickListener {
            // The position is read when the click happens, not when the listener is attached,
            // because recycling and list changes move view holders. The listener receives it even
            // when it equals NO_POSITION.
            val position = viewHolder.adapterPosition
            val listener = onItemLongClickListener
            if (listener != null) {
                listener.invoke(it, position)
                true
            } else {
                false
            }
        }
    }

    /**
     * Remove the selection from all previously selected items, and update the list of selected positions.
     */
    fun clearSelections() {
        // Clone the selected items so they are still available for updating the views.
        val previouslySelectedItems = selectedItems.clone()

        // Clear the current selections.
        selectedItems.clear()

        // Update the selected views.
        for (position in 0 until previouslySelectedItems.size()) {
            // Positions come from the clone because selectedItems is already empty at this point.
            // Without the clone, the views that were selected would never be rebound.
            notifyItemChanged(previouslySelectedItems.keyAt(position))
        }
    }

    /**
     * Helper method to get the item at a given index.
     */
    fun getItem(position: Int): ITEM_TYPE {
        return when {
            listDifferEnabled -> asyncListDiffer.currentList[position]
            else -> items[position]
        }
    }

    /**
     * Get the number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return when {
            listDifferEnabled -> asyncListDiffer.currentList.size
            else -> items.size
        }
    }

    /**
     * Get the number of selected items.
     */
    fun getSelectedItemCount(): Int {
        return selectedItems.size()
    }

    /**
     * Get the positions of the selected items as a [List].
     */
    fun getSelectedItemPositions(): List<Int> {
        val selectedItemsList: MutableList<Int> = mutableListOf()

        for (index in 0 until selectedItems.size()) {
            selectedItemsList.add(selectedItems.keyAt(index))
        }

        return selectedItemsList
    }

    /**
     * Helper method to get the currently selected items as an actual list.
     */
    fun getSelectedItems(): List<ITEM_TYPE> {
        // Initialize a selected items list.
        val selectedItemList: MutableList<ITEM_TYPE> = mutableListOf()

        // Fill the list with the selected list items.
        val currentItems = currentItemsList()
        getSelectedItemPositions().forEach { if (it < currentItems.size) selectedItemList.add(currentItems[it]) }

        return selectedItemList
    }

    /**
     * Mark all the items as selected.
     */
    fun selectAll() {
        // Mark all the items as selected based on which list is active.
        when {
            listDifferEnabled -> {
                for (position in asyncListDiffer.currentList.indices) {
                    // Each call sends its own single-item change event. For n items that is n
                    // notifications, not one range change.
                    setItemSelected(position, true)
                }
            }

            else -> for (position in items.indices) {
                setItemSelected(position, true)
            }
        }
    }

    /**
     * Select or deselect an individual item.
     */
    fun setItemSelected(itemPosition: Int, isItemSelected: Boolean) {
        // Mark the item as selected or unselected.
        when {
            // Deselecting removes the key instead of storing false, so selectedItems.size() equals
            // the number of selected items. For example, selecting 2 and 5 and then deselecting 2
            // leaves a size of 1.
            isItemSelected -> selectedItems.put(itemPosition, true)
            else -> selectedItems.delete(itemPosition)
        }

        // The null payload asks for a full rebind of this one item.
        notifyItemRangeChanged(itemPosition, 1, null)
    }

    /**
     * Toggle the selection state of an item.
     */
    fun toggleSelection(itemPosition: Int) {
        // Toggle the selection.
        when {
            // A missing key reads as false, so an item that was never selected becomes selected.
            selectedItems.get(itemPosition) -> selectedItems.delete(itemPosition)
            else -> selectedItems.put(itemPosition, true)
        }

        notifyItemRangeChanged(itemPosition, 1, null)
    }

    /**
     * Update all selected items.
     */
    fun updateSelectedItems() {
        // Copy the selected positions before notifying the changes.
        val selectedItems = ArrayList(getSelectedItemPositions())
        // Selection is keyed by position, so positions are not shifted when items are inserted or
        // removed. This call only rebinds whatever positions are currently stored.
        for (selectedItemIndex in selectedItems) {
            notifyItemChanged(selectedItemIndex)
        }
    }
}
