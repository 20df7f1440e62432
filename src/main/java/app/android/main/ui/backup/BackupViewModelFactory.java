package app.android.main.ui.backup;

import app.android.main.data.backup.BackupService;
import app.log.Logger;

import g0.a.c;

import i0.a.a;

public final class BackupViewModelFactory implements c {
    public final a<BackupService> backupServiceProvider;

    public final a<Logger> loggerProvider;

    public BackupViewModelFactory(a<BackupService> backupServiceProvider,
                                  a<Logger> loggerProvider) {
        this.backupServiceProvider = backupServiceProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call builds a new view model with fresh instances from both providers.
     */
    @Override
    public Object get() {
        return new BackupViewModel(backupServiceProvider.get(), loggerProvider.get());
    }
}
