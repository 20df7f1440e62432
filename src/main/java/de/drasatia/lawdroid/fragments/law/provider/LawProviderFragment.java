/*
 * Shows one law provider's screen: a grid of its DalvoNor categories, a grid of trending laws, and
 * toolbar actions to delete or re-download the provider's data. onActivityCreated reads the
 * provider id from the navigation arguments, looks up the matching LawItem and LawProvider in the
 * registry, creates the LawProviderFragmentViewModel once per fragment instance and registers this
 * fragment as its Listener. onStart then asks the view model to download data for that id. The
 * view model reports back through the Listener methods, which build adapters, show snackbars, set
 * progress messages or navigate up. The menu does nothing until onLoadingStarted sets menuEnabled,
 * and the view model's actionRunning flag stops a second delete or refresh from starting.
 */
package de.drasatia.lawdroid.fragments.law.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.api.ILawdroidApiService;
import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;

import app.databinding.GarneNexDetailAction;
import app.analytics.AnalyticsTracker;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.law.identifier.LawIdentifierFull;
import app.law.identifier.GarneNexIdentifierImpl;
import app.law.provider.LawProvider;
import app.core.NetworkFailure;
import app.settings.AppSettings;
import app.law.remote.TrendingLawsSource;
import app.databinding2.LawItemBinding2;
import app.databinding2.LawProviderBinding;
import app.ui.decoration.SpacingItemDecoration;
import app.di.providers.LawdroidComponent;
import ui.lawprovider.ActionLawProviderFragmentToDalvoNorFragmentDirections;
import ui.lawprovider.ActionLawProviderFragmentToDalvoNorFragmentDirections.ActionLawProviderFragmentToDalvoNorFragment;
import ui.lawprovider.LawProviderFragmentArgs;
import ui.lawprovider.LawProviderFragmentViewModel;
import ui.lawprovider.DalvoNorAdapter;
import ui.lawprovider.TrendingLawAdapter;
import app.download.ProviderDownloadTask;
import app.log.Logger;

