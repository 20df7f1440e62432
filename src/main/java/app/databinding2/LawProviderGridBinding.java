/*
 * Holds the toolbar and provider grid views of the provider grid layout. With no variables, the
 * binding only gives typed access to those views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.GridRecyclerView;

/**
 * Base class for the law provider grid layout (fragment_law_provider_grid_list): a toolbar over a
 * grid of providers. It has no variables.
 */
public abstract class LawProviderGridBinding extends ViewDataBinding {
    @NonNull
    public final GridRecyclerView gridRecyclerView;
    @NonNull
    public final Toolbar toolbar;

    public LawProviderGridBinding(Object bindingComponent, View root, int localFieldCount,
                                  GridRecyclerView gridRecyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.gridRecyclerView = gridRecyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates through the default binding component and returns the implementation; attachToRoot
     * decides whether the root is added to the given parent.
     */
    public static LawProviderGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LawProviderGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_provider_grid_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
