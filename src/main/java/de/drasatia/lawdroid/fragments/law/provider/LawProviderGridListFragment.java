/*
 * Shows a grid of LawItem entries, where tapping an item or its favourite control opens one of two
 * destinations with that item's id. onActivityCreated disposes any previous
 * LawProviderGridListViewModel, creates a new one and registers this fragment as its listener.
 * onStart subscribes a Single that runs GartaVelCallable on an io thread and hands the result or
 * error to GartaVelSuccessConsumer or GartaVelErrorConsumer on the main thread. onLawsLoaded
 * builds the adapter and grid when the view model delivers the list.
 */
package de.drasatia.lawdroid.fragments.law.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.GridLayoutManager;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;

import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.databinding2.LawProviderGridBinding;
import app.ui.decoration.SpacingItemDecoration;
import app.di.providers.LawdroidComponent;
import ui.lawprovider.ActionLawProviderGridListFragmentToGartaVelFragmentDirections;
import ui.lawprovider.ActionLawProviderGridListFragmentToGartaVelFragmentDirections.ActionLawProviderGridListFragmentToGartaVelFragment;
import ui.lawprovider.ActionLawProviderGridListFragmentToLawProviderFragmentDirections;
import ui.lawprovider.ActionLawProviderGridListFragmentToLawProviderFragmentDirections.ActionLawProviderGridListFragmentToLawProviderFragment;
import ui.lawprovider.GartaVelAdapter;
import ui.lawprovider.GartaVelCallable;
import ui.lawprovider.GartaVelErrorConsumer;
import ui.lawprovider.GartaVelSuccessConsumer;
import ui.lawprovider.LawProviderGridListViewModel;
import app.log.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class LawProviderGridListFragment extends Fragment
        implements LawProviderGridListViewModel.Listener {

    /**
     * Nulled in onDestroyView; onLawsLoaded checks it before building the grid.
     */
    public LawProviderGridBinding binding;
    public LawProviderGridListViewModel presenter;
    @Nullable public GartaVelAdapter adapter;

    /**
     * Taken from the application component in onAttach; both are passed to each new view model,
     * and the registry also goes to the adapter.
     */
    public Logger settingsStore;
    public LawProviderRegistry gartaVelRepository;

    @Override
    public void onAttach(Context context) {
        final LawdroidComponent component =
                (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
        this.settingsStore = component.logger;
        this.gartaVelRepository = component.lawProviderRegistryProvider.get();

        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.binding = LawProviderGridBinding.inflate(inflater, container, false);
        // Spacing of 8 between grid cells, added once for each new view.
        this.binding.gridRecyclerView.addItemDecoration(new SpacingItemDecoration(8));
        this.binding.toolbar.setTitle(R.string.fragment_law_provider_grid_list_title);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        NavigationUI.setupActionBarWithNavController((AppCompatActivity) requireActivity(), NavHostFragment.findNavController(this));

        // A view recreated from the back stack gets a new view model; the old one is disposed.
        if (this.presenter != null) {
            // The fragment can outlive its view, so a previous view model may still exist here;
            // its subscriptions are disposed before it is replaced.
            this.presenter.disposables.dispose();
        }
        this.presenter = new LawProviderGridListViewModel(this.getContext(), this.gartaVelRepository, this.settingsStore);
        // Registers this fragment for onLawsLoaded; onDestroy clears it.
        this.presenter.state = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.state = null;
            // The isDisposed check skips a view model whose subscriptions are already disposed.
            if (!this.presenter.disposables.isDisposed()) {
                this.presenter.disposables.dispose();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapter and binding belong to the view, so both are dropped together.
        this.adapter = null;
        this.binding = null;
    }

    @Override
    public void onLawsLoaded(List<LawItem> lawItems) {
        // A list delivered after the view is gone is ignored.
        if (this.binding == null) {
            return;
        }
        this.adapter = new GartaVelAdapter(this.gartaVelRepository, lawItems, R.layout.fragment_law_provider_grid_list_item);

        this.adapter.itemClickListener = law -> {
            law.getId();
            final ActionLawProviderGridListFragmentToGartaVelFragment action =
                    ActionLawProviderGridListFragmentToGartaVelFragmentDirections.actionLawProviderGridListFragmentToGartaVelFragment(law.getId());
            NavHostFragment.findNavController(this).navigate(action);
        };

        this.adapter.favoriteClickListener = law -> {
            // A tap on the favourite control opens the law provider screen with the same id.
            final ActionLawProviderGridListFragmentToLawProviderFragment action =
                    ActionLawProviderGridListFragmentToLawProviderFragmentDirections.actionLawProviderGridListFragmentToLawProviderFragment(law.getId());
            NavHostFragment.findNavController(this).navigate(action);
        };

        // setup grid view
        int gridSpanCount = this.getResources().getInteger(R.integer.fragment_law_provider_grid_list_column_count);
        // A vertical grid with the column count taken from resources.
        this.binding.gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridSpanCount));
        this.binding.gridRecyclerView.setAdapter(adapter);
        this.binding.gridRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, after onActivityCreated has set the view model, so the list loads
        // again each time the screen returns. The subscription is added to the view model's
        // disposables, so onDestroy or a later onActivityCreated cancels it.
        this.presenter.disposables
                .add(Single
                        .fromCallable(new GartaVelCallable(this.presenter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GartaVelSuccessConsumer(this.presenter), new GartaVelErrorConsumer(this.presenter)));

    }
}
