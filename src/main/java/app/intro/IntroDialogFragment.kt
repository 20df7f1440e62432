/*
 * Dialog that shows the intro layout, a title and a single close button. show is overridden to add
 * the fragment in its own transaction and to drop an IllegalStateException instead of passing it
 * on.
 */
package app.intro

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.drasatia.lawdroid.at.R

class IntroDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = MaterialAlertDialogBuilder(requireActivity())

        // inflate intro layout
        val inflater = requireActivity().layoutInflater
        // The parent is null because the builder takes the view itself and no container exists
        // yet.
        val customView = inflater.inflate(R.layout.fragment_dialog_intro, null)
        dialogBuilder.setView(customView)

        dialogBuilder.setTitle(R.string.dialog_intro_title)
        dialogBuilder.setPositiveButton(R.string.dialog_intro_close) { _, _ ->
            // close dialog
            dismiss()
        }

        return dialogBuilder.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // commit throws IllegalStateException once the manager has saved its state; such a
            // show is then skipped without notice.
            manager.beginTransaction().apply {
                add(this@IntroDialogFragment, tag)
                commit()
            }
        } catch (ex: IllegalStateException) {
            // ignore
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
