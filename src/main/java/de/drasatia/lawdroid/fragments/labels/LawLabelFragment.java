package de.drasatia.lawdroid.fragments.labels;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.fragments.favorites.FavoriteListFragmentKt;

import app.analytics.AnalyticsTracker;
import app.android.main.ui.labels.LabelActionModeCallback;
import app.android.main.ui.labels.LawLabelFragmentArgs;
import app.android.main.ui.labels.LawLabelFragmentViewModel;
import app.databinding2.LawLabelBinding;
import app.di.providers.LawdroidComponent;
import app.law.entries.GarneNex;
import app.law.entries.Label;
import app.settings.AppSettings;
import app.ui.list.MixedListAdapter;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A label's screen (graph destination lawLabelFragment, or the detail pane of the label list in
 * two-pane layouts): title and count, the label's entries sorted and grouped by the list settings
 * of key "label_law_list". Rename, delete and renew come from the toolbar (phone) or the actions
 * menu (two-pane); the button renews; a long press starts the selection (LabelActionModeCallback).
 */
public final class LawLabelFragment extends Fragment implements LawLabelFragmentViewModel.LawLabelViewListener
        /* , LabelAddDialogFragment.LabelAddCallbacks (waits for the add dialog) */ {

    /**
     * The label list that shows this fragment as its detail pane.
     */
    public interface Listener {
        void onSelectionCleared();

        void reloadLabels();

        void onLabelDeleted();
    }

    public Listener listener;
    public LawLabelFragmentViewModel viewModel;
    public MixedListAdapter adapter;
    public LawLabelBinding binding;
    public AnalyticsTracker analyticsTracker;

    /**
     * Non-null while a selection runs.
     */
    public ActionMode actionMode;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final LawdroidComponent component = (LawdroidComponent) ((Lawdroid) requireContext().getApplicationContext()).appComponent;
        final AppSettings settings = component.appSettingsProvider.get();
        this.analyticsTracker = component.analyticsTrackerProvider.get();
        this.viewModel = new LawLabelFragmentViewModel(requireContext(), component.logger, component.lawProviderRegistryProvider.get(),
                component.labelDaoProvider.get(), settings, settings.createListSettings("label_law_list"),
                LawLabelFragmentArgs.fromBundle(requireArguments()).getLabelModelId());
        this.viewModel.state = this;

        this.binding = LawLabelBinding.inflate(inflater, container, false);
        this.binding.setViewModel(this.viewModel);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        final Toolbar toolbar = this.binding.getRoot().findViewById(R.id.toolbar);
        if (getResources().getBoolean(R.bool.two_pane)) {
            toolbar.setVisibility(View.GONE);
        } else {
            NavigationUI.setupWithNavController(toolbar, NavHostFragment.findNavController(this));
        }
        toolbar.inflateMenu(R.menu.fragment_law_label);
        toolbar.setOnMenuItemClickListener(item -> onMenuItem(item.getItemId()));
        this.binding.actionsMenu.inflateMenu(R.menu.fragment_law_label);
        this.binding.actionsMenu.setOnMenuItemClickListener((view, item) -> onMenuItem(item.itemId));
        this.binding.floatingButton.setOnClickListener(view -> onMenuItem(R.id.fragment_law_label_label_renew));
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        finishActionMode();
        this.viewModel.release();
        this.binding = null;
        this.adapter = null;
        super.onDestroyView();
    }

    public boolean onMenuItem(final int itemId) {
        if (itemId == R.id.fragment_law_label_label_edit) {
            openRenameDialog();
        } else if (itemId == R.id.fragment_law_label_label_delete) {
            this.viewModel.deleteLabel();
        } else if (itemId == R.id.fragment_law_label_label_renew) {
            if (this.adapter != null) {
                this.viewModel.downloadLaws(this.adapter.getLaws());
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Rename: the add dialog in edit mode, which hands the new name to onLabelNameEntered.
     */
    public void openRenameDialog() {
        // LabelAddDialogFragment.newInstance(this.viewModel.label).show(getChildFragmentManager(), "LawLabelFragment_labelAdd"); (waits for the add dialog)
    }

    public void onLabelNameEntered(final String input) {
        // the database refuses the main thread
        this.viewModel.labelDisposables.add(Completable.fromAction(() -> this.viewModel.renameLabel(input))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.viewModel::onLabelUpdated, this.viewModel::onUpdateError));
    }

    @Override
    public void showLabel(final Label label, final List<Object> entries) {
        if (this.binding == null) {
            return;
        }
        finishActionMode();
        this.adapter = new MixedListAdapter(requireContext(), this.viewModel.providers, entries,
                R.layout.item_general_list_favorite_law_label, R.layout.item_general_list_law_norm_item_group_header);
        this.adapter.clickListener = this::onItemClick;
        this.adapter.longClickListener = this::onItemLongClick;
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    public void onItemClick(final View view, final int position) {
        final Object item = this.adapter.getItem(position);
        if (!(item instanceof GarneNex)) {
            return;
        }
        if (this.actionMode == null) {
            this.analyticsTracker.trackGarneNexEntrySelect((GarneNex) item, AnalyticsTracker.ScreenOrigin.LABEL_LIST);
            FavoriteListFragmentKt.openGarneNex(this, (GarneNex) item);
        } else if (this.adapter.selection.get(position)) {
            // a deselected row leaves the selection, which getSelectedItemList reads by key
            this.adapter.selection.delete(position);
            this.adapter.notifyItemChanged(position);
            if (this.adapter.selection.size() == 0) {
                finishActionMode();
            }
        } else {
            this.adapter.setSelected(position, true);
        }
    }

    public void onItemLongClick(final View view, final int position) {
        if (this.actionMode == null && this.adapter.getItem(position) instanceof GarneNex) {
            // one selection at a time: the label list's ends first
            if (this.listener != null) {
                this.listener.onSelectionCleared();
            }
            this.adapter.setSelected(position, true);
            this.actionMode = requireActivity().startActionMode(new LabelActionModeCallback(this));
        }
    }

    /**
     * Ends the selection; the action mode calls this again from onDestroyActionMode.
     */
    public void finishActionMode() {
        final ActionMode mode = this.actionMode;
        this.actionMode = null;
        if (mode != null) {
            mode.finish();
        }
        if (this.adapter != null) {
            this.adapter.clearSelection();
        }
    }

    public void endSelection() {
        finishActionMode();
    }

    @Override
    public void onLabelDeleted() {
        if (this.listener != null) {
            this.listener.onLabelDeleted();
        } else {
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    @Override
    public void showEntries(final List<GarneNex> entries) {
        // the list's counts change with the removed entries
        if (this.listener != null) {
            this.listener.reloadLabels();
        }
    }

    @Override
    public void onLabelChanged() {
        if (this.listener != null) {
            this.listener.reloadLabels();
        }
    }

    @Override
    public void showDownloadedCount(final int count) {
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDeletedCount(final int count) {
        showDownloadedCount(count);
    }

    @Override
    public void showError(final String error) {
        if (getView() != null) {
            Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMessage(final String message) {
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
