package de.drasatia.lawdroid.fragments.dashboard.overview

import android.os.Parcel
import androidx.lifecycle.MutableLiveData
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import de.drasatia.lawdroid.core.configuration.ILawdroidConfiguration
import de.drasatia.lawdroid.core.configuration.ISearchConfiguration
import de.drasatia.lawdroid.core.data.ILawProviderService
import app.law.entries.LabelItem
import app.law.entries.FavoriteItem as UserFavoriteEntity
import app.law.entries.Label as UserLabelEntity
import de.drasatia.lawdroid.core.data.fts.ISearchService
import de.drasatia.lawdroid.core.data.fts.entities.IProcessedLawGarneNexFtsSearchResultItem
import app.store.dao.FavoriteDao as UserFavoriteProvider
import app.store.dao.LabelDao as UserLabelProvider
import de.drasatia.lawdroid.fragments._base.AndroidXViewModelBase
import de.jalravan.android.core.logging.ILogger
import h0.a.p
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * ViewModel handling the connection to the data providers for the overview dashboard view
 */
class DashboardOverviewFragmentViewModel(
        private val lawProviderService: ILawProviderService,
        private val lawdroidConfiguration: ILawdroidConfiguration,
        private val userFavoriteProvider: UserFavoriteProvider,
        private val userLabelProvider: UserLabelProvider,
        private val searchService: ISearchService,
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
        override fun getBody(): CharSequence? {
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

    private var searchSubscription: Disposable? = null
    private var searchThrottleSubscription: Disposable? = null

    /**
     * Inline search mode is fixed for this view, so every search here uses the same configuration.
     */
    private val searchConfiguration: ISearchConfiguration =
            lawdroidConfiguration.getSearchConfiguration(ISearchConfiguration.SearchMode.INLINE_SEARCH.code)

    var searchMatchHighlightColor: Int? = null

    /**
     * Both loading flags start true, so the first load of favorites and labels is treated as in
     * progress.
     */
    private var fireAreFavoritesLoading = true
    private var fireAreLabelsLoading = true

    val areFavoritesLoading = MutableLiveData<Boolean>()
    val favorites = MutableLiveData<List<UserFavoriteEntity>>()
    val areLabelsLoading = MutableLiveData<Boolean>()
    val labels = MutableLiveData<List<DashboardOverviewFragmentLabelData>>()
    val searchSuggestions = MutableLiveData<List<DashboardOverviewFragmentSearchSuggestion>>()

    /**
     * Queries from the view enter through this subject; only it feeds performSearch.
     */
    private val searchThrottler: Subject<String> = PublishSubject.create()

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
                .a(500, TimeUnit.MILLISECONDS)
                .b(h0.a.a0.a.c)
                .a(AndroidSchedulers.mainThread())
                .a(Consumer<String> { searchString ->
                    performSearch(searchString)
                }, Consumer<Throwable> { errorThrowable ->
                    logger.errorWithException(DashboardOverviewFragmentViewModel::class.java.simpleName, errorThrowable, "Error while throttling search : %s", errorThrowable.message)
                })
    }

    /**
     * Each call replaces searchSubscription without disposing the previous one, so an earlier
     * search can still complete and overwrite searchSuggestions with older results.
     */
    private fun performSearch(query: String) {
        searchSubscription = p.a(Callable { searchService.search(query, searchConfiguration) })
                .b(h0.a.a0.a.c)
                .a(h0.a.a0.a.c)
                .a(Function<List<IProcessedLawGarneNexFtsSearchResultItem>, List<DashboardOverviewFragmentSearchSuggestion>> { results ->
                    results.map { DashboardOverviewFragmentSearchSuggestion(it, lawProviderService.isLawOfflineAvailable(it)) }
                })
                .a(AndroidSchedulers.mainThread())
                .a(Consumer<List<DashboardOverviewFragmentSearchSuggestion>> { suggestions ->
                    searchSuggestions.value = suggestions
                }, Consumer<Throwable> {
                    // Any failure in the search or the offline check clears the suggestion list
                    // instead of keeping stale results; the error itself is not logged here.
                    searchSuggestions.value = emptyList()
                })
    }
}
