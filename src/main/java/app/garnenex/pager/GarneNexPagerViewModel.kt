package app.garnenex.pager

import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import app.download.AndroidXZennoTorViewModelBase
import app.law.entity.GarneNexEntity
import app.law.entity.LawEntity
import app.law.entries.GarneNex
import app.law.entries.ItemRef
import app.law.identifier.GarneNexIdentifier
import app.law.provider.LawProvider
import app.law.registry.LawProviderRegistry
import app.log.Logger
import app.settings.AppSettings
import app.store.dao.FavoriteDao
import app.store.dao.HistoryDao
import app.store.dao.LabelDao
import app.store.dao.QuicklistDao
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * View model of the norm pager: the norms of one law as pages, the page of the requested norm, the
 * favourite, label and quick list state of the shown norm, and the law's download when it is
 * missing. Built by [GarneNexListFactory].
 */
class GarneNexPagerViewModel(
    val favoriteProvider: FavoriteDao,
    val labelProvider: LabelDao,
    val quickListProvider: QuicklistDao,
    val lawRegistry: LawProviderRegistry,
    connectivityManager: ConnectivityManager,
    settings: AppSettings,
    downloadService: IZennoTorDownloadService,
    historyProvider: HistoryDao,
    logger: Logger
) : AndroidXZennoTorViewModelBase(connectivityManager, settings, lawRegistry, downloadService, historyProvider, logger) {

    /** The requested norm. */
    var garneNexIdentifier: GarneNexIdentifier? = null

    /**
     * Mirrors garneNexIdentifier for observers of the view.
     */
    val identifierLiveData = MutableLiveData<GarneNexIdentifier>()

    /** The law of the requested norm, once found. */
    var law: LawEntity? = null

    /** The norms shown as pages. */
    val garneNexState = MutableLiveData<LawNormsResult>()

    /** The shown norm with its favourite, label and quick list state. */
    val selection = MutableLiveData<GarneNexSelection>()

    /**
     * The quick list entries, reloaded by refreshLawNorms.
     */
    val quickList = MutableLiveData<List<ItemRef>>()

    /**
     * A BehaviorSubject, so a subscriber that arrives after the load still gets the latest norms.
     */
    val initialGarneNexSubject: BehaviorSubject<LawNormsResult> = BehaviorSubject.create()
    /**
     * PublishSubjects reach only current subscribers; a position emitted before the view
     * subscribes is lost.
     */
    val pagerPositionSubject: PublishSubject<GarneNexPosition> = PublishSubject.create()
    val bottomSheetPositionSubject: PublishSubject<GarneNexPosition> = PublishSubject.create()
    val userPagerPositionSubject: PublishSubject<UserGarneNexPosition> = PublishSubject.create()
    val downloadInfoSubject: PublishSubject<AcceptDownloadInfo> = PublishSubject.create()

    /**
     * Looks up the law of the norm; its norms are loaded once the law is there.
     */
    fun loadLaw(identifier: GarneNexIdentifier) {
        // Stored before the load starts; onLawLoaded returns early without it.
        garneNexIdentifier = identifier
        identifierLiveData.value = identifier
        // The lookup runs on the io scheduler; results return on the main thread, where LiveData
        // values can be set directly.
        disposables.add(Single.create(GarneNexOfLawLoader(this, identifier))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LawLoadedConsumer(this, identifier), LawErrorConsumer(this, identifier)))
    }

    /**
     * Loads the norms of a downloaded law; a law without data is downloaded first, after the user
     * was asked through [downloadInfoSubject].
     */
    fun onLawLoaded(law: LawEntity) {
        // Without a requested norm there is nothing to load.
        val identifier = garneNexIdentifier ?: return
        // The provider not knowing the law's abbreviation is taken as the law's data missing, so
        // the law is downloaded first.
        if (!lawRegistry.getProviderInfo(law.providerId).hasLawAbbreviation(law.machineReadableAbbreviation)) {
            val context = GarneNexPagerLoadContext(this, law, identifier)
            disposables.add(downloadGartaVelAndLaw(identifier, LawProvider.DownloadType.AUTO_DOWNLOAD_LAW_VIEW, LawResultHandler(context), false)
                .subscribe(LawDownloadedAction(context), PagerDownloadErrorConsumer(context)))
            // The norms load after the download, not here.
            return
        }
        disposables.add(Single.create(InitialGarneNexLoader(this, law))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InitialGarneNexLoadedConsumer(this, law), LawNormsErrorConsumer(this, law)))
    }

    /**
     * Makes the norm the shown one: the pager and the bottom sheet move to it and its state loads.
     */
    fun showGarneNex(garneNex: GarneNexEntity) {
        // Nothing to position until the norms are loaded.
        val lawNorms = garneNexState.value?.lawNorms ?: return
        // the bottom sheet lists all norms of the law, section rows too
        val all = garneNexState.value!!.all.toMutableList()
        // Pager and bottom sheet use different lists, so the norm's index can differ between them,
        // e.g. when section rows come before it.
        disposables.add(Single.create(PagerPositionLoader(lawNorms, garneNex))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PagerPositionLoadedConsumer(this, garneNex), PagerPositionErrorConsumer(this, garneNex)))
        disposables.add(Single.create(BottomSheetPositionLoader(all, garneNex))
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BottomSheetPositionLoadedConsumer(this, garneNex), BottomSheetPositionErrorConsumer(this, garneNex)))
        // Runs alongside both position lookups; the order in which they finish is not fixed.
        loadGarneNex(garneNex)
    }

    /**
     * Shows the next norm, or the previous one; nothing happens at either end.
     */
    fun showAdjacentGarneNex(previous: Boolean) {
        val lawNorms = garneNexState.value?.lawNorms ?: return
        // No selection ends here; indexOf gives -1 for a norm not among the pages.
        val current = lawNorms.indexOf(selection.value?.garneNexItem ?: return)
        val next = if (previous) current - 1 else current + 1
        // Example: with 5 pages and current 4, next is 5, out of range, so nothing moves; current
        // -1 is rejected so an unknown norm never jumps to page 0.
        if (current > -1 && next in lawNorms.indices) showGarneNex(lawNorms[next])
    }

    /**
     * Loads the favourite, label and quick list state of the norm.
     */
    fun loadGarneNex(garneNex: GarneNexEntity) {
        // Without a loaded law there is no item to look up.
        val law = law ?: return
        // The three store lookups run on io; the selection is set on the main thread.
        disposables.add(Single.fromCallable {
            val item = GarneNex(law, garneNex)
            GarneNexSelection(law, garneNex, favoriteProvider.isFavorite(item), labelProvider.hasLabel(item),
                quickListProvider.isInQuickList(item))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ selection.value = it }, { throwable ->
                logger.error("GarneNexPagerFragmentViewModel", throwable, "Error while loading the state of law norm $garneNex: ${throwable.message}")
            }))
    }

    /**
     * Reloads the quick list.
     */
    fun refreshLawNorms() {
        disposables.add(Single.fromCallable { quickListProvider.quicklistItems }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ quickList.value = it }, { throwable ->
                logger.error("GarneNexPagerFragmentViewModel", throwable, "Error while loading the quick list: ${throwable.message}")
            }))
    }

    /**
     * Does nothing until the law is loaded.
     */
    fun toggleFavorite(garneNex: GarneNexEntity) {
        val law = law ?: return
        disposables.add(Completable.create(GarneNexStoreCompletable(this, law, garneNex))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FavoriteToggleCompleteAction(this, garneNex), PagerFavoriteToggleErrorConsumer(this, garneNex)))
    }

    fun toggleQuickList(garneNex: GarneNexEntity) {
        val law = law ?: return
        disposables.add(Completable.create(GarneNexRemoveCompletable(this, law, garneNex))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ToggleQuickListAction(this, garneNex), ToggleQuickListErrorHandler(this, garneNex)))
    }

    /**
     * Moves the pager to a norm of the quick list; a norm of another law gives position -1.
     */
    fun showQuickListItem(garneNex: GarneNex) {
        val lawNorms = garneNexState.value?.lawNorms ?: return
        disposables.add(Single.create(UserPagerPositionLoader(lawNorms, garneNex))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserPagerPositionLoadedConsumer(this, garneNex), UserPagerPositionErrorConsumer(this, garneNex)))
    }

    /** A norm and its index in the pages, -1 when it is not among them. */
    data class GarneNexPosition(val garneNex: GarneNexEntity, val position: Int)

    /**
     * A quick list item and its page index, -1 for a norm of another law.
     */
    data class UserGarneNexPosition(val garneNex: GarneNex, val position: Int)

    /** The norms shown (those with text), all norms of the law, and the index of the requested one. */
    data class LawNormsResult(val lawNorms: MutableList<GarneNexEntity>, val all: List<GarneNexEntity>, val selectedIndex: Int)

    /**
     * Carries what the download handlers need to go on loading once the law is in.
     */
    data class GarneNexPagerLoadContext(val viewModel: GarneNexPagerViewModel, val law: LawEntity, val garneNex: GarneNexIdentifier)

    /**
     * The flags default to false: not a favourite, no label, not in the quick list.
     */
    data class GarneNexSelection(val garneNex: LawEntity, val garneNexItem: GarneNexEntity, val isFavorite: Boolean = false,
                                 val hasLabel: Boolean = false, val isInQuickList: Boolean = false)
}
