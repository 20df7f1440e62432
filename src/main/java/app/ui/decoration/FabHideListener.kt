/*
 * Visibility listener that sets a floating action button to INVISIBLE once it reports being
 * hidden, so the button keeps its layout space.
 */
package app.ui.decoration

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FabHideListener : FloatingActionButton.OnVisibilityChangedListener() {
    override fun onHidden(fab: FloatingActionButton?) {
        fab?.visibility = View.INVISIBLE
    }
}
