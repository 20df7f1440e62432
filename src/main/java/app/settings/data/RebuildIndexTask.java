/*
 * Progress task for rebuilding the index, run from DataSettingsFragment. It shows a short success
 * snackbar on completion, and errors are logged through the fragment's logger after the base
 * handling.
 */
package app.settings.data;

import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.fragments.settings.DataSettingsFragment;

import app.task.ProgressTask;

public class RebuildIndexTask extends ProgressTask<Object>{

    public final DataSettingsFragment fragment;

    public RebuildIndexTask(DataSettingsFragment fragment, Context context, String taskName) {
        super(context, taskName);
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // getView is null when the fragment has no view, and then the snackbar is skipped.
        if (fragment.getView() != null) {
            Snackbar.make(fragment.getView(), R.string.message_data_rebuild_index_success, Snackbar.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // The base class handles the error first, and logging follows.
        super.onError(throwable);
        fragment.logger.errorWithException("DataSettingsFragment", throwable, "Error while optimizing fts index: %s", throwable.getMessage());
    }
}
