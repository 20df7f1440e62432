/*
 * Abstract base for a layout holding a check box and a label: it keeps the check box view plus the
 * label and checked values, and leaves the setters that copy them into views to a subclass such as
 * CheckableLabelItemBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableLabelBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    public String label;
    @Bindable
    public Boolean checked;

    public CheckableLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    /**
     * Subclasses store the value and schedule a rebind; both setters accept null.
     */
    public abstract void setLabel(@Nullable String label);

    public abstract void setChecked(@Nullable Boolean checked);

}
