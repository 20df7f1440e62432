/*
 * Backs the law provider screen. It exposes the provider and several observable flags for data
 * binding, and fetches the provider's trending laws and categories side by side. It reports
 * results to the optional listener held in the inherited state field. loadLaws starts both
 * requests on an io thread and handles their results on the main thread, where they update the
 * flags and call the listener. The public completion methods also clear loading and actionRunning,
 * and release disposes every request still held.
 */
package ui.lawprovider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import app.core.NetworkFailure;
import app.download.BrateVikModelBase;
import app.law.identifier.LawIdentifierFull;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.law.remote.TrendingLawsSource;
import app.log.Logger;
import app.settings.AppSettings;

import de.drasatia.lawdroid.core.api.ILawdroidApiService;
import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import androidx.databinding.ObservableField;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class LawProviderFragmentViewModel extends BrateVikModelBase<LawProviderFragmentViewModel.Listener> {
    private static final String TAG = "LawProviderFragmentViewModel";

    public final ILawdroidApiService lawService;

    public ObservableField<LawItem> providerObservable;

    public final TrendingLawsSource repository;

    public ObservableBoolean isLoadingTrending;
    public ObservableBoolean isError;
    public ObservableBoolean isTrendingLoaded;
    public ObservableBoolean hasTrendingLaws;
    public ObservableBoolean hasCategories;

    public final CompositeDisposable disposables;
    /**
     * Guards loadLaws against overlapping runs. loadLaws sets it; both request handlers,
     * onLoadError, reload, onCancel and onDownloadError clear it.
     */
    public boolean loading = false;

    /**
     * Set by the provider menu while a delete or refresh runs; cleared when it ends.
     */
    public boolean actionRunning = false;

    public final String lawProviderId;

    public LawProviderFragmentViewModel(final Context context,
                                 final String lawProviderId,
                                 final LawProviderRegistry lawRepository,
                                 final ILawdroidApiService lawService,
                                 final TrendingLawsSource repository,
                                 final AppSettings settings,
                                 final Logger logger) {
        super(context, logger, lawRepository, settings);

        this.lawProviderId = lawProviderId;
        this.lawService = lawService;
        this.repository = repository;

        // Looked up once at construction; onGartaVelError takes the title it logs from this value.
        providerObservable = new ObservableField<>(lawRepository.getProvider(lawProviderId));

        isLoadingTrending = new ObservableBoolean(false);
        isError = new ObservableBoolean(false);
        isTrendingLoaded = new ObservableBoolean(false);
        hasTrendingLaws = new ObservableBoolean(false);
        hasCategories = new ObservableBoolean(false);

        disposables = new CompositeDisposable();
    }

    public interface Listener {
        void onTrendingLoaded(@NonNull final List<LawIdentifierFull> trendingLaws);
        void onCategoriesLoaded(@NonNull final List<DalvoNor> categories);
        void onLoadingStarted();
        void onLoadFinished();
        void onLoadFailed();
        void onRefreshDone();
        void onError(final NetworkFailure failure);
        void onAction(@NonNull final ViewAction action);
    }

    public enum ViewAction {
        DOWNLOAD_FAVORITE_LAWS_CATEGORIES,
        REMOVE_LAW_LIST,
        UPDATE_LAW_LIST,
    }

    @Override
    public void onGartaVelDownloaded(boolean isFirstDownload) {
        // Overrides the base class hook: once the download finishes, the data is fetched again,
        // then the listener hears onLoadingStarted.
        loadLaws();

        if(state != null) {
            state.onLoadingStarted();
        }
    }

    @Override
    public void onGartaVelError(@NonNull Throwable t) {
        logger.errorWithException(TAG,
                t,
                "Error while downloading law list of law provider %s: %s.",
                providerObservable.get().getTitle(),
                t.getMessage()
        );

        // Only the error flag changes here; loading and the other flags keep their values.
        isError.set(true);
    }

    /**
     * Loads the trending laws and the law categories of the provider.
     */
    public final void loadLaws() {
        // A call while loading is set returns without effect, so no second pair of requests
        // starts.
        if (loading) {
            return;
        }

        loading = true;

        if(state != null) {
            state.onAction(ViewAction.DOWNLOAD_FAVORITE_LAWS_CATEGORIES);
        }

        isError.set(false);
        isLoadingTrending.set(true);

        // download trending laws
        disposables.add(Single.create((SingleOnSubscribe<List<LawIdentifierFull>>) emitter -> {
            // This runs on an io thread because of subscribeOn. The error is passed on only while
            // the subscriber is still attached, since a disposed Single has no receiver.
            try {
                final List<LawIdentifierFull> trending = repository.getTrendingLaws(lawProviderId, 100);
                emitter.onSuccess(trending);
            } catch (Exception e) {
                if(!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(loadedTrending -> {
            loadedTrending.size();

            // Both result handlers clear isLoadingTrending and loading, so the first of the two
            // requests to finish ends the loading state. hasTrendingLaws is true only for a
            // non-empty list, so an empty result still marks trending laws as loaded.
            isLoadingTrending.set(false);
            isTrendingLoaded.set(true);
            hasTrendingLaws.set(loadedTrending.size() > 0);
            loading = false;

            if(state != null) {
                state.onTrendingLoaded(loadedTrending);
            }
        }, throwable -> {
            logger.errorWithException(TAG,
                    throwable,
                    "Error while loading trending laws for law provider with id %s: %s",
                    lawProviderId,
                    throwable.getMessage());

            // On failure only the log, isLoadingTrending and loading change. isError stays false
            // and the listener is not told.
            isLoadingTrending.set(false);
            loading = false;
        }));

        // download categories
        disposables.add(lawService.getLawCategories(lawProviderId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(loadedCategories -> {
            loadedCategories.size();

            isLoadingTrending.set(false);
            isTrendingLoaded.set(true);
            hasCategories.set(loadedCategories.size() > 0);
            loading = false;

            if(state != null) {
                state.onCategoriesLoaded(loadedCategories);
            }
        }, throwable -> {
            logger.errorWithException(TAG,
                    throwable,
                    "Error while loading law categories for law provider with id %s: %s",
                    lawProviderId,
                    throwable.getMessage());

            isLoadingTrending.set(false);
            loading = false;
        }));
    }

    public void onLoadError(Throwable t) throws Exception {
        if(state != null) {
            state.onLoadFailed();
        }

        isLoadingTrending.set(false);
        loading = false;
        actionRunning = false;
    }

    /**
     * loadLaws returns as soon as both requests are subscribed, so the lines below run before
     * their results arrive. Clearing loading here also lets another loadLaws start straight away.
     */
    public void reload() throws Exception {
        loadLaws();

        if(state != null) {
            state.onLoadFinished();
        }

        isLoadingTrending.set(false);
        loading = false;
        actionRunning = false;
    }

    public void onCancel() throws Exception {
        if(state != null) {
            state.onRefreshDone();
        }

        isLoadingTrending.set(false);
        loading = false;
        actionRunning = false;
    }

    /**
     * Flags are reset before the listener is told, so a listener that calls loadLaws from onError
     * is not blocked by the loading guard.
     */
    public void onDownloadError(Throwable t, NetworkFailure failure) throws Exception {
        isLoadingTrending.set(false);
        loading = false;
        actionRunning = false;

        if(state != null) {
            state.onError(failure);
        }
    }

    @Override
    public void release() {
        super.release();

        // Disposing cancels any running request, so no handler touches the flags or the listener
        // after release. Anything later added to a disposed composite is disposed at once.
        if(!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
