/*
 * Holds a data binding whose root view becomes the RecyclerView item view.
 */
package app.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<out T : ViewDataBinding>(dataBinding: T) : RecyclerView.ViewHolder(dataBinding.root) {
    val binding: T = dataBinding
}
