/*
 * Binds five values (a selected flag, title, subtitle, description and label) onto the views of a
 * history row. Each setter stores its value, ORs in one dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, derives visibilities and an accessibility
 * description, then touches only the views whose bits were set. mDirtyFlags is the shared state,
 * guarded by synchronized blocks on this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;

public class HistoryItemBinding extends DetailBinding  {

    /**
     * Bits: 1 selected, 2 subtitle, 4 description, 8 title, 16 label, 32 full refresh. The field
     * starts with all bits set until the constructor's invalidateAll leaves only 32.
     */
    public long mDirtyFlags = -1L;

    public HistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    /**
     * The root layout is at slot 0 and the bound views at slots 1 to 5. The casts must match the
     * parent constructor's parameter types and order, or views end up in the wrong fields.
     */
    private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[5], (RelativeLayout) bindings[0]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.valueView.setTag(null);
        this.countView.setTag(null);
        this.statusView.setTag(null);
        this.rootLayout.setTag(null);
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
            // Setting 32 alone is enough, because every mask tested in executeBindings includes
            // 0x20, so a full refresh rewrites every view.
            mDirtyFlags = 32;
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
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 4;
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
        final Boolean selected = this.selected;
        final String subtitle = this.subtitle;
        final String description = this.description;
        final String title = this.title;
        final String label = this.label;

        // Mask 0x21 means selected changed or a full refresh is due. A null selected unboxes to
        // false, so the icon is hidden unless selected is exactly true.
        long selectedFlags = dirtyFlags & 0x21L;
        int iconViewVisibility;
        if (selectedFlags != 0) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0) {
                // Bits from 0x100 upward are added only to the local snapshot and never written
                // back to mDirtyFlags.
                dirtyFlags |= selectedValue ? 0x200L : 0x100L;
            }
            if (!selectedValue) {
                iconViewVisibility = View.GONE;
            } else {
                iconViewVisibility = View.VISIBLE;
            }
        } else {
            iconViewVisibility = View.VISIBLE;
        }
        long descriptionFlags = dirtyFlags & 0x24L;
        boolean descriptionNotNull;
        if (descriptionFlags != 0) {
            // The null check records 0x2000 or 0x1000, so the emptiness test below runs only when
            // description is non-null.
            descriptionNotNull = description != null;
            if (descriptionFlags != 0) {
                if (descriptionNotNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            descriptionNotNull = false;
        }
        long titleFlags = dirtyFlags & 0x28L;
        boolean titleNotNull;
        String iconDescription;
        if (titleFlags != 0) {
            titleNotNull = title != null;
            // The accessibility text is built by formatting a string resource with the title as
            // its argument. It is recomputed whenever the title mask is hit.
            iconDescription = String.format(this.iconView.getResources()
                    .getString(R.string.fragment_history_list_accessibility_image_offline_available), title);
            if (titleFlags != 0) {
                if (titleNotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            iconDescription = null;
            titleNotNull = false;
        }
        boolean descriptionNotEmpty;
        // This is read only when 0x2000 was set above, that is, when description is non-null in
        // this pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            descriptionNotEmpty = !(description != null ? description.isEmpty() : false);
        } else {
            descriptionNotEmpty = false;
        }
        boolean titleNotEmpty;
        if ((dirtyFlags & 0x800L) != 0) {
            titleNotEmpty = !(title != null ? title.isEmpty() : false);
        } else {
            titleNotEmpty = false;
        }
        // The title is shown only when it is non-null and non-empty. A null title gives
        // titleNotNull false; "" sets 0x800, but isEmpty makes titleNotEmpty false. Both hide
        // titleView, while "Law" sets 0x800, gives titleNotEmpty true and shows it.
        long titleVisibilityFlags = dirtyFlags & 0x28L;
        int titleViewVisibility;
        if (titleVisibilityFlags != 0) {
            if (!titleNotNull) {
                titleNotEmpty = false;
            }
            if (titleVisibilityFlags != 0) {
                dirtyFlags |= titleNotEmpty ? 0x8000L : 0x4000L;
            }
            if (!titleNotEmpty) {
                titleViewVisibility = View.GONE;
            } else {
                titleViewVisibility = View.VISIBLE;
            }
        } else {
            // This VISIBLE fallback is never applied, since titleView is written only under the
            // same 0x28 mask.
            titleViewVisibility = View.VISIBLE;
        }
        // The same non-null and non-empty rule applies to the description, but it drives
        // countView, which is also the view that shows the description text.
        long descriptionVisibilityFlags = dirtyFlags & 0x24L;
        int countViewVisibility;
        if (descriptionVisibilityFlags != 0) {
            if (!descriptionNotNull) {
                descriptionNotEmpty = false;
            }
            if (descriptionVisibilityFlags != 0) {
                dirtyFlags |= descriptionNotEmpty ? 0x80L : 0x40L;
            }
            if (!descriptionNotEmpty) {
                countViewVisibility = View.GONE;
            } else {
                countViewVisibility = View.VISIBLE;
            }
        } else {
            countViewVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewVisibility);
            if (getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(iconDescription);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
        }
        // Subtitle and label have no derived values and are written straight to valueView and
        // statusView when their own bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, subtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, description);
            this.countView.setVisibility(countViewVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
