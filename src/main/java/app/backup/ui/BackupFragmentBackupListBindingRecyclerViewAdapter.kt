/*
 * Binds backup entries into list rows showing file name, formatted size and modification time,
 * with list updates handled by a diff callback handed to the base adapter.
 */
package app.backup.ui

import androidx.recyclerview.widget.DiffUtil
import app.backup.BackupService2.AvailableBackup
import app.binding.SingleLayoutAdapter
import app.binding.BindingViewHolder
import app.core.FileSizeFormatter
import app.databinding2.LawItemBinding as BackupFileListItemBinding
import java.text.SimpleDateFormat
import java.util.Locale

class BackupFragmentBackupListBindingRecyclerViewAdapter(layoutResourceId: Int, initialItems: List<AvailableBackup>) : SingleLayoutAdapter<BackupFileListItemBinding, AvailableBackup>(layoutResourceId) {

    init {
        // The callback and the enabled flag are set before items, so the initial list is assigned
        // with the differ already configured.
        listDifferCallback = BackupFileDiffCallback()
        listDifferEnabled = true

        items = initialItems
    }

    override fun bind(binding: BackupFileListItemBinding, position: Int, holder: BindingViewHolder<BackupFileListItemBinding>) {
        val item = getItem(position)
        binding.title = item.fileName
        // The size text uses the row view's context and the default locale.
        binding.subtitle = FileSizeFormatter.format(holder.itemView.context, Locale.getDefault(), item.size)
        // Day and month print without leading zeros, and the time uses 24-hour hours with seconds.
        binding.description = SimpleDateFormat("d.M.yyyy HH:mm:ss", Locale.getDefault()).format(item.modifiedDate)
    }

    private class BackupFileDiffCallback : DiffUtil.ItemCallback<AvailableBackup>() {
        override fun areItemsTheSame(oldItem: AvailableBackup, newItem: AvailableBackup): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AvailableBackup, newItem: AvailableBackup): Boolean {
            // Contents count as the same when both entries point to the same path or URI.
            return oldItem.filePathOrUri == newItem.filePathOrUri
        }
    }
}
