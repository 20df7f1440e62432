/*
 * Abstract binding with one title text view and no variables; a subclass passes that view to the
 * constructor, which stores it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TrendingLawsHeaderBase extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    public TrendingLawsHeaderBase(Object bindingComponent, View view,
                                     int localFieldCount,
                                     TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
    }
}
