/*
 * Abstract base for a layout with a title and a subtitle text view, holding both views and both
 * bindable strings; subclasses such as TwoTextItemBinding implement the setters and decide how
 * each string reaches its view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public String title;
    @Bindable
    public String subtitle;

    /**
     * Views arrive already found and are kept in final fields.
     */
    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
                             TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

}
