/*
 * Switches an item's chip drawable between a focused look and a plain one as the item gains or
 * loses focus, and raises the item while it has focus.
 */
package app.dashboard.favorites

import android.util.DisplayMetrics
import android.view.View
import app.binding.BindingViewHolder
import app.databinding2.TitleSubtitleBase
import com.google.android.material.chip.ChipDrawable

/**
 * [View.OnFocusChangeListener] for the item drawable. Updates the drawable state and the
 * elevation of the item when its focus changes.
 */
class ChipFocusListener(private val chipDrawable: ChipDrawable, private val binding: TitleSubtitleBase,
                        private val holder: BindingViewHolder<*>) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {

        if (hasFocus) {
            chipDrawable.state = intArrayOf(
                    android.R.attr.state_enabled,
                    android.R.attr.state_focused,
                    android.R.attr.state_pressed,
                    android.R.attr.state_hovered)
            // Converts 8dp to pixels as densityDpi / 160 * 8, so at 480 dpi the elevation is 3.0 *
            // 8 = 24 px.
            binding.root.elevation = holder.itemView.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 8.0f
        } else {
            // Losing focus keeps only the enabled state and drops the elevation back to zero.
            chipDrawable.state = intArrayOf(android.R.attr.state_enabled)
            binding.root.elevation = 0.0f
        }
    }
}
