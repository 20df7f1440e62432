/*
 * Backs a law-list screen for one selected provider. It downloads that provider's law list when
 * needed, turns the laws into rows with section letters, and merges those rows with a
 * trending-laws row. It also runs debounced full-text searches limited to that provider. Set
 * selectedLawProviderId and searchMatchHighlightColor before the first read of listItems, because
 * that read starts the first load and the trending fetch, and both return early without an id. The
 * flags isLoading and isGartaVelLoaded gate reloads, searches and the loading indicator. Results
 * reach the UI through LiveData and single-shot events, and all Rx work is added to disposables.
 */
package app.gartavel

import android.net.ConnectivityManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import de.drasatia.lawdroid.at.R
import app.download.AndroidXZennoTorViewModelBase
import app.law.provider.LawProvider
import app.law.registry.LawItem
import app.law.entity.LawEntity
import app.law.identifier.LawIdentifierFull
import app.data.search.DefaultSearchConfiguration
import search.result.item.SnippetSearchResultItem
import app.data.search.SearchService
import app.livedata.SingleLiveEvent
import app.log.Logger
import app.law.registry.LawProviderRegistry
import app.settings.AppSettings
import app.store.dao.HistoryDao
import app.law.remote.TrendingLawsSource
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The trending and search sources are kept here; the other dependencies go to the base class,
 * which supplies downloadGartaVelIfNeeded, downloadLaws, lawProviderService,
 * lawdroidConfiguration, logger and disposables as used below.
 */
