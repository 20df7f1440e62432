package de.drasatia.lawdroid.fragments.feedback

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import de.drasatia.lawdroid.at.R

/**
 * Asks the user once for feedback; the dashboard shows it on its tenth start and records that it
 * was shown.
 */
class FeedbackDialogFragment : DialogFragment() {
    /**
     * The positive button has no listener, so tapping it only closes the dialog; nothing is
     * recorded from this class.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fragment_dialog_feedback_title)
            .setMessage(R.string.fragment_dialog_feedback_message)
            .setPositiveButton(R.string.fragment_dialog_feedback_close, null)
            .create()
}
