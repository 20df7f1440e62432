/*
 * Shows each trending law as a chip whose text is the law's display abbreviation.
 */
package ui.lawprovider;

import androidx.databinding.ViewDataBinding;

import app.law.identifier.LawIdentifierFull;
import app.ui.list.BindingAdapter;

import app.databinding2.ChipTextBinding;

import java.util.List;

public final class TrendingLawAdapter extends BindingAdapter {
    public TrendingLawAdapter(List trendingLaws, int variableId) {
        super(trendingLaws, variableId);
    }

    @Override
    public void bindItem(ViewDataBinding binding, int i) {
        ChipTextBinding chipTextBinding = (ChipTextBinding)binding;
        // Every item must be a LawIdentifierFull; otherwise this cast throws ClassCastException.
        LawIdentifierFull info = (LawIdentifierFull) getItem(i);
        chipTextBinding.setText(info.getDisplayAbbreviation());
    }
}
