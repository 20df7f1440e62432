/*
 * Declares a data-binding base for a law row that keeps the title, icon and summary views and the
 * relative root layout. It also holds mTitle, mSubtitle and mActive for the title, subtitle and
 * active setters, which subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLawItemBinding extends ViewDataBinding {
    public Boolean mActive;
    public final TextView summaryView;
    public final ImageView iconView;
    public final RelativeLayout rootLayout;
    public String mTitle;
    public final TextView titleView;
    public String mSubtitle;

    /**
     * Argument order matters: the first TextView becomes titleView and the second becomes
     * summaryView, with the icon passed between them.
     */
    public AbstractLawItemBinding(Object obj, View root, int i, TextView textView, ImageView imageView, TextView textView2, RelativeLayout relativeLayout) {
        super(obj, root, i);
        this.titleView = textView;
        this.iconView = imageView;
        this.summaryView = textView2;
        this.rootLayout = relativeLayout;
    }

    public abstract void setActive(Boolean active);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
