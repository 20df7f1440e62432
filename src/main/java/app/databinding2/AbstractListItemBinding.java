/*
 * Declares a data-binding base for a list row with title, summary and badge text views and an
 * icon. It declares setters for title, subtitle, summary and active, and provides plain getters
 * over the matching m-prefixed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractListItemBinding extends ViewDataBinding {
    public final TextView badgeView;
    public Boolean mActive;
    public final TextView summaryView;
    public final ImageView iconView;
    public final TextView titleView;
    public String mTitle;
    public String mSubtitle;
    public String mSummary;

    /**
     * The fourth view argument becomes badgeView, so subclasses pass views in the order title,
     * icon, summary, badge.
     */
    public AbstractListItemBinding(Object obj, View root, int i, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        super(obj, root, i);
        this.titleView = textView;
        this.iconView = imageView;
        this.summaryView = textView2;
        this.badgeView = textView3;
    }

    public abstract void setActive(Boolean active);

    public abstract void setSubtitle(String subtitle);

    public abstract void setSummary(String summary);

    public abstract void setTitle(String title);

    /**
     * Each getter returns its field as is, so it stays null until a setter stores a value;
     * isActive returns the boxed Boolean and may be null.
     */
    public Boolean isActive() {
        return mActive;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getSummary() {
        return mSummary;
    }
}
