/*
 * Concrete binding for the root activity layout that only looks up its four views. It has no
 * variables, so executeBindings just clears the dirty flag. The drawer layout is the root at slot
 * 0, and the other three views are found by id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public class RootActivityBinding extends RootActivityBase {
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // The ids map to slots 1 to 3, which fit inside the four-slot array that the constructor
        // asks mapBindings for.
        VIEW_INDICES.put(R.id.activity_root_dashboard_bottom_navigation_view, 1);
        VIEW_INDICES.put(R.id.activity_root_ad, 2);
        VIEW_INDICES.put(R.id.activity_root_navigation_view, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag this class uses, so hasPendingBindings stays true from here
            // until the next executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public RootActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_INDICES));
    }

    private RootActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 2 is the ad container, 1 the bottom
        // navigation, 0 the drawer and 3 the navigation view.
        super(bindingComponent, root, 0, (AMobSmartBannerContainer) bindings[2], (BottomNavigationView) bindings[1],
                (DrawerLayout) bindings[0], (NavigationView) bindings[3]);
        this.drawerLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
