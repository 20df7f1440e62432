/*
 * Abstract binding for a title and a subtitle text view, with matching nullable public fields and
 * abstract setters that a subclass implements to store each string and bind it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBase extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * The subtitle view comes before the title view in the parameters.
     */
    public TitleSubtitleBase(Object bindingComponent,
                                View view, int localFieldCount, TextView subtitleView, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String subtitle;
    @Nullable
    public String title;
    public abstract void setTitle(@Nullable String title);

}
