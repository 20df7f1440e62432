/*
 * Shows three values on a card: an end value in the first text, a start value in the second and a
 * label in the third. Each setter stores its value, sets its own dirty bit (0x1 start, 0x2 end,
 * 0x4 label) and requests a rebind; invalidateAll sets 0x8. executeBindings clears the flags and
 * updates only the texts whose own bit or the full-rebind bit is set, turning the numbers into
 * strings on the way.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDashboardStatsBindingImpl extends FragmentDashboardStatsBinding {
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final MaterialCardView mboundView0;

    public FragmentDashboardStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so all four views, the card at slot 0 and the three texts, are
        // found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private FragmentDashboardStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstText, slot 3 secondText and slot 1 thirdText; the base constructor
        // order is not the slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clearing the tags used to find these views leaves each view's tag free.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setEndValue(@Nullable Integer EndValue) {
        this.endValue = EndValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setStartValue(@Nullable Integer StartValue) {
        this.startValue = StartValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them; 0x8 falls in all three masks below,
            // so every text is rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a value set during this pass for the
            // next one.
            mDirtyFlags = 0L;
        }
        Integer startValue = this.startValue;
        Integer endValue = this.endValue;
        String label = this.label;
        // Mask 0x9 is a start value change or a full rebind. Example: after setStartValue(7) alone
        // the flags are 0x1, so 0x1 & 0x9 is non-zero and the second text becomes "7", while 0x1 &
        // 0xa and 0x1 & 0xc are 0 and the other texts are left alone.
        long startValueFlags = dirtyFlags & 0x9L;
        String endValueText = null;
        // safeUnbox turns a null Integer into 0, so a null start value is shown as "0".
        String startValueText = startValueFlags != 0L ? String.valueOf(ViewDataBinding.safeUnbox(startValue)) : null;
        // Mask 0xa is an end value change or a full rebind; a null end value is likewise shown as
        // "0".
        long endValueFlags = dirtyFlags & 0xaL;
        if (endValueFlags != 0L) {
            endValueText = String.valueOf(ViewDataBinding.safeUnbox(endValue));
        }
        // Mask 0xc is a label change or a full rebind; the label needs no conversion.
        long labelFlags = dirtyFlags & 0xcL;
        if (endValueFlags != 0L) {
            // The end value goes to the first text and the start value to the second, the reverse
            // of their field order.
            TextViewBindingAdapter.setText(this.firstText, endValueText);
        }
        if (startValueFlags != 0L) {
            TextViewBindingAdapter.setText(this.secondText, startValueText);
        }
        if (labelFlags != 0L) {
            TextViewBindingAdapter.setText(this.thirdText, label);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so values can only be set through the typed setters.
        return false;
    }
}
