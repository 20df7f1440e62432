package app.intro2;

import android.content.Context;

import app.law.legacy.Refreshable;
import app.log.Logger;
import app.task.ProgressTask;

import h0.a.k;
import h0.a.v.b;

public final class UpgradeDelegate {

    public final ResultListener callback;

    @SuppressWarnings("FieldCanBeLocal")
    public final Context context;

    @SuppressWarnings("unused")
    public b disposable;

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
     * Refreshes the storage only when it is empty and emits true afterwards; otherwise it emits
     * false. Completion always follows the result.
     */
    public void execute(final k emitter) throws Exception {
        try {
            if (storage.isEmpty()) {
                // progress states are emitted before the final result
                emitter.a(ProgressTask.ProgressState.STARTED);
                storage.refresh();
                emitter.a(ProgressTask.ProgressState.FINISHED);
                emitter.a(true);
            } else {
                emitter.a(false);
            }
            emitter.a();
        } catch (Exception e) {
            // A failure after disposal is dropped instead of being sent to a subscriber that no
            // longer listens.
            if (!emitter.h()) {
                emitter.a(e);
            }
        }
    }

    public interface ResultListener {

        void onResult(boolean didPerformUpgrade);
    }
}
