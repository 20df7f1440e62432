/*
 * Hides the menu once an animation ends by setting it to INVISIBLE, which keeps its layout space.
 * Start and repeat events are ignored.
 */
package app.ui.fab;

import android.view.View;
import android.view.animation.Animation;

import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

public class HideAnimationListener implements Animation.AnimationListener {
    public final FloatingActionsMenu menu;

    public HideAnimationListener(FloatingActionsMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.menu.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
