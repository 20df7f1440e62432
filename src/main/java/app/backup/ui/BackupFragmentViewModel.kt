/*
 * Loads the backups of one directory off the main thread and exposes the sorted list, an empty
 * flag, a loading flag and one-shot errors as LiveData. backupDirectory must be set before
 * loadAvailableBackups, which does nothing while it is null. A counter tracks running loads, and
 * the loading flag follows it only until the first successful load. Subscriptions go into the
 * inherited disposables.
 */
package app.backup.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.backup.BackupService2
import app.backup.BackupService2.AvailableBackup
import app.download.BaseHistoryViewModel
import app.livedata.CountingLiveData
import app.livedata.MutableSingleLiveEvent
import app.log.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BackupFragmentViewModel(private val backupService: BackupService2, logger: Logger) :
    BaseHistoryViewModel(logger) {

    enum class BackupError {
        ERROR_BACKUPRETRIEVAL
    }

    val defaultBackupDirectorySet = MutableLiveData<Boolean>()
    var backupDirectory: String? = null
        set(value) {
            field = value
            // The "set" flag is true exactly when a non-null directory is assigned.
            defaultBackupDirectorySet.value = value != null
            defaultBackupDirectory.value = value
        }
    val defaultBackupDirectory = MutableLiveData<String>()
    var physicalBackupDirectory = false

    var areBackupsInitiallyLoaded = false
    val loadingAvailableBackups = MediatorLiveData<Boolean>()
    val availableBackups: MutableLiveData<List<AvailableBackup>> by lazy(
        EmptyBackupListFactory()
    )
    val noBackupsAvailable = MutableLiveData<Boolean>()
    val errorEvent = MutableSingleLiveEvent<BackupError>()
    val loadingAvailableBackupsCounter = CountingLiveData()

    init {
        // After the first successful load, any counter change forces the flag to false, so later
        // refreshes never set it true.
        loadingAvailableBackups.addSource(loadingAvailableBackupsCounter) {
            if (!areBackupsInitiallyLoaded) {
                loadingAvailableBackups.value = it
            } else {
                loadingAvailableBackups.value = false
            }
        }
    }

    fun loadAvailableBackups() {
        // Both values are copied before the async call, so a change made during a running load
        // does not affect that load.
        val path = backupDirectory
        val physicalDirectory = physicalBackupDirectory

        if (path == null) {
            return
        }

        // Each load raises the count here and lowers it in whichever callback runs, so two
        // overlapping loads move it 1, 2, 1, 0.
        loadingAvailableBackupsCounter.publish(loadingAvailableBackupsCounter.count.incrementAndGet())

        // The listing and sorting run on the io scheduler; results are handled on the main thread.
        disposables.add(Observable.fromCallable {
            backupService.loadAvailableBackups(
                path,
                physicalDirectory
            ).sortedWith(BackupDateComparator())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { items ->
                loadingAvailableBackupsCounter.publish(loadingAvailableBackupsCounter.count.decrementAndGet())
                availableBackups.value = items
                noBackupsAvailable.value = items.isEmpty()
                // This is set only on success, so after a failed first load the loading flag still
                // follows the counter.
                areBackupsInitiallyLoaded = true
            },
            {
                logger.errorWithException(
                    "BackupFragmentViewModel", it, "Error while loading " +
                            "available backups: ${it.message?.replace("%", "")}"
                )
                loadingAvailableBackupsCounter.publish(loadingAvailableBackupsCounter.count.decrementAndGet())
                // On failure the previous list is left as it was and only this single-shot event
                // fires.
                errorEvent.value = BackupError.ERROR_BACKUPRETRIEVAL
            }
        ))
    }

    /**
     * Initializer for the lazy availableBackups, so observers start with an empty list instead of
     * null.
     */
    private class EmptyBackupListFactory : Function0<MutableLiveData<List<AvailableBackup>>> {
        override fun invoke(): MutableLiveData<List<AvailableBackup>> {
            return MutableLiveData(emptyList())
        }
    }
}
