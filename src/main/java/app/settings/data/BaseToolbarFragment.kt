/*
 * Base class for preference screens whose layout holds a Toolbar with id toolbar. When the
 * two_pane resource is true, the toolbar is hidden. Otherwise it becomes the activity's support
 * action bar and is tied to this fragment's NavController. The host must be an AppCompatActivity,
 * or the casts throw.
 */
package app.settings.data

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceFragmentCompat
import de.drasatia.lawdroid.at.R

abstract class BaseToolbarFragment : PreferenceFragmentCompat() {
    /**
     * Subclasses that override this must call super, so that the toolbar setup still runs.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resources.getBoolean(R.bool.two_pane)) {
            // in two pane mode, hide the toolbar
            view.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        } else {
            (requireActivity() as AppCompatActivity).setSupportActionBar(
                view.findViewById(
                    R.id.toolbar
                )
            )
            NavigationUI.setupActionBarWithNavController(requireActivity() as AppCompatActivity, NavHostFragment.findNavController(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
