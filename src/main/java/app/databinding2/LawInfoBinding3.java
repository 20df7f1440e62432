/*
 * Base binding for an info row with title and subtitle text views, a divider and a root layout,
 * plus title, subtitle and active values. Subclasses implement the three setters. The getters
 * return the stored fields as they are, so getActive returns null until a value is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LawInfoBinding3 extends ViewDataBinding {

    public final TextView titleView;
    public final View divider;
    public final TextView subtitleView;
    public final ConstraintLayout rootLayout;

    public Boolean mActive;
    public String mSubtitle;
    public String mTitle;

    public LawInfoBinding3( Object bindingComponent,  View root,  int localFieldCount,  TextView titleView,  View divider,  TextView subtitleView,  ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }

    public abstract void setTitle( String Title) ;

    public abstract void setActive( Boolean Active) ;

    public abstract void setSubtitle( String Subtitle) ;

    public Boolean getActive() {
        return mActive;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }
}
