package app.download;

import android.content.Context;

import app.task.ProgressTask;

/**
 * Task for downloading a law list.
 */
public class GartaVelDownloadTask extends ProgressTask<Object> {

    /**
     * Corresponding view model.
     */
    public final BrateVikModelBase viewModel;

    public GartaVelDownloadTask(final BrateVikModelBase viewModel,
                               final Context context,
                               final String message) {
        super(context, message);
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete() {
        // Always passes true, unlike the already-downloaded path in downloadGartaVel, which passes
        // false.
        this.viewModel.onGartaVelDownloaded(true);
    }

    @Override
    public void onError(Throwable e) {
        // The superclass handling runs first, then the error is logged and forwarded to the view
        // model so the view model can react.
        super.onError(e);
        // something went wrong
        this.viewModel.logger.errorWithException("BrateVikModelBase", e, "Error while downloading law list: %s.", e.getMessage());
        this.viewModel.onGartaVelError(e);
    }
}
