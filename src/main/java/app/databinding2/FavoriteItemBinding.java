/*
 * Binds a favorite row. Four setters store the title, summary, subtitle and active flag, and each
 * marks its own bit in dirtyFlags and requests a rebind. executeBindings later reads and clears
 * those bits under the lock and pushes only the affected values into the views. Bit 16 is set by
 * invalidateAll and is part of every mask, so a full refresh rewrites every view. The subtitle is
 * shown in badgeView, the active flag only toggles the icon's visibility, and the title also feeds
 * the icon's content description.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;

public class FavoriteItemBinding extends AbstractListItemBinding {

    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, then the constructor replaces it with 16 through invalidateAll.
     * Bits 1, 2, 4 and 8 mark summary, active, subtitle and title.
     */
    public long dirtyFlags = -1L;

    public FavoriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects five views from the inflated hierarchy: slot 0 is the root layout, 1 the title,
        // 2 the badge, 3 the summary and 4 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FavoriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.summaryView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be found from that view; invalidateAll
        // then schedules the first full bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Only the flag update sits under the lock; the field is written before it, and
            // requestRebind defers the view work to executeBindings.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSummary(String summary) {
        this.mSummary = summary;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setActive(Boolean active) {
        this.mActive = active;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, because 16 alone already matches every
            // mask tested in executeBindings.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String format;
        int i = 0;
        boolean boolean1 = false;
        boolean boolean2 = false;
        int i3 = 0;
        int i4 = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter called during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String summary = this.mSummary;
        Boolean box = this.mActive;
        String subtitle = this.mSubtitle;
        String title = this.mTitle;
        if ((dirtyFlags & 18) != 0) {
            // A null mActive unboxes to false, which hides the icon.
            boolean boolean0 = ViewDataBinding.safeUnbox(box);
            if ((dirtyFlags & 18) != 0) {
                // Bits 128 and above are written only into the local copy to record which branch
                // was taken; they never reach the field.
                dirtyFlags = boolean0 ? dirtyFlags | 256 : dirtyFlags | 128;
            }
            i4 = boolean0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 20) != 0) {
            if (subtitle != null) {
                boolean1 = true;
            }
            if ((dirtyFlags & 20) != 0) {
                // Bit 0x1000 records a non-null subtitle and gates the emptiness check below, so
                // isEmpty is never called on null.
                dirtyFlags = boolean1 ? dirtyFlags | 0x1000 : dirtyFlags | 0x800;
            }
        }
        if ((dirtyFlags & 24) != 0) {
            // The content description is built whenever bit 8 or 16 is set, whether or not the
            // title is null or empty.
            format = String.format(this.iconView.getResources().getString(R.string.fragment_favorite_list_accessibility_image_offline_available), title);
            boolean2 = title != null;
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags = boolean2 ? dirtyFlags | 0x400 : dirtyFlags | 0x200;
            }
        } else {
            format = null;
        }
        boolean subtitleNotEmpty = false;
        if ((dirtyFlags & 0x1000) != 0) {
            // Example: for subtitle "", 0x1000 is set and isEmpty is true, so subtitleNotEmpty is
            // false and the badge is hidden. For a null subtitle it stays false without calling
            // isEmpty.
            subtitleNotEmpty = !(subtitle != null ? subtitle.isEmpty() : false);
        }
        boolean titleNotEmpty = false;
        if ((dirtyFlags & 0x400) != 0) {
            titleNotEmpty = !(title != null ? title.isEmpty() : false);
        }
        // Title and subtitle are only shown when they are neither null nor empty
        if ((dirtyFlags & 24) != 0) {
            boolean boolean3 = boolean2 && titleNotEmpty;
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags = boolean3 ? dirtyFlags | 16384 : dirtyFlags | 8192;
            }
            i3 = boolean3 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 20) != 0) {
            boolean boolean4 = boolean1 && subtitleNotEmpty;
            if ((dirtyFlags & 20) != 0) {
                dirtyFlags = boolean4 ? dirtyFlags | 64 : dirtyFlags | 32;
            }
            i = boolean4 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 24) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(i3);
            // The content description is applied only when getBuildSdkInt reports at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(format);
            }
        }
        if ((18 & dirtyFlags) != 0) {
            this.iconView.setVisibility(i4);
        }
        if ((17 & dirtyFlags) != 0) {
            // The summary text is set without touching the view's visibility, so a null or empty
            // summary leaves the view shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, summary);
        }
        if ((20 & dirtyFlags) != 0) {
            // badgeView receives the subtitle text and stays hidden unless the subtitle is
            // non-empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, subtitle);
            this.badgeView.setVisibility(i);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so no variable can be set by id; values arrive only through the
        // typed setters.
        return false;
    }
}
