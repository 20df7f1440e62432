package h.a.a.a.e.g

import androidx.lifecycle.MutableLiveData
import app.download.BaseHistoryViewModel
import app.livedata.MutableSingleLiveEvent
import app.log.Logger
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackupConfiguration

/**
 * The import configuration dialog's view model: which parts of a backup to import. Every part is
 * chosen at first.
 */
class BackupConfiguration(logger: Logger) : BaseHistoryViewModel(logger) {

    enum class ImportError {
        NO_CONTENT_SELECTED
    }

    val includeDownloadedLaws = MutableLiveData(true)
    val includeFavorites = MutableLiveData(true)
    val includeQuickList = MutableLiveData(true)
    val includeHistory = MutableLiveData(true)
    val includeLabels = MutableLiveData(true)
    val includeOpenedLawsLawNorms = MutableLiveData(true)

    /**
     * Single events, like the export dialog's, so a new observer does not get them again.
     */
    val importBackup = MutableSingleLiveEvent<PreferenceBackupConfiguration>()
    val error = MutableSingleLiveEvent<ImportError>()

    /**
     * OK in the dialog: with no part chosen an error is raised and the dialog stays open; else the
     * configuration goes to [importBackup].
     */
    fun confirm() {
        val configuration = PreferenceBackupConfiguration().also {
            // "== true" turns a null value into false.
            it.includeDownloadedLaws = includeDownloadedLaws.value == true
            it.includeFavorites = includeFavorites.value == true
            it.includeQuickList = includeQuickList.value == true
            it.includeHistory = includeHistory.value == true
            it.includeLabels = includeLabels.value == true
            it.includeOpenedLawsLawNorms = includeOpenedLawsLawNorms.value == true
        }
        // At least one part must be chosen; the OK button is judged only here.
        if (configuration.includeDownloadedLaws || configuration.includeFavorites || configuration.includeQuickList ||
            configuration.includeHistory || configuration.includeLabels || configuration.includeOpenedLawsLawNorms) {
            importBackup.value = configuration
        } else {
            // importBackup is not set, so nothing is imported and the dialog can show the error.
            error.value = ImportError.NO_CONTENT_SELECTED
        }
    }
}
