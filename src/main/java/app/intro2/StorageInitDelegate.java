package app.intro2;

import android.content.Context;

import app.law.provider.LawProvider;
import app.law.registry.LawProviderRegistry;
import app.log.Logger;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collection;

/**
 * Initialize all given storage implementations
 */
public final class StorageInitDelegate {

    public final Context context;

    public Disposable disposable;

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
     * Runs {@link #execute} on an io thread and reports to the callback on the main thread.
     */
    public void initStorageAsync() {
        disposable = Completable.create(this::execute).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onComplete, this::onError);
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
    public void execute(final CompletableEmitter emitter) throws Exception {
        try {
            initStorage();
            emitter.onComplete();
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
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
