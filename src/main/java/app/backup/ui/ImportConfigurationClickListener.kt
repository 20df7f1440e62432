/*
 * On a row tap, looks up that row's backup and opens the import configuration dialog as a child of
 * the backup fragment.
 */
package app.backup.ui

import android.view.View
import de.drasatia.lawdroid.fragments.backup.BackupFragment
import de.drasatia.lawdroid.fragments.backup.impor.BackupImportConfigurationDialogFragment

class ImportConfigurationClickListener(
    private val adapter: BackupFragmentBackupListBindingRecyclerViewAdapter,
    private val fragment: BackupFragment
) : Function2<View, Int, Unit> {
    override fun invoke(v: View, position: Int) {
        val backup = adapter.getItem(position)
        // The dialog receives the path or URI and whether it is a physical path.
        BackupImportConfigurationDialogFragment.newInstance(backup.filePathOrUri, backup.isPhysicalPath).show(
                fragment.childFragmentManager,
                "BackupImportConfigurationDialogFragment"
        )
    }
}
