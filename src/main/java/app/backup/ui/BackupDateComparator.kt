/*
 * Sorts backups newest first by comparing the second argument's modified date against the first's.
 */
package app.backup.ui

import app.backup.BackupService2.AvailableBackup
import java.util.Comparator

class BackupDateComparator : Comparator<AvailableBackup> {
    override fun compare(o1: AvailableBackup, o2: AvailableBackup) = compareValues(o2.modifiedDate, o1.modifiedDate)
}
