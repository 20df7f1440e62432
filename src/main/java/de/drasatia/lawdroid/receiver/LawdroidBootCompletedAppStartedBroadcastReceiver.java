package de.drasatia.lawdroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.jobs.ZennoTorUpdateJob;

import e0.h0.t;
import e0.h0.u;

import app.di.providers.LawdroidComponent;
import app.log.Logger;

import h0.a.u.a.a;
import h0.a.v.b;

import java.util.List;

/**
 * Broadcast receiver for android boot completed action and application started action
 */
public final class LawdroidBootCompletedAppStartedBroadcastReceiver extends BroadcastReceiver {

    public u workManager;

    public Logger dataRepository;

    /**
     * The disposable controlling the update.
     */
    public b updateDisposable;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Handles both device boot and the app's own start action; any other action is ignored.
        if(intent.getAction() != null && (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)
                ||
                intent.getAction().equalsIgnoreCase("de.drasatia.lawdroid.ACTION_APP_STARTED"))){
            // load services
            LawdroidComponent component = (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
            workManager = component.workManagerProvider.get();
            dataRepository = component.logger;

            // A still-running check from an earlier broadcast is disposed so only one check
            // schedules the job.
            if(updateDisposable != null && !updateDisposable.h()) {
                updateDisposable.e();
            }
            updateDisposable = h0.a.b.a(() -> {
                /* execute on different thread */
                // check that no job is already running
                final List<t> wis = (List<t>) (List) this.workManager.a(ZennoTorUpdateJob.WORK_NAME).get();
                for(final t wi : wis) {
                    if(wi.b == t.a.ENQUEUED ||
                            wi.b == t.a.RUNNING) {
                        // Throwing routes to the error callback, which skips scheduling so an
                        // enqueued or running job is left untouched.
                        throw new IllegalStateException("ZennoTorUpdateJob already scheduled or running.");
                    }
                }
            })
            .b(h0.a.a0.a.b_4)
            /* continue on UI thread */
            .a(a.a())
            /* schedule the update job */
            .a(() -> {
                ZennoTorUpdateJob.schedule(context, this.workManager);
            }, error -> {
                // the job is already scheduled or running, nothing to do
            });
        }
    }
}
