/*
 * Supplies the export configuration dialog's view model: each get() call takes a logger from the
 * stored provider and wraps it in a new BackupExportConfigurationDialogFragmentViewModel.
 */
package app.android.main.ui.backup.export;

import app.log.Logger;

import dagger.internal.Factory;

import de.drasatia.lawdroid.fragments.backup.export.BackupExportConfigurationDialogFragmentViewModel;

import javax.inject.Provider;

public final class BackupExportConfigViewModelFactory implements Factory {
    public final Provider<Logger> loggerProvider;

    public BackupExportConfigViewModelFactory(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        return new BackupExportConfigurationDialogFragmentViewModel(loggerProvider.get());
    }
}
