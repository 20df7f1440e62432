package ui.lawprovider;

import androidx.databinding.ViewDataBinding;

import app.ui.list.BindingAdapter;

import app.databinding2.HeadingBinding;

import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import java.util.List;

/**
 * Binds each category's title into a heading row; every item must be a DalvoNor or the cast
 * fails.
 */
public final class DalvoNorAdapter extends BindingAdapter {
    public DalvoNorAdapter(List trendingLaws, int variableId) {
        super(trendingLaws, variableId);
    }

    @Override
    public void bindItem(ViewDataBinding binding, int i) {
        HeadingBinding headingBinding = (HeadingBinding)binding;
        DalvoNor category = (DalvoNor) getItem(i);

        headingBinding.setTitle(category.getTitle());
    }
}
