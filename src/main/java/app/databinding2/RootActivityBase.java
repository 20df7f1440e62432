/*
 * Abstract binding for the root activity layout, holding a drawer layout, a navigation view, a
 * bottom navigation view and an ad container. It has no bindable variables. The constructor stores
 * the four views that a subclass reads from the inflated layout, and callers use these fields to
 * reach those views directly.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public abstract class RootActivityBase extends ViewDataBinding {
    @NonNull
    public final AMobSmartBannerContainer adContainer;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavigationView navigationView;

    public RootActivityBase(Object bindingComponent, View view, int localFieldCount,
                               AMobSmartBannerContainer adContainer, BottomNavigationView bottomNavigation,
                               DrawerLayout drawerLayout, NavigationView navigationView) {
        super(bindingComponent, view, localFieldCount);
        this.adContainer = adContainer;
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
