/*
 * Binds a Boolean flag and an Integer count onto a bottom sheet section. The flag decides whether
 * the whole root layout is shown, and the count is printed as text in footerView. The static
 * sViewsWithIds table lets mapBindings place the heading and the recycler view at slots 2 and 3;
 * the root is slot 0 and slot 1 holds the remaining TextView. Setters mark dirty bits that
 * executeBindings consumes under a lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.drasatia.lawdroid.at.R;

public class LawBottomSheetAssetsBinding extends ListBinding  {

    /**
     * Maps view ids to slots in the bindings array. The size 4 passed to mapBindings must cover
     * the highest slot, which is 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_law_bottom_sheet_item_assets_heading, 2);
        sViewsWithIds.put(R.id.fragment_law_bottom_sheet_item_assets_recycler_view, 3);
    }
    /**
     * Bits: 1 flag, 2 count, 4 full refresh. The field starts with all bits set until the
     * constructor's invalidateAll leaves only 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public LawBottomSheetAssetsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LawBottomSheetAssetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        this.footerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Boolean flag = this.flag;
        String countText = null;
        final Integer count = this.count;

        long flagFlags = dirtyFlags & 0x5L;
        int rootLayoutVisibility = View.VISIBLE;
        // A null flag unboxes to false, so the section is hidden unless flag is exactly true. The
        // VISIBLE default survives only when flagValue is true.
        if (flagFlags != 0) {
            boolean flagValue = ViewDataBinding.safeUnbox(flag);
            if (flagFlags != 0) {
                dirtyFlags |= flagValue ? 0x10L : 0x8L;
            }
            if (!flagValue) {
                rootLayoutVisibility = View.GONE;
            }
        }
        long countFlags = 0x6L & dirtyFlags;
        if (countFlags != 0) {
            // A null count unboxes to 0, so footerView shows "0"; a count of 12 shows "12".
            countText = String.valueOf(ViewDataBinding.safeUnbox(count));
        }
        if (countFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, countText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Visibility is applied under the same 0x5 mask that computed it, so a change to count
            // alone leaves visibility untouched.
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
