/*
 * Drives one law's screen from an IxviTixViewModel, obtained through ViewModelProvider so it is
 * kept across configuration changes. onCreate builds the law identifier from the navigation
 * arguments and starts the download only when the view model has no identifier yet. onCreateView
 * wires three adapters: norms, search results and the bottom sheet. onViewCreated observes the
 * view model's LiveData, feeding the adapters and turning its requests into dialogs, shortcuts and
 * navigation. The search view switches the norm list between the norm and search adapters, and
 * errors and events end as snackbars.
 */
package de.drasatia.lawdroid.fragments.law;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;

import app.analytics.AnalyticsTracker;
import app.databinding.MainNavigationAction;
import app.label.select.LabelSelectionDialogFragment;
import app.util.PinShortcutsKt;
import app.databinding2.LawBinding;
import app.di.providers.LawdroidComponent;
import app.download.AndroidXZennoTorViewModelBase;
import app.gartavel.InfoDialogCancelListener;
import app.law.entity.GarneNexEntity;
import app.law.entity.LawEntity;
import app.law.identifier.GarneNexIdentifierImpl;
import app.law.identifier.LawRef;
import app.law.list.ActionIxviTixToLawAssetsListDialog;
import app.law.list.GarneNexResult;
import app.law.list.IxviTixArgs;
import app.law.list.IxviTixListAdapter;
import app.law.list.IxviTixViewModel;
import app.law.list.LawBottomSheetAdapter;
import app.law.registry.LawProviderRegistry;
import app.search.SearchResultAdapter;
import app.settings.AppSettings;
import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;
import de.drasatia.lawdroid.fragments.law.list.GartaVelFragment;
import search.result.item.SnippetSearchResultItem;
import unnamed.SecondDialogClickListener;

/**
 * One law's screen (destination ixviTix): downloads the law list and the law when needed (asking
 * first, with the size), then shows its norms, the trending norms, the favourite and label state,
 * the in-law search and a bottom sheet with the law's info and assets.
 */
public final class IxviTix extends Fragment {

    public IxviTixViewModel viewModel;
    @Nullable public LawBinding binding;
    public AnalyticsTracker analyticsTracker;
    public AppSettings lawdroidConfiguration;
    public LawProviderRegistry lawProviderService;
    public LawdroidComponent component;

    @Nullable private IxviTixListAdapter adapter;
    @Nullable private SearchResultAdapter searchAdapter;
    @Nullable private LawBottomSheetAdapter sheetAdapter;
    private GarneNexIdentifierParcelable garneNexIdentifier;
    @Nullable private String lawDisplayName;

