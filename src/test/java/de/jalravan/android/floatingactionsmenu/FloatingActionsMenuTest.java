/*
 * Builds a FloatingActionsMenu from the fragment_law_norm menu resource and follows the path from
 * the main fab to the item views and back to the click listener. Items start INVISIBLE, and a
 * main-fab click sets expanded and shows them. An item click hands its model to the listener, and
 * a model whose expanded flag is false hides its view as GONE.
 */
package de.jalravan.android.floatingactionsmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ui.fab.FloatingActionsMenuItemModel;
import app.ui.fab.binding.FloatingActionsMenuItemBinding;
import app.ui.fab.binding.FloatingActionsMenuItemBindingImpl;
import de.drasatia.lawdroid.at.R;

/** The expandable menu: its bindings come from the fab mapper, its items from a menu resource. */
@RunWith(RobolectricTestRunner.class)
public class FloatingActionsMenuTest {

    @Test
    public void menuButtonOpensItemsThatReportTheirClicks() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the menu is constructed, so its views inflate with the app theme's
        // attributes.
        app.setTheme(R.style.AppTheme);
        FloatingActionsMenu menu = new FloatingActionsMenu(app);
        menu.inflateMenu(R.menu.fragment_law_norm);
        List<FloatingActionsMenuItemModel> clicked = new ArrayList<>();
        menu.setOnMenuItemClickListener((view, item) -> clicked.add(item));

        // The resource yields six item views; the assertions below expect Share at index 0 and the
        // pin item at index 5.
        assertEquals(6, menu.menuItemViews.size());
        FloatingActionsMenuItemBinding share = menu.menuItemViews.get(0);
        // executePendingBindings writes bound values to the views immediately, so the label text
        // is set before it is read.
        share.executePendingBindings();
        assertEquals("Share", ((FloatingActionsMenuItemBindingImpl) share).label.getText().toString());
        assertEquals(View.INVISIBLE, share.getRoot().getVisibility());

        menu.binding.fab.performClick();
        assertTrue(menu.expanded);
        assertEquals(View.VISIBLE, share.getRoot().getVisibility());

        share.fab.performClick();
        // assertSame requires the listener to receive the very model that findItemById returns.
        assertSame(menu.findItemById(R.id.fragment_law_norm_menu_share), clicked.get(0));

        menu.binding.fab.performClick();
        assertFalse(menu.expanded);
        // An item whose model is collapsed (as the pin item without shortcut support) is gone.
        menu.findItemById(R.id.fragment_law_norm_menu_pin).setExpanded(false);
        assertEquals(View.GONE, menu.menuItemViews.get(5).getRoot().getVisibility());
    }
}
