package app.backup.entities

import de.drasatia.lawdroid.core.backup.schemas.IPreferenceBackupCreatorParser.PreferenceBackup

/**
 * The outcome of an import: per provider, the items that were added, and the laws that could not
 * be downloaded. Handed on as JSON in the import service's result broadcast.
 */
class BackupDocument(val provider: List<PreferenceBackup>, val failedLaws: List<String>)
