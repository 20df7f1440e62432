/*
 * Shows one law provider's laws in a RecyclerView, lets the user switch providers, filter by text
 * and select laws to download, update or delete, and reports the view model's results back.
 * onAttach takes the tracker, settings, provider registry and a fragment-scoped GartaVelViewModel
 * from the application's component, so the view model exists before onCreateView binds it and
 * picks the first provider. onCreateView builds the binding, the list and search adapters and the
 * spinner. onViewCreated then observes the view model's LiveData: it feeds items into the
 * adapters, asks about downloads in dialogs and shows results in snackbars or the progress
 * indicator. The binding and both adapters live only as long as the view and are nulled in
 * onDestroyView, which is why later callbacks check them for null. The fragment is its own
 * ActionMode callback, and a chosen action reads the list adapter's selection and hands it to the
 * view model.
 */
package de.drasatia.lawdroid.fragments.law.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.analytics.AnalyticsTracker;
import app.binding.ExtendedRecyclerViewAdapter;
import app.core.FileSizeFormatter;
import app.databinding2.GartaVelFragmentBinding;
import app.di.providers.LawdroidComponent;
import app.download.AndroidXZennoTorViewModelBase;
import app.gartavel.DownloadCancelListener;
import app.gartavel.GartaVelFragmentArgs;
import app.gartavel.GartaVelListAdapter;
import app.gartavel.GartaVelViewModel;
import app.gartavel.InfoDialogCancelListener;
import app.gartavel.LawProviderSpinnerListener;
import app.gartavel.LawSelectedHandler;
import app.gartavel.ReloadClickListener;
import app.law.entity.LawEntity;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.search.SearchResultAdapter;
import app.settings.AppSettings;
import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import unnamed.FirstDialogClickListener;
import unnamed.GartaVelActionLambda;
import unnamed.SecondDialogClickListener;

/**
 * Law list of one provider (destination gartaVelFragment): a spinner switches the provider, the
 * list shows the trending laws row, an "all laws" divider and the laws A–Z; the filter searches the
 * provider's laws. A long press starts the selection mode with download/update and delete.
 */
public final class GartaVelFragment extends Fragment implements ActionMode.Callback {

    /**
     * Scoped to the fragment rather than its view, so it outlives a recreated view. That is why
     * getSelectedLawProviderId can carry the shown provider into the next onCreateView.
     */
    public GartaVelViewModel viewModel;
    /**
     * Set in onCreateView and cleared in onDestroyView; showQuery, onLawsEvent and showMessage
     * return early while it is null.
     */
    @Nullable public GartaVelFragmentBinding binding;
    public AnalyticsTracker analyticsTracker;
    public AppSettings lawdroidConfiguration;
    public LawProviderRegistry lawProviderService;
    /**
     * Cleared in onDestroyActionMode; finishActionMode only acts while it is set.
     */
    @Nullable public ActionMode actionMode;

    /**
     * showQuery swaps this adapter and searchAdapter on the same RecyclerView. Both are rebuilt
     * for each view and dropped with it.
     */
    @Nullable private GartaVelListAdapter adapter;
    @Nullable private SearchResultAdapter searchAdapter;
    /**
     * Null means no filter; only text that is not blank is kept, untrimmed.
     */
    @Nullable private String query;

    /** Holds the fragment for the retry button of the error view. */
    public static final class ReloadHandler {
        public final GartaVelFragment fragment;

