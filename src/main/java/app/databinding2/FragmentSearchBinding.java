/*
 * Binding for a search screen whose layout has no bound expressions and no observed data. It
 * captures the result list, the search bar, the input field, the clear button, the progress bar,
 * the ad container and the root layout, and leaves them for callers to drive directly. The
 * dirty-flag methods only satisfy ViewDataBinding, and a pass just clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public class FragmentSearchBinding extends SearchFragmentBinding {

    /**
     * Slots 1 to 6 are found by view id, and slot 0 holds the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_search_recycler_view, 1);
        sViewsWithIds.put(R.id.fragment_search_search_bar, 2);
        sViewsWithIds.put(R.id.fragment_search_search, 3);
        sViewsWithIds.put(R.id.fragment_search_search_clear, 4);
        sViewsWithIds.put(R.id.fragment_search_search_progress_bar, 5);
        sViewsWithIds.put(R.id.fragment_search_ad, 6);
    }

    // views
    public final RelativeLayout rootLayout;

    public FragmentSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 7-entry array with one slot per captured view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData or observable fields are registered, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0, (AMobSmartBannerContainer) bindings[6], (RecyclerView) bindings[1],
                (EditText) bindings[3], (ConstraintLayout) bindings[2], (ImageButton) bindings[4],
                (ContentLoadingProgressBar) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a pending pass. executeBindings only clears it, so hasPendingBindings turns
     * false after a single pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Returns false for every id because this layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
