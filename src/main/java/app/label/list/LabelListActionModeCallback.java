/*
 * Runs the contextual action bar of the label list: it inflates the context menu, removes status
 * bar translucency while the mode is active, and sends renew, remove and select-all actions to the
 * list fragment. Renew and remove start background work on the selected labels and keep the
 * subscription in the presenter's disposables. They report the outcome on the main thread through
 * presenter callbacks. The selection ends as soon as the work starts, not when it completes.
 */
package app.label.list;

import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.fragments.labels.list.LawLabelListFragment;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LabelListActionModeCallback implements ActionMode.Callback {

    public final LawLabelListFragment fragment;

    public LabelListActionModeCallback(LawLabelListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // get the inflater and inflate the context menu
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.fragment_label_list_context, menu);

        // Returning true lets the action mode start with the inflated menu.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // change status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = fragment.getActivity().getWindow();
            // The translucent flag is cleared on API 21 and up for as long as the mode lasts;
            // onDestroyActionMode adds it back.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.fragment_label_list_context_renew: {
                LabelListViewModel presenter = fragment.presenter;
                // The selected items are read once, and that same list goes to the background call
                // and to both result callbacks.
                List selectedItems = fragment.adapter.getSelectedItems();
                selectedItems.size();
                // renewLabels runs on the IO scheduler, and its result is passed together with the
                // selection to onLabelsRenewed on the main thread; failures go to
                // onLabelsRenewError.
                presenter.disposables.add(Single.fromCallable(() -> presenter.renewLabels(selectedItems)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> presenter.onLabelsRenewed(selectedItems, result),
                                error -> presenter.onLabelsRenewError(selectedItems, error)));
                fragment.endSelection();
                return true;
            }
            case R.id.fragment_label_list_context_action_remove: {
                LabelListViewModel presenter = fragment.presenter;
                List selectedItems = fragment.adapter.getSelectedItems();
                selectedItems.size();
                // A Completable is used because deletion yields no value: deleteLabels runs on IO,
                // then onLabelsDeleted or onLabelsDeleteError runs on the main thread.
                presenter.disposables.add(Completable.fromAction(() -> presenter.deleteLabels(selectedItems)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> presenter.onLabelsDeleted(selectedItems),
                                error -> presenter.onLabelsDeleteError(selectedItems, error)));
                fragment.endSelection();
                return true;
            }
            case R.id.fragment_label_list_context_action_select_all: {
                // This keeps the action mode and selection open, whereas renew and remove end the
                // selection.
                fragment.adapter.selectAll();
                return true;
            }
            default: {
                // Items not listed above are reported as unhandled.
                return false;
            }
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        LawLabelListFragment.endSelectionOf(fragment);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = fragment.getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
