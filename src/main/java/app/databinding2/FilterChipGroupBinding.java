/*
 * Holds the three views of a chip-group layout in final fields for a data-binding subclass. The
 * constructor forwards the component, root view and observed-field count to ViewDataBinding and
 * stores the views, and no variables are bound here.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class FilterChipGroupBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public FilterChipGroupBinding( Object bindingComponent,  View root,  int localFieldCount,  ChipGroup chipGroup,  ConstraintLayout rootLayout,  TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
