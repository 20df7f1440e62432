/*
 * Pushes the text field into a Chip through TextViewBindingAdapter, driven by dirty-flag bits.
 * setText and invalidateAll set bits and request a rebind, and executeBindings later takes and
 * clears the bits under the object's lock and writes the text only when a relevant bit is set.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipTextBindingImpl extends ChipTextBinding {

    /**
     * Bit 0x1 marks a new text and 0x2 a full invalidation; the initial -1 has every bit set, but
     * the constructor's invalidateAll overwrites it with 0x2.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final Chip chip;

    public ChipTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ChipTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // initialize components
        chip = (Chip) bindings[0];
        chip.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step means a setText arriving during this pass
            // sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        String text = this.text;

        // 0x3 covers both bits, so the chip is rewritten after either setText or invalidateAll;
        // after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so even a null text is
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
