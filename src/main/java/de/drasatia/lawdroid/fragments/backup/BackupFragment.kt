/*
 * Shows the list of saved backups and starts backup export and import by handing the chosen
 * settings to two background services. After the fragment attaches, its settings, ViewModel
 * factory and logger are pulled from the application component, and the ViewModel's
 * availableBackups feeds the list adapter. Where backups are read depends on the Android version:
 * below Q it is the default filesystem directory and needs storage permissions, while from Q on it
 * is a document-tree URI the user picks through the system folder dialog. Button taps go through
 * ButtonClickListener, which opens the export dialog or system pickers; picker results come back
 * in onActivityResult and the import dialog, and the dialogs call back into importBackup or
 * onExportRequested. Service outcomes arrive as local broadcasts, caught only between onResume and
 * onPause, and are reported in Snackbars anchored above the ad container.
 */
package de.drasatia.lawdroid.fragments.backup

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.OnRebindCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.snackbar.Snackbar
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser
import app.backup.ui.BackupFragmentBackupListBindingRecyclerViewAdapter
import app.backup.ui.BackupFragmentViewModel
import app.backup.ui.ImportConfigurationClickListener
import app.databinding2.BackupFragmentBinding
import app.di.providers.LawdroidComponent
import app.di.providers.ViewModelFactory
import app.backup.export.BackupExportConfigurationDialogFragment
import de.drasatia.lawdroid.fragments.backup.impor.BackupImportConfigurationDialogFragment
import de.drasatia.lawdroid.systemServices.BackupExportSystemService
import de.drasatia.lawdroid.systemServices.BackupImportSystemService
import de.drasatia.lawdroid.utils.getColorFromAttr
import de.jalravan.android.core.lifecycle.AutoClearViewProperty
import app.log.Logger
import app.settings.AppSettings

