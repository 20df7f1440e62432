/*
 * Holds the state of a dialog that files one law entry, given by the law entity, key and title,
 * under user labels. loadLabels reads every label off the main thread, marks which ones already
 * hold the entry, and publishes the result on the main thread. The toggle and add methods hand off
 * to this package's action and consumer classes, which run synchronously on the caller's thread.
 * Subscriptions are collected in disposables.
 */
package app.label.select

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.download.BaseViewModel
import app.law.entity.LawEntity
import app.law.entries.Label
import app.law.entries.GarneNex
import app.livedata.SingleLiveEvent
import app.log.Logger
import app.store.dao.LabelDao
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LawLabelSelectViewModel(
    context: Context, val logger: Logger, internal val labelManager: LabelDao,
    val lawEntity: LawEntity,
    @JvmField val garneNexKey: String?,
    @JvmField val garneNexTitle: String?
) :
    BaseViewModel<Any>(context, logger) {

    /**
     * False when the last load found no labels at all.
     */
    @JvmField val hasLabels = MutableLiveData<Boolean>()

    data class ListItem(val userLabelEntity: Label, val isChecked: Boolean) {
        override fun toString() =
            "LawLabelSelectDialogFragmentListItem(userLabelEntity=$userLabelEntity, isChecked=$isChecked)"
    }

    @JvmField val labels = MutableLiveData<List<ListItem>>()

    @JvmField val openAddLabelDialog = SingleLiveEvent<Any>()

    @JvmField val disposables = CompositeDisposable()

    fun loadLabels() {
        disposables.add(
            Single.fromCallable {
                val list: MutableList<ListItem> = mutableListOf()
                // Each label costs one hasLabelItem lookup. For example, with three labels of
                // which only the second holds the entry, the checked flags come out as false,
                // true, false, and hasLabels becomes true.
                labelManager.getLabels().forEach {
                    val hasItem = labelManager.hasLabelItem(
                        it, GarneNex(
                            lawEntity,
                            garneNexKey,
                            garneNexTitle
                        )
                    )
                    list.add(ListItem(it, hasItem))
                }
                list
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    hasLabels.value = it.isNotEmpty()
                    labels.value = it
                }, {
                    // On failure the lists keep their previous values.
                    logger.errorWithException(TAG, it, "Error while loading labels: %s", it.message)
                })
        )
    }

    /**
     * Changes the store only. Call onLabelToggled afterwards to reload the list.
     */
    fun toggleLabel(item: ListItem, entry: GarneNex, label: Label) = ToggleLabelAction(this, item, entry, label).run()

    fun onLabelToggled(entry: GarneNex, label: Label) = ReloadLabelsAction(this, entry, label).run()

    fun onLabelToggleError(entry: GarneNex, label: Label, error: Throwable) = ToggleLabelErrorConsumer(this, entry, label).accept(error)

    /**
     * Does not reload the list itself.
     */
    fun addLabel(name: String) = AddNewLabelAction(this, name).run()

    fun onAddLabelError(name: String, error: Throwable) = AddLabelErrorConsumer(this, name).accept(error)

    companion object {
        private const val TAG = "LawLabelSelectDialogFragmentViewModel"
    }

}