        public ReloadHandler(GartaVelFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The application context is cast to Lawdroid to reach the component. The dependencies are
        // taken before super.onAttach, and the view model after it.
        final LawdroidComponent component = ((Lawdroid) context.getApplicationContext()).getAppComponent();
        this.analyticsTracker = component.analyticsTrackerProvider.get();
        this.lawdroidConfiguration = component.appSettingsProvider.get();
        this.lawProviderService = component.lawProviderRegistryProvider.get();
        super.onAttach(context);
        // Passing this fragment as the owner keeps one GartaVelViewModel per fragment instance,
        // built by the component's factory.
        this.viewModel = new ViewModelProvider(this, component.viewModelFactoryProvider.get()).get(GartaVelViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    public AnalyticsTracker getAnalyticsTracker() {
        return this.analyticsTracker;
    }

    /** The law list's adapter, which holds the selection. */
    @Nullable
    public ExtendedRecyclerViewAdapter getAdapter() {
        return this.adapter;
    }

    /** The adapter the list shows now: search results while a filter is set, else the laws. */
    @Nullable
    public static ExtendedRecyclerViewAdapter getAdapter2(GartaVelFragment fragment) {
        // Reads whatever the RecyclerView holds, so it follows showQuery's swap, unlike
        // getAdapter. It returns null while there is no view.
        return fragment.binding == null ? null : (ExtendedRecyclerViewAdapter) fragment.binding.gartaVel.getAdapter();
    }

    /**
     * Does nothing when no selection mode is open, so onDestroyView and showQuery can call it
     * unconditionally.
     */
    public static void finishActionMode(GartaVelFragment fragment) {
        if (fragment.actionMode != null) {
            fragment.actionMode.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework adds the returned root
        // itself.
        final GartaVelFragmentBinding binding = GartaVelFragmentBinding.inflate(inflater, container, false);
        this.binding = binding;
        // With the view's lifecycle owner, LiveData used in the layout's expressions updates while
        // the view lives and stops with it.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(this.viewModel);
        // The view model receives the themed highlight colour for search matches, resolved against
        // the current theme.
        this.viewModel.setSearchMatchHighlightColor(getResources().getColor(R.color.fragment_law_list_search_highlight, requireContext().getTheme()));

        // The adapter takes a Kotlin function, so the Java lambda must return
        // kotlin.Unit.INSTANCE. Each selected law is passed to a new LawSelectedHandler built on
        // this fragment.
        this.adapter = new GartaVelListAdapter(this.lawProviderService, law -> {
            new LawSelectedHandler(this).invoke(law);
            return kotlin.Unit.INSTANCE;
        });
        this.adapter.setOnItemClickListener(new GartaVelActionLambda(0, this));
        this.adapter.setOnItemLongClickListener(new GartaVelActionLambda(1, this));
        // Starts with an empty list; the getSearchResults observer fills it.
        this.searchAdapter = new SearchResultAdapter(this.lawProviderService, R.layout.item_general_list_search_result, new ArrayList<>());
        // Search results get only a click listener, with the same first argument as the law list's
        // click listener. No long-click listener is set on them here.
        this.searchAdapter.setOnItemClickListener(new GartaVelActionLambda(0, this));
        binding.gartaVel.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The law list is shown first; showQuery switches to search results once a filter is
        // typed.
        binding.gartaVel.setAdapter(this.adapter);
        binding.fastScroller.setRecyclerView(binding.gartaVel);
        // The floating button jumps the list back to its first row.
        binding.fab.setOnClickListener(v -> binding.gartaVel.scrollToPosition(0));
        binding.retryErrorView.setErrorMessage(getString(R.string.fragment_law_list_loading_error));
        binding.retryErrorView.setPrimaryButtonText(getString(R.string.fragment_law_list_retry));
        // The error view's retry button goes through ReloadClickListener, which is given a
        // ReloadHandler that holds this fragment.
        binding.retryErrorView.setPrimaryButtonOnClickListener(new ReloadClickListener(new ReloadHandler(this)));
        binding.setErrorMessage(getString(R.string.fragment_law_list_no_offline_available_laws));

        // provider spinner
        final List<LawItem> providers = this.viewModel.getLawProviders().getValue();
        // A plain ArrayAdapter would show each LawItem's toString(). Both overrides put getTitle()
        // into the closed spinner view and into each dropdown row instead.
        final ArrayAdapter<LawItem> spinnerAdapter = new ArrayAdapter<LawItem>(requireContext(),
                android.R.layout.simple_spinner_item, providers) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // The cast holds because the framework's simple spinner layouts are single
                // TextViews.
                final TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getTitle());
                return view;
            }

            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                final TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setText(getItem(position).getTitle());
                return view;
            }
        };
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(spinnerAdapter);
        // The provider shown: the one shown before, else the one the navigation names, else the first.
        String selected = this.viewModel.getSelectedLawProviderId();
        // The navigation argument is read only while the view model has no provider yet, so after
        // the view is recreated the view model's choice wins.
        if (selected == null && getArguments() != null) {
            selected = GartaVelFragmentArgs.fromBundle(getArguments()).getInitialLawProviderId();
        }
        // Defaults to the first provider. The loop keeps the last matching id, so with ids [a, b,
        // c] and selected "b" the position is 1. With selected null or an unknown id, nothing
        // equals it and the position stays 0.
        int position = 0;
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getId().equals(selected)) {
                position = i;
            }
        }
        // Selects the row without animation, before the listener is attached.
        binding.spinner.setSelection(position, false);
        final LawProviderSpinnerListener spinnerListener = new LawProviderSpinnerListener(binding.spinner, this);
        binding.spinner.setOnItemSelectedListener(spinnerListener);
        // selects (and loads) it now; the spinner's own first report then repeats the same provider
        spinnerListener.onItemSelected(binding.spinner, null, position, position);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The fragment's own toolbar then becomes the activity's action bar, which receives the
        // options menu inflated in onCreateOptionsMenu.
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(this.binding.toolbar);

        // Each observer is tied to the view's lifecycle owner, so it stops with the view and a new
        // view adds fresh ones without duplicates. The adapter gets its own copy of the items
        // list.
        this.viewModel.getListItems().observe(getViewLifecycleOwner(), items -> {
            // An update that arrives while there is no view is dropped.
            if (this.adapter != null) {
                this.adapter.setItems(new ArrayList<>(items));
            }
        });
        this.viewModel.getSearchResults().observe(getViewLifecycleOwner(), results -> {
            if (this.searchAdapter != null) {
                this.searchAdapter.setItems(results);
            }
        });
        this.viewModel.getRequestAcceptGartaVelDownload().observe(getViewLifecycleOwner(), this::askGartaVelDownload);
        this.viewModel.getRequestAcceptLawDownloadOrUpdate().observe(getViewLifecycleOwner(), this::askLawDownload);
        // Three download error kinds have their own messages; every other kind falls back to the
        // generic law-list download error.
        this.viewModel.getError().observe(getViewLifecycleOwner(), error -> {
            final int message;
            switch (error.getError()) {
                case DOWNLOAD_NO_NETWORK:
                    message = R.string.error_download_law_list_network_unavailable;
                    break;
                case DOWNLOAD_NO_ALLOWED_NETWORK:
                    message = R.string.error_download_law_list_network_not_allowed;
                    break;
                case DOWNLOAD_USER_ABORT:
                    message = R.string.error_download_law_list_user_abort;
                    break;
                default:
                    message = R.string.error_download_law_list;
                    break;
            }
            showMessage(getString(message));
        });
        // Any event other than LAW_LIST_DOWNLOADED is shown as the list-updated message.
        this.viewModel.getEvent().observe(getViewLifecycleOwner(), event -> showMessage(getString(
                event == GartaVelViewModel.GartaVelEvent.LAW_LIST_DOWNLOADED
                        ? R.string.message_law_list_downloaded : R.string.message_law_list_updated)));
        this.viewModel.getLawDeletionEvent().observe(getViewLifecycleOwner(), event -> onLawsEvent(event.getLaws(),
                event.getInProgress(), event.getSuccessful(), R.plurals.message_laws_delete, R.plurals.message_laws_deleted,
                R.plurals.error_laws_delete));
        // A failed download or update shows the user-abort message only for DOWNLOAD_USER_ABORT,
        // and the general download error otherwise.
        this.viewModel.getLawDownloadOrUpdateEvent().observe(getViewLifecycleOwner(), event -> onLawsEvent(event.getLaws(),
                event.getInProgress(), event.getSuccessful(), R.plurals.task_download_law_progress,
                R.plurals.message_law_downloaded, event.getError() == GartaVelViewModel.ErrorType.DOWNLOAD_USER_ABORT
                        ? R.plurals.error_laws_download_network_user_abort : R.plurals.error_laws_download));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends any selection mode while the adapter is still set, since onDestroyActionMode clears
        // the selection only when the adapter is not null.
        finishActionMode(this);
        // Drops every view reference; callbacks that arrive later find null and do nothing.
        this.binding = null;
        this.adapter = null;
        this.searchAdapter = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_law_list, menu);
        final SearchView searchView = (SearchView) menu.findItem(R.id.fragment_law_list_action_filter).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Submitting the query is handled exactly like typing it.
                return onQueryTextChange(text);
            }

            @Override
            public boolean onQueryTextChange(String text) {
                showQuery(text);
                return true;
            }
        });
        // The checkbox mirrors the stored only-offline flag and is unchecked when nothing is
        // stored.
        menu.findItem(R.id.fragment_law_list_action_only_offline).setChecked(onlyOffline().getBoolean(
                getString(R.string.pref_fragment_law_list_show_only_offline_available_laws_key), false));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.fragment_law_list_action_only_offline) {
            // Checkable options items are not toggled by the framework, so the new state is set
            // here before it is saved.
            item.setChecked(!item.isChecked());
            // apply() updates the in-memory preferences at once and writes to disk later. A read
            // during the reload that follows therefore already sees the new value.
            onlyOffline().edit().putBoolean(
                    getString(R.string.pref_fragment_law_list_show_only_offline_available_laws_key), item.isChecked()).apply();
            // Reloads through the view model so the list follows the changed flag.
            this.viewModel.downloadGartaVelAndLoadLaws(false, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the app's default shared preferences, where the only-offline flag is kept under its
     * pref key.
     */
    private SharedPreferences onlyOffline() {
        return PreferenceManager.getDefaultSharedPreferences(requireContext());
    }

    /** An empty filter shows the law list again, any other text searches the provider's laws. */
    public void showQuery(@Nullable String text) {
        // Blank input clears the filter: null, "" or "   " become null, while " abgb " is kept as
        // typed. The query is stored even when there is no view yet.
        this.query = text == null || text.trim().isEmpty() ? null : text;
        if (this.binding == null) {
            return;
        }
        this.binding.setQuery(this.query);
        if (this.query == null) {
            this.binding.gartaVel.setAdapter(this.adapter);
        } else {
            // The selection belongs to the law list adapter, so selection mode is closed before
            // the search results replace it.
            finishActionMode(this);
            this.binding.gartaVel.setAdapter(this.searchAdapter);
            // A new search runs on every change of the text, and its results arrive through
            // getSearchResults.
            this.viewModel.performSearch(this.query);
        }
    }

    /**
     * The dialog names the title of the currently selected provider. An unknown estimated size
     * becomes 0, which hides the size line in showDownloadDialog.
     */
    private void askGartaVelDownload(AndroidXZennoTorViewModelBase.AcceptDownloadInfo info) {
        final LawItem provider = this.lawProviderService.getProvider(this.viewModel.getSelectedLawProviderId());
        final Long size = info.getEstimatedDownloadSize();
        // Yes and no both go to SecondDialogClickListener built on the same info, with different
        // first arguments. Dismissing the dialog without a button goes to
        // InfoDialogCancelListener.
        showDownloadDialog(getString(R.string.message_law_list_confirm, provider.getTitle()), size == null ? 0L : size,
                new SecondDialogClickListener(0, info), new SecondDialogClickListener(1, info))
                .setOnCancelListener(new InfoDialogCancelListener(info));
    }

    private void askLawDownload(AndroidXZennoTorViewModelBase.AcceptZennoTorDownloadInfo info) {
        // The number of laws to fetch picks the plural form and is also the text placed into it;
        // for 3 laws the quantity is 3 and the argument is "3".
        final int count = info.getInfo().getDownloadInfo().size();
        showDownloadDialog(getResources().getQuantityString(R.plurals.task_download_law_ask_user, count, String.valueOf(count)),
                info.getInfo().getEstimatedDownloadSize(),
                new FirstDialogClickListener(0, info), new FirstDialogClickListener(1, info))
                .setOnCancelListener(new DownloadCancelListener(info));
    }

    private AlertDialog showDownloadDialog(String message, long size,
                                          DialogInterface.OnClickListener accept,
                                          DialogInterface.OnClickListener deny) {
        // Supplies this fragment's context and settings to the static builder, which other callers
        // can use without a fragment.
        return showDownloadDialog(requireContext(), this.lawdroidConfiguration, message, size, accept, deny);
    }

    /**
     * Asks before a download; the size shows when the settings say so and it is known.
     */
    public static AlertDialog showDownloadDialog(Context context, AppSettings settings, String message, long size,
                                                 DialogInterface.OnClickListener accept,
                                                 DialogInterface.OnClickListener deny) {
        // The size is shown only when the setting is on and the size is positive. A size of 0,
        // including an unknown size mapped to 0, shows the plain dialog.
        final boolean showSize = settings.isShowDownloadSize() && size > 0L;
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, accept)
                .setNegativeButton(android.R.string.no, deny);
        if (showSize) {
            // The custom view must be set before show(), because show() creates the dialog's
            // content.
            builder.setView(R.layout.dialog_alert_download_permission);
        }
        // show() inflates the layout, so the size view can be looked up only after this call; a
        // missing view is skipped.
        final AlertDialog dialog = builder.show();
        if (showSize) {
            final TextView sizeView = dialog.findViewById(R.id.dialog_alert_download_permission_download_size);
            if (sizeView != null) {
                // The byte count is formatted for the device's default locale.
                sizeView.setText(FileSizeFormatter.INSTANCE.format(context, Locale.getDefault(), size));
            }
        }
        return dialog;
    }

    private void onLawsEvent(List<LawEntity> laws, boolean inProgress, boolean successful,
                             int progressMessage, int doneMessage, int failedMessage) {
        if (this.binding == null) {
            return;
        }
        // One law is named by its display abbreviation, and several by their count: one law shows
        // its abbreviation, three laws show "3". The list size also selects the plural form.
        final String name = laws.size() == 1 ? laws.get(0).getDisplayAbbreviation() : String.valueOf(laws.size());
        // The indicator stays on for progress events and is switched off by the final one.
        this.binding.progressIndicator.setIsActive(inProgress);
        if (inProgress) {
            // Progress events only update the indicator text; the snackbar comes with the final
            // event.
            this.binding.progressIndicator.setMessage(getResources().getQuantityString(progressMessage, laws.size(), name));
            return;
        }
        // The final event picks the done or failed plural with the same count and name as the
        // progress text.
        showMessage(getResources().getQuantityString(successful ? doneMessage : failedMessage, laws.size(), name));
        // the offline flags of the rows changed
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Messages are anchored to the coordinator layout and are dropped when there is no view.
     */
    private void showMessage(String message) {
        if (this.binding != null) {
            Snackbar.make(this.binding.coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning true lets the selection mode start with download and delete.
        mode.getMenuInflater().inflate(R.menu.fragment_law_list_action_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // The menu never changes during the mode, so there is nothing to refresh.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (this.adapter == null) {
            return false;
        }
        // Every selected item is cast to GartaVelViewModel.ListItem, since the selection comes
        // from the law list adapter and not from search results.
        final List<LawEntity> laws = new ArrayList<>();
        for (Object selected : this.adapter.getSelectedItems()) {
            laws.add(((GartaVelViewModel.ListItem) selected).getLawEntity());
        }
        if (item.getItemId() == R.id.fragment_law_list_action_mode_download) {
            this.viewModel.downloadOrUpdateLaws(laws);
        } else if (item.getItemId() == R.id.fragment_law_list_action_mode_delete) {
            this.viewModel.deleteLaws(laws);
        } else {
            // An unknown item leaves the mode open and reports the click as unhandled.
            return false;
        }
        // Ending the mode leads to onDestroyActionMode, which clears the selection.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Clearing the field makes finishActionMode a no-op until a new mode starts.
        this.actionMode = null;
        if (this.adapter != null) {
            this.adapter.clearSelections();
        }
    }
}
