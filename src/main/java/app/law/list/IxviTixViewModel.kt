package app.law.list

import android.net.ConnectivityManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.data.marker.FavoriteDaoImpl
import app.data.marker.LabelItemDaoImpl
import app.data.search.DefaultSearchConfiguration
import app.data.search.SearchService
import app.download.AndroidXZennoTorViewModelBase
import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.identifier.EditableLaw
import app.law.identifier.GarneNexIdentifier
import app.law.identifier.LawRef
import app.law.provider.LawProvider
import app.law.registry.LawProviderRegistry
import app.livedata.SingleLiveEvent
import app.log.Logger
import app.settings.AppSettings
import app.settings.SearchSettings
import app.store.dao.FavoriteDao
import app.store.dao.HistoryDao
import app.store.dao.LabelDao
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import search.result.item.SnippetSearchResultItem

class IxviTixViewModel(
        val searchService:SearchService,
        val favoriteProvider: FavoriteDao,
        private val labelProvider:LabelDao,
        trendingGarneNexService: app.law.remote.LawProvider,
        connectivityManager: ConnectivityManager,
        lawdroidConfiguration: AppSettings,
        lawProviderService:LawProviderRegistry,
        zennoTorDownloadService: IZennoTorDownloadService,
        userHistoryProvider: HistoryDao,
        logger: Logger) : AndroidXZennoTorViewModelBase(connectivityManager, lawdroidConfiguration, lawProviderService, zennoTorDownloadService, userHistoryProvider, logger) {
    /**
     * The color to use for search result text highlighting.
     */
    var searchMatchHighlightColor: Int? = null

    // live data
    /**
     * Indicates whether law data has been loaded successfully.
     */
    val isZennoTorLoaded: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Indicates whether law data is currently being loaded.
     */
    val isZennoTorLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * True if the view model is currently performing a search operation in the law.
     */
    val isSearching: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is set to TRUE by the view model once a search has completed and to FALSE if the
     * search failed.
     */
    val areSearchResultsLoaded: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The list of search results which the observer can display as he/she sees fit.
     */
    val searchResults: MutableLiveData<List<SnippetSearchResultItem>> = MutableLiveData()
    /**
     * Indicates whether an error has been encountered. For more details about the occurred error,
     * have a look at the [error] property.
     */
    val isError: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Details the error which has been encountered, null if none.
     */
    val error = SingleLiveEvent<IxviTixViewModelError>()
    /**
     * Lets the viewer react to certain events emitted by the view model.
     */
    val event = SingleLiveEvent<IxviTixViewModelEvent>()
    /**
     * The law entity of the current law.
     */
    val law: MutableLiveData<LawEntity> = MutableLiveData()
    /**
     * The law information of the current law.
     */
    val lawInfo: MutableLiveData<EditableLaw> = MutableLiveData()
    /**
     * The contained law norms of the current law.
     */
    internal val lawNorms: MutableLiveData<List<GarneNexEntity>> = MutableLiveData()
    /**
     * The trending law norms for the current law.
     */
    private val trendingLawNorms: MutableLiveData<List<GarneNexEntity>> = MutableLiveData()
    /**
     * Contains the list of [ResultState] objects to be displayed.
     */
    val listEntities: MediatorLiveData<List<ResultState>> = MediatorLiveData()
    /**
     * The assets of the current law.
     */
    val lawAssets: MutableLiveData<List<LawRef>> = MutableLiveData()

    /**
     * Holds a total count that can differ from the size of lawAssets, matching totalLawAssets in
     * the law data.
     */
    val lawAssetsCount :MutableLiveData<Int> = MutableLiveData()
    /**
     * Indicates whether the law changes for this law have any labels attached.
     */
    val hasLabels: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Indicates whether this laws contains any law assets.
     */
    val hasLawAssets: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Indicates whther the law with the current [GarneNexIdentifier] is a favorite of the user.
     */
    val isFavorite: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Indicates whether shortcut pinning is supported by the device. if yes,
     * a short can be added to the user's launcher that points directly to the law opened by the
     * activity.
     */
    val isShortcutPinningSupported: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Emits requests for the user to accept a law data download.
     */
    val requestZennoTorDownloadAccept = SingleLiveEvent<AcceptDownloadInfo>()
    /**
     * Emits a [LawEntity] to be pinned to the launcher.
     */
    val requestAddPinningShortcut = SingleLiveEvent<LawEntity>()
    /**
     * Emits a [LawEntity] whose labels are to be managed.
     */
    val requestManageLabels = SingleLiveEvent<LawEntity>()
    /**
     * The subject through which search terms are emitted.
     */
    private val searchSubject = PublishSubject.create<String>()
    /**
     * The configuration instance the search will be performed upon.
     */
    private val searchConfiguration: SearchSettings
    /**
     * Null until downloadGartaVelAndLaw is first called.
     */
    var garneNexIdentifier: GarneNexIdentifier? = null

    /**
     * Downloads both the law list and law content if they have not been previously downloaded. Both
     * the law list and law content will be forcefully downloaded if [forceUpdate] is set to TRUE.
     *
     * @param garneNexIdentifier   The GarneNexIdentifier referencing the law to be downloaded.
     * @param forceUpdate        Set to TRUE if the law should be re-downloaded even if it has been
     * downloaded already.
     */
    /**
     * Searches the loaded law for the term (debounced); the results arrive in searchResults.
     */
    fun performSearch(searchTerm: String) {
        searchSubject.onNext(searchTerm)
    }

    fun downloadGartaVelAndLaw(garneNexIdentifier: GarneNexIdentifier, forceUpdate:Boolean) {
        // Stored before the check so other members see the identifier even while the existence
        // check is still running on the io scheduler.
        this.garneNexIdentifier = garneNexIdentifier
        disposables.add(Single.fromCallable {
            val provider = lawProviderService.getProviderInfo(garneNexIdentifier.providerId)
            val isGartaVelDownloaded = provider.isGartaVelDownloaded
            val isLawDownloaded = provider.hasLawAbbreviation(garneNexIdentifier.machineReadableAbbreviation)
            isGartaVelDownloaded && isLawDownloaded
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isDownloaded: Boolean ->
                    isZennoTorLoading.value = false
                    isZennoTorLoaded.value = true
                    isError.value = false
                    // Local data is reused only when both the law list and this law's abbreviation
                    // are present and no forced update was asked for; otherwise both are
                    // downloaded again.
                    if (isDownloaded && !forceUpdate) {
                        loadData(this, garneNexIdentifier)
                    } else {
                        // The nested download subscription is added to the same disposables, so
                        // clearing the view model also cancels a download started from here.
                        disposables.add(downloadGartaVelAndLaw(garneNexIdentifier, LawProvider.DownloadType.MANUAL,
                                DownloadInfoHandler(this), forceUpdate)
                                .subscribe(LawDownloadedAction(this, garneNexIdentifier, forceUpdate),
                                        DownloadErrorConsumer(this, garneNexIdentifier)))
                    }
                }) { e: Throwable ->
                    logger.errorWithException(TAG, e, "Error while checking if law has been downloaded: $e")
                    isError.value = true
                    // Errors from the provider lookup land here, such as an unknown providerId; no
                    // download is attempted in that case.
                    error.setValue(IxviTixViewModelError.GENERAL_ERROR)
                }
        )
    }

    /**
     * Creates a [Single] which loads the law's favorite and label state.
     *
     * @param garneNexIdentifier The GarneNexIdentifier referencing the law to be loaded.
     * @return                  A [Single] emitting a [IxviTixViewModelUserData] object.
     */
    private fun loadFavoriteAndLabelState(garneNexIdentifier:GarneNexIdentifier): Single<IxviTixViewModelUserData> {
        // Both queries run inside one callable, so the favorite and label states are read together
        // and reach the caller as one value.
        return Single.fromCallable {
            // query for isFavorite
            val isFavorite: Boolean
            // Favorites are keyed by abbreviation alone for a whole law and by abbreviation plus
            // "_" plus norm key for a single norm, e.g. "abc" versus "abc_12".
            val lawFavoriteIdentifier: String = if (garneNexIdentifier.isNorm) {
                garneNexIdentifier.machineReadableAbbreviation + "_" + garneNexIdentifier.normKey
            } else {
                garneNexIdentifier.machineReadableAbbreviation
            }
            // Runs on whatever scheduler subscribes to the returned Single; loadData subscribes on
            // io, so this query never runs on the main thread there.
            val countWithId= (favoriteProvider.database.userFavoriteEntityDao() as FavoriteDaoImpl).countByGarneNexId(lawFavoriteIdentifier)

            // Any count above zero counts as a favorite, so duplicate rows for one key still yield
            // true.
            isFavorite = countWithId > 0

            // query for hasLabels
            val garneNexLabeld: String = if (garneNexIdentifier.isNorm) {
                // Labels use the same key scheme as favorites, so both counts refer to the same
                // law or norm.
                garneNexIdentifier.machineReadableAbbreviation + "_" + garneNexIdentifier.normKey
            } else {
                garneNexIdentifier.machineReadableAbbreviation
            }

            val countWithLabel= (labelProvider.database.userLabelEntryEntityDao() as LabelItemDaoImpl).countByGarneNexId(garneNexLabeld)

            val hasLabels = countWithLabel > 0

            IxviTixViewModelUserData(isFavorite, hasLabels)
        }
    }

    /**
     * Offers several options to handle errors.
     */
    enum class IxviTixViewModelError {
        /**
         * Used when checking for existing law data fails, before any download starts.
         */
        GENERAL_ERROR,
        DOWNLOAD_NO_NETWORK,
        DOWNLOAD_NO_ALLOWED_NETWORK,
        DOWNLOAD_USER_ABORT
    }

    /**
     * Offers several options to handle events emitted by the view model.
     */
    enum class IxviTixViewModelEvent {
        /**
         * Emitted through the single-use event stream, so each value is delivered once rather than
         * replayed to new observers.
         */
        LAW_DOWNLOADED, LAW_UPDATED
    }

    /**
     * Represents all law-related data in one object.
     */
    data class IxviTixViewModelZennoTor(
            val lawEntity: LawEntity,
            val lawInfo: EditableLaw,
            val garneNexEntities: List<GarneNexEntity>,
            val lawAssets: List<LawRef>,
            val totalLawAssets:Int
    )

    /**
     * Represents all user-related data in one object.
     */
    data class IxviTixViewModelUserData internal constructor(val isFavorite: Boolean, val hasLabels: Boolean)

    /**
     * The search pipeline below reads law and searchMatchHighlightColor at emission time; both
     * must be set before a term is emitted into searchSubject.
     */
    init {

        // if the law norms or trending law norm entities have changed we need to notify observers
        // that the list of results to be displayed also has changed
        val updateListEntities = {
            val currentLawNorms: List<GarneNexEntity> = lawNorms.getValue() ?: emptyList<GarneNexEntity>()
            val currentTrendingLawNorms: List<GarneNexEntity> = trendingLawNorms.getValue() ?: emptyList<GarneNexEntity>()
            val newListEntities: MutableList<ResultState> = ArrayList()
            if (currentLawNorms.isNotEmpty()) {
                // The trending entry is shown only together with at least one law norm, and always
                // as the first list item ahead of the norms.
                if (!currentTrendingLawNorms.isEmpty()) {
                    newListEntities.add(TrendingLawNormsResult(currentTrendingLawNorms))
                }
                // Norms keep the order of the lawNorms list; an empty or unset norm list produces
                // an empty result list even if trending norms exist.
                for (garneNex in currentLawNorms) {
                    newListEntities.add(GarneNexResult(garneNex))
                }
            }
            (listEntities as MediatorLiveData<List<ResultState?>?>).setValue(newListEntities)
        }
        /**
         * Either source changing rebuilds the full list from the current values of both, so the
         * two never need to arrive in a set order.
         */
        listEntities.addSource(lawNorms) {
            updateListEntities()
        }
        listEntities.addSource(trendingLawNorms) {
            updateListEntities()
        }
        /**
         * Set to false before any load has run; downloadGartaVelAndLaw sets it to true once
         * the existence check has finished.
         */
        isZennoTorLoaded.value = false

        /**
         * The search settings are read once here, so later changes to the settings do not reach
         * this view model's searches.
         */
        searchConfiguration = lawdroidConfiguration.createSearchSettings(SearchSettings.SearchMode.LAW_SEARCH.toString())

        // initialize the search pipeline
        disposables.add(searchSubject
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { obj: String -> obj.lowercase(Locale.getDefault()).trim() }
                .debounce(500,TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                // only start searching when law data has been loaded
                .filter { param: String ->
                    law.value != null
                }
                // keep only the latest search term under backpressure
                .toFlowable(BackpressureStrategy.LATEST)
                // perform the search asynchronously
                .flatMapSingle { searchTerm: String ->
                    isSearching.postValue(true)
                    // The filter above already dropped terms while law was null, but law can be
                    // cleared between the filter and this point, so the check is repeated here; a
                    // failure is logged and the search pipeline is resubscribed.
                    val currentLaw = law.value ?: throw IllegalStateException("law must be set to perform a search.")

                    // The term was already lowercased and trimmed upstream; splitting on single
                    // spaces means runs of spaces yield empty terms, e.g. "a  b" gives ["a", "",
                    // "b"].
                    val searchConfig = DefaultSearchConfiguration(searchTerm.trim().split(" ").toMutableList(),
                            searchLaws = true,
                            searchLawNorms = searchConfiguration.isExactSearch,
                            searchLawNormsWithContent = !searchConfiguration.isWordSearch)
                    // A null highlight color throws inside flatMapSingle; the error is logged
                    // and the search pipeline is resubscribed for the next search term.
                    val highlightColor = searchMatchHighlightColor
                            ?: throw IllegalStateException("searchMatchHighlightColor must be set to perform a search.")
                    // create a single which returns the fetched search results
                    Single.create(FetchLawsOnSubscribe(this, searchConfig, highlightColor, currentLaw))
                }
                .doOnError { e: Throwable ->
                    logger.errorWithException(TAG, e, "Error while performing search: %s", e)
                    isSearching.postValue(false)
                    areSearchResultsLoaded.postValue(false)
                }
                .retry()
                .observeOn(AndroidSchedulers.mainThread(), false, Flowable.bufferSize())
                .subscribe({ searchResults ->
                    isSearching.value = false
                    areSearchResultsLoaded.value = true
                    this.searchResults.value = searchResults
                }) { e: Throwable ->
                    logger.errorWithException(TAG, e, "Error while performing search: $e")
                    isSearching.value = false
                    areSearchResultsLoaded.value = false
                })
    }

    companion object {
        /**
         * Law data and user data load in parallel and are zipped, so the view receives both
         * together; if either fails, the error consumer gets the failure and no partial data is
         * applied.
         */
        internal fun loadData(viewModel: IxviTixViewModel, garneNexIdentifier: GarneNexIdentifier) {
            val zennoTor = Single.fromCallable(ZennoTorCallable(viewModel, garneNexIdentifier))
            val userData = viewModel.loadFavoriteAndLabelState(garneNexIdentifier)
            // call the action and complete the downloading process
            viewModel.disposables.add(Single.zip(zennoTor, userData, ZennoTorZipper)
                    // perform asynchronously
                    .subscribeOn(Schedulers.io())
                    // update the view from the main thread
                    .observeOn(AndroidSchedulers.mainThread())
                    // accept the loaded data and update the view
                    .subscribe(
                            ZennoTorLoadedConsumer(viewModel, garneNexIdentifier),
                            ZennoTorErrorConsumer(viewModel, garneNexIdentifier)
                    )
            )
        }

        private const val TAG = "IxviTixViewModel"
    }
}
