/*
 * Shows the list of labels and keeps it in step with a LabelListViewModel, whose labels LiveData
 * feeds updateLabels; the fragment also serves as that view model's DataListener and as listener
 * of the detail LawLabelFragment. Dependencies come from the application component in onAttach,
 * before onActivityCreated builds the view model with them. Tapping a row either swaps a child
 * LawLabelFragment into the container (two-pane layouts) or navigates to the label screen. A long
 * press starts an ActionMode with multi-selection, and endSelection closes it. The row open in the
 * detail pane is saved in the instance state and reopened once the labels load again.
 */
package de.drasatia.lawdroid.fragments.labels.list;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.fragments.labels.LawLabelFragment;

import app.law.registry.LawProviderRegistry;
import app.store.dao.LabelDao;
import app.settings.AppSettings;
import app.databinding2.LawLabelListBinding;
import app.di.providers.LawdroidComponent;
import app.label.list.LabelListActionModeCallback;
import app.label.list.LabelListAdapter;
import app.label.list.LabelListToLabelDirections;
import app.label.list.LabelListViewModel;
import app.log.Logger;

import java.util.List;

public final class LawLabelListFragment extends Fragment implements LabelListViewModel.DataListener, LawLabelFragment.Listener {

    /**
     * Filled from the application component in onAttach and handed to every new view model.
     */
    public Logger logger;
    public LawProviderRegistry labelStore;
    public LabelDao labelDao;
    public AppSettings prefs;

    /**
     * Created on the first label list in updateLabels and dropped in onDestroyView, so a recreated
     * view builds and binds a fresh adapter.
     */
    public LabelListAdapter adapter;
    /**
     * Replaced in each onActivityCreated; the previous instance is released there, the last one in
     * onDestroy.
     */
    public LabelListViewModel presenter;
    /**
     * Only valid between onCreateView and onDestroyView.
     */
    public LawLabelListBinding binding;

    /**
     * the detail fragment (if in two-pane mode)
     */
    public LawLabelFragment detailFragment;

    /**
     * the index of the item that is to be opened in the two-pane mode
     */
    public int twoPaneModeSelectedPosition = -1;

    /**
     * Row currently shown in the detail pane, or -1 when none; set by openInDetailPane, reset by
     * removeDetailFragment, and the value onSaveInstanceState stores.
     */
    public int selectedPanePosition = -1;

    /**
     * Non-null while the multi-select action mode runs; the click handler checks it to decide
     * between toggling a selection and opening a row.
     */
    public ActionMode actionMode = null;

    /**
     * Delegates to endSelection, so the fragment must have a running action mode.
     */
    public static void endSelectionOf(final LawLabelListFragment fragment) {
        fragment.endSelection();
    }

    @Override
    public void showError(final String message) {
        // Anchored at the fragment's root view, so the view must still exist when the view model
        // reports an error.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public void onSelectionCleared() {
        // Guard needed because endSelection dereferences actionMode.
        if (actionMode != null) {
            endSelection();
        }
    }

    /**
     * Highlights exactly one row and replaces the child detail fragment with a new one for that
     * row's label id; position must be a valid adapter index.
     */
    public final void openInDetailPane(final int position) {
        // Clearing first leaves only the opened row selected.
        this.adapter.clearSelections();
        this.adapter.setItemSelected(position, true);
        final long labelModelId = this.adapter.getItem(position).item.id;

        // update the detail fragment with the selected item
        final LawLabelFragment fragment = new LawLabelFragment();
        final Bundle fragmentBundle = new Bundle();
        // The detail fragment reads the label id from its arguments under this key.
        fragmentBundle.putLong("labelModelId", labelModelId);
        fragment.setArguments(fragmentBundle);
        this.detailFragment = fragment;
        // Lets the detail fragment call back into this fragment, e.g. onLabelDeleted or
        // reloadLabels.
        fragment.listener = this;

        final FragmentManager fragmentManager = this.getChildFragmentManager();

        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace drops any previous detail fragment; the tag lets removeDetailFragment find it
        // again.
        transaction.replace(R.id.fragment_label_list_container, this.detailFragment, "LabelListFragment_lawLabelFragment");
        transaction.commit();

        // Recorded so the next updateLabels reopens the same row and onSaveInstanceState can
        // persist it.
        this.selectedPanePosition = position;
    }

