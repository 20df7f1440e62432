/*
 * Shows a dialog where the user picks which kinds of data go into a backup, a file name, and
 * either the default directory or a document location chosen through the system picker, then hands
 * that choice to the parent fragment. The binding is inflated in onCreateDialog, connected to the
 * view model in onActivityCreated, and the positive button's click handling is replaced in
 * onResume so that failed validation keeps the dialog open. A click either posts an error, which
 * is shown as a Snackbar, or posts a configuration to createBackup. The createBackup observer
 * resolves the target directory, calls onExportRequested and dismisses the dialog. The parent
 * fragment must implement the listener interface, and the arguments must carry the default
 * directory.
 */
package app.backup.export

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser
import app.databinding2.BackupExportConfigurationBinding
import de.drasatia.lawdroid.fragments.backup.export.BackupExportConfigurationDialogFragmentViewModel
import app.di.providers.ViewModelFactory
import javax.inject.Inject

class BackupExportConfigurationDialogFragment : DialogFragment() {
    companion object {
        /**
         * Argument keys, read once in onActivityCreated.
         */
        private const val BUNDLE_ARG_DEFAULT_BACKUP_PATH_OR_URI = "BackupExportConfigurationDialogFragmentdefaultBackupPathOrUri"
        private const val BUNDLE_ARG_IS_PHYSICAL_PATH = "BackupExportConfigurationDialogFragment_isPhysicalPath"
        /**
         * Lets onActivityResult tell the document picker's result apart from any other result.
         */
        private const val REQUEST_CODE_BACKUP_LOCATION_OPEN_CUSTOM = 888
    }

    interface IBackupExportConfigurationDialogFragmentListener {
        /**
         * isPhysicalPath is true only when the default directory is used on an SDK below 29;
         * isCustomDirectory is true when the custom target radio button is checked.
         */
        fun onExportRequested(backupFileName: String,
                              targetDirectoryPathOrUri: String,
                              isPhysicalPath: Boolean,
                              isCustomDirectory: Boolean,
                              configuration: IPreferenceBackupCreatorParser.PreferenceBackupConfiguration)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: BackupExportConfigurationDialogFragmentViewModel

    private var binding: BackupExportConfigurationBinding? = null

    private var defaultBackupDirectoryPathOrUri: String? = null
    private var defaultBackupDirectoryIsPhysicalPath: Boolean? = null
    /**
     * Holds the URI string returned by the document picker; it is null until a document is picked
     * and is reset to null when the picker is cancelled.
     */
    private var customBackupFileUri: String? = null

    private var backupExportConfigurationDialogFragmentListener: BackupExportConfigurationDialogFragment.IBackupExportConfigurationDialogFragmentListener? = null

