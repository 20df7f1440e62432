/*
 * Concrete binding for a preference screen row: a title text, a second text and an icon inside a
 * constraint layout. setLabel stores its string in the subtitle field, which feeds the title view
 * and its visibility. setSubtitle stores its string in the label field, which feeds the second
 * text. Each setter sets a dirty bit and requests a rebind; executeBindings then writes only what
 * those bits reach, and invalidateAll at the end of construction makes the first pass write
 * everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import de.drasatia.lawdroid.at.R;

public class PreferenceScreenItemBinding extends FragmentDashboardTileBinding {
    /**
     * Only the icon is looked up by id, at slot 3; slots 0 to 2 are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 2 from setSubtitle, 4 from setLabel and 8 from invalidateAll; 16 and 32 only
     * record the outcome of the null test.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDICES.put(R.id.list_item_preference_screen_icon, 3);
    }

    public PreferenceScreenItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_INDICES));
    }

    private PreferenceScreenItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.secondText.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 falls in both mask 12 and mask 10, so it refreshes both texts.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.subtitle = label;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.label = subtitle;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String label = null;
        String subtitle = null;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        label = this.label;
        subtitle = this.subtitle;
        int subtitleId = 0;
        if ((dirtyFlags & 12L) != 0L) {
            subtitleId = subtitle != null ? 1 : 0;
            if ((dirtyFlags & 12L) != 0L) {
                if (subtitleId != 0) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // the title view is only shown when a subtitle is set
            subtitleId = subtitleId != 0 ? View.VISIBLE : View.GONE;
        }

        // Example: after setLabel(null) the flags are 4. Because 4 & 12 is nonzero, the title text
        // is set to null and the view goes GONE; because 4 & 10 is zero, the second text is left
        // alone.
        if ((12L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(titleView, subtitle);
            titleView.setVisibility(subtitleId);
        }

        // Mask 10 is setSubtitle's bit 2 plus the invalidateAll bit 8.
        if ((10L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(secondText, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, so values go in only through the two setters.
        return false;
    }
}
