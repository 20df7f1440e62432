/*
 * Holds the backup export dialog's state as live data a bound view can read and write: the file
 * name, the directory choice and which kinds of data to include. The init block fills in a
 * timestamped default file name and enables custom directories from Lollipop on. The include flags
 * start with no value. Results leave through the createBackup and error one-shot events.
 */
package de.drasatia.lawdroid.fragments.backup.export

import android.os.Build
import androidx.lifecycle.MutableLiveData
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser
import app.download.BaseHistoryViewModel
import app.livedata.MutableSingleLiveEvent
import app.log.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BackupExportConfigurationDialogFragmentViewModel(
    logger: Logger
) : BaseHistoryViewModel(logger) {

    @JvmField val backupFileName = MutableLiveData<String>()
    @JvmField val customBackupFileUri = MutableLiveData<String>()
    @JvmField val defaultBackupDirectory = MutableLiveData<String>()
    @JvmField val isCustomDirectoryEnabled = MutableLiveData<Boolean>()

    @JvmField val includeHistory = MutableLiveData<Boolean>()
    @JvmField val includeFavorites = MutableLiveData<Boolean>()
    @JvmField val includeOpenedLawsLawNorms = MutableLiveData<Boolean>()
    @JvmField val includeDownloadedLaws = MutableLiveData<Boolean>()
    @JvmField val includeLabels = MutableLiveData<Boolean>()
    @JvmField val includeQuickList = MutableLiveData<Boolean>()

    val createBackup = MutableSingleLiveEvent<BackupConfiguration>()
    val error = MutableSingleLiveEvent<ExportError>()

    init {
        // The pattern gives 14 digits from year down to second in the default locale, so default
        // names sort by creation time.
        val defaultFileName =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                .format(Date())

        backupFileName.value = String.format("lawdroid-backup-%s.json", defaultFileName)

        // Custom directories are offered only on API 21 and above.
        isCustomDirectoryEnabled.value = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    enum class ExportError {
        NO_FILE_NAME_PROVIDED, NO_CONTENT_SELECTED
    }

    data class BackupConfiguration(
        val backupFileName: String,
        val configuration: IPreferenceBackupCreatorParser.PreferenceBackupConfiguration
    )

}
