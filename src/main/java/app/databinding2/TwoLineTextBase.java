/*
 * Abstract binding for a title and a subtitle text view. The strings sit in protected fields that
 * the subclass setters fill, and the public getters return them as stored, null included.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineTextBase extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The subtitle view comes first, matching the order of the subclass call.
     */
    public TwoLineTextBase(Object bindingComponent, View view,
                              int localFieldCount,
                              TextView subtitleView, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    protected String mSubtitle;
    @Nullable
    protected String mTitle;
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }
}
