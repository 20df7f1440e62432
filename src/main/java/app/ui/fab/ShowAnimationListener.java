/*
 * Makes the menu VISIBLE only when an animation ends, so during the animation the menu keeps the
 * visibility it had before. Start and repeat events are ignored.
 */
package app.ui.fab;

import android.view.View;
import android.view.animation.Animation;

import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

public class ShowAnimationListener implements Animation.AnimationListener {
    public final FloatingActionsMenu menu;

    public ShowAnimationListener(FloatingActionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.menu.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
