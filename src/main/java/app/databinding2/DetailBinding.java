/*
 * Abstract data-binding base for a layout with three text views, an icon and a RelativeLayout
 * root, plus five value fields. Each setter is abstract and left to a subclass, and nothing in
 * this class copies the fields into the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    /**
     * These value fields are public and this class never reads them. A subclass setter decides
     * whether they are written and how they reach the views.
     */
    public Boolean selected;
    public String label;
    public String subtitle;
    public final TextView titleView;
    public final ImageView iconView;
    public String title;
    public final TextView valueView;
    public String description;
    public final RelativeLayout rootLayout;
    public final TextView countView;
    public final TextView statusView;

    public DetailBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView, TextView valueView, TextView countView, TextView statusView, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.countView = countView;
        this.statusView = statusView;
        this.rootLayout = rootLayout;
    }

    public abstract void setTitle(String title);

    public abstract void setSelected(Boolean selected);

    public abstract void setSubtitle(String subtitle);

    public abstract void setLabel(String label);

    public abstract void setDescription(String description);
}
