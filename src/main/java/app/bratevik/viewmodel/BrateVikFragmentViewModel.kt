/*
 * Loads the saved items and checks that every provider's law list, and every law those items point
 * to, is already on the device. The result is published only when nothing is missing. Otherwise it
 * downloads the missing law lists, or else the missing laws, and then calls loadItems again, so
 * one load can take several rounds. Items and loading flags go out through LiveData fields, and
 * one-off requests, errors and events go out through single live events. All observable values are
 * set on the main thread, apart from the download-accept requests. The same flow also removes
 * single items or all items.
 */
package app.bratevik.viewmodel

import android.net.ConnectivityManager
import app.download.AndroidXZennoTorViewModelBase
import app.law.entity.LawEntity
import app.law.entries.SortedItem
import app.law.provider.LawProvider
import app.law.identifier.GarneNexIdentifier
import app.law.registry.LawItem
import app.law.registry.LawProviderRegistry
import app.livedata.MutableSingleLiveEvent
import app.log.Logger
import app.settings.AppSettings
import app.store.dao.HistoryDao
import app.store.dao.BrateVikDao
import androidx.lifecycle.MutableLiveData
import unnamed.ResetStateAction
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * userBrateVikProvider is kept as a public field. The other dependencies go only to the base
 * class, and lawProviderService and logger are used here through it.
 */
