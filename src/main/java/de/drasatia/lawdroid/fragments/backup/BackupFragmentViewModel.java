/*
 * Backs the backup screen: it starts the export service for the user's chosen file name, directory
 * and backup configuration, and lists backup files found in the default backup directory.
 * prepareBackup stores the choice in currentConfiguration and, when no storage permission is
 * missing, calls createBackup, which hands the choice to BackupExportService and then clears it.
 * loadBackupFiles scans the directory and reports through the loading and hasBackupFiles flags and
 * the attached view. saveState and restoreState pack and unpack the two configuration fields as a
 * two-element Parcelable array.
 */
package de.drasatia.lawdroid.fragments.backup;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import b.l.k_2;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.preferenceBackup.IPreferenceBackupCreatorParser.PreferenceBackupConfiguration;
import de.drasatia.lawdroid.services.BackupExportService;

import modules.app.main.core.backup.BackupChecker;
import modules.app.main.core.backup.BackupFileChecker;
import modules.app.main.core.data.LawRepository;
import modules.app.main.core.di.AppComponent;
import modules.app.main.core.di.SearchOptionsFactory;
import modules.app.main.core.json.TypeToken;
import modules.app.main.ui.backup.BackupFragment;
import modules.app.main.ui.base.BaseViewModel;
import modules.billing.sdk.android.api.BillingClient;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import l.b.z;

/**
 * ViewModel for the backup UI
 */
@SuppressWarnings("WeakerAccess")
public final class BackupFragmentViewModel extends BaseViewModel<BackupFragmentViewModel.BackupView> {

    /**
     * Current state of the backup configuration
     */
    public static final class CurrentBackupConfigurationState {
        /**
         * Fields are public and mutable; the no-argument constructor lets the Parcelable reader
         * create an empty state and fill these directly.
         */
        public String backupFileName;
        public String backupDirectoryUri;
        public PreferenceBackupConfiguration backupConfiguration;

        public CurrentBackupConfigurationState(String backupFileName, String backupDirectoryUri, PreferenceBackupConfiguration backupConfiguration) {
            this.backupFileName = backupFileName;
            this.backupDirectoryUri = backupDirectoryUri;
            this.backupConfiguration = backupConfiguration;
        }

        public CurrentBackupConfigurationState(){
            super();
        }
    }

    /**
     * Must be a BackupFileChecker, because loadBackupFiles casts it to call isBackupFile.
     */
    public final BackupChecker backupFileChecker;

    public final f.b.b.a_2 disposables;
    public CurrentBackupConfigurationState currentConfiguration;
    public CurrentBackupConfigurationState savedConfiguration;

    /**
     * Holds the absolute path of the default backup directory, which loadBackupFiles reads back
     * through b and rejects if null.
     */
    public final k_2<String> defaultBackupDirectory;

    public final ObservableBoolean loading;
    /**
     * Starts true, then takes whether the last successful scan found at least one backup file.
     */
    public final ObservableBoolean hasBackupFiles;

    public BackupFragmentViewModel(@NonNull Context context, BillingClient billingClient, LawRepository repository,
                                   BackupChecker backupFileChecker, AppComponent appComponent) {
        super(context, billingClient, repository, appComponent);
        this.backupFileChecker = backupFileChecker;

        this.disposables = new f.b.b.a_2();
        // appComponent must also be a SearchOptionsFactory, or this cast throws
        // ClassCastException.
        final File fileBaseDir = ((SearchOptionsFactory) appComponent).getDefaultBackupDirectory();
        this.defaultBackupDirectory = new k_2<>(fileBaseDir.getAbsolutePath());
        this.loading = new ObservableBoolean(false);
        this.hasBackupFiles = new ObservableBoolean(true);
    }

