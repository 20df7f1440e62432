/*
 * Binds one law list row: a title text, a summary text and an icon whose visibility follows the
 * active flag and whose content description names the row. Each typed setter stores its value,
 * sets one bit of dirtyFlags under the lock and requests a rebind. invalidateAll instead sets a
 * separate bit that stands for every input at once. executeBindings takes and clears the bits,
 * derives visibilities from null and empty checks, and updates only the views whose inputs
 * changed. No observable is registered, so values change only through the setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import de.drasatia.lawdroid.at.R;
import androidx.databinding.DataBindingComponent;

public class GartaVelItemBinding2 extends AbstractLawItemBinding {

    /**
     * Pending-change bits: 0x1 active, 0x2 subtitle, 0x4 title and 0x8 everything. Bits 0x10 and
     * above are set only on the local copy inside executeBindings, to record which way a condition
     * went. The field starts at -1, and the constructor's invalidateAll replaces that with 0x8.
     */
    public long dirtyFlags = -1L;

    public GartaVelItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the tagged views under root. The private
        // constructor then casts slot 0 to the root layout, 1 to the title, 2 to the summary and 3
        // to the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private GartaVelItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2],
                (RelativeLayout) bindings[0]);
        // The binding tags used to locate these views are cleared once the views are captured.
        // root is then tagged with this binding under the library's dataBinding id.
        titleView.setTag(null);
        iconView.setTag(null);
        summaryView.setTag(null);
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything stale, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        // Only the field and bit 0x4 change here; the title view is not touched until
        // executeBindings runs.
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setActive(Boolean active) {
        // Null is accepted; executeBindings unboxes it as false.
        this.mActive = active;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the 0x8 set at construction, still waits for
            // executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR. That is enough because 0x8 is part of every
            // mask tested in executeBindings, so it alone forces every view to update.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during the rest of this
            // method sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean active = this.mActive;
        String subtitle = this.mSubtitle;
        String title = this.mTitle;

        // Icon visibility depends on active (0x1) or on everything (0x8). safeUnbox turns a null
        // Boolean into false.
        long activeDirtyFlags = dirtyFlags & 0x9L;
        int offlineImageVisibility;
        if (activeDirtyFlags != 0L) {
            boolean activeValue = ViewDataBinding.safeUnbox(active);
            if (activeDirtyFlags != 0L) {
                dirtyFlags |= activeValue ? 0x80L : 0x40L;
            }
            // Example: active TRUE gives VISIBLE, while FALSE or null gives GONE.
            offlineImageVisibility = activeValue ? View.VISIBLE : View.GONE;
        } else {
            offlineImageVisibility = View.VISIBLE;
        }

        // Subtitle results depend on 0x2 or 0x8. Setting 0x2000 records a non-null subtitle, so
        // its emptiness is tested further down.
        long subtitleDirtyFlags = dirtyFlags & 0xaL;
        boolean subtitleNotNull;
        if (subtitleDirtyFlags != 0L) {
            // read subtitle != null
            subtitleNotNull = subtitle != null;
            if (subtitleDirtyFlags != 0L) {
                dirtyFlags |= subtitleNotNull ? 0x2000L : 0x1000L;
            }
        } else {
            subtitleNotNull = false;
        }

        // Mask 0xe includes the subtitle bit, so the title null check also runs when only the
        // subtitle changed. The content description below chooses between title and subtitle.
        long titleDirtyFlags = dirtyFlags & 0xeL;
        boolean titleNotNull;
        if (titleDirtyFlags != 0L) {
            // read title != null
            titleNotNull = title != null;
            if (titleDirtyFlags != 0L) {
                dirtyFlags |= titleNotNull ? 0x800L : 0x400L;
            }
        } else {
            titleNotNull = false;
        }

        boolean titleNotEmpty;
        // Emptiness is tested only once 0x800 or 0x2000 has recorded a non-null value, so isEmpty
        // is never called on null.
        if ((dirtyFlags & 0x800L) != 0L) {
            titleNotEmpty = !(title != null ? title.isEmpty() : false);
        } else {
            titleNotEmpty = false;
        }
        boolean subtitleNotEmpty;
        if ((dirtyFlags & 0x2000L) != 0L) {
            subtitleNotEmpty = !(subtitle != null ? subtitle.isEmpty() : false);
        } else {
            subtitleNotEmpty = false;
        }

        long descriptionDirtyFlags = dirtyFlags & 0xeL;
        int titleVisibility;
        if (descriptionDirtyFlags != 0L) {
            // A null title counts as empty.
            if (!titleNotNull) {
                titleNotEmpty = false;
            }
            if (descriptionDirtyFlags != 0L) {
                dirtyFlags |= titleNotEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                dirtyFlags |= titleNotEmpty ? 0x8000L : 0x4000L;
            }
            // Under 0xc, a non-empty title gives 0 (VISIBLE) and an empty or null one gives 8
            // (GONE). Otherwise the result is 0, but the title view is only updated under the same
            // 0xc mask, so that 0 is never applied.
            titleVisibility = (dirtyFlags & 0xcL) != 0L ? titleNotEmpty ? 0 : 8 : 0;
        } else {
            titleVisibility = View.VISIBLE;
            titleNotEmpty = false;
        }

        long subtitleVisibilityDirtyFlags = dirtyFlags & 0xaL;
        int subtitleVisibility;
        if (subtitleVisibilityDirtyFlags != 0L) {
            if (!subtitleNotNull) {
                subtitleNotEmpty = false;
            }
            if (subtitleVisibilityDirtyFlags != 0L) {
                dirtyFlags |= subtitleNotEmpty ? 0x20L : 0x10L;
            }
            // Example: subtitle "abc" gives VISIBLE, while "" or null gives GONE.
            subtitleVisibility = subtitleNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            subtitleVisibility = View.VISIBLE;
        }

        long contentDescriptionDirtyFlags = 0xeL & dirtyFlags;
        String offlineContentDescription;
        if (contentDescriptionDirtyFlags != 0L) {
            // the title is described when present, otherwise the subtitle
            String describedName = titleNotEmpty ? title : subtitle;
            // The string resource is formatted with the chosen name. Example: with title "" and
            // subtitle "X", the description is built from "X". This reruns on every title or
            // subtitle change.
            offlineContentDescription = String.format(iconView.getResources()
                    .getString(R.string.fragment_law_list_accessibility_image_offline_available), describedName);
        } else {
            offlineContentDescription = null;
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
        // The content description is set only when the library reports a build SDK of 4 or higher.
        if (contentDescriptionDirtyFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.iconView.setContentDescription(offlineContentDescription);
        }
        if ((0x9L & dirtyFlags) != 0L) {
            this.iconView.setVisibility(offlineImageVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.summaryView, subtitle);
            this.summaryView.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor is given 0 observable slots, so no field change can ever ask for a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; values reach this binding only through the typed setters.
        return false;
    }
}
