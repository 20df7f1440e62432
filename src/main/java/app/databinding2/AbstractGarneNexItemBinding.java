/*
 * Declares a data-binding base for a row that pairs a check box with its relative root layout and
 * holds a description string, which concrete subclasses bind through setDescription.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractGarneNexItemBinding extends ViewDataBinding {
    public String mDescription;
    public final CheckBox checkBox;
    public final RelativeLayout rootLayout;

    /**
     * obj, root and i go unchanged to ViewDataBinding; the two views are only stored.
     */
    public AbstractGarneNexItemBinding(Object obj, View root, int i, CheckBox checkBox, RelativeLayout relativeLayout) {
        super(obj, root, i);
        this.checkBox = checkBox;
        this.rootLayout = relativeLayout;
    }

    public abstract void setDescription(String description);
}
