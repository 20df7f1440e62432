/*
 * Binds a layout whose only bound view is a Chip. The constructor finds the chip, registers this
 * binding on the root view and schedules a first rebind. Each rebind that sees the invalidateAll
 * bit writes null text into the chip, since no setter or observed field here supplies a value.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class LawChipBinding extends PlainDataBinding {

    public long mDirtyFlags = -1L;
    public final Chip chip;

    public LawChipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // With one slot and no id table, slot 0 is the only view mapBindings returns, and it is
        // cast to Chip.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.chip = (Chip)bindings[0];
        this.chip.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 covers bit 2 from invalidateAll. For example, after construction the flags are 2,
        // 2 & 3 = 2, so the chip text is set to null.
        if ((dirtyFlags & 3L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView)this.chip, (CharSequence)null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
