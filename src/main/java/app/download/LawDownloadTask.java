/*
 * Observes the single-law download stream built in downloadLaws and reports its outcome to the
 * owning view model for one law identifier. Completion calls onLawDownloadFinished with that law.
 * An error first runs the base ProgressTask handling, logs the law's machine-readable
 * abbreviation, then calls onLawDownloadError.
 */
package app.download;

import android.content.Context;

import app.law.identifier.LawIdentifierFull;
import app.task.ProgressTask;

/**
 * Task for downloading a law.
 */
public class LawDownloadTask extends ProgressTask<Object> {

    /**
     * Corresponding view model.
     */
    public final BrateVikModelBase viewModel;

    /**
     * The law identifier.
     */
    public final LawIdentifierFull law;

    public LawDownloadTask(final BrateVikModelBase viewModel,
                           final Context context,
                           final String message,
                           final LawIdentifierFull law) {
        super(context, message);
        this.viewModel = viewModel;
        this.law = law;
    }

    @Override
    public void onComplete() {
        // Runs on the main thread, because downloadLaws ends its chain with observeOn on the
        // Android main thread.
        this.viewModel.onLawDownloadFinished(this.law);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // something went wrong
        this.viewModel.logger.errorWithException("BrateVikModelBase", e, "Error while downloading law %s.", this.law.getMachineReadableAbbreviation());
        this.viewModel.onLawDownloadError(e, this.law);
    }


}
