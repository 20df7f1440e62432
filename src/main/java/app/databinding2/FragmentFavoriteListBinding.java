/*
 * Base data binding for the favorites list screen. It keeps the root layout, the list and the
 * floating action button, and it exposes the view model field. Its inflate method inflates a
 * layout resource through ViewDataBinding with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.favorites.FavoriteListViewModel;
import de.drasatia.lawdroid.at.R;

public abstract class FragmentFavoriteListBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    public FavoriteListViewModel mViewModel;

    public FragmentFavoriteListBinding( Object bindingComponent,  View root,  int localFieldCount,  RelativeLayout rootLayout,  FloatingActionButton fab,  RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.fab = fab;
        this.recyclerView = recyclerView;
    }

    /**
     * A subclass implements this method, and the base class itself never assigns mViewModel.
     */
    public abstract void setViewModel( FavoriteListViewModel ViewModel) ;

    public static FragmentFavoriteListBinding inflate( LayoutInflater inflater,  ViewGroup root,  boolean isRoot) {
        // The result of inflateInternal is cast to this class, so the layout must produce a
        // binding of this type.
        return (FragmentFavoriteListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorite_list, root, isRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