class BrateVikFragmentViewModel(
    @JvmField val userBrateVikProvider: BrateVikDao,
    lawProviderService: LawProviderRegistry,
    lawdroidConfiguration: AppSettings,
        zennoTorDownloadService: IZennoTorDownloadService,
    logger: Logger,
    connectivityManager: ConnectivityManager,
userHistoryProvider: HistoryDao
) : AndroidXZennoTorViewModelBase(connectivityManager, lawdroidConfiguration, lawProviderService, zennoTorDownloadService, userHistoryProvider, logger){

    /**
     * Set only when no downloads are missing, or by the remove actions. It stays at its previous
     * value while downloads run.
     */
    @JvmField val brateVikItems = MutableLiveData<BrateVikItemsResult>()
    @JvmField val areBrateVikItemsAvailable = MutableLiveData<Boolean>()
    /**
     * Set true when each loadItems call starts. It becomes false only when items are published or
     * when a load, calculation or download fails.
     */
    @JvmField val isLoading = MutableLiveData<Boolean>()
    @JvmField val loadingFailed = MutableLiveData<Boolean>()
    /**
     * Both accept requests are raised with postValue from download callbacks, so they can be
     * raised off the main thread.
     */
    val requestLawDownloadAccept = MutableSingleLiveEvent<AcceptZennoTorDownloadInfo>()
    val requestGartaVelDownloadAccept = MutableSingleLiveEvent<AcceptGartaVelDownloadInfo>()
    /**
     * Receives EmptyState when the read fails, CalculationErrorState when the missing-data check
     * fails, and the states chosen by downloadFailed.
     */
    val errors = MutableSingleLiveEvent<ViewState>()
    @JvmField val events = MutableSingleLiveEvent<NormViewState>()

    @JvmField var initialized: Boolean = false


    /**
     * garneNexIdentifier may be null. It goes to UpsertLawItem and is passed unchanged to every
     * reload that a finished download starts.
     */
    fun loadItems(garneNexIdentifier: GarneNexIdentifier?) {
        loadingFailed.value = false
        isLoading.value = true
        // load the law view items
        disposables.add(Single.create<MutableList<SortedItem>> { e ->
            try {
                // Reads on Schedulers.single(), so reads from overlapping loads run one after
                // another.
                e.onSuccess(userBrateVikProvider.getBrateVikItems())
            } catch (exception: Exception) {
                // After disposal, onError is skipped because RxJava would route the error to its
                // global undeliverable-error handler.
                if (!e.isDisposed) {
                    e.onError(exception)
                }
            }
        }.flatMap(UpsertLawItem(this, garneNexIdentifier))
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                logger.debug(result.items.size.toString())
                // identify any law lists that are missing or laws are missing and need to be fetched
                val items = result.items
               // This second stage is added to disposables and does its provider and law lookups
               // on the io scheduler.
               disposables.add(Single.create<BrateVikRequiredDownloadsResults> { go ->
                    try {
                        // Both lists are de-duplicated with contains. For example, three items
                        // from one provider whose law list is missing add that provider once.
                        val lawProviders = mutableListOf<LawItem>()
                        val laws = mutableListOf<LawEntity>()

                        items.forEach {
                            // A null providerId throws here, and the outer catch turns that into
                            // CalculationErrorState for the whole load.
                            val providerId = it.item.providerId!!
                            val machineReadableAbbreviation = it.item.machineReadableAbbreviation

                            // provider answers whether the law list is downloaded and looks up
                            // laws. providerInfo is the LawItem that is collected for downloading.
                            val provider = lawProviderService.getProviderInfo(providerId)
                            val providerInfo = lawProviderService.getProvider(providerId)

                            if(!provider.isGartaVelDownloaded && !lawProviders.contains(providerInfo)) {
                                // law list is not downloaded, collect the provider info
                              lawProviders.add(providerInfo)
                            }

                            // Laws are checked only once their provider's list is downloaded,
                            // because the law entry is looked up from that list.
                            if (provider.isGartaVelDownloaded) {
                                try {
                                    // A missing law entry throws here and is only logged. That
                                    // item is skipped, and the rest of the check continues.
                                    val law = provider.getLawByAbbreviation(machineReadableAbbreviation)!!
                                    if(!provider.hasLawAbbreviation(machineReadableAbbreviation) && !laws.contains(law)) {
                                        // law is not downloaded, get the law info
                                        laws.add(law)
                                    }
                                } catch (e: Exception) {
                                    logger.debug(e.message)
                                }
                            }
                        }

                        // Both lists empty means no download is needed.
                        go.onSuccess(BrateVikRequiredDownloadsResults(lawProviders, laws))

                    } catch (ex: Exception) {
                        if (!go.isDisposed) {
                            go.onError(ex)
                        }
                    }

                }.subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe({ results ->
                        val lawProviders = results.lawProviders
                        val laws = results.laws
                       logger.debug("lawProviders=${lawProviders.size}, laws=${laws.size}");

                       // Items are only published once nothing is missing; otherwise isLoading
                       // stays true until a download finishes and loadItems runs again, or until
                       // it fails (downloadFailed).
                       if (lawProviders.isEmpty() && laws.isEmpty()) {
                           // all law data is in place, now emit the results
                           areBrateVikItemsAvailable.value = result.items.isNotEmpty()
                           // isLoading is cleared before the items and the event are set, so
                           // observers of those values already see loading as ended.
                           isLoading.value = false
                           brateVikItems.value = result
                           events.value = BrateVikEventNoDownloadsRequired()
                       } else {
                           // signal that laws/law providers need to be downloaded
                           events.value = BrateVikEventDownloadsRequired()
                           // check if law lists are needed from the lawProviders list
                           // law lists come first, the missing laws of a provider are only known once its law list is downloaded
                           if (lawProviders.isNotEmpty()) {
                               // All missing law lists download in one call, but the success log
                               // names only the first provider. Example: one list is missing, so
                               // round one downloads it. Round two finds two laws missing and
                               // downloads them. Round three publishes.
                               val ids = lawProviders.map { it.id }
                               downloadLawLists(ids, LawProvider.DownloadType.AUTO_DOWNLOAD_LAW_VIEW, { info ->
                                   requestGartaVelDownloadAccept.postValue(info)
                               }, false) { }
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .subscribe({
                                       // Each success calls loadItems again, which sets isLoading
                                       // to true and checks everything once more.
                                       logger.debug("Law list download finished: ${lawProviders[0].id}")
                                       // reload once the downloads are in place
                                       loadItems(garneNexIdentifier)
                                   }) { throwable ->
                                       logger.error("BrateVikFragmentViewModel", throwable, "Error while downloading law lists for $lawProviders: $throwable")
                                       downloadFailed(throwable)
                                   }
                           } else if(laws.isNotEmpty()) {

                                // Laws download only in a round where no law list was missing,
                                // since laws under an undownloaded list are not yet known.
                                downloadLaws(laws, LawProvider.DownloadType.AUTO_DOWNLOAD_LAW_VIEW, { info ->
                                    requestLawDownloadAccept.postValue(info)
                                }, false) { }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        logger.debug(laws.joinToString(", "))
                                        // reload once the downloads are in place
                                        loadItems(garneNexIdentifier)
                                    }) { throwable ->
                                        logger.error("BrateVikFragmentViewModel", throwable, "Error while downloading laws $laws: $throwable")
                                        downloadFailed(throwable)
                                    }
                           }
                       }
                   }, { throwable->
                       logger.error("BrateVikFragmentViewModel", throwable, "Error while calculating required downloads: $throwable")
                       // Calculation failures end loading and mark it failed, like read failures,
                       // but report CalculationErrorState.
                       isLoading.value = false
                       loadingFailed.value = true
                       errors.value = CalculationErrorState()
                   }))
            }) { throwable ->
                isLoading.value = false
                // Read failures, including errors from UpsertLawItem, end here with EmptyState.
                loadingFailed.value = true
                errors.value = EmptyState()
                logger.error("BrateVikFragmentViewModel", throwable, "Error while loading law view items: $throwable")
            }
        )

    }

    /**
     * Ends loading as a failed load does and posts the state BrateVikFragment.handleError shows for
     * the failure; both reason enums list no network, a network not allowed, then the user's No.
     */
    private fun downloadFailed(throwable: Throwable) {
        isLoading.value = false
        loadingFailed.value = true
        // The reason is taken from either download exception type. Any other throwable gives null
        // and falls through to ErrorState.
        val reason = (throwable as? IZennoTorDownloadService.ZennoTorDownloadException)?.reason ?: (throwable as? DownloadNotPossibleException)?.reason
        // Example: a reason with ordinal 1 posts ContentState, and a null reason posts ErrorState.
        errors.value = when (reason?.ordinal) { 0 -> RefreshState(); 1 -> ContentState(); 2 -> LoadingState(); else -> ErrorState() }
    }

    /**
     * Removes the tab at the position from the store and from the shown items.
     */
    fun removeItem(position: Int) {
        // Works on a copy of the published list. It does nothing if no result has been published
        // yet.
        val items = brateVikItems.value?.items?.toMutableList() ?: return
        // The deletion runs on io. RemoveItemAction then gets the same copy and position on the
        // main thread, and RemoveItemErrorHandler gets the position on failure.
        disposables.add(Completable.create(DeleteItemCompletable(this, items, position))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RemoveItemAction(this, position, items), RemoveItemErrorHandler(this, position)))
    }

    /**
     * Removes all tabs from the store, then empties the shown items.
     */
    fun removeAllItems() {
        // The same action class runs with code 0 on io for the store and with code 1 on the main
        // thread for the shown items.
        disposables.add(Completable.fromAction(ResetStateAction(0, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResetStateAction(1, this), ClearItemsErrorHandler(this)))
    }

    /**
     * When not given, items defaults to an empty list and both indices default to -1.
     */
    data class BrateVikItemsResult(val items: List<SortedItem> = listOf(), val initialIndex: Int = -1, val itemRemovedIndex: Int = -1)
    /**
     * Holds what the check found missing. Both lists empty lets loadItems publish.
     */
    data class BrateVikRequiredDownloadsResults(val lawProviders: List<LawItem>, val laws: List<LawEntity>)
}
