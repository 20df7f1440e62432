/*
 * Drives the contextual action bar for a label's law list: it inflates the label context menu and
 * routes each item to the fragment's view model, acting on the adapter's current selection.
 * Download, remove and un-label act on the selected entries and then end the action mode. Select
 * all marks every filtered row and keeps the mode open. Un-labelling runs off the main thread, and
 * its subscription is kept in the view model's labelDisposables.
 */
package app.android.main.ui.labels;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.fragments.labels.LawLabelFragment;

import app.ui.list.FilterableListAdapter;
import app.law.entries.GarneNex;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LabelActionModeCallback implements ActionMode.Callback {

    public final LawLabelFragment fragment;

    public LabelActionModeCallback(final LawLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        final MenuInflater inflater = mode.getMenuInflater();
        // Returning true lets the action mode start with this menu; false would abort it.
        inflater.inflate(R.menu.fragment_law_label_context, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        // False tells the framework the menu was not changed, since nothing here is updated per
        // selection.
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.label_item_action_download:
                this.fragment.viewModel.downloadLaws(this.fragment.adapter.getSelectedItemList());
                this.fragment.finishActionMode();
                return true;
            case R.id.label_item_action_remove:
                this.fragment.viewModel.deleteLaws(this.fragment.adapter.getSelectedItemList());
                this.fragment.finishActionMode();
                return true;
            case R.id.label_item_action_un_label:
                final LawLabelFragmentViewModel viewModel = this.fragment.viewModel;
                // The view model and the selection are held in locals, read before
                // finishActionMode runs, so the lambdas below use the values taken at click time.
                final List<GarneNex> entries = this.fragment.adapter.getSelectedItemList();

                // The label links are removed on the io scheduler, then onEntriesRemoved refreshes
                // the view model on the main thread. Errors are swallowed, and adding the job to
                // labelDisposables lets the view model's release() dispose it if it is still
                // pending.
                viewModel.labelDisposables.add(Completable.fromAction(() -> viewModel.unlabelEntries(entries))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> viewModel.onEntriesRemoved(entries),
                                ErrorIgnoringConsumer.INSTANCE));
                this.fragment.finishActionMode();
                return true;
            case R.id.label_item_select_all:
                // select all items
                final FilterableListAdapter adapter = this.fragment.adapter;
                // The loop runs over filteredItems by index, so only rows in the filtered list
                // become selected.
                for (int i = 0; i < adapter.filteredItems.size(); i++) {
                    adapter.setSelected(i, true);
                }
                return true;
            default:
                // Unknown items return false so the click is not treated as handled.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(final ActionMode mode) {
        // Ending the mode by any route, such as the back button, also runs the fragment's
        // finishActionMode.
        this.fragment.finishActionMode();
    }
}