    /**
     * Prepares the backup and calls {@link #createBackup()} once everything has been properly set up
     */
    public void prepareBackup(String filename, b.m.a.a_2 backupDirectory, PreferenceBackupConfiguration backupConfiguration){
        // Stored before the permission check so that, if the method returns early to ask for
        // permission, createBackup can still use this configuration afterwards.
        currentConfiguration = new CurrentBackupConfigurationState(filename, Uri.decode(backupDirectory.a().toString()), backupConfiguration);

        if(Uri.decode(backupDirectory.a().toString()).startsWith("file://")){
            if(b.i.b.a_2.a(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                logger.warn("BackupFragmentViewModel", "Permission WRITE_EXTERNAL_STORAGE not granted.");
                // The view must be a BackupFragment; without a view the request is skipped, and no
                // backup is made until createBackup runs again.
                if(view != null) ((BackupFragment) view).requestStoragePermission();
                return;
            }
        }

        createBackup();
    }

    @Override
    public void onCleared() {
        super.onCleared();

        if(disposables != null && !disposables.b)
            disposables.b();
    }

    /**
     * Creates an backup to a file based on the current backup configuration
     */
    public final void createBackup(){
        // Does nothing when no configuration is pending; backupConfiguration must be non-null
        // because the log call reads its flags.
        if(currentConfiguration != null){
            logger.debug("BackupFragmentViewModel", "Attempting to create backup:\nFilename: %s\nBackup directory: %s\nInclude downloaded laws: %b\nInclude favorites: %b\nInclude labels: %b\nInclude history: %b\nInclude quickList: %b",
                    currentConfiguration.backupFileName,
                    currentConfiguration.backupDirectoryUri,
                    currentConfiguration.backupConfiguration.isIncludeDownloadedLaws(),
                    currentConfiguration.backupConfiguration.isIncludeFavorites(),
                    currentConfiguration.backupConfiguration.isIncludeLabels(),
                    currentConfiguration.backupConfiguration.isIncludeHistory(),
                    currentConfiguration.backupConfiguration.isIncludeQuickList());

            Intent backupExportIntent = BackupExportService.createIntent(context, currentConfiguration.backupFileName, currentConfiguration.backupDirectoryUri, currentConfiguration.backupConfiguration);
            context.startService(backupExportIntent);

            // Clearing it makes a repeated call do nothing, so one prepareBackup starts the export
            // service at most once.
            currentConfiguration = null;
        }
    }

    /**
     * Loads the backup files found in the default backup directory
     */
    public void loadBackupFiles(){
        logger.debug("BackupFragmentViewModel", "Attempting to load backup files.");

        loading.a(true);
        disposables.b(f.b.j_2.a(() -> {
            List<BackupFileInfo> list = new ArrayList<>();

            final String backupDirectoryPath = defaultBackupDirectory.b;
            // A null path is treated as a setup error rather than as an empty directory.
            if(backupDirectoryPath == null) throw new IllegalStateException("defaultBackupDirectory must not be null.");

            final File backupDirectory = new File(backupDirectoryPath);
            // A missing path or a path that is not a directory is logged and yields an empty list.
            if(backupDirectory.isDirectory()){
                File[] backupCandidates = backupDirectory.listFiles();
                // listFiles returns null when the directory cannot be listed, which also leaves
                // the list empty.
                if(backupCandidates != null){
                    for(File possibleBackupFile : backupCandidates){
                        FileInputStream fileInputStream = null;
                        try{
                            fileInputStream = new FileInputStream(possibleBackupFile);
                            // Each file is opened and handed to the checker; only files it accepts
                            // are listed, with name, file URI, modification time and size in
                            // bytes.
                            if(((BackupFileChecker) backupFileChecker).isBackupFile(fileInputStream)){
                                list.add(new BackupFileInfo(possibleBackupFile.getName(), possibleBackupFile.toURI(), new Date(possibleBackupFile.lastModified()), possibleBackupFile.length()));
                            }
                        }catch (Exception e){
                            logger.warn("BackupFragmentViewModel", "Skipping unreadable entry %s.", possibleBackupFile.getAbsolutePath());
                        }finally {
                            // The stream is closed for each entry whether or not it held a backup
                            // or threw; errors while closing are ignored.
                            try{
                                if(fileInputStream != null) fileInputStream.close();
                            }catch (Exception e){ /* ignore */ }
                        }
                    }
                }
            }else{
                logger.warn("BackupFragmentViewModel", "Backup directory %s does not exist.", backupDirectory.getAbsolutePath());
            }

            return list;
        }).b(f.b.g.b_2.b()).a(f.b.a.a.b_2.a()).a(result -> {
            logger.debug("BackupFragmentViewModel", "Loaded %d backup files from default directory.", result.size());
            loading.a(false);
            // Example: a directory with three files, two of which pass the check, gives a list of
            // two, so hasBackupFiles becomes true and the view, which must be a BackupFragment, is
            // shown those two.
            hasBackupFiles.a(result.size() > 0);

            if(view != null){
                ((BackupFragment) view).showBackupFiles(result);
            }
        }, throwable -> {
            logger.error("BackupFragmentViewModel", throwable, "Error while loading backup files: %s", throwable.getMessage());
            if(view != null) view.showError(context.getString(R.string.error_backup_load));
        }));
    }

    /**
     * Index 0 is currentConfiguration and index 1 savedConfiguration; restoreState reads the same
     * positions.
     */
    public Parcelable[] saveState() {
        return new Parcelable[]{
                z.a(currentConfiguration),
                z.a(savedConfiguration)
        };
    }

    public void restoreState(Parcelable[] data) {
        // A null entry leaves the matching field unchanged.
        if(data != null && data.length > 0) {

            if (data[0] != null) {
                currentConfiguration = z.a(data[0]);
            }

            if (data[1] != null) {
                savedConfiguration = z.a(data[1]);
            }
        }
    }


    /**
     * Describes one listed backup file; lastModified comes from the file's millisecond timestamp,
     * and size is the file length in bytes.
     */
    public static final class BackupFileInfo{
        public final String fileName;
        public final URI uri;
        public final Date lastModified;
        public final long size;

        public BackupFileInfo(String fileName, URI uri, Date lastModified, long size) {
            this.fileName = fileName;
            this.uri = uri;
            this.lastModified = lastModified;
            this.size = size;
        }
    }

    /**
     * Type information for serializing the backup configuration when parcelling
     */
    static final class BackupConfigurationTypeToken extends TypeToken<PreferenceBackupConfiguration>{
        /**
         * Passes PreferenceBackupConfiguration.class to TypeToken; the parcel reader uses this
         * token's type to parse the configuration string.
         */
        public BackupConfigurationTypeToken() {
            super(PreferenceBackupConfiguration.class);
        }
    }

    /**
     * Adds nothing to the base callbacks; the view model casts the view to BackupFragment for
     * permission requests and the file list.
     */
    public interface BackupView extends BaseViewModel.Callbacks {}
}
