/*
 * Holds the editable settings of the backup export dialog as observable fields for data binding:
 * the file name, where to store it, and which kinds of data to include. The constructor fills
 * defaults, selectLocation updates the target, and saveState copies nine values into a
 * BackupConfigurationDialogFragmentState wrapped by Parceler, which restoreState later unwraps and
 * writes back. defaultPath and lollipopOrNewer are not saved and come only from the constructor.
 * location is a plain field, not observable, so changing it alone notifies no binding.
 */
package de.drasatia.lawdroid.fragments.backup.export;

import android.content.Context;
import android.os.Build;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.common.ViewModelDependencies;
import app.ui.base.BaseViewModel2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcels;

public final class BackupExportConfigurationDialogFragmentViewModel extends BaseViewModel2<BackupExportConfigurationDialogFragmentViewModel.ExportViewHost> {

    /**
     * Contains all types where the backup can be stored
     */
    public enum BackupLocation {
        DEFAULT(0), CUSTOM(1);

        BackupLocation(int value) {
        }
    }

    /**
     * Plain snapshot of the dialog for saving; its public no-argument constructor is what the
     * parcel reader calls before assigning each field.
     */
    public static final class BackupConfigurationDialogFragmentState {
        public String backupName;
        public BackupLocation location;
        public String customDirectory;
        public int selectedDirectory;
        public boolean includeDownloadedLaws;
        public boolean includeFavorites;
        public boolean includeLabels;
        public boolean includeHistory;
        public boolean includeQuickList;

        public BackupConfigurationDialogFragmentState() {
        }

        public BackupConfigurationDialogFragmentState(String backupName, BackupLocation location, String customDirectory,
                int selectedDirectory, boolean includeDownloadedLaws, boolean includeFavorites, boolean includeLabels,
                boolean includeHistory, boolean includeQuickList) {
            this.backupName = backupName;
            this.location = location;
            this.customDirectory = customDirectory;
            this.selectedDirectory = selectedDirectory;
            this.includeDownloadedLaws = includeDownloadedLaws;
            this.includeFavorites = includeFavorites;
            this.includeLabels = includeLabels;
            this.includeHistory = includeHistory;
            this.includeQuickList = includeQuickList;
        }
    }

    public interface ExportViewHost {
    }

    public BackupLocation location = BackupLocation.DEFAULT;

    public final ObservableField<String> backupName;
    public final ObservableField<String> defaultPath;
    public final ObservableField<String> customDirectory;

    /**
     * Indicates which directory is selected by the user.
     */
    public final ObservableInt selectedDirectory;
    public final ObservableBoolean lollipopOrNewer;

    public final ObservableBoolean includeDownloadedLaws;
    public final ObservableBoolean includeQuickList;
    public final ObservableBoolean includeFavorites;
    public final ObservableBoolean includeLabels;
    public final ObservableBoolean includeHistory;

    /**
     * location is always replaced, while selectedDirectory is written only when the id differs;
     * e.g. selectLocation(CUSTOM, 1) with selectedDirectory at 0 sets both, and repeating the call
     * changes nothing further.
     */
    public void selectLocation(BackupLocation location, int directoryId) {
        this.location = location;

        if (directoryId != selectedDirectory.get()) {
            selectedDirectory.set(directoryId);
        }
    }

    public BackupExportConfigurationDialogFragmentViewModel(Context context, ViewModelDependencies dependencies, String defaultPath) {
        super(context, dependencies);

        // The name embeds a 14-digit local timestamp running from year to second, so backups
        // started in different seconds get different default names.
        String timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        this.backupName = new ObservableField<>(String.format("lawdroid-backup-%s.json", timestamp));
        this.defaultPath = new ObservableField<>(defaultPath);
        // customDirectory starts with no value until one is chosen or restored; selectedDirectory
        // starts at 0.
        this.customDirectory = new ObservableField<String>();

        this.selectedDirectory = new ObservableInt(0);
        // Computed once here from the running SDK level and never put into the saved state, since
        // it cannot change while the app runs.
        this.lollipopOrNewer = new ObservableBoolean(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        this.includeDownloadedLaws = new ObservableBoolean(true);
        this.includeFavorites = new ObservableBoolean(true);
        this.includeLabels = new ObservableBoolean(true);
        // History is the one category left out by default; the other four start included.
        this.includeHistory = new ObservableBoolean(false);
        this.includeQuickList = new ObservableBoolean(true);
    }

    @Override
    public void restoreState(Parcelable savedState) {
        try {
            // Any exception from here on, including a savedState Parceler cannot unwrap, is logged
            // and swallowed; fields set before it keep their restored values and the rest keep
            // their current ones.
            final BackupConfigurationDialogFragmentState state = Parcels.unwrap(savedState);

            backupName.set(state.backupName);
            // Assigned directly, so a state holding a null location leaves location null.
            location = state.location;

            customDirectory.set(state.customDirectory);
            int directoryId = state.selectedDirectory;
            if (directoryId != selectedDirectory.get()) {
                selectedDirectory.set(directoryId);
            }

            includeDownloadedLaws.set(state.includeDownloadedLaws);
            includeFavorites.set(state.includeFavorites);
            includeLabels.set(state.includeLabels);
            includeHistory.set(state.includeHistory);
            includeQuickList.set(state.includeQuickList);
        } catch (Exception e) {
            Logger.error("BackupExportConfigurationDialogFragmentViewModel", e, "Could not restore from saved instance: %s", e.getCause());
        }
    }

    @Override
    public Parcelable saveState() {
        // Arguments follow the state constructor's order; backupName and customDirectory are both
        // strings, so swapping them would still compile yet mix the two up.
        return Parcels.wrap(new BackupConfigurationDialogFragmentState(
                backupName.get(),
                location,
                customDirectory.get(),
                selectedDirectory.get(),
                includeDownloadedLaws.get(),
                includeFavorites.get(),
                includeLabels.get(),
                includeHistory.get(),
                includeQuickList.get()));
    }

}
