/*
 * Shows a title and a subtitle in a constraint layout, hiding each text view when its string is
 * null or empty. setTitle sets bit 0x2 and setSubtitle bit 0x1, with 0x4 for a full refresh; both
 * setters request a rebind. executeBindings takes the bits under the lock and first decides
 * whether each string is null. It checks emptiness only for strings that are not null. It then
 * writes text and visibility together for each changed view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TwoTextItemBinding extends TwoTextBinding {
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * -1 sets every bit; invalidateAll in the constructor narrows it to 0x4.
     */
    public long mDirtyFlags = -1;

    public TwoTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TwoTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the title and bindings[2] the subtitle; slot 0 is the root layout.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        boolean subtitleNotNull = false;
        boolean titleNotNull = false;
        boolean titleNotEmpty = false;
        boolean subtitleNotEmpty = false;
        int titleViewVISIBLEViewGONE = 0;
        int subtitleViewVISIBLEViewGONE = 0;

        // Mask 0x5 is subtitle or a full refresh; the branch bit set here (0x100 when the subtitle
        // is not null) gates the emptiness check further down.
        if ((dirtyFlags & 0x5L) != 0) {

            // read subtitle != null
            subtitleNotNull = subtitle != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (subtitleNotNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read title != null
            titleNotNull = title != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (titleNotNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // Bit 0x40 is set only when the title is not null, so isEmpty is never reached for a null
        // title.
        if ((dirtyFlags & 0x40L) != 0) {
            // read (!title.isEmpty())
            titleNotEmpty = !(title != null ? title.isEmpty() : false);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read (!subtitle.isEmpty())
            subtitleNotEmpty = !(subtitle != null ? subtitle.isEmpty() : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Resets the result for a null title, since the expression above would give true in
            // that case. Traced: null gives GONE, "" gives GONE through isEmpty, and "Title" gives
            // VISIBLE.
            if (!titleNotNull) {
                titleNotEmpty = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (titleNotEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read (title != null && !title.isEmpty()) ? View.VISIBLE : View.GONE
            titleViewVISIBLEViewGONE = (titleNotEmpty) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The subtitle follows the same rule: null or empty hides the view.
            if (!subtitleNotNull) {
                subtitleNotEmpty = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (subtitleNotEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read (subtitle != null && !subtitle.isEmpty()) ? View.VISIBLE : View.GONE
            subtitleViewVISIBLEViewGONE = (subtitleNotEmpty) ? View.VISIBLE : View.GONE;
        }
        // Text and visibility change in one step, so an empty title is both written and hidden.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic variable ids are rejected; callers use setTitle and setSubtitle.
        return false;
    }
}
