/*
 * Runs law searches for a search screen and exposes their progress and results as LiveData.
 * performSearch lazily builds search settings, clears results for queries shorter than three
 * characters, and otherwise turns the query into a word-list configuration. It then cancels any
 * earlier search and runs the search service on an IO thread, posting results on the main thread.
 * Per-law mode needs searchOneLaw, the provider id and the abbreviation to be set, and every full
 * search needs searchHighlightColor. onCleared disposes the open subscriptions.
 */
package app.search

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.data.search.DefaultSearchConfiguration
import app.data.search.SearchService
import app.download.BaseHistoryViewModel
import app.law.identifier.LawIdentifierFull
import app.law.registry.LawProviderRegistry
import app.log.Logger
import app.settings.AppSettings
import app.settings.SearchSettings
import app.settings.SearchSettingsImpl
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import search.result.item.SnippetSearchResultItem
import java.util.concurrent.TimeUnit

class SearchViewModel(
    private val emLog: Logger,
    internal val lawProviderService: LawProviderRegistry,
    private val searchService: SearchService,
    private val lawdroidConfiguration: AppSettings
) : BaseHistoryViewModel(emLog) {
    // search
    var searchHighlightColor: Int? = null
    /**
     * When true, the settings are created in law-search mode and the search is limited to one
     * provider and law; the two fields below must then be non-null, or the search fails with an
     * IllegalStateException.
     */
    var searchOneLaw = false
    var searchOneLawProviderId: String? = null
    var searchOneLawLawMachineReadableAbbreviation: String? = null
    /**
     * Created on the first performSearch call and then reused, so the mode is fixed by the value
     * of searchOneLaw at that first call.
     */
    private var searchConfiguration: SearchSettings? = null
    /**
     * Holds the running search so the next call can dispose it before starting another.
     */
    private var searchSubscription: Disposable? = null
    private var searchThrottleSubscription: Disposable? = null
    private val searchThrottler = PublishSubject.create<String>()

    /**
     * Set true when a search starts, then false on success, on error, or when the query is too
     * short.
     */
    val isSearchInProgress = MutableLiveData<Boolean>()
    /**
     * Starts with an empty list, so observers get an empty result before any search has run.
     */
    val searchResults: MutableLiveData<List<SnippetSearchResultItem>> by lazy {
        MutableLiveData(
            listOf<SnippetSearchResultItem>()
        )
    }
    val law = MutableLiveData<LawIdentifierFull>()


    init {
        // Search query throttler (prevents searching while typing...)

        searchThrottleSubscription = searchThrottler.debounce(500, TimeUnit.MILLISECONDS)
            .filter { s -> s.length == 0 || s.length >= 3 }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { searchQuery ->
                Observable.defer {
                    performSearch(searchQuery)
                    Observable.just(
                        Unit
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // onNext, do nothing but prevent #onError handler to handle exceptions...
                    // there are none we can act upon.
                },
                { err ->
                    emLog.errorWithException(
                        "SearchFragmentViewModel",
                        err,
                        "Throttling/Filtering error (search): %s",
                        err.message.toString()
                    )
                }
            )
    }

    /**
     * Writes LiveData through value, which has to happen on the main thread, so callers must be on
     * it.
     */
    fun performSearch(searchQuery: String) {
        if (searchConfiguration == null) {
            searchConfiguration = if (!searchOneLaw) {
                lawdroidConfiguration.createSearchSettings(SearchSettings.SearchMode.NORMAL_SEARCH.code)
            } else {
                lawdroidConfiguration.createSearchSettings(SearchSettings.SearchMode.LAW_SEARCH.code)
            }
        }

        // in single-law mode the law to search in is loaded too (its name shows in the hint)
        SearchQueryTransformer(this).apply(searchQuery)

        // cancel any search in progress
        if (searchSubscription != null) {
            // Disposing here means a slower earlier query can no longer overwrite the results of
            // this one.
            searchSubscription!!.dispose()
        }

        isSearchInProgress.value = true

        // For example, "ab" clears the results and starts no search.
        if (searchQuery.length < 3) {
            // Search term to short, ignoring (but return empty list for observers)
            isSearchInProgress.value = false
            searchResults.value = listOf()
            return
        }

        // split all words in query into a list of single words
        val wordList = ArrayList(listOf(*TextUtils.split(searchQuery.trim { it <= ' ' }, " ")))
        // The configuration carries the single words, and the flags below are set from the cached
        // settings.
        val searchConfig = DefaultSearchConfiguration(wordList)
        val lawSettings = searchConfiguration as SearchSettingsImpl?

        searchConfig.searchLawNorms = lawSettings!!.isExactSearch
        searchConfig.searchLawNormsWithContent = !lawSettings.isWordSearch
        searchConfig.searchLaws = true

        // The search runs inside a Single on the IO scheduler, and its result is delivered on the
        // main thread.
        searchSubscription =
            Single.create<List<SnippetSearchResultItem>> { emitter ->
                try {
                    // The checks sit inside the Single so that a missing value reaches the error
                    // handler below instead of throwing to the caller.
                    if (searchHighlightColor == null) {
                        throw IllegalStateException("searchResultHighlightColor must be set before performing search.")
                    }

                    val resultItems: MutableList<SnippetSearchResultItem> = ArrayList()
                    if (searchOneLaw) {
                        if (searchOneLawProviderId == null) {
                            throw IllegalStateException("searchOneLawProviderId must be set to perform per-law search.")
                        }
                        if (searchOneLawLawMachineReadableAbbreviation == null) {
                            throw IllegalStateException("searchOneLawLawMachineReadableAbbreviation must be set to perform per-law search.")
                        }
                        // Per-law search passes the law abbreviation and a one-element provider
                        // list.
                        resultItems.addAll(
                            searchService.search(
                                searchConfig,
                                searchHighlightColor!!,
                                searchOneLawLawMachineReadableAbbreviation!!,
                                true,
                                listOf(searchOneLawProviderId!!)
                            )
                        )
                    } else {
                        val excludedProviders =
                            lawSettings.getExcludedLawProviders()
                        // Keeps only providers that are enabled and not excluded. For example,
                        // with A enabled, B enabled but excluded, and C disabled, only A is
                        // searched.
                        val includedProviders: MutableList<String> = ArrayList()
                        for (provider in lawProviderService.getAllProviderInfos()) {
                            if (!excludedProviders.contains(provider.providerId) && provider.isEnabled) {
                                includedProviders.add(provider.providerId)
                            }
                        }

                        resultItems.addAll(
                            searchService.search(
                                searchConfig,
                                searchHighlightColor!!,
                                lawSettings.isSearchLaws(),
                                lawSettings.isSearchLawNorms(),
                                true,
                                includedProviders
                            )
                        )
                    }

                    emitter.onSuccess(resultItems)
                } catch (e: Exception) {
                    // A disposed search has already been replaced, so its error is dropped instead
                    // of being passed to an emitter nobody listens to.
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result ->
                        isSearchInProgress.value = false
                        // Results are replaced only on success.
                        searchResults.value = result
                    }
                ) { error ->
                    emLog.errorWithException(
                        "SearchFragmentViewModel", error,
                        "Error while searching laws and garneNex with search term %s.", error.message.toString()
                    )
                    // On error the previous results stay in place and only the progress flag is
                    // reset.
                    isSearchInProgress.value = false
                }
    }

    /**
     * Disposes both subscriptions so that no callback writes to this ViewModel's LiveData after it
     * is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (searchThrottleSubscription != null) {
            searchThrottleSubscription!!.dispose()
        }
        if (searchSubscription != null) {
            searchSubscription!!.dispose()
        }
    }
}
