/*
 * Binds a title and a subtitle string to two text views and shows each view only when its string
 * is non-null and non-empty. setTitle and setSubtitle store the value, set bit 0x1 or 0x2 and
 * request a rebind. invalidateAll sets 0x4, which both masks contain: 0x5 for the title and 0x6
 * for the subtitle. executeBindings snapshots and clears the flags, then computes and writes each
 * side only when its mask matches.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TwoLineItemBinding extends TitleSubtitleBase {

    // views
    public final ConstraintLayout mboundView0;

    public TwoLineItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so mapBindings collects the three views into slots 0 to 2 by their
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TwoLineItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding can return it.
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
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. Bits 0x8 and higher set below exist
        // only in this local copy and record which branch ran.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;

        int subtitleviewGONEViewVISIBLE = 0;
        boolean titleviewaliasTitleViewandTitleViewEMPTY = false;
        int titleviewGONEViewVISIBLE = 0;
        boolean subtitleviewaliasSubtitleViewandSubtitleViewEMPTY = false;
        boolean subtitleviewEMPTY = false;
        boolean titleviewEMPTY = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null title takes the 0x80 branch, which skips the isEmpty call guarded by 0x100.
            titleviewaliasTitleViewandTitleViewEMPTY = title != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (titleviewaliasTitleViewandTitleViewEMPTY) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            subtitleviewaliasSubtitleViewandSubtitleViewEMPTY = subtitle != null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (subtitleviewaliasSubtitleViewandSubtitleViewEMPTY) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: subtitle "" is non-null, so 0x40 is set and this evaluates to false, which
            // hides the view. Subtitle "abc" gives true and VISIBLE.
            subtitleviewEMPTY = !(subtitle != null ? subtitle.isEmpty() : false);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            titleviewEMPTY = !(title != null ? title.isEmpty() : false);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null subtitle forces false, so its view is set to GONE.
            if (!subtitleviewaliasSubtitleViewandSubtitleViewEMPTY) {
                subtitleviewEMPTY = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (subtitleviewEMPTY) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            subtitleviewGONEViewVISIBLE = subtitleviewEMPTY ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (!titleviewaliasTitleViewandTitleViewEMPTY) {
                titleviewEMPTY = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (titleviewEMPTY) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            titleviewGONEViewVISIBLE = titleviewEMPTY ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The text is written even when it is null or empty, and only the visibility hides the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleviewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleviewGONEViewVISIBLE);
        }
    }

    /**
     * Bit 0x2 falls only in mask 0x6, so only the subtitle's text and visibility are refreshed.
     */
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Here the title uses id 46 and the subtitle uses id 1, which differs from
        // GartaVelItemBinding; each binding follows its own id table.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x1 falls only in mask 0x5, so only the title side is refreshed.
     */
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable can be set by id, so values arrive only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