class GartaVelViewModel constructor(private val trendingLawsService: TrendingLawsSource,
                                   private val searchService: SearchService,
                                   connectivityManager: ConnectivityManager,
                                   lawdroidConfiguration: AppSettings,
                                   lawProviderService: LawProviderRegistry,
                                   zennoTorDownloadService: IZennoTorDownloadService,
                                   userHistoryProvider: HistoryDao,
                                   logger: Logger
) : AndroidXZennoTorViewModelBase(connectivityManager, lawdroidConfiguration, lawProviderService, zennoTorDownloadService, userHistoryProvider, logger) {
    /**
     * Filled once, on first access, from the registry's provider list; nothing in this class sets
     * it again.
     */
    val lawProviders: MutableLiveData<List<LawItem>> by lazy {
        MutableLiveData(lawProviderService.allProviders)
    }
    // true once the law list has been loaded (successfully or not) at least once
    var isGartaVelLoaded: Boolean = false
    // true if the list is currently loading
    var isLoading: Boolean = false

    /**
     * While this is null or empty, the list load and trending fetch return without work and the
     * search filter drops every query.
     */
    var selectedLawProviderId: String? = null

    /**
     * Must be set before a query passes the filter, or flatMapSingle throws, which is logged and
     * then retried.
     */
    var searchMatchHighlightColor : Int? = null

    /**
     * Recomputed only when loadingInfo changes, and reads isGartaVelLoaded at that moment.
     */
    val showLoadingIndicator = MediatorLiveData<Boolean>()
    val hasLoadingFailed = MutableLiveData<Boolean>()
    val isGartaVelAvailable = MutableLiveData<Boolean>()
    val showNoOfflineAvailableLawsHint = MutableLiveData<Boolean>()
    /**
     * Posted from the download confirmation callback, which may run off the main thread, hence
     * postValue.
     */
    val requestAcceptGartaVelDownload = SingleLiveEvent<AcceptDownloadInfo>()
    val requestAcceptLawDownloadOrUpdate = SingleLiveEvent<AcceptZennoTorDownloadInfo>()

    /**
     * The first read returns the merged rows, seeded empty, and starts the first load and trending
     * fetch. mergedListItems is declared further down, but the lazy block runs only on first
     * access, after the constructor has initialized it.
     */
    val listItems: MediatorLiveData<List<ListItem>> by lazy {
        val result = mergedListItems
        result.value = listOf()
        downloadGartaVelAndLoadLaws()
        loadTrendingLaws()
        result
    }

    val searchResults = MutableLiveData<List<SnippetSearchResultItem>>()

    val isSearching = MutableLiveData<Boolean>()

    val error = SingleLiveEvent<ErrorInfo>()

    val event = SingleLiveEvent<GartaVelEvent>()

    val lawDeletionEvent = SingleLiveEvent<DeletionEvent>()

    val lawDownloadOrUpdateEvent = SingleLiveEvent<DownloadOrUpdateEvent>()

    val loadingInfo = MutableLiveData<LoadingInfo>()

    /**
     * Only the law rows after filtering, without the trending row or divider; kept apart so a
     * trending update does not need a reload.
     */
    private val laws: MutableLiveData<List<ListItem>> = MutableLiveData(listOf())

    /**
     * Null when no trending data exists yet or the last fetch failed.
     */
    private val trendingLaws = MutableLiveData<ListItem?>(null)

    private val searchSubject: PublishSubject<String> = PublishSubject.create<String>()

    private val mergedListItems = MediatorLiveData<List<ListItem>>()

    init {
        // Builds rows as: trending row if present, then the divider, then the laws. For 2 laws
        // plus trending this gives 4 rows. A null or empty law list gives no rows at all, even
        // when trending data is present.
        val mergeListItems = { laws: List<ListItem>?, trendingLaws: ListItem? ->
            val listItems = ArrayList<ListItem>()
            if (!laws.isNullOrEmpty()) {
                if (null != trendingLaws) {
                    listItems.add(trendingLaws)
                }
                listItems.add(ListItem(isAllLawsDivider = true))
                listItems.addAll(laws)
            }
            mergedListItems.value = listItems
        }
        // Each source recomputes the merge with the other source's current value, so either one
        // changing rebuilds the whole list.
        mergedListItems.addSource(laws) { newLaws -> mergeListItems(newLaws, trendingLaws.value) }
        mergedListItems.addSource(trendingLaws) { newTrendingLaws -> mergeListItems(laws.value, newTrendingLaws) }
        showLoadingIndicator.addSource(loadingInfo) {
            // Example: after the first load has finished, LoadingInfo(true, false, false) hides
            // the indicator, while LoadingInfo(true, true, false) shows it.
            val forceDownload = it.isLoading && (it.isForced || it.isRetry)
            showLoadingIndicator.value = !isGartaVelLoaded || forceDownload
        }
        // Queries are normalized and debounced for 500 ms, and a repeat of the last normalized
        // query is skipped. Only the latest query is kept if searches back up.
        disposables.add(searchSubject
                .subscribeOn(io())
                .observeOn(io())
                .map { it.lowercase(Locale.getDefault()).trim() }
                .debounce(500L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .filter {
                    // A query passes only when the list has loaded, no load is running, a
                    // provider is selected, and the current law list is non-empty.
                    if (isGartaVelLoaded && !isLoading && !selectedLawProviderId.isNullOrEmpty()) {
                        val currentLaws = laws.value
                        if (currentLaws != null && currentLaws.isNotEmpty()) {
                            return@filter true
                        }
                    }
                    false
                }
                .toFlowable(BackpressureStrategy.LATEST)
                .flatMapSingle { query ->
                    isSearching.postValue(true)
                    // Read when the query arrives, not when it was typed, so a provider change
                    // during the 500 ms debounce applies. A missing id throws inside
                    // flatMapSingle; the error is logged and the search stream is resubscribed.
                    val lawProviderId = selectedLawProviderId
                            ?: throw IllegalStateException("Law provider id must be set to perform a search.")
                    // Terms come from splitting on single spaces, so two spaces in a row yield an
                    // empty term.
                    val searchConfiguration = DefaultSearchConfiguration(query.trim().split(" ").toMutableList(), searchLaws = true)
                    val highlightColor = searchMatchHighlightColor
                            ?: throw IllegalStateException("searchMatchHighlightColor must be set to perform a search.")
                    // The search runs synchronously on the io thread; an exception it throws
                    // becomes an error of this Single.
                    Single.create<List<SnippetSearchResultItem>> { emitter ->
                        emitter.onSuccess(searchService.search(searchConfiguration, highlightColor, true, false, false, listOf(lawProviderId)))
                    }
                }
                .doOnError {
                    logger.errorWithException("GartaVelFragmentFragmentViewModel", it,
                            "Error while performing search: %s", it.message)
                    isSearching.postValue(false)
                }
                .retry()
                .observeOn(mainThread())
                .subscribe({ results ->
                    isSearching.value = false
                    // Delivered on the main thread, together with clearing isSearching.
                    searchResults.value = results
                }, {
                    // Search errors are handled and retried upstream, so this is not expected to
                    // run.
                    logger.errorWithException("GartaVelFragmentFragmentViewModel", it,
                            "Error while performing search: ${it.message}")
                    isSearching.value = false
                }))
    }

    fun deleteLaws(laws: List<LawEntity>) {
        // The first event marks progress 0 of laws.size; LawRemovalCompletable then reports each
        // removed law, and the final event success or failure.
        lawDeletionEvent.value = DeletionEvent(laws, maxProgress = laws.size)
        // Removal runs on the io thread. The handler objects receive this view model and post
        // progress and the final result on the main thread.
        disposables.add(Completable.create(LawRemovalCompletable(this, laws))
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(LawRemovalCompleteAction(this, laws), LawRemovalErrorConsumer(this, laws)))
    }

    private fun loadTrendingLaws() {
        // The id is read once, so the fetch and its error log name the provider chosen at call
        // time, even if the selection changes later.
        val id = selectedLawProviderId
        if (id.isNullOrEmpty()) {
            return
        }
        disposables.add(Single.create<List<LawIdentifierFull>> { emitter ->
            try {
                emitter.onSuccess(trendingLawsService.getTrendingLaws(id, 15))
            } catch (e: Exception) {
                // Skips onError after disposal, since RxJava would otherwise route it to the
                // global error handler.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }.subscribeOn(io()).observeOn(mainThread()).subscribe({ trendingLaws ->
            this.trendingLaws.setValue(ListItem(trendingLaws = trendingLaws))
        }, {
            logger.errorWithException("GartaVelFragmentFragmentViewModel", it,
                    "Error while retrieving trending law of law provider $id: ${it.message}")
            // A failure clears the trending row, so the merged list falls back to divider plus
            // laws.
            this.trendingLaws.setValue(null)
        }))
    }

    fun downloadGartaVelAndLoadLaws(forceUpdate: Boolean = false, isRetry: Boolean = false) {
        val lawProviderId = selectedLawProviderId
        // A call made while a load is running is dropped, not queued.
        if (lawProviderId.isNullOrEmpty() || isLoading) {
            return
        }
        val preferences = lawdroidConfiguration.createDownloadSettings()
        val showOnlyOfflineAvailableLaws = preferences.sharedPreferences.getBoolean(
                preferences.ctx.getString(R.string.pref_fragment_law_list_show_only_offline_available_laws_key),
                false)
        isLoading = true
        loadingInfo.setValue(LoadingInfo(true, forceUpdate, isRetry))
        hasLoadingFailed.value = false
        showNoOfflineAvailableLawsHint.value = false
        // Kept so a failed forced update can restore the rows that were on screen.
        val previousLaws = laws.value
        // The first load, a forced update and a retry clear the visible rows; a plain reload keeps
        // the old rows until new ones arrive.
        if (!isGartaVelLoaded || forceUpdate || isRetry) {
            laws.value = listOf()
            isGartaVelAvailable.value = false
        }
        val lawProvider = lawProviderService.getProviderInfo(lawProviderId)
        disposables.add(downloadGartaVelIfNeeded(lawProviderId, LawProvider.DownloadType.MANUAL, forceUpdate) { acceptDownloadInfo ->
            requestAcceptGartaVelDownload.postValue(acceptDownloadInfo)
        }
                .observeOn(io())
                .flatMap { gartaVelDownloadResult ->
                    Single.create<Pair<IZennoTorDownloadService.GartaVelDownloadResult, List<ListItem>>> { emitter ->
                        val lawItems = lawProvider.laws.filter { !showOnlyOfflineAvailableLaws || lawProvider.isLawDownloaded(it) }.map { law ->
                            ListItem(law, getSectionIndexerString(law))
                        }
                        emitter.onSuccess(Pair(gartaVelDownloadResult, lawItems))
                    }
                }
                .observeOn(mainThread())
                .subscribe({ (gartaVelDownloadResult, lawItems) ->
                    if (gartaVelDownloadResult.wasDownloaded && !gartaVelDownloadResult.wasUpdated) {
                        event.value = GartaVelEvent.LAW_LIST_DOWNLOADED
                    } else if (gartaVelDownloadResult.wasDownloaded) {
                        event.value = GartaVelEvent.LAW_LIST_UPDATED
                    }
                    if (showOnlyOfflineAvailableLaws && lawItems.isEmpty()) {
                        showNoOfflineAvailableLawsHint.value = true
                    }
                    // Set before loadingInfo so the indicator, recomputed from loadingInfo, hides.
                    // isLoading is cleared last, after the trending fetch has started.
                    isGartaVelLoaded = true
                    loadingInfo.value = LoadingInfo(false, forceUpdate, false)
                    hasLoadingFailed.value = false
                    isGartaVelAvailable.value = true
                    laws.value = lawItems
                    loadTrendingLaws()
                    isLoading = false
                }, {
                    logger.errorWithException("GartaVelFragmentFragmentViewModel", it,
                            "Error while downloading law list or loading laws of law provider %s: %s", lawProviderId, it.message)
                    // Set even on failure, so the indicator hides and later reloads are not
                    // treated as the first load.
                    isGartaVelLoaded = true
                    loadingInfo.value = LoadingInfo(false, forceUpdate, false)
                    showNoOfflineAvailableLawsHint.value = false
                    // Example: a forced update fails while 120 laws are shown; the 120 rows are
                    // restored and the list stays available, with no failure state. A failure that
                    // was not forced shows the failure state instead.
                    if (!forceUpdate) {
                        hasLoadingFailed.value = true
                        isGartaVelAvailable.value = false
                    } else if (previousLaws != null) {
                        laws.value = previousLaws
                        isGartaVelAvailable.value = previousLaws.isNotEmpty()
                    }
                    isLoading = false
                    // maps the download failure reason (by declaration order) to the error shown to the user
                    val errorType = if (it is IZennoTorDownloadService.ZennoTorDownloadException) {
                        // This depends on the declaration order of the reason enum; reordering it
                        // changes which message is shown.
                        when (it.reason.ordinal) {
                            0 -> ErrorType.DOWNLOAD_NO_NETWORK
                            1 -> ErrorType.DOWNLOAD_NO_ALLOWED_NETWORK
                            2 -> ErrorType.DOWNLOAD_USER_ABORT
                            else -> ErrorType.GENERAL_ERROR
                        }
                    } else {
                        ErrorType.GENERAL_ERROR
                    }
                    // Carries the forced and retry flags so the UI can tell a failed refresh from
                    // a failed first load.
                    error.value = ErrorInfo(errorType, forceUpdate, isRetry)
                }))
    }


    fun downloadOrUpdateLaws(laws: List<LawEntity>) {
        // Same progress pattern as deleteLaws: for 3 laws it reports 0/3, then each downloaded law,
        // then done or failed with the download's error type. Asks first when the settings say so.
        lawDownloadOrUpdateEvent.value = DownloadOrUpdateEvent(laws, maxProgress = laws.size)
        // The handlers receive this view model and update lawDownloadOrUpdateEvent and the
        // confirmation request; results are observed on the main thread.
        disposables.add(downloadLaws(laws, LawProvider.DownloadType.MANUAL, DownloadInfoHandler(this), true,
                DownloadProgressHandler(this, laws))
                .observeOn(mainThread())
                .subscribe(DownloadSuccessConsumer(this, laws), DownloadErrorConsumer(this, laws)))
    }

    fun performSearch(searchQuery: String) {
        // Results arrive later through isSearching and searchResults. Queries the filter rejects
        // are dropped with no feedback.
        searchSubject.onNext(searchQuery)
    }

    private fun getSectionIndexerString(law: LawEntity): String {
        // Providers with id "at_at" index by the full name, all others by the abbreviation. A null
        // or empty title gives an empty section string.
        val firstLetter = if (law.providerId == "at_at") {
            law.name?.take(1) ?: ""
        } else {
            law.abbreviation?.take(1) ?: ""
        }
        // Only uppercase umlauts are mapped to base vowels; lowercase letters pass unchanged.
        // Example: an abbreviation starting with Ä gives "A".
        val normalized = firstLetter.replace("\u00c4", "A").replace("\u00d6", "O").replace("\u00dc", "U")
        // A single leading digit is grouped under "#", so a name like "1. Gesetz" gives "#".
        return if (Regex("[0-9]").matches(normalized)) "#" else normalized
    }


    /**
     * Only the start of a load can carry isRetry true; both completion paths report false.
     */
    data class LoadingInfo(val isLoading: Boolean = false,
                           val isForced: Boolean = false,
                           val isRetry: Boolean = false)

    enum class ErrorType {
        DOWNLOAD_NO_NETWORK,
        DOWNLOAD_NO_ALLOWED_NETWORK,
        DOWNLOAD_USER_ABORT,
        GENERAL_ERROR
    }

    enum class GartaVelEvent {
        LAW_LIST_DOWNLOADED,
        LAW_LIST_UPDATED
    }

    /**
     * A row is a law (lawEntity set), the divider (isAllLawsDivider), or the trending row
     * (trendingLaws set).
     */
    data class ListItem(
            val lawEntity: LawEntity? = null,
            val lawEntitySectionIndexerText:String? = null,
            val trendingLaws: List<LawIdentifierFull>? = null,
            val isAllLawsDivider: Boolean = false) {

        /**
         * True for the trending row, and for any row with neither a law nor the divider flag.
         */
        val isSectionHeader: Boolean
            get() = lawEntity == null && !isAllLawsDivider

    }

    data class ErrorInfo(
            val error: ErrorType,
            val wasDownloadForced: Boolean,
            val wasDownloadRetry: Boolean)

    /**
     * The defaults describe a job that has started, with progress 0 and no failure so far.
     */
    data class DeletionEvent(
            val laws: List<LawEntity>,
            val inProgress: Boolean = true,
            val maxProgress: Int = 0,
            val progress: Int = 0,
            val successful: Boolean = true)

    data class DownloadOrUpdateEvent(
            val laws: List<LawEntity>,
            val inProgress: Boolean = true,
            val maxProgress: Int = 0,
            val progress: Int = 0,
            val successful: Boolean = true,
            val error: ErrorType? = null)

}
