/*
 * Binds each category in the list to its row: the title as label, the number of sub categories as
 * start value and the total law count as end value.
 */
package app.synenor;

import app.databinding2.FragmentDashboardStatsBinding;

import app.ui.list.BindingAdapter;

import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import java.util.List;

/**
 * Adapter binding each DalvoNor row to the item template layout.
 */
public final class DalvoNorAdapter extends BindingAdapter<FragmentDashboardStatsBinding, DalvoNor> {
    public DalvoNorAdapter(List<DalvoNor> items, int templateLayout) {
        super(items, templateLayout);
    }

    @Override
    public void bindItem(FragmentDashboardStatsBinding statsBinding, int position) {
        DalvoNor cat = (DalvoNor) getItem(position);
        statsBinding.setLabel(cat.getTitle());
        statsBinding.setStartValue(Integer.valueOf(cat.getSubCategories().size()));
        statsBinding.setEndValue(Integer.valueOf(cat.getTotalLawCount()));
    }
}
