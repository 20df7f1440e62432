/*
 * Abstract binding for a law list item with title, subtitle and summary text views and an icon. It
 * declares four nullable inputs, title, subtitle, summary and starred, as public fields beside
 * abstract setters, so a subclass stores each value and maps it onto the views when it rebinds.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LawItemBase extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView summaryView;

    public LawItemBase(Object bindingComponent, View view,
                          int localFieldCount,
                          TextView titleView, ImageView icon,
                          TextView subtitleView, TextView summaryView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.summaryView = summaryView;
    }

    public abstract void setTitle(@Nullable String title);

    /**
     * starred has no view of its own here; the subclass decides how it is shown.
     */
    @Nullable
    public Boolean starred;
    public abstract void setStarred(@Nullable Boolean starred);

    @Nullable
    public String subtitle;
    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String title;

    @Nullable
    public String summary;
    public abstract void setSummary(@Nullable String summary);
}
