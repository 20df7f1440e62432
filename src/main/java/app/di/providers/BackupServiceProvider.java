package app.di.providers;

import android.content.ContentResolver;
import android.content.Context;

import app.backup.BackupService;
import app.log.Logger;

import dagger.internal.Factory;

import f0.e.b.c.f.a.ha1;

import java.io.InputStream;
import java.util.HashMap;

import javax.inject.Provider;

/**
 * Builds the backup service together with its bundled base backup and its numbered backup assets.
 */
public final class BackupServiceProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ContentResolver> contentResolverProvider;
    public final Provider<Logger> loggerProvider;

    public BackupServiceProvider(Provider<Context> contextProvider, Provider<ContentResolver> contentResolverProvider, Provider<Logger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        ContentResolver contentResolver = this.contentResolverProvider.get();
        Logger logger = this.loggerProvider.get();
        if (context == null) {
            v.w.c.j.a("context");
            throw null;
        } else if (contentResolver == null) {
            v.w.c.j.a("contentResolver");
            throw null;
        } else if (logger != null) {
            try {
                // The base backup and the version 1 backup are read completely into bytes, so
                // later use does not depend on open streams.
                InputStream open = context.getAssets().open("lawdroid-backup/lawdroid-backup-base.json");
                v.w.c.j.a(open, "context.assets\n         …wdroid-backup-base.json\")");
                byte[] baseBackup = h0.a.z.a.a(open);
                HashMap hashMap = new HashMap();
                InputStream open2 = context.getAssets().open("lawdroid-backup/lawdroid-backup-1.json");
                v.w.c.j.a(open2, "context.assets\n         …/lawdroid-backup-1.json\")");
                // The map is keyed by number, here only 1; a further bundled backup needs another
                // entry under its own key.
                hashMap.put(1, h0.a.z.a.a(open2));
                BackupService backupService = new BackupService(context, contentResolver, baseBackup, hashMap, logger);
                ha1.b(backupService, "Cannot return null from a non-@Nullable @Provides method");
                return backupService;
            } catch (Exception e) {
                StringBuilder message = new StringBuilder("Error while creating BackupService: ");
                message.append(e.getMessage());
                logger.errorWithException("LawdroidServicesModule", e, message.toString());
                throw new IllegalStateException(e);
            }
        } else {
            v.w.c.j.a("logger");
            throw null;
        }
    }
}
