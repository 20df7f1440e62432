/*
 * Concrete binding for a layout with a container, a bottom navigation view and an ad container. It
 * locates these views once, passes them to the BottomNavigationBinding constructor and keeps only
 * a dirty-flag word. It observes no fields and accepts no variables, so a rebind does nothing
 * except clear the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public class GartaVelOverviewBinding extends BottomNavigationBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 has no id entry
     * and is read as the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fragment_law_list_overview_container, 1);
        sViewsWithIds.put(R.id.fragment_law_list_overview_bottom_navigation_view, 2);
        sViewsWithIds.put(R.id.fragment_law_list_overview_ad, 3);
    }

    public GartaVelOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GartaVelOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AMobSmartBannerContainer)bindings[3], (BottomNavigationView)bindings[2], (RelativeLayout)bindings[1], (RelativeLayout)bindings[0]);

        this.overlayLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // the word to 0.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * No observable is registered, so no field change can ever ask for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
