/*
 * Reads favorites from the DAO and turns them into a flat list of rows, and removes favorites in
 * the background. loadFavorites reads on the IO scheduler, sorts, optionally reverses and groups
 * on the computation scheduler, then publishes hasFavorites and favorites on the main thread. Both
 * loads and removals go into one CompositeDisposable that release disposes.
 */
package app.favorites

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.download.LawDownloadPresenter
import app.law.registry.LawProviderRegistry
import app.log.Logger
import app.settings.AppSettings
import app.settings.BaseListSettings
import app.settings.ListSettings
import app.store.dao.FavoriteDao
import app.util.LawNormItemListUtils
import de.drasatia.lawdroid.at.R
import app.law.entries.GarneNex
import io.reactivex.Completable
import io.reactivex.Single
import unnamed.FavoriteSaveAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class FavoriteListViewModel(ctx: Context,
                            logger: Logger,
                            lawProviderService: LawProviderRegistry,
                            configuration: AppSettings,
                            @JvmField val userFavoriteProvider: FavoriteDao,
                            private val garneNexItemListConfiguration: ListSettings)
    : LawDownloadPresenter<FavoriteListViewModel.FavoriteListListener>(ctx, logger, lawProviderService, configuration) {

    /**
     * Set to true only when the last load produced at least one row, and group header rows count
     * as rows.
     */
    val hasFavorites = MutableLiveData<Boolean>()
    val favorites = MutableLiveData<List<FavoriteItem>>()
    /**
     * Once release disposes this, subscriptions added later are disposed at once, so load or
     * remove calls made after release deliver nothing.
     */
    private val subscriptions = CompositeDisposable()

    interface FavoriteListListener : LawDownloadPresenter.DownloadView

    override fun release() {
        super.release()
        if (!subscriptions.isDisposed) {
            subscriptions.dispose()
        }
    }

    fun loadFavorites() {
        // Only each favorite's item is kept, copied into a mutable list so the later steps can
        // reorder it in place.
        val disposable = Single.fromCallable { userFavoriteProvider.favoritesList.map { it.item }.toMutableList() }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap { items ->
                    LawNormItemListUtils.sort(garneNexItemListConfiguration, items)
                    val resultList = arrayListOf<FavoriteItem>()

                    // The cast requires the settings to be a BaseListSettings; any other type
                    // throws, and the error reaches the load error handler below.
                    if ((garneNexItemListConfiguration as BaseListSettings).sortDirection == ListSettings.SortDirection.DESCENDING) {
                        Collections.reverse(items)
                    }

                    // With grouping, each group adds one header row keyed by the group key, then
                    // its items. For example, groups A [x, y] and B [z] give five rows: A header,
                    // x, y, B header, z.
                    if ((garneNexItemListConfiguration as BaseListSettings).groupBy != ListSettings.GroupBy.NONE) {
                        LawNormItemListUtils.group(providers, garneNexItemListConfiguration, items).forEach { (key, value) ->
                            resultList.add(FavoriteItem(key, true))
                            value.forEach { item ->
                                val handler = providers.getProviderInfo(item.providerId)
                                val providerFactory = providers.getProvider(item.providerId)

                                // The result of hasLawAbbreviation for the item's abbreviation is
                                // stored as isOfflineAvailable, and the provider title as
                                // lawProviderName.
                                val model = FavoriteItem(item, false,
                                        handler.hasLawAbbreviation(item.machineAbbreviation),
                                        providerFactory.title)
                                resultList.add(model)
                            }
                        }
                    } else {
                        // Without grouping, every item becomes one non-header row in sorted order.
                        items.forEach { item ->
                            val handler = providers.getProviderInfo(item.providerId)
                            val providerFactory = providers.getProvider(item.providerId)

                            val model = FavoriteItem(item, false,
                                    handler.hasLawAbbreviation(item.machineAbbreviation),
                                    providerFactory.title)
                            resultList.add(model)
                        }
                    }
                    return@flatMap Single.just(resultList)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ favorites ->
                    hasFavorites.value = !favorites.isEmpty()
                    this.favorites.value = favorites
                }, { throwable ->
                    logger.errorWithException(TAG, throwable, "Error while loading favorites: %s",
                            throwable.message)
                    // state may be null, in which case the failure is only logged.
                    state?.showError(context.getString(R.string.error_favorites_load))
                })
        subscriptions.add(disposable)
    }

    fun removeFavorites(items: List<GarneNex>) {
        // The action runs on the IO scheduler, while the completion consumer and
        // FavoriteDeleteErrorHandler run on the main thread.
        subscriptions.add(Completable.fromAction(FavoriteSaveAction(0, this, items))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FavoriteSaveAction(1, this, items), FavoriteDeleteErrorHandler(this, items)))
    }

    /**
     * Header rows carry the group key as item and keep the defaults: isOfflineAvailable false and
     * no provider name.
     */
    data class FavoriteItem(val item: Any, val isGroupHeader: Boolean, val isOfflineAvailable: Boolean = false,
                            val lawProviderName: String? = null) {
        override fun toString(): String =
                "FavoriteListFragmentListItem(item=$item, isGroupHeader=$isGroupHeader, " +
                        "isOfflineAvailable=$isOfflineAvailable, lawProviderName=$lawProviderName)"
    }

    companion object {
        const val TAG = "FavoriteListFragmentViewModel"
    }
}
