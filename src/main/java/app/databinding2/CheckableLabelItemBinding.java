/*
 * Binds a label string and a nullable checked flag to a linear layout that holds a check box and a
 * text view. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then takes the bits out under the lock and updates only the views whose bit, or
 * the invalidate-all bit, is set. Bit 0x1 is checked, 0x2 is label and 0x4 means everything.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CheckableLabelItemBinding extends CheckableLabelBinding {
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView labelText;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 right
     * after the super call returns.
     */
    public long mDirtyFlags = -1L;

    public CheckableLabelItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped from binding tags: the root layout, the check box and the label
        // text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CheckableLabelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
        );
        // Tags are cleared once the views are captured, and the root is then tagged with this
        // binding so it can be found from the view later.
        this.checkBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Queues the first full pass, so the views show the initial values before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the local field count is zero, so a field change
        // never leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        // The lock keeps a setter and executeBindings from racing on the bits; a bit set while a
        // pass runs survives into the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits in one locked step means each change is applied
            // exactly once.
            mDirtyFlags = 0;
        }
        Boolean checked = this.checked;
        String label = this.label;
        boolean checkedViewDataBinding0 = false;

        // Mask 0x5 is the checked bit or invalidate-all; safeUnbox turns a null Boolean into
        // false, so setChecked(null) leaves the box unchecked.
        if ((dirtyFlags & 0x5L) != 0) {


            // read safeUnbox(checked)
            checkedViewDataBinding0 = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedViewDataBinding0);
        }
        // Mask 0x6 covers label or invalidate-all, so a label change alone leaves the check box
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted here, so callers must use the typed setters.
        return false;
    }
}
