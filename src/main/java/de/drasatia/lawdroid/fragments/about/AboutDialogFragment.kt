/*
 * Shows an about screen either as a Material alert dialog or as an embedded fragment, with the
 * installed version name and a text whose links can be tapped. In dialog mode onCreateDialog
 * inflates the layout, hides its toolbar and hands it to the dialog builder. When no dialog
 * exists, onCreateView inflates its own copy instead. One of these two paths must assign both text
 * view fields before onActivityCreated reads them. onActivityCreated then wires the toolbar to
 * navigation when embedded, and fills in the version and link handling.
 */
package de.drasatia.lawdroid.fragments.about

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.drasatia.lawdroid.at.R

class AboutDialogFragment : DialogFragment() {

    private lateinit var versionTextView: TextView
    private lateinit var aboutTextView: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // Inflated with a null parent because the dialog builder attaches the view itself.
        val layout = activity.layoutInflater.inflate(R.layout.fragment_dialog_about, null)
        val toolbarView: Toolbar = layout.findViewById(R.id.toolbar)
        // The toolbar only serves the embedded form; in a dialog the OK button closes the screen
        // instead.
        toolbarView.visibility = View.GONE
        versionTextView = layout.findViewById(R.id.fragment_dialog_about_version)
        aboutTextView = layout.findViewById(R.id.fragment_dialog_about_about)
        // A null listener on the positive button means tapping OK only dismisses the dialog.
        return MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(android.R.string.ok, null)
            .setView(layout)
            .create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // shown as an embedded fragment rather than as a dialog
        if (dialog == null) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.toolbar))
            NavigationUI.setupActionBarWithNavController(requireActivity() as AppCompatActivity, NavHostFragment.findNavController(this))
        }
        val activity = activity
        // Any failure in looking up the package or formatting the text is swallowed, so the
        // version view keeps whatever text the layout gives it.
        try {
            if (activity != null) {
                // show the installed version name
                val version = String.format(
                    getString(R.string.fragment_dialog_about_version),
                    activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                )
                versionTextView.text = version
            }
        } catch (ignored: Exception) {
        }
        // Without this movement method, link spans in the about text are drawn but do not react to
        // taps.
        aboutTextView.movementMethod = LinkMovementMethod.getInstance()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a dialog present, the content comes from the view set in onCreateDialog, so the
        // base implementation is used.
        return if (dialog != null) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container.
            val view = inflater.inflate(R.layout.fragment_dialog_about, container, false)
            versionTextView = view.findViewById(R.id.fragment_dialog_about_version)
            aboutTextView = view.findViewById(R.id.fragment_dialog_about_about)
            view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
