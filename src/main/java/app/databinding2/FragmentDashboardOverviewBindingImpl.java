/*
 * Holds the views of a dashboard overview screen that has no data variables: a search container, a
 * content frame, a recycler view, an ad banner container and a floating search view under a
 * relative layout root. The constructor finds the views and runs invalidateAll. executeBindings
 * only clears the dirty flags, because nothing in the layout is bound to data, so
 * hasPendingBindings is true only between an invalidation and the next executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public class FragmentDashboardOverviewBindingImpl extends DashboardOverviewBinding {
    /**
     * Maps the five non-root view ids to slots 1 to 5 of the bindings array; slot 0 is the root
     * layout, found by its tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.fragment_main_dashboard_overview_search_container, 1);
        viewIds.put(R.id.fragment_dashboard_overview_container, 2);
        viewIds.put(R.id.fragment_dashboard_overview_recycler_view, 3);
        viewIds.put(R.id.fragment_main_dashboard_overview_ad, 4);
        viewIds.put(R.id.fragment_main_dashboard_overview_search, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public FragmentDashboardOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array for the root and the five mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private FragmentDashboardOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor expects, not slot order: frame 2,
        // recycler view 3, ad container 4, search view 5, then search container 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (AMobSmartBannerContainer) bindings[4]
            , (FloatingSearchView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag used to find the root, leaving its tag free for other use.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no expressions in the layout, clearing the flags is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the constructor
            // finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is rejected.
        return false;
    }
}
