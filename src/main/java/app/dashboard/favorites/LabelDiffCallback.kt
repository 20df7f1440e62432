/*
 * Lets the list differ match label rows by the label entity's id, and treats a row as changed when
 * the entity or its item list differs by equality.
 */
package app.dashboard.favorites

import androidx.recyclerview.widget.DiffUtil
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentLabelData

class LabelDiffCallback : DiffUtil.ItemCallback<DashboardOverviewFragmentLabelData>() {
    override fun areContentsTheSame(oldItem: DashboardOverviewFragmentLabelData, newItem: DashboardOverviewFragmentLabelData): Boolean {
        return oldItem.userLabelEntity == newItem.userLabelEntity && oldItem.labelItems == newItem.labelItems
    }

    /**
     * A renamed label keeps its id, so its row is updated in place rather than removed and
     * reinserted.
     */
    override fun areItemsTheSame(oldItem: DashboardOverviewFragmentLabelData, newItem: DashboardOverviewFragmentLabelData): Boolean {
        return oldItem.userLabelEntity.id == newItem.userLabelEntity.id
    }
}
