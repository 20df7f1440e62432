package app.ixvitix.factory

import android.content.res.Resources
import android.graphics.Color
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import app.law.entries.GarneNex
import app.law.entries.ItemRef as UserQuickListEntity
import app.law.identifier.GarneNexIdentifier as IGarneNexItemIdentifier
import app.law.registry.LawProviderRegistry as ILawProviderService
import app.log.Logger as ILogger
import app.settings.AppSettings as ILawdroidConfiguration
import app.store.dao.FavoriteDao as UserFavoriteProvider
import app.store.dao.HistoryDao as UserHistoryProvider
import app.store.dao.LabelDao as UserLabelProvider
import app.store.dao.QuicklistDao as UserQuickListProvider
import de.drasatia.lawdroid.at.R
import app.util.runSafe
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel for GarneNexFragment.
 */
class GarneNexFragmentViewModel(
    /**
     * Service to load law norms.
     */
    internal val lawProviderService: ILawProviderService,
    /**
     * Provider of LawDroid Application - Module: Favorites.
     */
    internal val favoriteProvider: UserFavoriteProvider,
    /**
     * Provider of LawDroid Application - Module: Labels.
     */
    internal val labelProvider: UserLabelProvider,
    /**
     * Provider of LawDroid Application - Module: QuickList.
     */
    internal val quickListProvider: UserQuickListProvider,
    /**
     * Provider of LawDroid Application - Module: History.
     */
    private val historyProvider: UserHistoryProvider,
    /**
     * Current software configuration.
     */
    internal val lawdroidConfiguration: ILawdroidConfiguration,
    /**
     * App resources to load resources from.
     */
    internal val resources: Resources,
    /**
     * Logger to log important events.
     */
    internal val logger: ILogger
) : ViewModel() {
    
    // ---------------------------- Observed user-interface properties ----------------------------
    
    /**
     * Flag if the menu is visible or not.
     */
    val isMenuVisible = MutableLiveData(resources.getBoolean(R.bool.two_pane))
    
    /**
     * Flag if the native mode is enabled or not.
     */
    val isNativeMode = MutableLiveData(false)
    
    /**
     * Flag if the night mode is enabled or not.
     */
    val isNightMode = MutableLiveData(lawdroidConfiguration.isNightMode())
    
    /**
     * Should the screen be kept on or not.
     */
    val keepScreenOn = MutableLiveData(lawdroidConfiguration.isKeepScreenOn())
    
    /**
     * Background color for the law norm view.
     */
    val backgroundColor = MutableLiveData(
        Color.parseColor(lawdroidConfiguration.backgroundColor)
    )
    
    
    // ------------------------------------- Loaded resources -------------------------------------
    
    /**
     * Text to show in the law norm view.
     */
    val text = MutableLiveData<Spanned>()
    
    /**
     * Legacy data (URL and content) of the law norm.
     */
    val textLegacy = MutableLiveData<GarneNexDataLegacy>()
    
    /**
     * Law to which the [garneNex] belongs.
     */
    val law = MutableLiveData<LawEntity>()
    
    /**
     * Law norm to display
     */
    val garneNex = MutableLiveData<GarneNexEntity>()
    
    /**
     * State of the currently displayed law norm.
     */
    val garneNexState = MutableLiveData<GarneNexState>()
    
    /**
     * Loaded quick list items.
     */
    val quickList = MutableLiveData<List<UserQuickListEntity>>()
    
    /**
     * Disposable for disposing resources.
     */
    internal val disposable = CompositeDisposable()
    
    
    // ----------------------------------------- Use cases ----------------------------------------
    
    
    /**
     * Loads the law norm from its provider: as an html document with the law's directory as base
     * url in legacy mode, else as [Spanned] text; then its state and the quick list.
     */
    fun loadGarneNex(
        garneNexIdentifier: IGarneNexItemIdentifier,
        garneNexId: Long,
        legacy: Boolean
    ) {
        val provider = lawProviderService.getProviderInfo(garneNexIdentifier.providerId)
        val onError = { throwable: Throwable ->
            logger.error("GarneNexFragmentViewModel", throwable, "Error while loading law norm $garneNexIdentifier: ${throwable.message}")
        }
        disposable.add(if (legacy) {
            Single.create(GarneNexHtmlSource(this, provider, garneNexIdentifier, garneNexId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { loadGarneNexState(true) }
                .subscribe(LoadedStateConsumer(this), onError)
        } else {
            Single.create(HtmlSpannedSource(this, provider, garneNexIdentifier, garneNexId,
                lawProviderService.getProvider(garneNexIdentifier.providerId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { loadGarneNexState(true) }
                .subscribe(SpannedTextConsumer(this), onError)
        })
    }

    /**
     * Reloads the state of the law norm and the quick list.
     */
    fun refresh() = loadGarneNexState(true)

    fun addToFavorites() = toggle(true)

    fun removeFromFavorites() = toggle(true)

    fun addToQuicklist() = toggle(false)

    fun removeFromQuicklist() = toggle(false)

    /**
     * Toggles the favorite or the quick list state of the loaded law norm.
     */
    private fun toggle(favorite: Boolean) {
        val law = this.law.value ?: return
        val garneNexLocal = this.garneNex.value ?: return
        disposable.add(if (favorite) {
            Single.create(IsFavoriteSubscriber(this, law, garneNexLocal))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FavoriteToggledConsumer(this, garneNexLocal), FavoriteToggleErrorConsumer(this, garneNexLocal))
        } else {
            Single.create(IsInQuickListSubscriber(this, law, garneNexLocal))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QuickListToggledConsumer(this, garneNexLocal), QuickListToggleErrorConsumer(this, garneNexLocal))
        })
    }

    /**
     * Empties the quick list and reloads the state.
     */
    fun clearQuickList() {
        disposable.add(Completable.fromAction { quickListProvider.clearQuickList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refresh() }, { throwable ->
                logger.error("GarneNexFragmentViewModel", throwable, "Error while clearing the quick list: ${throwable.message}")
            }))
    }
    
    /**
     * Loads the state of the currently loaded law norm.
     *
     * @param loadQuickListStateAfterwards Should the quick list state be loaded after the state?
     */
    fun loadGarneNexState(
        loadQuickListStateAfterwards: Boolean = false
    ) {
        // Does nothing unless both law and garneNex are already set; the caller has to load the
        // norm first or the call is silently dropped.
        this.law.value?.let { law ->
            this.garneNex.value?.let { garneNexLocal ->
                disposable.add(Single.create(GarneNexStateLoader(this, law, garneNexLocal))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoadedStateLogConsumer(this, garneNexLocal, loadQuickListStateAfterwards),
                        LoadStateErrorConsumer(this, garneNexLocal)))
            }
        }
    }
    
    /**
     * Disposes resources used by this instance.
     */
    override fun onCleared() {
        // Cancels every pending load and history write, so no callback touches the LiveData after
        // the ViewModel is cleared.
        disposable.dispose()
    }
    
    
    /**
     * Loads the items of the quick list.
     */
    fun loadQuickListState() {
        // The provider read happens off the main thread. Any exception goes to the error callback
        // below instead of crashing the stream.
        disposable.add(Single.create { emitter: SingleEmitter<List<UserQuickListEntity>> ->
            try {
                val items = quickListProvider.quicklistItems
                logger.debug(
                    "GarneNexFragmentViewModel",
                    items.size.toString()
                )
                // An empty list is still emitted as success, which clears quickList for observers.
                emitter.onSuccess(items)
            } catch (exception: Exception) {
                // After disposal, onError would send the exception to the global RxJava error
                // handler, so it is dropped once the subscriber is gone.
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                this@GarneNexFragmentViewModel.quickList.value = items
            }, { throwable: Throwable ->
                logger.errorWithException(
                    "GarneNexFragmentViewModel",
                    throwable,
                    buildString {
                        append("Error while loading quickList state: ")
                        // Unlike the state loader, a null message is appended here as the text
                        // "null".
                        append(throwable.message)
                    }
                )
            }))
    }
    
    /**
     * Logs the currently loaded law norm to the history.
     */
    fun logToHistory() {
        // Needs both law and garneNex to be loaded; if either is missing, nothing is written to
        // history.
        this.law.value?.let { law ->
            this.garneNex.value?.let { garneNexLocal ->
                disposable.add(Completable.create(LogToHistoryEmitter(law, garneNexLocal))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Called on the main thread only after the emitter has completed, meaning
                        // addHistory returned without throwing.
                        logger.verbose(
                            "GarneNexFragmentViewModel",
                            "Law norm logged to history"
                        )
                    }, { throwable: Throwable ->
                        logger.errorWithException(
                            "GarneNexFragmentViewModel",
                            throwable,
                            buildString {
                                append("Error while logging law norm to history: ")
                                append(throwable.message)
                            }
                        )
                    }))
            }
        }
    }
    
    
    // -------------------------------- Nested and inner classes ----------------------------------
    
    
    data class GarneNexDataLegacy(
        val url: String,
        val content: String
    )
    
    /**
     * Metadata of the law norm.
     */
    data class GarneNexState(
        /**
         * Is the currently displayed law norm part of the [UserFavoriteProvider].
         */
        val isFavorite: Boolean = false,
        /**
         * Is the currently displayed law norm part of the [UserLabelProvider].
         */
        val hasLabel: Boolean = false,
        /**
         * Is the currently displayed law norm part of the [UserQuickListProvider].
         */
        val isInQuickList: Boolean = false
    )

    /**
     * [CompletableOnSubscribe] for the activity "add law norm to history".
     *
     * @param law
     * Law to add to the history.
     *
     * @param garneNex
     * Law norm of the law to add to the history.
     */
    inner class LogToHistoryEmitter(
        private val law: LawEntity,
        private val garneNex: GarneNexEntity
    ) : CompletableOnSubscribe {

        /**
         * The body runs once for each subscription, so every subscribe adds one more history
         * entry.
         */
        override fun subscribe(emitter: CompletableEmitter) {
            emitter.runSafe {
                historyProvider.addHistory(
                    GarneNex(
                        this@LogToHistoryEmitter.law,
                        this@LogToHistoryEmitter.garneNex
                    )
                )

                // Completion is signalled only after addHistory has returned.
                emitter.onComplete()
            }
        }

    }
}
