/*
 * Forwards drawer open and close events to each listener in the activity's
 * onDrawerStateChangedListeners, in the collection's order. The drawerView argument is not passed
 * on.
 */
package app.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import de.drasatia.lawdroid.activities.MainActivity

class MainDrawerListener(private val activity: MainActivity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        for (listener in activity.onDrawerStateChangedListeners) {
            listener.onDrawerOpened()
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        for (listener in activity.onDrawerStateChangedListeners) {
            listener.onDrawerClosed()
        }
    }
}
