/*
 * Creates a new BackupConfiguration on each get() call, handing it the logger that the stored
 * provider yields at that moment.
 */
package app.android.main.ui.backup.config;

import app.log.Logger;

import dagger.internal.Factory;

import h.a.a.a.e.g.BackupConfiguration;

import javax.inject.Provider;

public final class BackupConfigurationFactory implements Factory {
    public final Provider<Logger> loggerProvider;

    public BackupConfigurationFactory(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        return new BackupConfiguration(loggerProvider.get());
    }
}
