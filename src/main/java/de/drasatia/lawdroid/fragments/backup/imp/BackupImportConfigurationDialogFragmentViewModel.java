/*
 * Holds the options of the backup import dialog as observable fields: the backup file's name and
 * five flags saying which kinds of data to import. The constructor derives the shown name from the
 * file URI and includes every category, and saveState and restoreState pass a State through
 * Parceler so user changes survive recreation. fileUri itself is final and not part of State, so
 * it has to be supplied again to the constructor.
 */
package de.drasatia.lawdroid.fragments.backup.imp;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.common.ViewModelDependencies;
import app.ui.base.BaseViewModel2;

import org.parceler.Parcels;

public final class BackupImportConfigurationDialogFragmentViewModel extends BaseViewModel2<BackupImportConfigurationDialogFragmentViewModel.ImportViewHost> {

    public interface ImportViewHost {
    }

    public final String fileUri;

    public final ObservableField<String> backupFileName;

    public final ObservableBoolean includeDownloadedLaws;
    public final ObservableBoolean includeQuickList;
    public final ObservableBoolean includeFavorites;
    public final ObservableBoolean includeLabels;
    public final ObservableBoolean includeHistory;

    public BackupImportConfigurationDialogFragmentViewModel(Context context, ViewModelDependencies dependencies, String fileUri) {
        super(context, dependencies);

        this.fileUri = fileUri;

        // Uri.decode turns percent escapes back into characters, so a URI containing %20 shows a
        // space there.
        this.backupFileName = new ObservableField<>(Uri.decode(fileUri));
        this.includeDownloadedLaws = new ObservableBoolean(true);
        this.includeFavorites = new ObservableBoolean(true);
        this.includeLabels = new ObservableBoolean(true);
        this.includeHistory = new ObservableBoolean(true);
        this.includeQuickList = new ObservableBoolean(true);
    }

    @Override
    public void restoreState(Parcelable savedState) {
        // A null savedState skips restoring and keeps the constructor defaults; unlike the export
        // dialog there is no catch, so an unwrap failure propagates to the caller.
        if(savedState != null) {
            final State state = Parcels.unwrap(savedState);

            backupFileName.set(state.backupFileName);
            includeDownloadedLaws.set(state.includeDownloadedLaws);
            includeFavorites.set(state.includeFavorites);
            includeHistory.set(state.includeHistory);
            includeQuickList.set(state.includeQuickList);
            includeLabels.set(state.includeLabels);
        }
    }

    @Override
    public Parcelable saveState() {
        final State state = new State();
        state.backupFileName = backupFileName.get();
        state.includeDownloadedLaws = includeDownloadedLaws.get();
        state.includeFavorites = includeFavorites.get();
        state.includeLabels = includeLabels.get();
        state.includeHistory = includeHistory.get();
        state.includeQuickList = includeQuickList.get();

        return Parcels.wrap(state);
    }

    /**
     * Fields are public with an implicit no-argument constructor, which the parcel reader relies
     * on to build and fill an instance.
     */
    public static final class State {
        public String backupFileName;

        public boolean includeDownloadedLaws;
        public boolean includeFavorites;
        public boolean includeHistory;
        public boolean includeLabels;
        public boolean includeQuickList;
    }
}
