/*
 * newInstance stores the backup location in the arguments, and onCreateDialog reads them back.
 * onCreateDialog also gets the BackupConfiguration view model from the app component's factory and
 * binds it into the dialog's layout. The positive button's click is wired in onResume to call
 * confirm on the view model. The view model answers through two LiveData values: error shows a
 * snackbar, and importBackup passes the chosen configuration to the parent fragment and dismisses.
 * Cancel only cancels the dialog.
 */
package de.drasatia.lawdroid.fragments.backup.impor

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding2.ImportConfigurationBinding
import app.di.providers.LawdroidComponent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser
import h.a.a.a.e.g.BackupConfiguration

/**
 * Asks which parts of a backup file to import, then hands the file and the choice to the parent
 * fragment. Must be shown in the parent's child fragment manager; a choice without any part keeps
 * the dialog open.
 */
class BackupImportConfigurationDialogFragment : DialogFragment() {
    companion object {
        private const val BUNDLE_ARG_BACKUP_PATH_OR_URI = "BackupImportConfigurationDialogFragment_backupPathOrUri"
        private const val BUNDLE_ARG_IS_PHYSICAL_PATH = "BackupImportConfigurationDialogFragment_isPhysicalPath"

        /**
         * The flag tells the parent whether the string is a file path or a URI; both are kept in
         * the arguments bundle, so they survive re-creation.
         */
        fun newInstance(backupPathOrUri: String, isPhysicalPath: Boolean) = BackupImportConfigurationDialogFragment().apply {
            arguments = Bundle().apply {
                putString(BUNDLE_ARG_BACKUP_PATH_OR_URI, backupPathOrUri)
                putBoolean(BUNDLE_ARG_IS_PHYSICAL_PATH, isPhysicalPath)
            }
        }
    }

    interface IBackupImportConfigurationDialogFragmentListener {
        fun importBackup(backupFilePathOrUri: String,
                         isPhysicalPath: Boolean,
                         backupConfiguration: IPreferenceBackupCreatorParser.PreferenceBackupConfiguration)
    }

    private lateinit var viewModel: BackupConfiguration
    private var binding: ImportConfigurationBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listener must be the parent fragment, not the activity; shown from an activity's
        // fragment manager, this throws.
        val listener = parentFragment as? IBackupImportConfigurationDialogFragmentListener
                ?: throw IllegalStateException("Calling fragment must implement IBackupImportConfigurationDialogFragmentListener.")
        val backupPathOrUri = requireArguments().getString(BUNDLE_ARG_BACKUP_PATH_OR_URI)
                ?: throw IllegalStateException("Parameter $BUNDLE_ARG_BACKUP_PATH_OR_URI must be provided.")
        // getBoolean yields false when the flag is absent.
        val isPhysicalPath = requireArguments().getBoolean(BUNDLE_ARG_IS_PHYSICAL_PATH)

        val component = (requireContext().applicationContext as Lawdroid).appComponent as LawdroidComponent
        // The provider is scoped to this dialog, so the view model lives as long as the dialog
        // fragment, across configuration changes.
        viewModel = ViewModelProvider(this, component.viewModelFactoryProvider.get()).get(BackupConfiguration::class.java)

        // Inflated with the activity's inflater because the dialog has no parent view yet; the
        // field copy is cleared in onDestroy.
        val binding = ImportConfigurationBinding.inflate(requireActivity().layoutInflater).also { this.binding = it }
        // A lifecycle owner lets the layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.configuration = viewModel

        viewModel.error.observe(this, Observer {
            Snackbar.make(binding.root, R.string.fragment_dialog_backup_import_configuration_options_error, Snackbar.LENGTH_SHORT).show()
        })
        viewModel.importBackup.observe(this, Observer {
            // The parent gets the original location together with the configuration the view model
            // confirmed, then the dialog closes.
            listener.importBackup(backupPathOrUri, isPhysicalPath, it)
            dismiss()
        })

        // The positive button gets a null listener here because AlertDialog would still dismiss on
        // its click; onResume replaces the click handler.
        return MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.fragment_dialog_backup_import_configuration_title)
                .setPositiveButton(R.string.fragment_dialog_backup_import_configuration_import, null)
                .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
                .setView(binding.root)
                .create()
    }

    /**
     * The dialog has been shown by onResume, so getButton returns the real button.
     */
    override fun onResume() {
        super.onResume()
        // set here, so an empty choice shows its error instead of closing the dialog
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { viewModel.confirm() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the inflated views.
        binding = null
    }
}
