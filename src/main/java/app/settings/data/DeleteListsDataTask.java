/*
 * Progress task for deleting list data, run from DataSettingsFragment, which shows a long snackbar
 * confirming the deletion when it completes.
 */
package app.settings.data;

import android.content.Context;

import com.google.android.material.snackbar.Snackbar;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.fragments.settings.DataSettingsFragment;

import app.task.ProgressTask;

public class DeleteListsDataTask extends ProgressTask<Object> {

    public final DataSettingsFragment fragment;

    public DeleteListsDataTask(DataSettingsFragment fragment, Context context, String taskName) {
        super(context, taskName);
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // getView is null when the fragment has no view, and then the snackbar is skipped.
        if (fragment.getView() != null) {
            Snackbar.make(fragment.getView(), R.string.message_law_lists_data_deleted, Snackbar.LENGTH_LONG).show();
        }
    }

}