class BackupFragment : Fragment(),
        BackupImportConfigurationDialogFragment.IBackupImportConfigurationDialogFragmentListener,
        BackupExportConfigurationDialogFragment.IBackupExportConfigurationDialogFragmentListener {
    /**
     * These three lateinit fields are set in onAttach, before any other lifecycle method; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var lawdroidConfiguration: AppSettings
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var logger: Logger

    /**
     * One receiver instance is kept for the fragment's life so the object registered in onResume
     * is the same one unregistered in onPause.
     */
    private val backupServiceReceiver = BackupServiceReceiver()

    /**
     * Obtained in onActivityCreated and dropped in onDestroy; the null-safe calls in onResume and
     * onPause skip registration while it is unset.
     */
    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * The block handed to AutoClearViewProperty sets both click listeners of the held adapter to
     * null, so the adapter stops pointing at the import listener and this fragment.
     */
    private var adapter: BackupFragmentBackupListBindingRecyclerViewAdapter? by AutoClearViewProperty {
        it?.onItemClickListener = null
        it?.onItemLongClickListener = null
    }

    private lateinit var viewModel: BackupFragmentViewModel

    private var binding: BackupFragmentBinding? by AutoClearViewProperty()

    //VIEW OVERRIDES

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment machinery adds the returned root
        // to the container itself.
        binding = BackupFragmentBinding.inflate(inflater, container, false).apply {
            // Each rebind first starts a delayed transition, so changes caused by ViewModel
            // updates are animated (see TransitionOnBind).
            addOnRebindCallback(TransitionOnBind(this))
        }
        return binding?.root

    }

    /**
     * The steps run in a fixed order: the ViewModel has to exist before it is set on the binding
     * and before the adapter is seeded from its current availableBackups value.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))

        NavigationUI.setupActionBarWithNavController(requireActivity() as AppCompatActivity,
                NavHostFragment.findNavController(this))


        // Set here, before onResume, which registers the broadcast receiver with it.
        context?.let {
            localBroadcastManager = LocalBroadcastManager.getInstance(it)
        }

        //Initialize the ViewModel and bind it to the layout
        viewModel = ViewModelProvider(this, viewModelFactory).get(BackupFragmentViewModel::class.java)

        // The binding needs a lifecycle owner so LiveData bound in the layout updates the views.
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel

        //Setup the item list
        adapter = BackupFragmentBackupListBindingRecyclerViewAdapter(R.layout.fragment_backup_item_file, (viewModel.availableBackups.value
                ?: emptyList())).apply {
            // The click listener receives both the adapter, to find the tapped item, and this
            // fragment as the import dialog's listener.
            onItemClickListener = ImportConfigurationClickListener(this, this@BackupFragment)
        }

        binding?.apply {
            listView.adapter = this@BackupFragment.adapter
            // Runs the list's layout animation once on the next layout pass.
            listView.scheduleLayoutAnimation()
        }

        // The when is used as an expression, so it must cover every BackupError value; adding a
        // new error type will not compile until a message is mapped here.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            val message = when (it) {
                BackupFragmentViewModel.BackupError.ERROR_BACKUPRETRIEVAL -> getString(R.string.fragment_backup_loading_error)
            }

            //display message
            view?.let { v ->
                Snackbar.make(v, message, Snackbar.LENGTH_SHORT).let {
                    // Anchoring keeps the Snackbar above the ad container instead of covering it;
                    // every Snackbar in this fragment uses the same anchor.
                    it.anchorView = (this@BackupFragment).binding?.adContainer
                    it.show()
                }

            }
        })

        // Each emission replaces the adapter's whole item list, so the adapter never merges old
        // and new backups.
        viewModel.availableBackups.observe(viewLifecycleOwner, Observer {
            adapter?.items = it
        })

        // Two storage models: below Q backups live in a real filesystem directory, while Q and
        // later use a document-tree URI the user picked.
        when(Build.VERSION.SDK_INT) {
            in 0 until Build.VERSION_CODES.Q -> {
                //Backups are always written to the default backup directory
                viewModel.backupDirectory = lawdroidConfiguration.defaultBackupDirectory.absolutePath
                // Tells the ViewModel that backupDirectory holds a filesystem path rather than a
                // URI string.
                viewModel.physicalBackupDirectory = true

                // When the read permission is missing, loading is put off until
                // onRequestPermissionsResult reports a grant.
                context?.let { context ->
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            //pre Q scoped storage: ask for permission
                            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                    PERMISSION_READ_REQUEST_CODE)
                        }

                    } else {
                        //execute load if no permissions need to be requested
                        viewModel.loadAvailableBackups()
                    }
                }
            }

            else -> {
                //Backups are written to the directory selected by the user
                lawdroidConfiguration.backupDirectory?.let {
                    // An empty stored value counts as unset, so nothing is loaded here; the user
                    // has to pick a directory through the footer text first.
                    if(it.isNotEmpty()) {
                        viewModel.backupDirectory = it
                        // False means backupDirectory is a URI string that must be opened through
                        // the content resolver.
                        viewModel.physicalBackupDirectory = false

                        viewModel.loadAvailableBackups()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the manager here pairs with obtaining it in onActivityCreated.
        localBroadcastManager = null
    }

    /**
     * Dependencies are taken from the application component before super.onAttach, so they are
     * ready before any later lifecycle call reads them.
     */
    override fun onAttach(context: Context) {
        context.applicationContext.let {
            // Throws ClassCastException if the application object is not a Lawdroid or its
            // component is not a LawdroidComponent.
            val component = (it as Lawdroid).appComponent as LawdroidComponent
            lawdroidConfiguration = component.appSettingsProvider.get()
            viewModelFactory = component.viewModelFactoryProvider.get()
            val windowManager = component.windowManagerProvider.get()
            logger = component.logger
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The list's layout manager is set here, while onActivityCreated later sets its
            // adapter.
            listView.layoutManager = LinearLayoutManager(context)

            // Each button gets its own ButtonClickListener; the mode constant decides which action
            // a tap starts.
            shareButton.setOnClickListener(ButtonClickListener(ButtonClickListener.MODE_SHARE_BUTTON, this@BackupFragment))
            backupButton.setOnClickListener(ButtonClickListener(ButtonClickListener.MODE_BACKUP_BUTTON, this@BackupFragment))
            restoreButton.setOnClickListener(ButtonClickListener(ButtonClickListener.MODE_RESTORE_BUTTON, this@BackupFragment))
            // The footer only acts as a link from Q on, where it opens the folder picker; below Q
            // it stays plain text.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                footerText.apply {
                    val formatted = SpannableString(text)
                    // The UnderlineSpan covers the whole text, from index 0 to its length, so the
                    // footer reads as a link.
                    formatted.setSpan(UnderlineSpan(), 0, formatted.length, 0)
                    text = formatted

                    //set secondary color to text
                    setTextColor(context?.getColorFromAttr(R.attr.colorSecondary) ?: 0)
                    setOnClickListener(ButtonClickListener(ButtonClickListener.MODE_CHANGE_DEFAULT_BACKUP_DIRECTORY, this@BackupFragment))
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()

        //load the backups
        viewModel.loadAvailableBackups()

        // One filter carries both service actions; BackupServiceReceiver tells them apart by
        // action and extras.
        val intentFilter = IntentFilter("broadcast_backupExportService").apply {
            addAction("broadcast_backupImportService")
        }

        // Registration is paired with unregistration in onPause, so broadcasts are only handled
        // while the fragment is resumed.
        localBroadcastManager?.registerReceiver(backupServiceReceiver, intentFilter)
    }

    override fun onPause() {
        super.onPause()

        localBroadcastManager?.unregisterReceiver(backupServiceReceiver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The request codes 648–651 are all different, so this method and onActivityResult can
        // tell each request apart.
        if(requestCode == PERMISSION_READ_REQUEST_CODE) {
            //pre Q: check if all requests were granted
            //if so, load the backups
            var allGranted = true
            // A single non-granted entry is enough to set allGranted to false; for example,
            // results [GRANTED, DENIED] lead to the error Snackbar.
            grantResults.forEach {
                if(it != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    return@forEach
                }
            }

            if(allGranted){
                //execute
                viewModel.loadAvailableBackups()
            } else {
                //display error
                view?.let {
                    Snackbar.make(it, getString(R.string.fragment_backup_loading_backups_error_no_permissions), Snackbar.LENGTH_SHORT).let {
                        it.anchorView = (this@BackupFragment).binding?.adContainer
                        it.show()
                    }

                }
            }

        } else if(requestCode == PERMISSION_EXPORT_REQUEST_CODE) {
            // This request comes from the backup button below Q when the write permission was
            // missing.
            openBackupExportDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The folder picker's result: the selected tree URI becomes both the stored setting and
        // the ViewModel's directory.
        if(requestCode == PICK_BACKUP_DIRECTORY_CODE) {
            //The user selected the backup directory

            //get the uri of the selected directory and check for null
            val backupDirectoryUri = data?.data
            // Cancelling the picker, or a result with no URI, falls through to the error Snackbar
            // and leaves the stored directory as it was.
            if(resultCode == Activity.RESULT_OK && backupDirectoryUri != null) {
                logger.verbose(TAG, "Selected default backup directory: $backupDirectoryUri")

                // data cannot be null here, since backupDirectoryUri came from it; only the read
                // and write grant bits are kept from its flags.
                val takeFlags = data!!.let { it.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION) }
                // Taking the persistable permission keeps access to the tree after the app
                // restarts, which is what lets the stored URI be reused by later loads and
                // exports.
                activity?.contentResolver?.takePersistableUriPermission(backupDirectoryUri, takeFlags)

                //save the directory path
                lawdroidConfiguration.backupDirectory = backupDirectoryUri.toString()

                //set the uris
                viewModel.backupDirectory = backupDirectoryUri.toString()
                viewModel.physicalBackupDirectory = false

                //load the backups
                viewModel.loadAvailableBackups()

            } else {
                //error
                view?.let {
                    Snackbar.make(it,
                            getString(R.string.fragment_backup_set_default_backup_directory_error),
                            Snackbar.LENGTH_SHORT).let {
                        it.anchorView = binding?.adContainer
                        it.show()
                    }
                }
            }
        } else if(requestCode == IMPORT_BACKUP_FILE_REQUEST_CODE) {
            //user selected file for import
            val backupFileUri = data?.data
            if(resultCode == Activity.RESULT_OK && backupFileUri != null) {
                logger.verbose(TAG, "Selected custom backup file for import: $backupFileUri")
                // The picked file is not imported yet; the import dialog opens first and later
                // calls importBackup with the configuration chosen there.
                BackupImportConfigurationDialogFragment.newInstance(backupFileUri.toString(), false)
                        .show(childFragmentManager, "BackupImportConfigurationDialogFragment")

            } else {
                //error
                view?.let {
                    Snackbar.make(it,
                            getString(R.string.fragment_backup_import_application_chooser_error_select),
                            Snackbar.LENGTH_SHORT).let {
                        it.anchorView = binding?.adContainer
                        it.show()
                    }

                }
            }
        }
    }

    //OPEN DIALOGS

    private fun openBackupExportDialog() {
        // Below Q the export goes to the default filesystem directory; from Q on it goes to the
        // stored tree URI, which may be null.
        val path: String? = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                //get the default backup dir
                lawdroidConfiguration.defaultBackupDirectory.absolutePath
            }
            else -> {
                lawdroidConfiguration.backupDirectory
            }
        }

        // A null or empty path, which from Q on means no folder was picked yet, shows an error
        // instead of opening the dialog.
        if(!path.isNullOrEmpty()) {
            // This flag is true only below Q, where the path is a filesystem path. From Q on, the
            // path is the stored URI string. The dialog receives it under the key isPhysicalPath.
            val isPath = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            // The export dialog later calls onExportRequested on this fragment, as its listener,
            // with the file name and configuration chosen there.
            BackupExportConfigurationDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putBoolean("BackupExportConfigurationDialogFragment_isPhysicalPath", isPath)
                    putString("BackupExportConfigurationDialogFragmentdefaultBackupPathOrUri", path)
                }
            }.show(childFragmentManager, "BackupExportConfigurationDialogFragment")
        } else {
            //message
            view?.let {
                Snackbar.make(it,
                        getString(R.string.fragment_backup_error_no_default_directory_set),
                        Snackbar.LENGTH_SHORT).let {
                    it.anchorView = binding?.adContainer
                    it.show()
                }

            }
        }
    }

    /**
     * Called by the import configuration dialog; it starts BackupImportSystemService, whose result
     * comes back as a broadcast handled by BackupServiceReceiver.
     */
    override fun importBackup(backupFilePathOrUri: String,
                              isPhysicalPath: Boolean,
                              backupConfiguration: IPreferenceBackupCreatorParser.PreferenceBackupConfiguration) {

        // If the fragment is detached there is no context, and the import is quietly not started.
        context?.let {
            //start the service
            Intent(it, BackupImportSystemService::class.java).apply {
                putExtra("BackupImportService_backupFilePathOrUri", backupFilePathOrUri)
                putExtra("BackupImportService_isPhysicalPath", isPhysicalPath)
                putExtra("BackupImportService_backupConfiguration", backupConfiguration)

            }.also {import ->
                it.startService(import)

            }
        }
    }

    /**
     * Called by the export configuration dialog; it starts BackupExportSystemService with the
     * directory, file name and configuration, and the outcome arrives as a broadcast.
     */
    override fun onExportRequested(backupFileName: String,
                              backupPathOrUri: String,
                              isPhysicalPath: Boolean,
                              backupPathOrUriIsFullUri: Boolean,
                              backupConfiguration: IPreferenceBackupCreatorParser.PreferenceBackupConfiguration) {
        context?.let {
            //start the service
            Intent(it, BackupExportSystemService::class.java).apply {
                // These extra keys are the ones the export service is started with; renaming any
                // of them here changes what the service receives.
                putExtra("BackupImportService_backupDirectoryPathOrUri", backupPathOrUri)
                putExtra("BackupImportService_backupFileName", backupFileName)
                putExtra("BackupImportService_isPhysicalPath", isPhysicalPath)
                putExtra("BackupImportService_backupDirectoryPathOrUriIsFullUri", backupPathOrUriIsFullUri)
                putExtra("BackupImportService_backupConfiguration", backupConfiguration)
            }.also { export ->
                it.startService(export)
            }
        }
    }

    //BROADCAST RECEIVER
    private inner class BackupServiceReceiver: BroadcastReceiver() {
        /**
         * As an inner class it reaches the fragment's viewModel, view and binding directly, which
         * is why it is only registered while the fragment is resumed.
         */
        override fun onReceive(context: Context?, intent: Intent?) {

            // An export broadcast without the success extra is ignored, so nothing happens for
            // export broadcasts that carry no result.
            if(intent?.action == "broadcast_backupExportService") {

                //check if anything relevant happened
                if(intent.hasExtra("broadcast_backupExportService_success")) {
                    //check success
                    if(intent.getBooleanExtra("broadcast_backupExportService_success", false)) {
                        //success: reload the available backups
                        viewModel.loadAvailableBackups()
                        //message
                        view?.let {
                            Snackbar.make(it, R.string.fragment_backup_export_success, Snackbar.LENGTH_SHORT).let {
                                it.anchorView = binding?.adContainer
                                it.show()
                            }

                        }
                    } else {
                        //error
                        view?.let {
                            Snackbar.make(it, R.string.fragment_backup_export_fail, Snackbar.LENGTH_LONG).let {
                                it.anchorView = binding?.adContainer
                                it.show()
                            }

                        }
                    }
                }

            } else if(intent != null && intent.hasExtra("broadcast_backupImportService_import_result")) {
                // The hasExtra check just above makes the fallback 1 unused in practice.
                val result = intent.getIntExtra("broadcast_backupImportService_import_result", 1)

                var message = ""

                // Result codes map to messages: 1 is success, 2 a general failure and 3 a failure
                // for lack of internet; any other value keeps message empty.
                when (result) {
                    1 -> message = getString(R.string.fragment_backup_import_success)
                    2 -> message = getString(R.string.fragment_backup_import_fail)
                    3 -> message = getString(R.string.fragment_backup_import_fail_no_internet)
                }

                view?.let {
                    Snackbar.make(it, message, Snackbar.LENGTH_LONG).let {
                        it.anchorView = binding?.adContainer
                        it.show()
                    }

                }
            }
        }
    }

    // LISTENER CLASSES
    private class ButtonClickListener(private val mode: Int,
                                      private val fragment: BackupFragment): View.OnClickListener {

        /**
         * Export, import and directory selection all start from here; export first checks the
         * write permission below Q.
         */
        override fun onClick(view: View?) {
            when(mode) {
                MODE_BACKUP_BUTTON -> {
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                        //Pre Q: check permissions
                        val context = fragment.context
                        // With the permission granted, the dialog opens at once; otherwise the
                        // permission request returns through onRequestPermissionsResult with
                        // PERMISSION_EXPORT_REQUEST_CODE.
                        if(context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            fragment.openBackupExportDialog()
                        } else {
                            requestWritePermissions(fragment)
                        }

                    } else {
                        //Always have permission.
                        fragment.openBackupExportDialog()
                    }
                }
                // Opens the system file picker; its result is handled in onActivityResult under
                // IMPORT_BACKUP_FILE_REQUEST_CODE.
                MODE_RESTORE_BUTTON -> requestSelectCustomBackupFileToImport(fragment)
                MODE_SHARE_BUTTON -> {
                    // The share button and the footer both open the folder picker, which does
                    // nothing below Q.
                    requestSetDefaultBackupDirectory(fragment)
                }
                MODE_CHANGE_DEFAULT_BACKUP_DIRECTORY -> {
                    requestSetDefaultBackupDirectory(fragment)
                }
            }
        }

        /**
         * Each constant selects one branch of onClick; the values must stay distinct.
         */
        companion object {
            const val MODE_BACKUP_BUTTON = 1
            const val MODE_RESTORE_BUTTON = 2
            const val MODE_SHARE_BUTTON = 0
            const val MODE_CHANGE_DEFAULT_BACKUP_DIRECTORY = 3
        }
    }

    companion object {
        /**
         * Kept in the companion so the nested listener can start the request on the fragment it
         * was given.
         */
        fun requestWritePermissions(fragment: BackupFragment) {
            with(fragment) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        PERMISSION_EXPORT_REQUEST_CODE)
            }
        }

        fun requestSetDefaultBackupDirectory(fragment: BackupFragment) {
            // Below Q the call does nothing, since backups there use the fixed default directory.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //use scoped storage api
                //Start the system folder dialog
                Intent().apply {
                    action = Intent.ACTION_OPEN_DOCUMENT_TREE
                }.let {
                    // The chosen tree URI comes back in onActivityResult under
                    // PICK_BACKUP_DIRECTORY_CODE.
                    fragment.startActivityForResult(it, PICK_BACKUP_DIRECTORY_CODE)
                }
            }
            //else: not needed, since scoped storage is not active
        }

        fun requestSelectCustomBackupFileToImport(fragment: BackupFragment) {
            // API 18 and lower have no ACTION_OPEN_DOCUMENT, so ACTION_GET_CONTENT is used there;
            // API 19 and up use the document picker.
            when(Build.VERSION.SDK_INT) {
                in 0..18 -> Intent(Intent.ACTION_GET_CONTENT)
                else -> Intent(Intent.ACTION_OPEN_DOCUMENT)
            }.apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "*/*"

            }.also {
                // If starting the picker throws, for example because no app handles the intent,
                // the error goes to a long Snackbar instead of crashing the fragment.
                try {
                    fragment.startActivityForResult(it, IMPORT_BACKUP_FILE_REQUEST_CODE)
                } catch (e: Exception) {
                    //error
                    fragment.view?.let {
                        Snackbar.make(it,
                                R.string.fragment_backup_import_application_chooser_error,
                                Snackbar.LENGTH_LONG).let {
                            it.anchorView = fragment.binding?.adContainer
                            it.show()
                        }

                    }
                }
            }
        }


        //CONSTANTS
        private val TAG = BackupFragment::class.java.canonicalName

        /**
         * The four request codes share one numbering space across onActivityResult and
         * onRequestPermissionsResult; a new code must not repeat any of them.
         */
        private const val PICK_BACKUP_DIRECTORY_CODE = 650
        private const val IMPORT_BACKUP_FILE_REQUEST_CODE = 651
        private const val PERMISSION_EXPORT_REQUEST_CODE = 649
        private const val PERMISSION_READ_REQUEST_CODE = 648
    }

    /**
     * The rebind callback registered in onCreateView; it holds the binding so it can reach the
     * root view.
     */
    private class TransitionOnBind(private val binding: BackupFragmentBinding): OnRebindCallback<BackupFragmentBinding>() {
        override fun onPreBind(binding: BackupFragmentBinding?): Boolean {
            // The RecyclerView and its children are kept out of the transition, so only the
            // surrounding layout animates while the list keeps its own layout animation.
            AutoTransition()
                    .excludeChildren(RecyclerView::class.java, true)
                    .excludeTarget(RecyclerView::class.java, true)
                    .let {
                        TransitionManager.beginDelayedTransition(this.binding.root as ViewGroup, it)
                    }

            // Returning true lets the pending rebind go ahead; returning false would cancel it.
            return true
        }

    }
}
