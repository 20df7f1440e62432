/*
 * Hides a floating actions menu while content scrolls toward its end and shows it again when
 * content scrolls back, reacting to vertical nested scrolls from its CoordinatorLayout siblings.
 * The hide and show animations are stored on the menu itself. A new animation starts only after
 * both earlier ones have ended, so repeated scroll events do not restart an animation halfway.
 */
package de.drasatia.lawdroid.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

import app.ui.fab.AnimationIds;
import app.ui.fab.HideAnimationListener;
import app.ui.fab.ShowAnimationListener;

/**
 * A floating actions menu behavior that reacts on scrolling and scrolls the menu out of the way.
 */
public final class ScrollVisibilityFloatingActionMenuBehaviour extends CoordinatorLayout.Behavior<View> {

    /**
     * Used when the behavior is created from a layout attribute.
     */
    public ScrollVisibilityFloatingActionMenuBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollVisibilityFloatingActionMenuBehaviour() {
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        FloatingActionsMenu floatingActionsMenu = (FloatingActionsMenu) child;
        // 2 is the vertical scroll axis
        return axes == 2
                || super.onStartNestedScroll(coordinatorLayout, floatingActionsMenu, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        FloatingActionsMenu floatingActionsMenu = ((FloatingActionsMenu)child);
        // A positive dyConsumed means the content was scrolled toward its end; hiding starts only
        // while the menu is visible and no animation is running.
        if (dyConsumed > 0 && floatingActionsMenu.getVisibility() == View.VISIBLE
                && (floatingActionsMenu.hideAnimation == null || floatingActionsMenu.hideAnimation.hasEnded())
                && (floatingActionsMenu.showAnimation == null || floatingActionsMenu.showAnimation.hasEnded())
                && floatingActionsMenu.getVisibility() == View.VISIBLE) {

            floatingActionsMenu.hideAnimation = AnimationUtils.loadAnimation(floatingActionsMenu.getContext(), AnimationIds.floating_actions_menu_hide);
            floatingActionsMenu.hideAnimation.setAnimationListener(new HideAnimationListener(floatingActionsMenu));
            floatingActionsMenu.startAnimation(floatingActionsMenu.hideAnimation);

        } else if ((dyConsumed < 0)
                && (floatingActionsMenu.hideAnimation == null || floatingActionsMenu.hideAnimation.hasEnded())
                && (floatingActionsMenu.showAnimation == null || floatingActionsMenu.showAnimation.hasEnded())
                && floatingActionsMenu.getVisibility() != View.VISIBLE) {
            // A menu that is not VISIBLE is first switched to INVISIBLE, which keeps it in layout.
            // A ViewGroup still draws a child that has an animation attached, so the show
            // animation can be seen.
            floatingActionsMenu.setVisibility(View.INVISIBLE);
            floatingActionsMenu.showAnimation = AnimationUtils.loadAnimation(floatingActionsMenu.getContext(), AnimationIds.floating_actions_menu_show);
            floatingActionsMenu.showAnimation.setAnimationListener(new ShowAnimationListener(floatingActionsMenu));
            floatingActionsMenu.startAnimation(floatingActionsMenu.showAnimation);
        }
    }
}
