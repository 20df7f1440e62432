/*
 * Reacts to device boot and to the app's own start broadcast by making sure the periodic update
 * job of ZennoTorUpdateJob is scheduled. onReceive checks the existing work on an I/O thread. It
 * calls ZennoTorUpdateJob.schedule on the main thread only when no work with that job's tag is
 * enqueued or running.
 */
package de.drasatia.lawdroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.jobs.ZennoTorUpdateJob;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.di.providers.LawdroidComponent;
import app.log.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Broadcast receiver for android boot completed action and application started action
 */
public final class LawdroidBootCompletedAppStartedBroadcastReceiver extends BroadcastReceiver {

    public WorkManager workManager;

    public Logger dataRepository;

    /**
     * The disposable controlling the update.
     */
    public Disposable updateDisposable;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A null action is ignored, and both actions are matched case-insensitively.
        if(intent.getAction() != null && (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)
                ||
                intent.getAction().equalsIgnoreCase("de.drasatia.lawdroid.ACTION_APP_STARTED"))){
            // load services
            LawdroidComponent component = (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
            workManager = component.workManagerProvider.get();
            dataRepository = component.logger;

            // A check still pending from an earlier broadcast to this receiver instance is
            // cancelled, so only the latest one can schedule.
            if(updateDisposable != null && !updateDisposable.isDisposed()) {
                updateDisposable.dispose();
            }
            updateDisposable = Completable.fromAction(() -> {
                /* execute on different thread */
                // check that no job is already running
                final List<WorkInfo> wis = this.workManager.getWorkInfosByTag(ZennoTorUpdateJob.WORK_NAME).get();
                for(final WorkInfo wi : wis) {
                    if(wi.getState() == WorkInfo.State.ENQUEUED ||
                            wi.getState() == WorkInfo.State.RUNNING) {
                        // Throwing sends the chain to the empty error handler, so schedule, whose
                        // REPLACE policy would otherwise restart it, is not called for an existing
                        // enqueued or running job.
                        throw new IllegalStateException("ZennoTorUpdateJob already scheduled or running.");
                    }
                }
            })
            .subscribeOn(Schedulers.io())
            /* continue on UI thread */
            .observeOn(AndroidSchedulers.mainThread())
            /* schedule the update job */
            .subscribe(() -> {
                // Reached only when no tagged work was enqueued or running; schedule may still
                // cancel work when auto update is turned off.
                ZennoTorUpdateJob.schedule(context, this.workManager);
            }, error -> {
                // the job is already scheduled or running, nothing to do
            });
        }
    }
}
