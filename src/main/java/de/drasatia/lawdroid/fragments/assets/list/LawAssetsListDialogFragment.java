/*
 * Shows the assets of one law in a list inside a dialog and opens a tapped asset in another app.
 * onAttach takes the registry and logger from the application component. onCreateDialog inflates
 * the view binding, and onActivityCreated reads the navigation arguments, builds the view model
 * and registers this fragment as its listener. When onAssetsLoaded is called, it sets up the list
 * and applies any layout manager state saved before a recreation. onDestroyView drops the views,
 * and onDestroy detaches the listener and disposes the view model's subscriptions.
 */
package de.drasatia.lawdroid.fragments.assets.list;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import app.law.registry.LawProviderRegistry;
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;
import app.law.identifier.LawRef;
import app.law.entity.LawEntity;
import app.settings.AppSettings;
import app.databinding2.FragmentDialogLawAssetsListBinding;
import app.di.providers.LawdroidComponent;
import app.log.Logger;
import app.assets.list.LawAssetsAdapter;
import app.assets.list.LawAssetsListDialogFragmentArgs;
import app.assets.list.LawAssetsListDialogFragmentViewModel;

import java.io.File;
import java.util.List;

public final class LawAssetsListDialogFragment extends DialogFragment implements LawAssetsListDialogFragmentViewModel.AssetsLoadedListener  {
    /**
     * the binding class holding the views for this fragment
     */
    public FragmentDialogLawAssetsListBinding binding;

    /**
     * the presenter to interact with the data backend
     */
    public LawProviderRegistry presenter;

    /**
     * the view model loading the assets of the law
     */
    public LawAssetsListDialogFragmentViewModel adapter;

    /**
     * the layout manager displaying the items of the recycler view
     */
    public LinearLayoutManager layoutManager;
    /**
     * Layout manager state taken from the saved bundle; it is kept until onAssetsLoaded creates a
     * layout manager to apply it to.
     */
    public Parcelable layoutManagerState;

    public Logger logger;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The binding is inflated here for dialog use, because onCreateView then sees a dialog and
        // returns the superclass view.
        binding = FragmentDialogLawAssetsListBinding.inflate(getActivity().getLayoutInflater());
        View view = binding.getRoot();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setView(view);
        builder.setTitle("");
        // A null listener: the button only closes the dialog.
        builder.setPositiveButton(R.string.close, null);
        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null) {
            // This key must match the one used in onSaveInstanceState.
            layoutManagerState = savedInstanceState.getParcelable("LawAssetsListDialogFragment_layoutManagerState");
        }

        LawAssetsListDialogFragmentArgs navArgs = LawAssetsListDialogFragmentArgs.fromBundle(getArguments());
        String lawDisplayName = navArgs.getLawDisplayName();
        GarneNexIdentifierParcelable garneNexIdentifierParcelable = navArgs.getGarneNexIdentifier();

        // Shown as a dialog, the title goes on the dialog (there is no toolbar of its own).
        if (getDialog() != null) {
            getDialog().setTitle(getString(R.string.fragment_dialog_law_assets_list_title, lawDisplayName));
        }
        // presenter and logger were filled in onAttach, which runs before this method.
        adapter = new LawAssetsListDialogFragmentViewModel(getContext(), presenter, garneNexIdentifierParcelable, logger);
        // Registers this fragment for the loaded callback; onDestroy clears it again.
        adapter.state = this;

        binding.setAssets(adapter);
    }

    @Override
    public void onAttach(Context context) {
        // The cast requires the application object to be Lawdroid.
        LawdroidComponent component = (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
        presenter = component.lawProviderRegistryProvider.get();
        logger = component.logger;
        AppSettings appSettings = component.appSettingsProvider.get();
        WindowManager windowManager = component.windowManagerProvider.get();
        // The fields are filled before super.onAttach, so they are ready for every later lifecycle
        // step.
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As a dialog, the view comes from onCreateDialog; only without a dialog is the binding
        // inflated here.
        if(getDialog() != null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = FragmentDialogLawAssetsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(adapter != null) {
            // Drops the view model's reference to this fragment, so the view model no longer holds
            // it after destruction.
            adapter.state = null;
            if (!adapter.disposables.isDisposed()) {
                adapter.disposables.dispose();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this point layoutManager is null, so onSaveInstanceState saves nothing for the
        // list.
        this.layoutManager = null;
        this.binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A layout manager exists only after assets have loaded and before the view is destroyed.
        if(layoutManager != null) {
            outState.putParcelable("LawAssetsListDialogFragment_layoutManagerState", layoutManager.onSaveInstanceState());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAssetsLoaded(LawEntity law, List<LawRef> assets) {
        if(getDialog() != null) {
            // Replaces the title set from the navigation arguments with the loaded law's
            // abbreviation.
            getDialog().setTitle(getString(R.string.fragment_dialog_law_assets_list_title, law.getDisplayAbbreviation()));
        }
        // Each call builds a new layout manager and replaces the one on the list.
        layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        LawAssetsAdapter recyclerAdapter = new LawAssetsAdapter(getContext(), assets, R.layout.fragment_dialog_law_assets_list_item);
        recyclerAdapter.clickListener = (view, pos) -> {
            LawRef asset = (LawRef) recyclerAdapter.getItem(pos);
            //open the asset in another application
            istAppIntent(asset);
        };
        binding.recyclerView.setAdapter(recyclerAdapter);
        binding.recyclerView.scheduleLayoutAnimation();
        // Restored only after the adapter is set, so the saved scroll position applies to the
        // loaded items.
        if(layoutManagerState != null) {
            layoutManager.onRestoreInstanceState(layoutManagerState);
        }
    }

    private void istAppIntent(LawRef asset) {
        Context context = getContext();
        Uri assetUri = FileProvider.getUriForFile(
                context,
                getString(R.string.provider_name_file),
                new File(asset.getAbbreviation()));

        String mimeType = asset.getTitle();

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(assetUri, mimeType);

        // Lets the receiving app read the content URI without having access to the file itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // A null result means no installed activity can handle this intent, so the chooser is not
        // shown.
        ComponentName componentName = intent.resolveActivity(getContext().getPackageManager());
        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.action_law_asset_select_app, asset.getName()));

        if(componentName != null ) {
            startActivity(chooserIntent);
        } else {
            // Device has no suitable app installed for opening the file.
            Snackbar.make(binding.getRoot(), getString(R.string.fragment_law_dashboard_card_assets_error_application), Snackbar.LENGTH_LONG).show();
        }
    }
}
