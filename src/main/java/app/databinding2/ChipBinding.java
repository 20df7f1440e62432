/*
 * Binds a single title string to one Chip, using a bit set of pending changes to decide when the
 * chip text must be refreshed. setTitle and invalidateAll mark bits and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and writes the text.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipBinding extends HeadingBinding  {

    /**
     * Bit 1 marks a title change and bit 2 a full refresh. The field starts with all bits set
     * until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final Chip chip;

    public ChipBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The chip is the only bound view and sits at slot 0 of the mapped array; its tag is
        // cleared once it has been located.
        this.chip = (Chip) bindings[0];
        this.chip.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = this.title;
        // Mask 0x3 covers both bits. After invalidateAll (2) and setTitle (1) the snapshot is 3,
        // so the chip text is written once with the latest title, even a null one.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
