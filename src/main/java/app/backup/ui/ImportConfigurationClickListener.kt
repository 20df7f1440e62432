package app.backup.ui

import android.view.View
import h.a.a.a.e.g.ImportConfigurationDialogFragment
import de.drasatia.lawdroid.fragments.backup.BackupFragment

class ImportConfigurationClickListener(
    private val adapter: BackupFragmentBackupListBindingRecyclerViewAdapter,
    private val fragment: BackupFragment
) : Function2<View, Int, Unit> {
    /**
     * Opens the import dialog for the backup at the clicked adapter position, hosted in the
     * fragment's child fragment manager.
     */
    override fun invoke(v: View, position: Int) {
        val backup = adapter.getItem(position)
        ImportConfigurationDialogFragment.newInstance(backup.filePathOrUri, backup.isPhysicalPath).show(
                fragment.childFragmentManager,
                "BackupImportConfigurationDialogFragment"
        )
    }
}
