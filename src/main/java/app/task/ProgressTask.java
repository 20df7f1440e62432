package app.task;

import android.app.ProgressDialog;
import android.content.Context;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException;
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException.DownloadBlockReason;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.observers.DisposableObserver;

/**
 * Shows a progress dialog on a {@link Context} while doing an async task.
 * Shows an error dialog if an {@link DownloadNotPossibleException} is thrown.
 * Dismisses the dialog automatically when finished or errored.
 *
 * @param <T> the type of the received items
 */
public abstract class ProgressTask<T> extends DisposableObserver<T> {
    /**
     * Sent through onNext() as lifecycle markers; any Integer sent there is read as a progress value.
     */
    public enum ProgressState {
        STARTED,
        FINISHED
    }

    /**
     * The {@link Context} to use.
     */
    public final Context context;

    /**
     * The message to display while progress
     */
    public final String message;

    /**
     * Whether a horizontal progress bar with {@link #maxProgress} steps is shown instead of a spinner
     */
    public final boolean indeterminate;

    /**
     * The max progress of the progress bar
     */
    public final int maxProgress;

    /**
     * The progress dialog to display
     */
    public ProgressDialog progressDialog;


    /**
     * Creates a new task with the given {@link Context} and message.
     *
     * @param context The context to use.
     * @param message The message to display while the progress is shown.
     */
    public ProgressTask(final Context context, final String message) {
        this.context = context;
        this.message = message;
        this.indeterminate = false;
        this.maxProgress = 0;
    }

    /**
     * Creates a new task with the given {@link Context} and message.
     *
     * @param context        The context to use.
     * @param message        The message to display while the progress is shown.
     * @param indeterminate  If a horizontal progress bar should be shown instead of a spinner
     * @param maxProgressVal The max progress value
     */
    public ProgressTask(final Context context, final String message, final boolean indeterminate, final int maxProgressVal) {
        this.context = context;
        this.message = message;
        this.indeterminate = indeterminate;
        this.maxProgress = maxProgressVal;
    }


    /**
     * Error callback: the dialog is always dismissed and cleared first, so a later FINISHED finds
     * no dialog and does nothing.
     */
    @Override
    public void onError(final Throwable e) {
        // dismiss ProgressDialog in case of error
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        // handle errors regarding network-state
        if (e instanceof DownloadNotPossibleException) {
            final DownloadNotPossibleException dex = (DownloadNotPossibleException) e;
            // A user abort ends silently; every other download reason shows an alert.
            if (dex.reason != DownloadBlockReason.USER_ABORT) {
                final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                builder.setTitle(android.R.string.dialog_alert_title);
                builder.setPositiveButton(android.R.string.ok, null);
                // set a message for the known network reasons
                if (dex.reason == DownloadBlockReason.NETWORK_NOT_ALLOWED) {
                    // Only these two reasons get a message; any other non-abort reason shows the
                    // alert with its title and OK button alone.
                    builder.setMessage(R.string.task_download_law_fail_network_settings);
                } else if (dex.reason == DownloadBlockReason.NO_NETWORK) {
                    builder.setMessage(R.string.task_download_law_fail_no_network);
                }
                builder.show();
            }
        }
    }

    /**
     * Item callback. STARTED creates the dialog, any other ProgressState dismisses it, and an
     * Integer sets the bar's progress. Values of other types are ignored. All UI calls are wrapped
     * because the context may no longer accept dialog changes.
     */
    @Override
    public void onNext(final T state) {
        // check what type of message this was
        /* The state could be one of the common states (e.g. STARTED or FINISHED) or a simple integer for a progress */
        try {
            if (state instanceof ProgressState) {
                final ProgressState s = (ProgressState) state;
                if (s == ProgressState.STARTED) {
                    // before we start, create a dialog
                    if (indeterminate) {
                        this.progressDialog = new ProgressDialog(context);
                        this.progressDialog.setIndeterminate(false);
                        this.progressDialog.setMax(maxProgress);
                        this.progressDialog.setProgress(0);
                        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        this.progressDialog.setTitle(context.getString(R.string.please_wait));
                        this.progressDialog.setMessage(message);
                        this.progressDialog.show();
                    } else {
                        this.progressDialog = ProgressDialog.show(context, context.getString(R.string.please_wait), message);
                        this.progressDialog.setIndeterminate(true);
                    }
                } else {
                    // cancel progress if we have one
                    if (this.progressDialog != null) {
                        try {
                            this.progressDialog.dismiss();
                        } catch (Exception e2) {
                            // ignore, as accessing UI may fail
                        } finally {
                            // Cleared even if dismiss throws, so no stale dialog reference is
                            // kept.
                            this.progressDialog = null;
                        }
                    }
                }
            } else if (state instanceof Integer) {
                // progress update
                if (this.progressDialog != null) {
                    try {
                        // Progress updates sent before STARTED or after FINISHED are dropped
                        // because no dialog exists then.
                        this.progressDialog.setProgress((Integer) state);
                    } catch (Exception e) {
                        // ignore, as accessing UI may fail
                    }
                }
            }
        } catch (final Exception e) {
            // ignore, as accessing UI may fail
        }
    }
}
