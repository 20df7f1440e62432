package app.android.main.ui.backup.config;

import app.log.Logger;

import g0.a.c;

import i0.a.a;

public final class BackupConfigurationFactory implements c {
    public final a<Logger> loggerProvider;

    public BackupConfigurationFactory(a<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        return new BackupConfiguration(loggerProvider.get());
    }
}