import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class LawProviderFragment extends Fragment
        implements LawProviderFragmentViewModel.Listener {

    /**
     * Nulled in onDestroyView; the Listener callbacks check it before touching views.
     */
    public LawProviderBinding binding;
    public LawProviderFragmentViewModel presenter;

    /**
     * Taken from the application component in onAttach; most of them are passed to the view
     * model's constructor.
     */
    public ILawdroidApiService apiService;
    public AppSettings dataSource;
    public TrendingLawsSource gartaVelStore;
    public LawProviderRegistry providerRepository;
    public Logger contextProvider;
    public AnalyticsTracker analytics;

    /**
     * Looked up from the registry by the navigation argument in onActivityCreated; it supplies the
     * toolbar title and the title in the downloading message.
     */
    @Nullable public LawItem selectedGartaVel;
    /**
     * Its provider id is passed on when a category is opened.
     */
    @Nullable public LawProvider selectedProvider;

    /**
     * Turned on by onLoadingStarted; until then onOptionsItemSelected passes every item straight
     * to super.
     */
    public boolean menuEnabled = false;
    /**
     * Kept as fields so the click listeners can look up the clicked item by position.
     */
    public DalvoNorAdapter categoryAdapter;
    public TrendingLawAdapter trendingAdapter;

    @Override
    public void onAttach(Context context) {
        final LawdroidComponent appComponent =
                (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
        this.apiService = appComponent.apiServiceProvider.get();
        this.gartaVelStore = appComponent.trendingLawsSourceProvider.get();
        this.providerRepository = appComponent.lawProviderRegistryProvider.get();
        this.dataSource = appComponent.appSettingsProvider.get();
        this.analytics = appComponent.analyticsTrackerProvider.get();
        WindowManager windowManager = appComponent.windowManagerProvider.get();
        this.contextProvider = appComponent.logger;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root is not attached to the container here, because the fragment manager attaches
        // it.
        this.binding = LawProviderBinding.inflate(inflater, container, false);

        // set up law list decoration
        this.binding.providerGrid.addItemDecoration(new SpacingItemDecoration(5));
        this.binding.lawGrid.addItemDecoration(new SpacingItemDecoration(5));

        // bind the viewmodel to the data view once it is inflated
        binding.dataStub.setOnInflateListener((stub, inflated) -> {
            // The data stub's layout gets its own binding, which receives the same view model as
            // the main binding.
            final LawItemBinding2 itemBinding = (LawItemBinding2) DataBindingUtil.bind(inflated);
            itemBinding.setViewModel(presenter);
        });

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) requireActivity())
                .setSupportActionBar(requireView().findViewById(R.id.toolbar));
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), NavHostFragment.findNavController(this));

        // load passed data to init view
        String gartaVelId = LawProviderFragmentArgs.fromBundle(requireArguments()).getProviderId();
        this.selectedGartaVel = this.providerRepository.getProvider(gartaVelId);
        this.selectedProvider = this.providerRepository.getProviderInfo(gartaVelId);


        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(this.selectedGartaVel.getTitle());

        // initialize the viewmodel
        if (this.presenter == null) {
            this.presenter = new LawProviderFragmentViewModel(this.getContext(), gartaVelId,
                    this.providerRepository, this.apiService, this.gartaVelStore, this.dataSource, this.contextProvider);
        }
        this.presenter.state = this;

        // bind viewmodel as soon as binding is available
        binding.setViewModel(this.presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // we need to cleanup everything
        if (this.presenter != null) {
            // onDestroy is where the view model's release is called; after this no new work should
            // be started on it.
            this.presenter.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_law_provider, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu actions run only after loading has started and while a view model exists; anything
        // else goes to the default handling.
        if (menuEnabled && this.presenter != null) {
            switch (item.getItemId()) {
                case R.id.fragment_law_provider_menu_delete: {
                    final LawProviderFragmentViewModel viewModel = this.presenter;
                    // actionRunning is set before any work starts, so a second tap while a delete
                    // or refresh runs is ignored but still consumed.
                    if (!viewModel.actionRunning) {
                        viewModel.actionRunning = true;
                        final LawProviderFragmentViewModel.Listener listener = viewModel.state;
                        if (listener != null) {
                            listener.onAction(LawProviderFragmentViewModel.ViewAction.REMOVE_LAW_LIST);
                        }
                        // isLoadingTrending is set to true before the background work is
                        // subscribed.
                        viewModel.isLoadingTrending.set(true);
                        final String gartaVelId = viewModel.lawProviderId;
                        final Action onComplete = () -> viewModel.onCancel();
                        final Consumer<Throwable> onError = throwable -> viewModel.onLoadError(throwable);
                        final LawProvider provider = viewModel.providers.getProviderInfo(gartaVelId);
                        // delete the provider data in the background
                        viewModel.disposables.add(Completable.fromAction(provider::removeGartaVel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> viewModel.completeGartaVelRemoval(provider, onComplete),
                                        throwable -> viewModel.handleGartaVelRemovalError(provider, onError, throwable)));
                    }
                    return true;
                }
                case R.id.fragment_law_provider_menu_refresh: {
                    final LawProviderFragmentViewModel viewModel = this.presenter;
                    if (!viewModel.actionRunning) {
                        viewModel.actionRunning = true;
                        final LawProviderFragmentViewModel.Listener listener = viewModel.state;
                        if (listener != null) {
                            listener.onAction(LawProviderFragmentViewModel.ViewAction.UPDATE_LAW_LIST);
                        }
                        viewModel.isLoadingTrending.set(true);
                        final String gartaVelId = viewModel.lawProviderId;
                        final Action onComplete = () -> viewModel.reload();
                        final BiConsumer<Throwable, NetworkFailure> onFailure =
                                (throwable, failure) -> viewModel.onDownloadError(throwable, failure);
                        final LawProvider provider = viewModel.providers.getProviderInfo(gartaVelId);
                        final LawItem lawItem = viewModel.providers.getProvider(gartaVelId);
                        final CompositeDisposable disposables = viewModel.disposables;
                        // download the list, store it and update the law item afterwards
                        final Completable download = viewModel.checkNetwork().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                                .andThen((SingleSource<Long>) observer -> viewModel.emitDownloadSize(provider, observer)).observeOn(AndroidSchedulers.mainThread())
                                .flatMapCompletable(size -> viewModel.confirmDownloadForLaw(lawItem, size)).observeOn(Schedulers.io());
                        // ProviderDownloadTask is used as the completable that andThen runs once
                        // the confirmation step completes.
                        final ProviderDownloadTask next = new ProviderDownloadTask(viewModel, provider);
                        // The final result is handled on the main thread: success runs reload
                        // through runAction, and errors go to handleDownloadError with
                        // onDownloadError.
                        disposables.add(download.andThen(next).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> viewModel.runAction(onComplete),
                                        throwable -> viewModel.handleDownloadError(onFailure, throwable)));
                    }
                    return true;
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.presenter != null) {
            // Runs on every start, after onActivityCreated has created the view model, so
            // returning to this screen asks for the download again.
            this.presenter.downloadGartaVel(this.presenter.lawProviderId);
        }
    }

    @Override
    public void onLoadingStarted() {
        // Loading has begun, so the delete and refresh menu items are allowed to act.
        this.menuEnabled = true;
    }

    @Override
    public void onLoadFinished() {
        if (this.binding != null) {
            final Snackbar snackbar = Snackbar.make(binding.scrollView,
                    R.string.message_law_list_downloaded, BaseTransientBottomBar.LENGTH_SHORT);
            // Anchoring places the snackbar above the bottom container instead of over it.
            snackbar.setAnchorView(binding.adContainer);
            snackbar.show();
        }
    }

    @Override
    public void onLoadFailed() {
        if (this.binding != null) {
            final Snackbar snackbar = Snackbar.make(binding.scrollView,
                    R.string.error_law_list_data_delete, BaseTransientBottomBar.LENGTH_SHORT);
            // anchor the snackbar to the bottom container
            snackbar.setAnchorView(binding.adContainer);
            snackbar.show();
        }
    }

    @Override
    public void onRefreshDone() {
        // Leaves this screen once the view model reports that the refresh is done.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onError(NetworkFailure networkFailure) {
        String message;

        // The cases follow the declaration order of the NetworkFailure constants, so reordering
        // that enum changes which message is shown.
        switch (networkFailure.ordinal()) {
            case 0:
                message = getString(R.string.error_download_law_list);
                break;
            case 1:
                message = getString(R.string.error_download_law_list_network_unavailable);
                break;
            case 2:
                message = getString(R.string.error_download_law_list_network_not_allowed);
                break;
            case 3:
                message = getString(R.string.error_download_law_list_user_abort);
                break;
            default:
                message = null;
                break;
        }

        if (this.binding != null) {
            // No snackbar is shown if the view is already gone; the message is still looked up
            // first.
            final Snackbar snackbar = Snackbar.make(binding.scrollView, message, BaseTransientBottomBar.LENGTH_SHORT);
            // anchor the snackbar to the bottom container
            snackbar.setAnchorView(binding.adContainer);
            snackbar.show();
        }
    }

    @Override
    public void onCategoriesLoaded(List<DalvoNor> categories) {
        // Each delivery builds a new adapter with its own click listener.
        this.categoryAdapter = new DalvoNorAdapter(categories, R.layout.item_grid_fragment_law_provider_category);

        this.categoryAdapter.clickListener = (view, i) -> {
            if (this.presenter != null) {
                // The clicked category's id and title, plus the selected provider's id, become the
                // navigation arguments.
                final DalvoNor category = (DalvoNor) this.categoryAdapter.getItem(i);
                final ActionLawProviderFragmentToDalvoNorFragment action =
                        ActionLawProviderFragmentToDalvoNorFragmentDirections.actionLawProviderFragmentToDalvoNorFragment(
                                category.getUniqueId(),
                                category.getTitle(),
                                this.selectedProvider.getProviderId()
                        );
                NavHostFragment.findNavController(this).navigate(action);
            }
        };

        // setup view
        int gridOrientation = this.getResources().getInteger(R.integer.fragment_law_provider_grid_orientation);
        int gridSpanCount = this.getResources().getInteger(R.integer.fragment_law_provider_spans_categories);
        final StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(gridSpanCount, gridOrientation);
        // Checked after the adapter is built, so a late delivery still replaces the adapter field
        // but attaches nothing to a grid.
        if (this.binding == null) {
            return;
        }
        this.binding.lawGrid.setLayoutManager(lm);
        this.binding.lawGrid.setAdapter(this.categoryAdapter);
        this.binding.lawGrid.scheduleLayoutAnimation();
    }

    @Override
    public void onTrendingLoaded(List<LawIdentifierFull> trendingLaws) {
        this.trendingAdapter = new TrendingLawAdapter(trendingLaws, R.layout.item_grid_fragment_law_provider_trending_law);
        this.trendingAdapter.clickListener = (view, i) -> {
            final LawIdentifierFull law = (LawIdentifierFull) this.trendingAdapter.getItem(i);

            // track select
            this.analytics.trackGarneNexSelect(new GarneNexIdentifierImpl(law), AnalyticsTracker.ScreenOrigin.TRENDING_LAWS_LAW_PROVIDER_OVERVIEW);

            // open detail view
            final GarneNexDetailAction action =
                    new GarneNexDetailAction(
                            new GarneNexIdentifierParcelable(new GarneNexIdentifierImpl(law)),
                            law.getDisplayAbbreviation()
                    );
            NavHostFragment.findNavController(this).navigate(action);
        };

        // setup trending view
        int gridOrientation = this.getResources().getInteger(R.integer.fragment_law_provider_grid_orientation);
        int gridSpanCount = this.getResources().getInteger(R.integer.fragment_law_provider_spans_trending_laws);
        if (this.binding == null) {
            return;
        }
        // reverseLayout is false, so items are laid out from the start in the configured
        // orientation.
        this.binding.providerGrid.setLayoutManager(new GridLayoutManager(getContext(), gridSpanCount, gridOrientation, false));
        this.binding.providerGrid.setAdapter(this.trendingAdapter);
        this.binding.providerGrid.scheduleLayoutAnimation();
    }

    @Override
    public void onAction(LawProviderFragmentViewModel.ViewAction action) {
        String message;

        // As in onError, the cases depend on the declaration order of the ViewAction constants;
        // the third one formats the message with the provider's title.
        switch (action.ordinal()) {
            case 0:
                message = getString(R.string.fragment_law_provider_loading);
                break;
            case 1:
                message = getString(R.string.message_law_list_data_delete);
                break;
            case 2:
                message = getString(
                        R.string.message_law_list_downloading,
                        this.selectedGartaVel.getTitle()
                );
                break;
            default:
                message = null;
                break;
        }

        if (this.binding != null) {
            // The progress indicator shows the chosen message only while the view exists.
            this.binding.progressIndicator.setMessage(message);
        }
    }
}
