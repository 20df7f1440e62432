/*
 * Creates a BackupService whose backup data is loaded from files bundled in the app's assets.
 * get() resolves a Context, a ContentResolver and a Logger and rejects any null among them in that
 * order. It then reads a base file and one further file into byte arrays and passes them to the
 * service. Any exception while reading or constructing is logged and rethrown as
 * IllegalStateException, so injection fails instead of yielding a service without its data.
 */
package app.di.providers;

import android.content.ContentResolver;
import android.content.Context;

import app.backup.BackupService;
import app.log.Logger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.HashMap;

import javax.inject.Provider;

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
            throw new NullPointerException("context");
        } else if (contentResolver == null) {
            throw new NullPointerException("contentResolver");
        } else if (logger != null) {
            try {
                // Asset streams are read fully into memory with readBytes, so the service receives
                // byte arrays rather than open streams.
                InputStream open = context.getAssets().open("lawdroid-backup/lawdroid-backup-base.json");
                // A null stream would fail here, before any bytes are read.
                Intrinsics.checkNotNullExpressionValue(open, "context.assets\n         …wdroid-backup-base.json\")");
                byte[] baseBackup = ByteStreamsKt.readBytes(open);
                // Maps an Integer key to a file's bytes; it currently holds one entry, key 1,
                // filled from the second asset.
                HashMap hashMap = new HashMap();
                InputStream open2 = context.getAssets().open("lawdroid-backup/lawdroid-backup-1.json");
                Intrinsics.checkNotNullExpressionValue(open2, "context.assets\n         …/lawdroid-backup-1.json\")");
                hashMap.put(1, ByteStreamsKt.readBytes(open2));
                BackupService backupService = new BackupService(context, contentResolver, baseBackup, hashMap, logger);
                Preconditions.checkNotNull(backupService, "Cannot return null from a non-@Nullable @Provides method");
                return backupService;
            } catch (Exception e) {
                StringBuilder message = new StringBuilder("Error while creating BackupService: ");
                message.append(e.getMessage());
                logger.errorWithException("LawdroidServicesModule", e, message.toString());
                throw new IllegalStateException(e);
            }
        } else {
            throw new NullPointerException("logger");
        }
    }
}
