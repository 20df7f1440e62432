/*
 * Holds typed references to four views of a layout with bottom navigation: a banner container, the
 * navigation bar, and two relative layouts for content and an overlay. It has no view model and no
 * inflate factory. A concrete binding passes the views in through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public abstract class BottomNavigationBinding extends ViewDataBinding {

    @NonNull
    public final AMobSmartBannerContainer adContainer;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout overlayLayout;

    public BottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AMobSmartBannerContainer adContainer
        , BottomNavigationView bottomNavigation
        , RelativeLayout contentLayout
        , RelativeLayout overlayLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
    }
}
