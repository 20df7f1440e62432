/*
 * Loads the user's history off the main thread, orders it, optionally groups it, annotates each
 * entry and publishes the rows through LiveData. It can also delete all history and then reload.
 * loadHistory reads on the io scheduler, transforms on the computation scheduler and delivers on
 * the main thread, where it sets hasHistory and history. clearHistory fires historyCleared before
 * it starts a fresh load. Both subscriptions are kept so that release can dispose them, and
 * failures are logged and passed to the attached DataListener.
 */
package app.history

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.download.BrateVikModelBase
import app.law.entries.HistoryItem
import app.law.registry.LawProviderRegistry as ILawProviderService
import app.livedata.MutableSingleLiveEvent
import app.log.Logger as ILogger
import app.settings.BaseListSettings
import app.settings.AppSettings as ILawdroidConfiguration
import app.settings.ListSettings
import app.store.dao.HistoryDao as UserHistoryProvider
import de.drasatia.lawdroid.at.R
import app.util.LawNormItemListUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import law.norm.sort.UserHistoryComparator
import java.util.Collections

class HistoryListFragmentViewModel(
    context: Context,
    logger: ILogger,
    lawProviderService: ILawProviderService,
    configuration: ILawdroidConfiguration,
    private val userHistoryProvider: UserHistoryProvider
) : BrateVikModelBase<HistoryListFragmentViewModel.DataListener>(context, logger, lawProviderService, configuration) {

  companion object {
    const val LOG_TAG = "HistoryListFragmentViewModel"
  }

  /**
   * Callback for user-visible errors, reached through the nullable state, so nothing is shown when
   * no listener is attached.
   */
  interface DataListener {
    fun showError(message: String)
  }

  /**
   * Kept so that release can cancel an in-flight load.
   */
  private var loadSubscription: Disposable? = null
  private var clearSubscription: Disposable? = null

  /**
   * specifies if any history exists or not
   */
  val hasHistory = MutableLiveData<Boolean>()

  /**
   * the list of history items sorted by the current user settings
   */
  val history = MutableLiveData<List<HistoryListFragmentListItem>>()

  /**
   * One-shot event set on the main thread after a successful clear, before the reload begins.
   */
  val historyCleared = MutableSingleLiveEvent<Unit>()


  override fun release() {
    super.release()
    // Disposing stops later callbacks from writing LiveData or calling the listener after release.
    loadSubscription?.also {
      if (!it.isDisposed) it.dispose()
    }
    clearSubscription?.also {
      if (!it.isDisposed) it.dispose()
    }
  }

  fun loadHistory() {
    loadSubscription = Single.fromCallable {
      userHistoryProvider.getHistory()
    }.subscribeOn(Schedulers.io())
        .observeOn(Schedulers.computation())
        .flatMap { history ->
          val configuration = settings.createHistorySettings()
          // The fetched list is sorted and reversed in place, so it is used as a mutable list.
          val sourceData = history as MutableList<HistoryItem>
          val destinationList = mutableListOf<HistoryListFragmentListItem>()

          // Date ordering uses UserHistoryComparator directly; every other sort key goes through
          // LawNormItemListUtils.sort with the current configuration.
          if (configuration.sortKey == ListSettings.SortKey.DATE) {
            // handle the date key specially
            Collections.sort(history, UserHistoryComparator())
          } else {
            LawNormItemListUtils.sort(configuration, sourceData)
          }

          // direction and grouping are read from the concrete settings class
          val listSettings = configuration as BaseListSettings

          // Reversal runs after sorting, so descending order is the sorted order flipped. For
          // example, sorted A,B,C becomes C,B,A.
          listSettings.sortDirection.let {
            if (it == ListSettings.SortDirection.DESCENDING) {
              Collections.reverse(sourceData)
            }
          }

          // Grouped output puts a header row holding the group key before that group's entries.
          // For example, a group with two items yields three rows.
          if (listSettings.groupBy != ListSettings.GroupBy.NONE) {
            LawNormItemListUtils.group(providers, configuration, sourceData).let { groups ->
              groups.forEach { entry: Map.Entry<String, List<HistoryItem>> ->
                // add the group item first
                destinationList.add(HistoryListFragmentListItem(entry.key, true))

                entry.value.forEach { historyItem ->
                  val providerInfo = providers.getProviderInfo(historyItem.item.providerId)
                  val providerVersion = providers.getProvider(historyItem.item.providerId)

                  // The provider's abbreviation check fills isOfflineAvailable, and the provider's
                  // title fills lawProviderName.
                  val lawAbbr = providerInfo.hasLawAbbreviation(historyItem.item.machineReadableAbbreviation)
                  val title = providerVersion.title
                  destinationList.add(HistoryListFragmentListItem(historyItem, false, lawAbbr, title))
                }
              }

              // flatMap needs a Single, so the finished list is wrapped instead of returned
              // directly.
              Single.just(destinationList)
            }
          } else {
            // Ungrouped path: the same per-item annotation, with no header rows.
            sourceData.forEach { historyItem ->
              val providerInfo = providers.getProviderInfo(historyItem.item.providerId)
              val providerVersion = providers.getProvider(historyItem.item.providerId)

              val lawAbbr = providerInfo.hasLawAbbreviation(historyItem.item.machineReadableAbbreviation)
              val title = providerVersion.title
              destinationList.add(HistoryListFragmentListItem(historyItem, false, lawAbbr, title))
            }
            Single.just(destinationList)
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ history ->
          hasHistory.value = history.isNotEmpty()
          // hasHistory is set before history, both on the main thread.
          this.history.value = history
        }, { err ->
          logger.errorWithException(LOG_TAG, err, "An error occurred during loading HistoryItemModels: %s", err.message.toString())
          // A failed load is logged and shown with a generic load-error string, and the LiveData
          // values keep their previous contents.
          state?.showError(context.getString(R.string.error_history_load))
        })
  }

  /**
   * Deletes the whole history, then loads the now empty list.
   */
  fun clearHistory() {
    clearSubscription = Completable.fromAction { userHistoryProvider.clearHistory() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // The event fires before the reload, so observers learn of the deletion even if the
          // following load fails.
          historyCleared.value = Unit
          loadHistory()
        }, ClearHistoryErrorHandler<Unit>(this))
  }

  /**
   * A list row whose item is the group key String when isGroupHeader is true, and otherwise a
   * HistoryItem. Header rows keep the default false and null.
   */
  data class HistoryListFragmentListItem(val item: Any, val isGroupHeader: Boolean, val isOfflineAvailable: Boolean = false, val lawProviderName: String? = null)
}
