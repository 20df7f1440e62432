package app.backup

import app.backup.entities.BackupDocument
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackup
import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackupConfiguration

/**
 * Creates [BackupDocument]s from given preference backups and reads the preference backups
 * described by a given configuration.
 */
interface BackupCreator {
    /**
     * Turns already collected preference backups into one document for the given configuration.
     */
    fun createBackup(backups: List<PreferenceBackup>, configuration: PreferenceBackupConfiguration): BackupDocument
    /**
     * Reads the current values of the preferences named by the configuration.
     */
    fun getPreferenceBackups(preferenceBackupConfiguration: PreferenceBackupConfiguration): List<PreferenceBackup>
}
