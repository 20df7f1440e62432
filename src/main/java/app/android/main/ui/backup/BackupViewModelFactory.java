/*
 * Builds the backup screen's view model on demand. Each get() call asks both stored providers for
 * a backup service and a logger, and passes them to a new BackupFragmentViewModel.
 */
package app.android.main.ui.backup;

import app.backup.BackupService2;
import app.backup.ui.BackupFragmentViewModel;
import app.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupViewModelFactory implements Factory {
    public final Provider<BackupService2> backupServiceProvider;

    public final Provider<Logger> loggerProvider;

    public BackupViewModelFactory(Provider<BackupService2> backupServiceProvider,
                                  Provider<Logger> loggerProvider) {
        this.backupServiceProvider = backupServiceProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // Providers are resolved here, not in the constructor, so the dependencies are fetched
        // only when a view model is requested.
        return new BackupFragmentViewModel(backupServiceProvider.get(), loggerProvider.get());
    }
}
