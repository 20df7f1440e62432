/*
 * Binds a title and a subtitle string to two text views of a list row, hiding each text view when
 * its string is null. setTitle and setSubtitle store the value, set dirty bit 4 or 2 and request a
 * rebind, while invalidateAll sets bit 8. executeBindings takes and clears the bits under the lock
 * and rewrites only the text view whose bit, or the full-rebind bit, is set. The row's clickable
 * and focusable state is written from a constant null Boolean.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;

public class GarneNexListItemBinding extends ItemTextBinding {
    /**
     * Gives mapBindings slot 3 for the section divider view, found by id.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bits 2 and 4 are subtitle and title, 8 is a full rebind, and 1 is checked in executeBindings() but no
     * setter here sets it.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.fragment_law_norm_list_item_section_divider, 3);
    }

    public GarneNexListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    // The bound views are mapped first so they can be handed to the super constructor.
    private GarneNexListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands the root from slot 0, the two text views from slots 1 and 2, and the divider from
        // slot 3 to the super constructor.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[3], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 4 falls only in mask 12, so only the title text and its visibility are
            // rewritten.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            // Bit 2 falls only in mask 10, so only the subtitle is rewritten.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in masks 9, 10 and 12, so a full rebind rewrites clickability and both
            // texts.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.mSubtitle;
        String str2 = this.mTitle;
        int titleVisibility = View.VISIBLE;
        boolean clickable;
        if ((j & 9) != 0) {
            // safeUnbox of a null Boolean yields false, so each pass under mask 9 makes the row
            // neither clickable nor focusable.
            clickable = ViewDataBinding.safeUnbox((Boolean) null);
        } else {
            clickable = false;
        }
        long j10 = j & 10;
        int subtitleVisibility;
        if (j10 != 0) {
            boolean hasSubtitle = str != null;
            if (j10 != 0) {
                if (hasSubtitle) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            }
            // Only null hides the subtitle: a subtitle set to any string shows it (0), while null
            // gives GONE (8).
            if (hasSubtitle) {
                subtitleVisibility = View.VISIBLE;
            } else {
                subtitleVisibility = View.GONE;
            }
        } else {
            subtitleVisibility = View.VISIBLE;
        }
        long j12 = j & 12;
        if (j12 != 0) {
            boolean hasTitle = str2 != null;
            if (j12 != 0) {
                if (hasTitle) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            // Same rule for the title: null gives GONE (8), and any other value keeps VISIBLE (0).
            if (!hasTitle) {
                titleVisibility = View.GONE;
            }
        }
        if ((9 & j) != 0) {
            this.rootLayout.setClickable(clickable);
            this.rootLayout.setFocusable(clickable);
        }
        if ((12 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, str2);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((j & 10) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, str);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
