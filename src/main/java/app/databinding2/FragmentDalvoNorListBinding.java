/*
 * Base data binding for a list screen with an app bar, a toolbar, a grid list, a progress
 * indicator and an included layout behind a view stub. The static inflate method inflates a layout
 * resource through ViewDataBinding and casts the result to this class. A concrete subclass
 * implements setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.synenor.DalvoNorListViewModel;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.GridRecyclerView;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;

public abstract class FragmentDalvoNorListBinding extends ViewDataBinding {

    /**
     * This is a ViewStubProxy, not a view, because the included layout's view and binding exist
     * only after the stub is inflated.
     */
    public final androidx.databinding.ViewStubProxy includedLayout;
    public final GridRecyclerView gridRecyclerView;
    public final Toolbar toolbar;
    public final ProgressTextIndicator progressIndicator;
    public final AppBarLayout appBarLayout;

    public DalvoNorListViewModel mViewModel;

    public FragmentDalvoNorListBinding( Object bindingComponent,  View root,  int localFieldCount,  AppBarLayout appBarLayout,  androidx.databinding.ViewStubProxy includedLayout,  GridRecyclerView gridRecyclerView,  Toolbar toolbar,  ProgressTextIndicator progressIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.includedLayout = includedLayout;
        this.gridRecyclerView = gridRecyclerView;
        this.toolbar = toolbar;
        this.progressIndicator = progressIndicator;
    }

    public abstract void setViewModel( DalvoNorListViewModel ViewModel) ;

    public static FragmentDalvoNorListBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean isRoot) {
        // When isRoot is true, the inflated views are attached to root. The binding component is
        // the default one from DataBindingUtil.
        return (FragmentDalvoNorListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_category_list, root, isRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