    @Override
    public void showMessage(final String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void reloadLabels() {

        // reload the labels
        this.presenter.loadLabels();
    }

    @Override
    public void onLabelDeleted() {
        // The detail pane shows the label that was just deleted, so it goes first, then the list
        // reloads.
        this.removeDetailFragment();

        this.presenter.loadLabels();

        Snackbar.make(getView(), getString(R.string.message_label_deleted_gen), Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * Requires actionMode to be non-null. Nulling it after finish switches row clicks back to
     * opening labels.
     */
    public final void endSelection() {
        this.actionMode.finish();
        this.actionMode = null;
        this.adapter.clearSelections();
    }

    public final void removeDetailFragment() {
        // Looked up by tag rather than through detailFragment, so a detail fragment the child
        // manager restored after recreation is found too.
        final Fragment lawDetailFragment = this.getChildFragmentManager().findFragmentByTag("LabelListFragment_lawLabelFragment");

        if (lawDetailFragment != null) {
            // remove the law detail fragment
            final FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.remove(lawDetailFragment);
            transaction.commit();
        }
        // Reset even when no fragment was found, so updateLabels falls back to the restored or
        // first row.
        this.selectedPanePosition = -1;
        this.detailFragment = null;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar((Toolbar) getView().findViewById(R.id.toolbar));
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) getActivity(), NavHostFragment.findNavController(this));

        final boolean twoPane = getResources().getBoolean(R.bool.two_pane);

        if (savedInstanceState != null) {
            // Consumed by updateLabels when the first label list arrives.
            this.twoPaneModeSelectedPosition =
                    savedInstanceState.getInt("LabelListFragment_twoPaneModeSelectedPosition", -1);
        }

        // A view recreated from the back stack gets a new view model; the old one is released.
        if (this.presenter != null) {
            this.presenter.release();
        }
        final LabelListViewModel presenter =
                new LabelListViewModel(this.getContext(), this.logger, this.labelStore, this.prefs, this.labelDao);
        this.presenter = presenter;
        // The view model reports errors, messages and counts back through this fragment's
        // DataListener methods.
        presenter.state = this;

        binding.setViewModel(presenter);
        binding.setLifecycleOwner(this);

        presenter.labels.observe(getViewLifecycleOwner(), this::updateLabels);
        // One removed label gives the singular message, more give the quantity string, e.g. 3
        // removed labels format it with 3.
        presenter.labelsDeleted.observe(this, removed -> {
            removeDetailFragment();

            final String message = (removed.size() == 1) ? getString(R.string.message_label_deleted_gen) :
                    getString(R.string.message_label_deleted_quantity, removed.size());

            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT)
                    .show();
        });
    }

    @Override
    public void onAttach(final Context context) {
        // The application context must be Lawdroid; fields are set before super.onAttach.
        final LawdroidComponent lawdroidComponent =
                (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
        this.logger = lawdroidComponent.logger;
        this.labelStore = lawdroidComponent.lawProviderRegistryProvider.get();
        this.labelDao = lawdroidComponent.labelDaoProvider.get();
        this.prefs = lawdroidComponent.appSettingsProvider.get();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle bundle) {
        // Not attached to the container because the fragment manager adds the returned root
        // itself.
        this.binding = LawLabelListBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the next updateLabels builds a new adapter and binds it to the new
        // RecyclerView.
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects changes made on the detail screen.
        this.presenter.loadLabels();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key onActivityCreated reads, so the open row comes back as
        // twoPaneModeSelectedPosition.
        outState.putInt("LabelListFragment_twoPaneModeSelectedPosition", this.selectedPanePosition);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the layout manager is set here; updateLabels attaches the adapter later.
        binding.labelList.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    @Override
    public void showDownloadedCount(final int count) {
        // The count is not used; all rows are redrawn.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void showDeletedCount(final int count) {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * On the first call it creates the adapter with click and long-click handlers; later calls
     * only swap the items. In two-pane layouts it then opens a row in the detail pane, and an
     * empty list opens none.
     */
    public final void updateLabels(final List<LabelListViewModel.LabelListItem> items) {
        if (this.adapter == null) {
            this.adapter = new LabelListAdapter(items);
            this.adapter.setOnItemClickListener((view, position) -> {
                if (this.actionMode != null) {
                    this.adapter.toggleSelection(position);

                    // Deselecting the last row ends the action mode.
                    if (this.adapter.getSelectedItemCount() == 0) {
                        this.endSelection();
                    }
                } else {

                    final boolean twoPane = this.getResources().getBoolean(R.bool.two_pane);

                    if (twoPane) {

                        // open the selected item in detail pane
                        this.openInDetailPane(position);
                    } else {

                        // Single-pane: navigates to the label screen with the row's label id.
                        final long labelModelId = this.adapter.getItem(position).item.id;

                        // open detail
                        final LabelListToLabelDirections direction = new LabelListToLabelDirections(labelModelId);
                        NavHostFragment.findNavController(this).navigate(direction);
                    }
                }
                return null;
            });

            this.adapter.setOnItemLongClickListener((view, position) -> {
                // During a running mode a long press does nothing, and a click toggles selection
                // instead.
                if (this.actionMode == null) { // only if there is no selection running
                    this.adapter.setItemSelected(position, true);

                    // end the selection in the detail fragment
                    if (this.detailFragment != null) {
                        // Any selection in the detail pane ends before the list's own action mode
                        // starts.
                        this.detailFragment.endSelection();
                    }

                    // start the selection
                    this.actionMode = this.getActivity().startActionMode(new LabelListActionModeCallback(this));
                }
                return null;
            });
        } else {
            this.adapter.setItems(items);
        }

        // Bound only once, so later reloads keep the adapter and play the layout animation just on
        // the first bind.
        if (this.binding.labelList.getAdapter() == null) {

            // initially the adapter is not bound
            this.binding.labelList.setAdapter(this.adapter);
            this.binding.labelList.scheduleLayoutAnimation();
        }

        final boolean twoPane = this.getResources().getBoolean(R.bool.two_pane);
        if (twoPane) {
            // Preference order: the currently open row, then the restored row, then row 0. A
            // restored position beyond the new list size falls back to row 0.
            if (items.size() > 0) {
                if (this.selectedPanePosition >= 0) {
                    this.openInDetailPane(this.selectedPanePosition);
                } else {
                    // E.g. a list of 5 with restored row 2 opens row 2; restored row 7 or -1 opens
                    // row 0.
                    this.openInDetailPane(this.twoPaneModeSelectedPosition > -1 && this.twoPaneModeSelectedPosition < items.size() ? this.twoPaneModeSelectedPosition : 0);
                }
            }
        }
    }
}
