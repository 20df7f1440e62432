/*
 * Declares how preference backups are turned into a string and read back from a stream, and how
 * backup files at a location are listed. Each listing entry is an AvailableBackup holding the file
 * name, location, modification date, size and the isPhysicalPath flag that was passed in with the
 * location.
 */
package app.backup

import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser

import java.io.InputStream
import java.util.Date

/**
 * A service that helps to create / restore backups.
 */
interface BackupService2 {
    fun serialize(backups: List<IPreferenceBackupCreatorParser.PreferenceBackup>, schemaVersion: Int): String

    fun parse(inputStream: InputStream): List<IPreferenceBackupCreatorParser.PreferenceBackup>

    fun loadAvailableBackups(pathOrUri: String, isPhysicalPath: Boolean): List<AvailableBackup>

    /**
     * equals and hashCode are written out but compare the same five properties a data class would,
     * so two entries match only when every field matches; hashCode folds the fields in the same
     * order with multiplier 31, keeping it consistent with equals.
     */
    data class AvailableBackup(val fileName: String, val filePathOrUri: String, val modifiedDate: Date, val size: Long, val isPhysicalPath: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AvailableBackup

            if (fileName != other.fileName) return false
            if (filePathOrUri != other.filePathOrUri) return false
            if (modifiedDate != other.modifiedDate) return false
            if (size != other.size) return false
            if (isPhysicalPath != other.isPhysicalPath) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fileName.hashCode()
            result = 31 * result + filePathOrUri.hashCode()
            result = 31 * result + modifiedDate.hashCode()
            result = 31 * result + size.hashCode()
            result = 31 * result + isPhysicalPath.hashCode()
            return result
        }
    }
}
