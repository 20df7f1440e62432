/*
 * Declares the views of the history list layout, namely a container, a floating actions menu and a
 * recycler view, plus a view model slot. inflate builds the concrete binding through the library.
 * Callers then set the view model with the abstract setter that the subclass implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryListFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

public abstract class HistoryListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final FloatingActionsMenu actionsMenu;

    @NonNull
    public final RecyclerView historyList;

    /**
     * Public and mutable, so it can be read directly. It is null until something assigns it.
     */
    public HistoryListFragmentViewModel mViewModel;

    public HistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout listContainer
        , FloatingActionsMenu actionsMenu
        , RecyclerView historyList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.actionsMenu = actionsMenu;
        this.historyList = historyList;
    }

    public abstract void setViewModel(@Nullable HistoryListFragmentViewModel viewModel);

    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (HistoryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
