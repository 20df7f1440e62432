/*
 * Abstract data-binding base that holds two views of an inflated layout, a ChipGroup and a
 * TextView. It binds no values itself and leaves every binding step to subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;
    public final TextView emptyText;

    public ChipGroupBinding(Object bindingComponent, View root, int localFieldCount, ChipGroup chipGroup, TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.emptyText = emptyText;
    }
}
