package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.l4digital.fastscroll.FastScroller;

import de.drasatia.lawdroid.at.R;

/**
 * Binding for the law norm pager screen. It has no bound variables, so executeBindings() only clears the flags;
 * the views are exposed for direct use.
 */
public class FragmentGarneNexPagerBinding extends GarneNexPagerFragmentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers match the casts in the constructor; slot 0 is the root coordinator
        // layout.
        sViewsWithIds.put(R.id.fragment_law_norm_pager_view_pager, 1);
        sViewsWithIds.put(R.id.fragment_law_norm_pager_bottom_sheet, 2);
        sViewsWithIds.put(R.id.fragment_law_norm_pager_toolbar_bottom, 3);
        sViewsWithIds.put(R.id.fragment_law_norm_pager_recycler_view, 4);
        sViewsWithIds.put(R.id.fragment_law_norm_pager_recycler_view_fast_scroller, 5);
    }

    // views
    public final CoordinatorLayout rootLayout6;

    public FragmentGarneNexPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentGarneNexPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData fields are observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (RecyclerView) bindings[4],
                (FastScroller) bindings[5], (Toolbar) bindings[3], (ViewPager) bindings[1]);
        this.rootLayout6 = (CoordinatorLayout) bindings[0];
        this.rootLayout6.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only marks the binding as needing one pass; nothing reads it.
            mDirtyFlags = 0x2L;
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
        // There are no expressions to evaluate, so a pass only resets the flags and hasPendingBindings() then
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
