/*
 * Base binding that keeps three text views and four CharSequence values. A subclass implements the
 * four setters, which decide how the values reach the views. The constructor only forwards the
 * component, root and observed-field count to ViewDataBinding and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextQuadBinding extends ViewDataBinding {

    public final TextView firstView;
    public final TextView secondView;
    public final TextView thirdView;

    public java.lang.CharSequence mFirstText;
    public CharSequence mSecondText;
    public CharSequence mThirdText;
    public java.lang.CharSequence mFourthText;

    public TextQuadBinding( Object bindingComponent,  View root,  int localFieldCount,  TextView firstView,  TextView secondView,  TextView thirdView) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public abstract void setFirstText( java.lang.CharSequence FirstText) ;

    public abstract void setSecondText( CharSequence SecondText) ;

    public abstract void setThirdText( CharSequence ThirdText) ;

    public abstract void setFourthText( java.lang.CharSequence FourthText) ;
}
