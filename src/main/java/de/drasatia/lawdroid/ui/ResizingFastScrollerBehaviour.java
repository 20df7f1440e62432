/*
 * A CoordinatorLayout behavior that keeps a fast scroller aligned with an app bar. Whenever the
 * app bar moves, it copies the app bar's vertical position into the scroller's translation.
 */
package de.drasatia.lawdroid.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.l4digital.fastscroll.FastScroller;

/**
 * A fast scroller behaviour to account for resizing the app bars.
 */
public final class ResizingFastScrollerBehaviour extends CoordinatorLayout.Behavior<View> {
    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create the behavior from
     * a layout attribute; the arguments are not used.
     */
    public ResizingFastScrollerBehaviour(Context context, AttributeSet attrs) {
    }


    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        FastScroller fastScroller = (FastScroller) child;
        // Only an AppBarLayout sibling counts as a dependency; the cast above throws if the child
        // is not a FastScroller.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        FastScroller fastScroller = (FastScroller) child;

        // update scroller
        if(dependency instanceof AppBarLayout) {
            // When the app bar scrolls up by 50 px, its Y becomes -50 and the scroller moves up by
            // the same amount.
            fastScroller.setTranslationY(dependency.getY());
        }

        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    @Override
    public boolean getInsetDodgeRect(CoordinatorLayout coordinatorLayout, View child, Rect rect) {
        FastScroller fastScroller = (FastScroller) child;
        return false;
    }
}
