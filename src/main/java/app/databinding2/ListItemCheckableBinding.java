/*
 * Binds a checkable list row whose label shows the description. The checkbox is found by id and
 * handed to the base class without any binding expression. setDescription sets bit 0x1, and
 * executeBindings copies the text into the label when that bit or the invalidate-all bit 0x2 is
 * pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import de.drasatia.lawdroid.at.R;
import androidx.databinding.DataBindingComponent;

public class ListItemCheckableBinding extends AbstractGarneNexItemBinding {

    public long dirtyFlags = -1L;
    public final TextView labelView;
    /**
     * Maps a view id to an array slot for views found by id rather than by binding tag. Here the
     * checkbox lands in slot 2 of the three-slot array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.item_list_law_provider_checkable_is_checked, 2);
    }
    public ListItemCheckableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ListItemCheckableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 2 is the checkbox from VIEW_IDS; slot 1 is read as
        // the label below.
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (RelativeLayout) bindings[0]);
        rootLayout.setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setDescription(String description) {
        this.mDescription = description;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a concurrent setDescription is not lost.
            this.dirtyFlags = 0L;
        }
        String description = this.mDescription;

        // Mask 0x3 covers a new description (0x1) and everything (0x2). A null description is
        // passed on to the text adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, and it is part of the only mask executeBindings
            // tests.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (the base constructor receives 0 slots), so field changes
        // never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; the description arrives only through setDescription.
        return false;
    }
}
