/*
 * Checks on an io thread whether the Refreshable storage is empty and, if it is, refreshes it,
 * emitting progress states and then a Boolean telling whether a refresh ran. upgradeApp delivers
 * every item on the main thread to an UpgradeTask. The task passes that Boolean to the
 * ResultListener held in callback, and the result is dropped when callback is null.
 */
package app.intro2;

import android.content.Context;

import app.law.legacy.Refreshable;
import app.log.Logger;
import app.task.ProgressTask;
import de.drasatia.lawdroid.at.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class UpgradeDelegate {

    public final ResultListener callback;

    @SuppressWarnings("FieldCanBeLocal")
    public final Context context;

    @SuppressWarnings("unused")
    public Disposable disposable;

    public final Refreshable storage;

    public final Logger logger;

    public UpgradeDelegate(Context context, Refreshable storage, Logger logger,
                    ResultListener callback) {

        this.context = context;
        this.storage = storage;
        this.logger = logger;
        this.callback = callback;
    }

    /**
     * Runs {@link #execute} on an io thread; an {@link UpgradeTask} receives its items on the main
     * thread.
     */
    public void upgradeApp() {
        // subscribeOn makes execute, and so storage.refresh, run off the main thread, while
        // observeOn moves every item and terminal event to the main thread before UpgradeTask sees
        // it.
        disposable = Observable.create(this::execute).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpgradeTask(this, context, context.getString(R.string.activity_main_upgrade_message)));
    }

    /**
     * Emits STARTED, FINISHED and true when the storage was empty, or only false otherwise, then
     * completes. An exception reaches onError only while the emitter is not disposed.
     */
    public void execute(final ObservableEmitter<Object> emitter) throws Exception {
        try {
            if (storage.isEmpty()) {
                // progress states are emitted before the final result
                emitter.onNext(ProgressTask.ProgressState.STARTED);
                storage.refresh();
                emitter.onNext(ProgressTask.ProgressState.FINISHED);
                emitter.onNext(true);
            } else {
                emitter.onNext(false);
            }
            emitter.onComplete();
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    public interface ResultListener {

        void onResult(boolean didPerformUpgrade);
    }
}
