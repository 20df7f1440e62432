/*
 * Binds a section row that shows a title and a subtitle inside a constraint layout, with a divider
 * view passed to the parent. The setters store title, subtitle and active and mark bits 4, 2 and
 * 1, and invalidateAll sets bit 8. executeBindings hides each text view whose value is null and
 * makes the row clickable and focusable only when active is true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;

public class GarneNexSectionItemBinding extends LawInfoBinding3 {

    /**
     * Gives the divider, which carries no binding tag, slot 3 by its layout id.
     */
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags = -1L;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.item_list_law_norm_section_divider, 3);
    }

    public GarneNexSectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
    }

    private GarneNexSectionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider in slot 3 was found by id rather than by tag, so its tag is not reset below.
        super(bindingComponent, root, 0, (TextView) bindings[2], (View) bindings[3], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setActive(Boolean active) {
        this.mActive = active;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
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
            // 8 lies within masks 9, 10 and 12, so every view is refreshed.
            this.dirtyFlags = 8;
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
        boolean boolean0 = false;
        int i = 0;
        boolean boolean1 = false;
        int i2 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean box = this.mActive;
        String subtitle = this.mSubtitle;
        String title = this.mTitle;
        if ((dirtyFlags & 9) != 0) {
            // A null mActive unboxes to false, leaving the row neither clickable nor focusable.
            boolean0 = ViewDataBinding.safeUnbox(box);
        }
        // Only null hides the subtitle; an empty string keeps it visible with no text, unlike the
        // favorite row.
        if ((dirtyFlags & 10) != 0) {
            if (subtitle != null) {
                boolean1 = true;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags = boolean1 ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            i2 = boolean1 ? View.VISIBLE : View.GONE;
        }
        // Example: title "" gives boolean2 true and the title stays visible, while a null title
        // sets it to GONE.
        if ((dirtyFlags & 12) != 0) {
            boolean boolean2 = title != null;
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags = boolean2 ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            i = boolean2 ? View.VISIBLE : View.GONE;
        }
        if ((12 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(i);
        }
        if ((10 & dirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(i2);
        }
        // Both properties follow the same flag, so an inactive row neither reacts to taps nor
        // takes focus.
        if ((9 & dirtyFlags) != 0) {
            this.rootLayout.setClickable(boolean0);
            this.rootLayout.setFocusable(boolean0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; values come only through the typed setters.
        return false;
    }
}
