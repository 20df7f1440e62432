package app.synenor;

import androidx.databinding.ViewDataBinding;

import app.databinding2.FragmentDashboardStatsBinding;

import app.ui.list.BindingAdapter;

import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import java.util.List;

/**
 * Adapter binding each DalvoNor row to the item template layout.
 */
public final class DalvoNorAdapter extends BindingAdapter<DalvoNor> {
    public DalvoNorAdapter(List<DalvoNor> items, int templateLayout) {
        super(items, templateLayout);
    }

    /**
     * Sets the title, the number of sub categories and the total law count; the count is boxed
     * because the binding setters take Integer.
     */
    @Override
    public void bind(ViewDataBinding binding, int position) {
        FragmentDashboardStatsBinding statsBinding = (FragmentDashboardStatsBinding) binding;
        DalvoNor cat = (DalvoNor) getItem(position);
        statsBinding.register(cat.getTitle());
        statsBinding.onBackPressed(Integer.valueOf(cat.getSubCategories().size()));
        statsBinding.open(Integer.valueOf(cat.getTotalLawCount()));
    }
}
