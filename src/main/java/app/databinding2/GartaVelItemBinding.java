/*
 * Binds a list row's title, subtitle, summary and starred flag to its views. Each setter stores
 * its value, sets its own dirty bit (starred 0x1, subtitle 0x2, summary 0x4, title 0x8) and
 * requests a rebind. executeBindings snapshots and clears the bits and updates only the views
 * whose inputs changed, while 0x10 from invalidateAll forces all of them. The title view is hidden
 * when the title is null or empty, and the icon is hidden unless starred is true.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;

public class GartaVelItemBinding extends LawItemBase {

    // views
    public final RelativeLayout mboundView0;

    public GartaVelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so mapBindings collects all five views into slots 0 to 4 by their
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private GartaVelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.titleView.setTag(null);
        this.icon.setTag(null);
        this.subtitleView.setTag(null);
        this.summaryView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the row's root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only the full-rebind bit, which every mask in executeBindings() includes, so the first
            // pass refreshes all views.
            mDirtyFlags = 0x10L;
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
        // The flags are copied and cleared under the lock, so a setter racing this pass marks the
        // next one. Bits 0x20 and higher are set only on this local copy to record branch
        // outcomes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean starred = this.starred;
        java.lang.String subtitle = this.subtitle;
        java.lang.String summary = this.summary;
        java.lang.String title = this.title;

        int starredViewGONEViewVISIBLE = 0;
        boolean titleTitleViewANDTitleViewEMPTY = false;
        java.lang.String iconContentDescription = null;
        int TitleViewVISIBLE = 0;
        boolean titleTitleViewEMPTY = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox treats a null starred value as false, so the icon stays GONE until starred
            // is true.
            boolean starredValue = ViewDataBinding.safeUnbox(starred);
            if ((dirtyFlags & 0x11L) != 0) {
                if (starredValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            starredViewGONEViewVISIBLE = starredValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Formats a string resource with the title as its argument and uses the result as the
            // icon's content description. It is recomputed whenever the title changes.
            iconContentDescription = java.lang.String.format(this.icon.getResources().getString(R.string.fragment_law_category_accessibility_image_offline_available), title);
            // A null title takes the 0x80 branch, so the isEmpty check guarded by 0x100 is
            // skipped.
            titleTitleViewANDTitleViewEMPTY = title != null;
            if ((dirtyFlags & 0x18L) != 0) {
                if (titleTitleViewANDTitleViewEMPTY) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Example: title "" is non-null and sets 0x100, but isEmpty makes this false, so the
            // view is GONE. Title "abc" gives true and VISIBLE.
            titleTitleViewEMPTY = !(title != null ? title.isEmpty() : false);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null title forces false here, which gives GONE.
            if (!titleTitleViewANDTitleViewEMPTY) {
                titleTitleViewEMPTY = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (titleTitleViewEMPTY) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            TitleViewVISIBLE = titleTitleViewEMPTY ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(TitleViewVISIBLE);
            // The content description is written only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(iconContentDescription);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.icon.setVisibility(starredViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The summary value is written into summaryView and the subtitle value into
            // subtitleView. Keep this pairing in mind when changing either setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, summary);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    /**
     * Bit 0x1 matches only mask 0x11, so only the icon's visibility is recomputed.
     */
    @Override
    public void setStarred(java.lang.Boolean Starred) {
        this.starred = Starred;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reaches only the text write under mask 0x14.
     */
    @Override
    public void setSummary(java.lang.String Summary) {
        this.summary = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reaches only the text write under mask 0x12.
     */
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Bit 0x8 recomputes the title text, the title visibility and the icon's content description
     * together.
     */
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so values arrive only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
