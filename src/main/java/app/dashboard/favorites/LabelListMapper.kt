/*
 * Turns the user's labels into dashboard label rows, wrapped in a Single. For each label it loads
 * the items, sorts them by the shared "label_law_list" settings, and reverses them when the
 * direction is descending. Labels that end up with no items are dropped. Labels keep their input
 * order, and an empty input gives a Single of an empty list.
 */
package app.dashboard.favorites

import app.law.entries.Label
import app.settings.ListSettings
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentLabelData
import app.settings.BaseListSettings
import app.util.LawNormItemListUtils
import io.reactivex.Single
import io.reactivex.functions.Function

class LabelListMapper(private val viewModel: DashboardOverviewFragmentViewModel) :
    Function<List<Label>, Single<List<DashboardOverviewFragmentLabelData>>> {
    override fun apply(userLabelEntities: List<Label>): Single<List<DashboardOverviewFragmentLabelData>> {
        // The settings are created once per call and reused for every label, so all labels sort
        // the same way.
        val listSettings = viewModel.lawdroidConfiguration
            .createListSettings("label_law_list")
        val labels: MutableList<DashboardOverviewFragmentLabelData> = ArrayList()
        for (userLabelEntity in userLabelEntities) {
            val items = viewModel.userLabelProvider.getLabelItems(userLabelEntity)
            LawNormItemListUtils.sort(listSettings, items)
            // The sort is applied first and the order is then reversed when needed. This means the
            // items must be a mutable list.
            if ((listSettings as BaseListSettings).sortDirection == ListSettings.SortDirection.DESCENDING) {
                items.reverse()
            }
            // Empty labels are skipped. For example, if three labels come in and the middle one
            // has no items, two rows come out.
            if (!items.isEmpty()) {
                labels.add(DashboardOverviewFragmentLabelData(userLabelEntity, items))
            }
        }
        return Single.just(labels)
    }
}
