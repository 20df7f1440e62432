/*
 * Drives an ExtendedFloatingActionButton from nested vertical scrolls in a CoordinatorLayout,
 * using the net scrolled distance. Past 20 px it shrinks the button, and past 1000 px while
 * scrolling down it hides it. Below 20 px it extends it again, and any upward scroll shows it. Two
 * flags stop a hide and a show animation from being started over each other.
 */
package de.drasatia.lawdroid.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * The (Context, AttributeSet) constructor lets CoordinatorLayout create this behavior from a
 * layout_behavior attribute in XML.
 */
class ScrollVisibilityExtendedFloatingActionButtonBehavior(
        context: Context,
        attributeSet: AttributeSet
) : CoordinatorLayout.Behavior<ExtendedFloatingActionButton>() {


    /**
     * Running sum of dyConsumed that is never reset, so it tracks net distance from the start;
     * e.g. +30 then -15 leaves 15.
     */
    private var consumedYPixels = 0L
    /**
     * Set just before hide() or show() and cleared only in that call's finish callback.
     */
    private var hideInProgress = false
    private var showInProgress = false

    /**
     * Only claims scrolls whose axes are exactly vertical; other combinations fall back to the
     * default.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: ExtendedFloatingActionButton, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }


    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: ExtendedFloatingActionButton, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)

        consumedYPixels += dyConsumed

        if(consumedYPixels > 20 && child.isExtended && child.visibility == View.VISIBLE) {
            child.shrink()
        }

        if(consumedYPixels > 1000 && dyConsumed > 0 && child.isShown && !hideInProgress && !showInProgress) {
            hideInProgress = true
            child.hide(object : ExtendedFloatingActionButton.OnChangedCallback() {
                override fun onHidden(fab: ExtendedFloatingActionButton?) {
                    super.onHidden(fab)
                    hideInProgress = false
                }
            })
        }

        if(consumedYPixels < 20 && !child.isExtended) {
            child.extend()
        }

        // Any upward step shows the button, even while the total stays above 1000.
        if(dyConsumed < 0 && !child.isShown && !showInProgress && !hideInProgress) {
            showInProgress = true
            child.show(object : ExtendedFloatingActionButton.OnChangedCallback() {
                override fun onShown(fab: ExtendedFloatingActionButton?) {
                    super.onShown(fab)
                    showInProgress = false
                }
            })
        }


    }
}
