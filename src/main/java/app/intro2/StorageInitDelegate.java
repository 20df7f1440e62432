package app.intro2;

import android.content.Context;

import app.law.provider.LawProvider;
import app.law.registry.LawProviderRegistry;
import app.log.Logger;

import h0.a.v.b;

import java.io.File;
import java.util.Collection;

/**
 * Initialize all given storage implementations
 */
public final class StorageInitDelegate {

    public final Context context;

    public b disposable;

    public Callback callback;

    public final Logger logger;

    public final LawProviderRegistry storage;

    public StorageInitDelegate(Context context, LawProviderRegistry storage, Logger logger, Callback callback) {
        this.context = context;
        this.storage = storage;
        this.logger = logger;
        this.callback = callback;
    }

    /**
     * Creates one data directory per registered provider under the app's external files directory,
     * named "zennotor_" plus the provider id.
     */
    public void initStorage() {

        /*
        NOTE: if external storage is not available throw exception
         */
        File externalFilesDir = context.getExternalFilesDir(null);
        // Without external storage there is no place for law data, so initialization stops here
        // instead of giving each provider a broken path.
        if(externalFilesDir == null) {
            throw new IllegalStateException("Cannot initialize storage. GetExternalFilesDir() returned null.");
        }
        Collection<LawProvider> providers = storage.getAllProviderInfos();
        for (LawProvider impl : providers) {
            // For example a provider with id 5 gets the directory "<externalFilesDir>/zennotor_5".
            File dataDir = new File(externalFilesDir.getAbsolutePath() + File.separator + "zennotor_" + impl.getProviderId());
            impl.initialize(dataDir);
        }

    }


    /**
     * Signals completion on success; an error is only forwarded while the emitter is not yet
     * disposed, so a cancelled subscriber gets nothing.
     */
    public void execute(final h0.a.c emitter) throws Exception {
        try {
            initStorage();
            emitter.a();
        } catch (Exception e) {
            if (!emitter.h()) {
                emitter.a(e);
            }
        }
    }

    public void onComplete() throws Exception {
        if (callback != null) {
            callback.onStorageReady();
        }
    }

    public void onError(Throwable e) throws Exception {
        // Logs the failure before telling the callback, so the log entry exists even if the
        // callback leaves the screen.
        logger.errorFormat("StorageInitializationActivityDelegate", "Error while initializing storage: %s", e.getMessage(), e);
        if (callback != null) {
            callback.onStorageFailed();
        }
    }

    /**
     * A callback used to convey results to.
     */
    public interface Callback {

        void onStorageFailed();

        void onStorageReady();

    }
}
