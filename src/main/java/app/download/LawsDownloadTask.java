/*
 * Observes the multi-law download stream from downloadLaws and hands the whole law list back to
 * the view model when the stream ends. The progress arguments go to ProgressTask. downloadLaws
 * passes true and the list size, so for three laws the maximum is 3, and the stream emits the
 * counts 1, 2, 3 between STARTED and FINISHED.
 */
package app.download;

import android.content.Context;

import app.task.ProgressTask;

import java.util.List;

/**
 * Task for downloading multiple laws.
 */
public class LawsDownloadTask extends ProgressTask<Object> {

    /**
     * Corresponding view model.
     */
    public final BrateVikModelBase viewModel;

    /**
     * The list with laws.
     */
    public final List laws;

    public LawsDownloadTask(final BrateVikModelBase viewModel,
                            final Context context,
                            final String message,
                            final boolean showIndeterminate,
                            final int maxProgress,
                            final List laws) {
        super(context, message, showIndeterminate, maxProgress);
        this.viewModel = viewModel;
        this.laws = laws;
    }

    @Override
    public void onComplete() {
        this.viewModel.onLawsDownloaded(this.laws);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // something went wrong
        this.viewModel.logger.errorWithException("BrateVikModelBase", e, "Error while downloading %d laws: %s", this.laws.size(), e.getMessage());
        // Receives the full list, not only the laws that were still pending.
        this.viewModel.onLawsDownloadError(e, this.laws);
    }
}