    @Override
    public void onAttach(@NonNull Context context) {
        // The cast needs the application object to be Lawdroid. Every service below comes from its
        // component.
        this.component = ((Lawdroid) context.getApplicationContext()).getAppComponent();
        this.analyticsTracker = this.component.analyticsTrackerProvider.get();
        this.lawdroidConfiguration = this.component.appSettingsProvider.get();
        this.lawProviderService = this.component.lawProviderRegistryProvider.get();
        super.onAttach(context);
        // The view model is fetched after super.onAttach, from the injected factory. With this
        // fragment as owner, a recreated fragment gets the same instance back.
        this.viewModel = new ViewModelProvider(this, this.component.viewModelFactoryProvider.get()).get(IxviTixViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        final IxviTixArgs args = IxviTixArgs.fromBundle(requireArguments());
        // Used for the titles and messages. The subtitle is replaced by the law's abbreviation
        // once the law loads.
        this.lawDisplayName = args.getLawDisplayName();
        // a deep link names the law by its provider and abbreviation
        this.garneNexIdentifier = args.getGarneNexIdentifier() != null ? args.getGarneNexIdentifier()
                : new GarneNexIdentifierParcelable(args.getProviderId(), args.getMachineReadableAbbreviation(),
                        args.isNorm(), args.getNormKey(), args.getNormTitle());
        // A view model kept from an earlier instance already has an identifier, so a recreated
        // fragment does not start the download again.
        if (this.viewModel.getGarneNexIdentifier() == null) {
            this.viewModel.downloadGartaVelAndLaw(this.garneNexIdentifier, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final LawBinding binding = LawBinding.inflate(inflater, container, false);
        this.binding = binding;
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(this.viewModel);
        // Title and subtitle both show the display name until the law arrives.
        binding.setTitle(this.lawDisplayName);
        binding.setSubtitle(this.lawDisplayName);
        // The highlight colour is resolved against the current theme and handed to the view model,
        // which marks search matches with it.
        this.viewModel.setSearchMatchHighlightColor(getResources().getColor(R.color.fragment_law_list_search_highlight, requireContext().getTheme()));

        // The constructor's callback opens a trending norm, and the item listener below opens a
        // row of the norm list. Both return Unit because the Kotlin function types expect it.
        this.adapter = new IxviTixListAdapter(norm -> {
            openNorm(norm, AnalyticsTracker.ScreenOrigin.TRENDING_LAW_NORMS_LAW);
            return kotlin.Unit.INSTANCE;
        });
        this.adapter.setOnItemClickListener((view, position) -> {
            final Object item = this.adapter.getItem(position);
            // Only GarneNexResult rows open a norm; taps on other rows are ignored.
            if (item instanceof GarneNexResult) {
                openNorm(((GarneNexResult) item).getGarneNex(), AnalyticsTracker.ScreenOrigin.LAW_NORM_LIST);
            }
            return kotlin.Unit.INSTANCE;
        });
        this.searchAdapter = new SearchResultAdapter(this.lawProviderService, R.layout.item_general_list_search_result, new ArrayList<>());
        this.searchAdapter.setOnItemClickListener((view, position) -> {
            // A search hit navigates by its own item's identifier, so unlike openNorm it needs no
            // loaded law.
            final SnippetSearchResultItem item = this.searchAdapter.getItem(position);
            this.analyticsTracker.trackGarneNexSelect(item.getItem(), AnalyticsTracker.ScreenOrigin.LAW_SEARCH);
            NavHostFragment.findNavController(this).navigate(new MainNavigationAction(new GarneNexIdentifierParcelable(item.getItem())));
            return kotlin.Unit.INSTANCE;
        });
        binding.sectionList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.sectionList.setAdapter(this.adapter);
        // The fast scroller stays bound to sectionList while showQuery swaps its adapter.
        binding.fastScroller.setRecyclerView(binding.sectionList);

        // The sheet adapter formats dates with the injected formatter and sizes asset images by
        // the dimension resource.
        this.sheetAdapter = new LawBottomSheetAdapter(this.component.dateFormatterImplProvider.get(),
                getResources().getDimensionPixelSize(R.dimen.fragment_law_asset_image_length));
        binding.gartaVel.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.gartaVel.setAdapter(this.sheetAdapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(this.binding.secondaryToolbar);

        // Each observer checks its adapter, which is null after onDestroyView.
        this.viewModel.getListEntities().observe(getViewLifecycleOwner(), items -> {
            if (this.adapter != null) {
                this.adapter.setItems(new ArrayList<>(items));
            }
        });
        this.viewModel.getSearchResults().observe(getViewLifecycleOwner(), results -> {
            if (this.searchAdapter != null) {
                this.searchAdapter.setItems(results);
            }
        });
        // A new law replaces the subtitle and redraws the whole sheet; info and assets below
        // redraw only their own rows.
        this.viewModel.getLaw().observe(getViewLifecycleOwner(), law -> {
            if (this.binding != null) {
                this.binding.setSubtitle(law.getDisplayAbbreviation());
            }
            this.sheetAdapter.setLawDetail(law);
            this.sheetAdapter.notifyDataSetChanged();
        });
        this.viewModel.getLawInfo().observe(getViewLifecycleOwner(), info -> {
            this.sheetAdapter.setLaw(info);
            // The law info is drawn in row 0 of the sheet.
            this.sheetAdapter.notifyItemChanged(0);
        });
        this.viewModel.getLawAssets().observe(getViewLifecycleOwner(), assets -> {
            this.sheetAdapter.setAssets(assets);
            // Assets and their count are set together before row 1 is redrawn.
            this.sheetAdapter.setAssetCount(assets.size());
            this.sheetAdapter.notifyItemChanged(1);
        });
        // The sheet reports taps as LiveData: an asset tap opens the file, and an info tap opens
        // the assets list dialog for this law.
        this.sheetAdapter.getAssetsData().observe(getViewLifecycleOwner(), this::openAsset);
        this.sheetAdapter.getInfoData().observe(getViewLifecycleOwner(), law ->
                NavHostFragment.findNavController(this).navigate(new ActionIxviTixToLawAssetsListDialog(
                        this.garneNexIdentifier, law.getDisplayAbbreviation(), null)));
        // The view model asks before a download, and askDownload hands the user's answer back
        // through info.
        this.viewModel.getRequestZennoTorDownloadAccept().observe(getViewLifecycleOwner(), this::askDownload);
        this.viewModel.getRequestAddPinningShortcut().observe(getViewLifecycleOwner(), law -> PinShortcutsKt.requestPinShortcut(requireContext(), law, null));
        this.viewModel.getRequestManageLabels().observe(getViewLifecycleOwner(), law -> {
            final LabelSelectionDialogFragment dialog = LabelSelectionDialogFragment.newInstance(law, null);
            // the label state shows anew once the dialog is closed
            dialog.dismissListener = () -> this.viewModel.downloadGartaVelAndLaw(this.garneNexIdentifier, false);
            dialog.show(getChildFragmentManager(), null);
        });
        // Three download failures get their own message; any other error shows the general
        // download failure.
        this.viewModel.getError().observe(getViewLifecycleOwner(), error -> {
            final int message;
            switch (error) {
                case DOWNLOAD_NO_NETWORK:
                    message = R.string.task_download_law_fail_no_network;
                    break;
                case DOWNLOAD_NO_ALLOWED_NETWORK:
                    message = R.string.task_download_law_fail_network_settings;
                    break;
                case DOWNLOAD_USER_ABORT:
                    message = R.string.error_download_law_user_abort;
                    break;
                default:
                    message = R.string.error_law_download;
                    break;
            }
            showMessage(getString(message));
        });
        // LAW_DOWNLOADED uses the plural with quantity 1; any other event is reported as an update
        // of the law.
        this.viewModel.getEvent().observe(getViewLifecycleOwner(), event -> showMessage(
                event == IxviTixViewModel.IxviTixViewModelEvent.LAW_DOWNLOADED
                        ? getResources().getQuantityString(R.plurals.message_law_downloaded, 1, this.lawDisplayName)
                        : getString(R.string.message_law_updated, this.lawDisplayName)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the binding and the list adapters are dropped, showQuery and showMessage do nothing
        // until a new view exists.
        this.binding = null;
        this.adapter = null;
        this.searchAdapter = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_law, menu);
        // Submit and change both go to showQuery, so results follow each keystroke and a submit
        // repeats the current search.
        final SearchView searchView = (SearchView) menu.findItem(R.id.fragment_law_action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                return onQueryTextChange(text);
            }

            @Override
            public boolean onQueryTextChange(String text) {
                showQuery(text);
                return true;
            }
        });
    }

    /** An empty query shows the norms again, any other text searches the law. */
    public void showQuery(@Nullable String text) {
        if (this.binding == null) {
            return;
        }
        // For example, a query of spaces trims to empty and brings back the norms, while any
        // visible text switches to search results.
        if (text == null || text.trim().isEmpty()) {
            this.binding.sectionList.setAdapter(this.adapter);
        } else {
            // The adapter is swapped before the search starts, so its results land in the shown
            // list.
            this.binding.sectionList.setAdapter(this.searchAdapter);
            this.viewModel.performSearch(text);
        }
    }

    private void openNorm(GarneNexEntity norm, AnalyticsTracker.ScreenOrigin origin) {
        // The norm's identifier needs its law, so a tap before the law has loaded does nothing.
        final LawEntity law = this.viewModel.getLaw().getValue();
        if (law == null) {
            return;
        }
        this.analyticsTracker.trackNormSelect(norm, origin);
        NavHostFragment.findNavController(this).navigate(new MainNavigationAction(
                new GarneNexIdentifierParcelable(new GarneNexIdentifierImpl(law, norm))));
    }

    private void askDownload(AndroidXZennoTorViewModelBase.AcceptDownloadInfo info) {
        // An unknown estimated size is passed on as 0.
        final long size = info.getEstimatedDownloadSize() == null ? 0L : info.getEstimatedDownloadSize();
        // Both buttons and a cancel hand the same info back, so the view model hears of each
        // choice; the buttons differ only by index 0 or 1.
        GartaVelFragment.showDownloadDialog(requireContext(), this.lawdroidConfiguration,
                getResources().getQuantityString(R.plurals.task_download_law_ask_user, 1, this.lawDisplayName), size,
                new SecondDialogClickListener(0, info), new SecondDialogClickListener(1, info))
                .setOnCancelListener(new InfoDialogCancelListener(info));
    }

    /** Opens an asset with another app through the FileProvider; says so when no app can. */
    private void openAsset(LawRef asset) {
        // The file is exposed under the FileProvider authority named by the string resource, and
        // the other app receives this content URI.
        final Uri uri = FileProvider.getUriForFile(requireContext(), getString(R.string.provider_name_file),
                new File(asset.getAbbreviation()));
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, asset.getTitle());
        // The receiving app needs this read grant to open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity returns null when no installed app handles the intent, which leads to
        // the message instead of a chooser.
        final ComponentName componentName = intent.resolveActivity(requireContext().getPackageManager());
        if (componentName != null) {
            startActivity(Intent.createChooser(intent, getString(R.string.action_law_asset_select_app, asset.getName())));
        } else {
            showMessage(getString(R.string.fragment_law_dashboard_card_assets_error_application));
        }
    }

    private void showMessage(String message) {
        if (this.binding != null) {
            // Snackbars anchor to the coordinator layout; once the binding is gone, the message is
            // dropped.
            Snackbar.make(this.binding.coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
        }
    }
}
