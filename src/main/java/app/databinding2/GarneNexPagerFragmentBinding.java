/*
 * Abstract binding for a pager screen that holds the root layout, a list with its FastScroller, a
 * toolbar and a ViewPager, each set once by the constructor. The static inflate method is the
 * entry point. It inflates the layout through the data binding library with the default component
 * and casts the result to this type, so the binding the library creates for that layout must be a
 * subclass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.l4digital.fastscroll.FastScroller;

import de.drasatia.lawdroid.at.R;

public abstract class GarneNexPagerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FastScroller fastScroller;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager pager;

    public GarneNexPagerFragmentBinding(Object bindingComponent, View view,
                                          int localFieldCount,
                                          RelativeLayout rootLayout, RecyclerView recyclerView,
                                          FastScroller fastScroller, Toolbar toolbar, ViewPager pager) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.fastScroller = fastScroller;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public static GarneNexPagerFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // attachToParent is passed through unchanged; container is still used for layout
        // parameters when it is false.
        return (GarneNexPagerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_norm_pager, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
