/*
 * Presents the user's labels for a list screen. loadLabels reads labels and a per-label entry
 * count on the IO scheduler and posts them to LiveData on the main thread. Renewing collects each
 * label's entries through LabelItemsCollector, and onLabelsRenewed passes them to the inherited
 * downloadLaws. Deletion errors and retrieval errors are logged by their own handler classes. All
 * Rx work goes into one composite that release disposes.
 */
package app.label.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.download.LawDownloadPresenter
import app.law.entries.Label
import app.law.registry.LawProviderRegistry
import app.livedata.SingleLiveEvent
import app.log.Logger
import app.settings.AppSettings
import app.store.dao.LabelDao
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LabelListViewModel(
        context: Context,
        logger: Logger,
        lawProviderService: LawProviderRegistry,
        configuration: AppSettings,
        val userLabelProvider: LabelDao)
    : LawDownloadPresenter<LabelListViewModel.DataListener>(context, logger, lawProviderService, configuration) {

    data class LabelListItem(
            @JvmField val item: Label,
            val itemCount: Long,
            val offlineAvailable: Boolean = false) {
        override fun toString() = "LawLabelListFragmentListItem(item=$item, itemCount=$itemCount, isOfflineAvailable=$offlineAvailable)"
    }

    interface DataListener : LawDownloadPresenter.DownloadView

    /**
     * Disposed in release; RxJava disposes anything added to it after that straight away.
     */
    val subscriptions = CompositeDisposable()


    // public properties
    @JvmField val hasLabels: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val labels: MutableLiveData<List<LabelListItem>> = MutableLiveData()
    @JvmField val labelsDeleted: SingleLiveEvent<List<LabelListItem>> = SingleLiveEvent()

    override fun release() {
        super.release()

        subscriptions.dispose()
    }

    /**
     * Runs the collector synchronously on the calling thread.
     */
    fun renewLabels(items: List<LabelListItem>): List<app.law.entries.GarneNex> = LabelItemsCollector<List<app.law.entries.GarneNex>>(this, items).call()

    fun onLabelsRenewed(items: List<LabelListItem>, laws: List<app.law.entries.GarneNex>) = LabelsLoadHandler<List<app.law.entries.GarneNex>>(this, items).accept(laws)

    fun onLabelsRenewError(items: List<LabelListItem>, error: Throwable) = RetrieveLabelItemsErrorHandler<Throwable>(this, items).accept(error)

    /**
     * Deletes labels one by one on the calling thread; if one delete throws, the earlier ones stay
     * deleted.
     */
    fun deleteLabels(items: List<LabelListItem>) = items.forEach { userLabelProvider.deleteLabel(it.item.id) }

    /**
     * Publishes the removed items first, then reloads so labels and hasLabels match the database
     * again.
     */
    fun onLabelsDeleted(items: List<LabelListItem>) {
        labelsDeleted.value = items
        loadLabels()
    }

    fun onLabelsDeleteError(items: List<LabelListItem>, error: Throwable) = RemoveLabelsErrorHandler<Throwable>(this, items).accept(error)

    fun loadLabels() {
        subscriptions.add(
                Single.fromCallable {
                    userLabelProvider.getLabels().map {
                        // One count query per label, so N labels take N+1 reads, all inside the
                        // callable on the IO scheduler.
                        val itemCount = userLabelProvider.database.userLabelEntryEntityDao().getLabelItemsCount(it.id)
                        // offlineAvailable keeps its default of false here.
                        LabelListItem(it, itemCount)
                    }
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ labels ->
                            hasLabels.value = labels.isNotEmpty()
                            // hasLabels is set before labels; an empty result gives hasLabels
                            // false and an empty list.
                            this.labels.value = labels
                        }, { error ->
                            logger.errorWithException("LawLabelListFragmentViewModel", error, "Error while loading labels: %s", error.cause)
                        }))
    }
}
