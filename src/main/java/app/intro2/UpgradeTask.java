/*
 * Receives the upgrade stream from UpgradeDelegate on the main thread and hands every item to
 * ProgressTask. Only the Boolean result goes on to the delegate's listener, and errors are logged
 * through the delegate's logger.
 */
package app.intro2;

import android.content.Context;

import app.task.ProgressTask;

public class UpgradeTask extends ProgressTask<Object> {

    public final UpgradeDelegate delegate;

    public UpgradeTask(UpgradeDelegate delegate, Context context, String taskName) {
        super(context, taskName);
        this.delegate = delegate;
    }

    /**
     * Left empty because the result has already been reported from onNext, where the Boolean
     * arrives before completion.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        delegate.logger.errorWithException("UpgradeActivityDelegate", throwable, "Error while upgrading schema: %s", throwable.getMessage());
    }

    @Override
    public void onNext(Object result) {
        super.onNext(result);
        // Progress states arrive here too, and the instanceof check lets only the final Boolean
        // reach the listener.
        if (result instanceof Boolean) {
            final boolean hasUpgraded = (boolean) result;
            if (delegate.callback != null) {
                delegate.callback.onResult(hasUpgraded);
            }
        }
    }
}
