/*
 * RecyclerView decoration that gives every item the same inset on each side, set side by side or
 * from one value for all four.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(var top: Int, var bottom: Int, var left: Int, var right: Int) : RecyclerView.ItemDecoration() {

    constructor(space: Int) : this(space, space, space, space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        params.viewLayoutPosition
        outRect.set(0, 0, 0, 0)
        // Offsets do not depend on position: passing 8 to the single-value constructor gives each
        // item 8 pixels on all four sides.
        outRect.set(left, top, right, bottom)
    }
}
