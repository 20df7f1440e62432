package app.android.main.ui.backup.export;

import app.log.Logger;

import g0.a.c;

import i0.a.a;

public final class BackupExportConfigViewModelFactory implements c {
    public final a<Logger> loggerProvider;

    public BackupExportConfigViewModelFactory(a<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        return new BackupExportConfigViewModel(loggerProvider.get());
    }
}
