package de.drasatia.lawdroid.fragments.dashboard.overview

import android.os.Parcel
import androidx.lifecycle.MutableLiveData
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import app.settings.AppSettings as ILawdroidConfiguration
import app.settings.SearchSettings
import app.settings.SearchSettingsImpl
import app.law.registry.LawProviderRegistry as ILawProviderService
import app.law.entries.LabelItem
import app.law.entries.FavoriteItem as UserFavoriteEntity
import app.law.entries.Label as UserLabelEntity
import app.data.search.SearchService as ISearchService
import search.result.item.SnippetSearchResultItem as IProcessedLawGarneNexFtsSearchResultItem
import app.store.dao.FavoriteDao as UserFavoriteProvider
import app.store.dao.LabelDao as UserLabelProvider
import app.dashboard.favorites.FavoritesErrorConsumer
import app.dashboard.favorites.FavoritesLoadConsumer
import app.dashboard.favorites.FavoritesSortMapper
import app.dashboard.favorites.FavoritesSupplier
import app.dashboard.favorites.LabelListMapper
import app.dashboard.favorites.LabelLoadErrorConsumer
import app.dashboard.favorites.SearchEmitter
import app.dashboard.favorites.SearchErrorConsumer
import app.dashboard.favorites.SearchResultsConsumer
import app.dashboard.favorites.SuggestionMapper
import app.dashboard.favorites.SuggestionsConsumer
import app.dashboard.favorites.ViewModelCallable
import app.download.BaseHistoryViewModel as AndroidXViewModelBase
import app.log.Logger as ILogger
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * ViewModel handling the connection to the data providers for the overview dashboard view
 */
class DashboardOverviewFragmentViewModel(
        internal val lawProviderService: ILawProviderService,
        internal val lawdroidConfiguration: ILawdroidConfiguration,
        internal val userFavoriteProvider: UserFavoriteProvider,
        internal val userLabelProvider: UserLabelProvider,
        internal val searchService: ISearchService,
        logger: ILogger
) : AndroidXViewModelBase(logger) {

    data class DashboardOverviewFragmentLabelData(
            val userLabelEntity: UserLabelEntity,
            val labelItems: List<LabelItem>
    )

    /**
     * Pairs a search hit with whether its law is available offline, computed once when the
     * suggestion is built.
     */
    data class DashboardOverviewFragmentSearchSuggestion(
            val processedLawGarneNexFtsSearchResultItem: IProcessedLawGarneNexFtsSearchResultItem,
            val isOfflineAvailable: Boolean
    ) : SearchSuggestion {
        /**
         * No body text is supplied; the suggestion has to be rendered from
         * processedLawGarneNexFtsSearchResultItem instead.
         */
        override fun getBody(): String? {
            return null
        }

        /**
         * Nothing is written to the parcel, so a suggestion cannot be restored from a parcel with
         * its data intact.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {

        }

        override fun describeContents(): Int {
            return 0
        }
    }

    internal var searchSubscription: Disposable? = null
    private var searchThrottleSubscription: Disposable? = null

    /**
     * Inline search mode is fixed for this view, so every search here uses the same configuration.
     */
    internal val searchConfiguration =
            lawdroidConfiguration.createSearchSettings(SearchSettings.SearchMode.INLINE_SEARCH.code) as SearchSettingsImpl

    var searchMatchHighlightColor: Int? = null

    /**
     * Both loading flags start true, so the first load of favorites and labels is treated as in
     * progress (searchEnabled: favorites, suggestionsEnabled: labels).
     */
    internal var searchEnabled = true
    internal var suggestionsEnabled = true

    val areFavoritesLoading = MutableLiveData<Boolean>()
    val favorites = MutableLiveData<List<UserFavoriteEntity>>()
    val areLabelsLoading = MutableLiveData<Boolean>()
    val labels = MutableLiveData<List<DashboardOverviewFragmentLabelData>>()
    val searchSuggestions = MutableLiveData<List<DashboardOverviewFragmentSearchSuggestion>>()

    /**
     * Queries from the view enter through this subject; only it feeds performSearch.
     */
    internal val searchThrottler: Subject<String> = PublishSubject.create()

    /**
     * Both subscriptions are disposed so no search callback writes to LiveData after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        searchThrottleSubscription?.dispose()
        searchSubscription?.dispose()
    }

    /**
     * Runs once per ViewModel, so the throttled stream lives exactly as long as the ViewModel and
     * is disposed in onCleared.
     */
    init {
        // Every query passed through the throttler starts a new search; stream errors are only logged
        searchThrottleSubscription = searchThrottler
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<String> { searchString ->
                    performSearch(searchString)
                }, Consumer<Throwable> { errorThrowable ->
                    logger.errorWithException(DashboardOverviewFragmentViewModel::class.java.simpleName, errorThrowable, "Error while throttling search : %s", errorThrowable.message.toString())
                })
    }

    /**
     * Each call replaces searchSubscription without disposing the previous one; the query listener
     * disposes it on every text change.
     */
    private fun performSearch(query: String) {
        searchSubscription = Single.create(SearchEmitter(this, query))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(SuggestionMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SuggestionsConsumer(this, query), SearchErrorConsumer(this, query))
    }

    /**
     * Loads the labels card: every label with items, its items sorted by the label list settings.
     */
    fun loadLabels() {
        if (suggestionsEnabled) {
            areLabelsLoading.value = true
        }
        // Each subscription is added to the view model's disposables, so its lifetime is tied
        // to that container rather than to the fragment.
        disposables.add(
                Single.fromCallable(FavoritesSupplier<List<UserLabelEntity>>(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(LabelListMapper(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SearchResultsConsumer(this), LabelLoadErrorConsumer(this)))
    }

    /**
     * Loads the favorites card, sorted by the favorite list settings.
     */
    fun loadFavorites() {
        if (searchEnabled) {
            areFavoritesLoading.value = true
        }
        disposables.add(
                Single.fromCallable<Any>(ViewModelCallable<Any>(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(FavoritesSortMapper<Any, Single<List<UserFavoriteEntity>>>(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FavoritesLoadConsumer<List<UserFavoriteEntity>>(this), FavoritesErrorConsumer<Throwable>(this)))
    }
}