    /**
     * Injection runs on attach so that viewModelFactory is set before onActivityCreated builds the
     * view model.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as Lawdroid).appComponent.inject(this)
        super.onAttach(context)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws IllegalStateException unless the parent fragment implements the listener, so this
        // dialog must be shown from a fragment's child fragment manager and not directly from an
        // activity.
        check(parentFragment is BackupExportConfigurationDialogFragment.IBackupExportConfigurationDialogFragmentListener) {
            "Calling fragment must implement IBackupExportConfigurationDialogFragmentListener."
        }

        backupExportConfigurationDialogFragmentListener = parentFragment as BackupExportConfigurationDialogFragment.IBackupExportConfigurationDialogFragmentListener

        // A missing directory argument throws instead of leaving the default target null.
        defaultBackupDirectoryPathOrUri = arguments?.getString(BUNDLE_ARG_DEFAULT_BACKUP_PATH_OR_URI) ?: throw IllegalStateException("Parameter $BUNDLE_ARG_DEFAULT_BACKUP_PATH_OR_URI must be provided.")

        defaultBackupDirectoryIsPhysicalPath = arguments?.getBoolean(BUNDLE_ARG_IS_PHYSICAL_PATH) ?: throw IllegalStateException("Parameter $BUNDLE_ARG_IS_PHYSICAL_PATH must be provided.")

        viewModel = ViewModelProvider(this, viewModelFactory).get(BackupExportConfigurationDialogFragmentViewModel::class.java)

        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel

        // Preselects the default target only when no radio button is checked, so a selection
        // restored with the view is kept.
        binding?.backupTargetGroup?.let {
            it.let { grp ->
                if(grp.checkedRadioButtonId == -1) {// not set yet
                    grp.check(R.id.fragment_dialog_backup_configuration_backup_target_default)
                }
            }
        }

        viewModel.defaultBackupDirectory.value = defaultBackupDirectoryPathOrUri

        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            val errorText = when(error) {
                BackupExportConfigurationDialogFragmentViewModel.ExportError.NO_CONTENT_SELECTED -> getString(R.string.fragment_dialog_backup_export_configuration_options_error)
                BackupExportConfigurationDialogFragmentViewModel.ExportError.NO_FILE_NAME_PROVIDED -> getString(R.string.fragment_dialog_backup_export_configuration_name_error)
            }

            view?.let { v -> Snackbar.make(v, errorText, Snackbar.LENGTH_SHORT).show() }
        })

        // Fires only after the positive button has passed validation, so the name and the content
        // flags are already checked here.
        viewModel.createBackup.observe(viewLifecycleOwner, Observer {
            val useCustomLocation = binding?.backupTargetSelect?.isChecked == true
            val backupFileDirectory = if(useCustomLocation) customBackupFileUri else defaultBackupDirectoryPathOrUri

            // Worked cases: default target on SDK 28 gives true; default target on SDK 29 gives
            // false; custom target always gives false, because it is a document URI.
            val isPhysicalPath = (!useCustomLocation && Build.VERSION.SDK_INT < 29)

            // If the custom target is checked but no URI was picked, nothing is sent and the
            // dialog stays open.
            if(!backupFileDirectory.isNullOrEmpty()) {
                backupExportConfigurationDialogFragmentListener?.onExportRequested(it.backupFileName,
                        backupFileDirectory,
                        isPhysicalPath,
                        useCustomLocation,
                        it.configuration)

                dismiss()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the root inflated in onCreateDialog, which runs before onCreateView, so the
        // dialog's view and the fragment's view are the same tree.
        return binding?.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == REQUEST_CODE_BACKUP_LOCATION_OPEN_CUSTOM) {
            val uri = intent?.data

            // A cancelled picker or an empty result clears the URI and switches back to the
            // default target, so the custom option is never left checked without a location.
            if (resultCode == Activity.RESULT_OK && uri != null) {
                customBackupFileUri = uri.toString()
                viewModel.customBackupFileUri.value = customBackupFileUri
            } else {
                customBackupFileUri = null
                viewModel.customBackupFileUri.value = null

                binding?.backupTargetGroup?.check(R.id.fragment_dialog_backup_configuration_backup_target_default)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = BackupExportConfigurationBinding.inflate(requireActivity().layoutInflater)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.fragment_dialog_backup_export_configuration_location_title)
        // A listener set through the builder would close the dialog on every click, so none is set
        // here; onResume attaches the real handler once the dialog's buttons exist.
        builder.setPositiveButton(R.string.fragment_dialog_backup_export_configuration_create_backup, null) //positive button will be overridden for preventing auto dismissal
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.cancel() }
        builder.setView(binding?.root)

        return builder.create()
    }

    override fun onResume() {
        super.onResume()

        //add custom listener to positive button for preventing dismissal on error events
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // A null flag counts as unchecked, so the error is raised when none of the six content
            // types is set to true.
            if (viewModel.includeDownloadedLaws.value != true &&
                    viewModel.includeFavorites.value != true &&
                    viewModel.includeHistory.value != true &&
                    viewModel.includeLabels.value != true &&
                    viewModel.includeOpenedLawsLawNorms.value != true &&
                    viewModel.includeQuickList.value != true) {

                viewModel.error.value = BackupExportConfigurationDialogFragmentViewModel.ExportError.NO_CONTENT_SELECTED
            }
            else if(viewModel.backupFileName.value?.isEmpty() != false) {
                viewModel.error.value = BackupExportConfigurationDialogFragmentViewModel.ExportError.NO_FILE_NAME_PROVIDED
            }
            else {
                // Any flag that is still null becomes false, so the configuration never carries
                // nulls.
                viewModel.createBackup.value = BackupExportConfigurationDialogFragmentViewModel.BackupConfiguration(
                        viewModel.backupFileName.value ?: "",
                        IPreferenceBackupCreatorParser.PreferenceBackupConfiguration().also {
                            it.includeDownloadedLaws = viewModel.includeDownloadedLaws.value ?: false
                            it.includeOpenedLawsLawNorms = viewModel.includeOpenedLawsLawNorms.value ?: false
                            it.includeFavorites = viewModel.includeFavorites.value ?: false
                            it.includeLabels = viewModel.includeLabels.value ?: false
                            it.includeHistory = viewModel.includeHistory.value ?: false
                            it.includeQuickList = viewModel.includeQuickList.value ?: false
                        }
                )
            }
        }

        // Reattached on every resume; checking the custom target opens the document picker with
        // the current file name as the suggested title.
        binding?.backupTargetGroup?.setOnCheckedChangeListener { _, checkedId ->
            if(checkedId == R.id.fragment_dialog_backup_configuration_backup_target_custom) {
                // With a null file name no picker opens, and the custom target stays checked
                // without a URI.
                viewModel.backupFileName.value?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The chooser result comes back to onActivityResult under
                        // REQUEST_CODE_BACKUP_LOCATION_OPEN_CUSTOM.
                        startActivityForResult(
                                Intent.createChooser(
                                        Intent(Intent.ACTION_CREATE_DOCUMENT)
                                                .addCategory(Intent.CATEGORY_OPENABLE)
                                                .setType("application/json")
                                                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                                .putExtra(Intent.EXTRA_TITLE, it),
                                        getString(
                                                R.string.fragment_dialog_backup_export_configuration_location_select_app)),
                                REQUEST_CODE_BACKUP_LOCATION_OPEN_CUSTOM)
                    }

                }

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding together with the view; onCreateDialog inflates a new one the next
        // time the dialog is created.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the parent fragment reference; it is set again in onActivityCreated.
        backupExportConfigurationDialogFragmentListener = null
    }
}
