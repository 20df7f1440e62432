/*
 * Binds a search result row with four text views: firstView, secondView and thirdView from the
 * parent, plus titleView and the container held here. Each setter stores its value in one of the
 * parent's text fields and marks one bit (4, 1, 2 or 8), and invalidateAll sets 16.
 * executeBindings shows each of the three parent views only when its text is non-null. titleView
 * gets its text without any visibility change.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class SearchResultItemBinding extends TextQuadBinding {

    public final LinearLayout container;
    public final TextView titleView;
    public long dirtyFlags = -1L;

    public SearchResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SearchResultItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // titleView comes from slot 4 and the container from slot 0; both are kept in this class
        // rather than in the parent.
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setFirstText(CharSequence thirdText) {
        this.mThirdText = thirdText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSecondText(CharSequence fourthText) {
        this.mFourthText = fourthText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setThirdText(CharSequence secondText) {
        this.mSecondText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setFourthText(CharSequence firstText) {
        this.mFirstText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 falls within all four masks 17, 18, 20 and 24.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CharSequence fourthText = this.mFourthText;
        CharSequence secondText = this.mSecondText;
        CharSequence thirdText = this.mThirdText;
        CharSequence firstText = this.mFirstText;
        // Example: a null second text sets secondView to GONE, while an empty one keeps it visible
        // with no text.
        if ((dirtyFlags & 18) != 0) {
            boolean boolean0 = secondText != null;
            if ((dirtyFlags & 18) != 0) {
                dirtyFlags = boolean0 ? dirtyFlags | 256 : dirtyFlags | 128;
            }
            i = boolean0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 20) != 0) {
            boolean boolean1 = thirdText != null;
            if ((dirtyFlags & 20) != 0) {
                dirtyFlags = boolean1 ? dirtyFlags | 64 : dirtyFlags | 32;
            }
            i2 = boolean1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 24) != 0) {
            boolean boolean3 = firstText != null;
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags = boolean3 ? dirtyFlags | 1024 : dirtyFlags | 512;
            }
            i3 = boolean3 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 20) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, thirdText);
            this.firstView.setVisibility(i2);
        }
        if ((18 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, secondText);
            this.secondView.setVisibility(i);
        }
        if ((24 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdView, firstText);
            this.thirdView.setVisibility(i3);
        }
        if ((17 & dirtyFlags) != 0) {
            // titleView's visibility is never changed here, so a null value only affects its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, fourthText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; values come only through the typed setters.
        return false;
    }
}
