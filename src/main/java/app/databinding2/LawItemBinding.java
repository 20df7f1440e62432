/*
 * Shows three strings in three text views. setTitle, setSubtitle and setDescription each store a
 * value in the TextBinding fields, set a dirty bit and request a rebind. executeBindings later
 * copies only the strings whose bits are set: title goes to the inherited label, subtitle to
 * titleView and description to valueView.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class LawItemBinding extends TextBinding {

    /**
     * Bits are 1 for title, 2 for description, 4 for subtitle and 8 for full invalidation. The
     * word stays -1 until the constructor's invalidateAll sets it to 8.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final TextView valueView;

    public LawItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are used: 0 is the RelativeLayout root, 1 is the label passed to TextBinding,
        // and 2 and 3 are the other two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LawItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[1]);

        this.label.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag((Object)null);
        this.valueView = (TextView)bindings[3];
        this.valueView.setTag((Object)null);
        // Registers this binding on the root under the library's dataBinding tag key.
        // invalidateAll then schedules the first pass that fills all three views.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8;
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
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.mDescription = description;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are read and cleared under the lock, so a setter that runs during binding sets
        // a bit in the fresh word and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.mTitle;
        String description = this.mDescription;
        String subtitle = this.mSubtitle;
        // Each mask pairs one setter bit with bit 8. For example, setSubtitle alone leaves the
        // flags at 4, so 4 & 12 is nonzero while 4 & 9 and 4 & 10 are zero, and only titleView is
        // rewritten.
        long descriptionFlags = dirtyFlags & 10;
        long subtitleFlags = dirtyFlags & 12;
        if ((dirtyFlags & 9L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }

        if (subtitleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitle);
        }

        if (descriptionFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, description);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
