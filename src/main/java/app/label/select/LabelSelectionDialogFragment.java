/*
 * Shows a dialog listing the user's labels so that one law, optionally narrowed to a norm, can be
 * tagged or untagged, and lets the user create a new label along the way. The law arrives as Gson
 * JSON in the arguments, together with two optional norm strings. onActivityCreated decodes them
 * into a view model whose labels feed updateLabels and whose openAddLabelDialog event opens the
 * add dialog. onStart asks for the labels, clicks toggle a label on the IO scheduler, and names
 * from the add dialog are stored the same way. The work started here is held in the view model's
 * disposables, which onDestroyView disposes.
 */
package app.label.select;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.FragmentDialogLawLabelSelectBinding;
import app.di.providers.LawdroidComponent;
import app.label.add.LabelAddDialogFragment;
import app.law.entries.Label;
import app.law.entries.GarneNex;
import app.law.entity.LawEntity;
import app.law.entity.GarneNexEntity;
import app.store.dao.LabelDao;
import app.log.Logger;
import app.util.callback.Callback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public final class LabelSelectionDialogFragment extends DialogFragment implements LabelAddDialogFragment.LabelAddCallbacks {
    /**
     * Holds the app component's logger, which is passed to the view model.
     */
    public Logger viewModelFactory;
    public LabelDao repository;

    /**
     * Built on the first updateLabels call and reused for later lists until onDestroyView drops
     * it.
     */
    public LawLabelSelectAdapter adapter;

    /**
     * Optional hook run after the dialog is dismissed; it is cleared in onDestroy.
     */
    public Callback dismissListener;

    public FragmentDialogLawLabelSelectBinding binding;

    public LawLabelSelectViewModel viewModel;

    //region Life cycle

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = FragmentDialogLawLabelSelectBinding.inflate(getActivity().getLayoutInflater());

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        View view = binding.getRoot();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setView(view);
        // Without a listener, the OK button simply dismisses the dialog; each toggle is saved as
        // soon as it is clicked.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setTitle(R.string.fragment_dialog_law_label_selection_title);
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // when shown as a dialog, the view comes from the dialog
        if (getDialog() != null) {
            // The dialog's own view is used, so nothing is inflated here and the binding comes
            // from onCreateDialog.
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        // When embedded as a plain fragment, the binding is inflated here instead.
        binding = FragmentDialogLawLabelSelectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setup layout manager
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onAttach(Context context) {
        Lawdroid app = ((Lawdroid) context.getApplicationContext());
        LawdroidComponent appComponent = (LawdroidComponent) app.appComponent;

        viewModelFactory = appComponent.logger;
        // As in the add dialog, the context must belong to a Lawdroid application for the casts to
        // work.
        repository = appComponent.labelDaoProvider.get();

        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // parse parameter(s)
        if (!getArguments().containsKey("LawLabelSelectionDialogFragment_zennoTor")) { //$NON-NLS-1$
            // The law entity is required; the norm strings are optional.
            throw new IllegalArgumentException("Instance of LawEntity not present in arguments."); //$NON-NLS-1$
        }
        Gson gson = new Gson();
        final String serializedLaw = getArguments().getString("LawLabelSelectionDialogFragment_zennoTor"); //$NON-NLS-1$
        final LawEntity lawEntity = gson.fromJson(serializedLaw, LawEntity.class);

        // parse optional specific params
        final String garneNexAbbreviation = getArguments().getString("LawLabelSelectionDialogFragment_garneNexKey");
        // Bundle.getString returns null for missing keys, so without a norm both values reach the
        // view model as null. The entry under the _garneNexKey key holds the abbreviation and the
        // one under _garneNexTitle holds the norm key, matching how newInstance writes them.
        final String garneNexKey = getArguments().getString("LawLabelSelectionDialogFragment_garneNexTitle");

        // setup viewmodel
        viewModel = new LawLabelSelectViewModel(getContext(), viewModelFactory, repository, lawEntity, garneNexAbbreviation, garneNexKey);
        // The fragment acts as the view model's state callback.
        viewModel.state = this;
        binding.setViewModel(viewModel); // set viewmodel

        // Each label list the view model publishes is passed to updateLabels.
        viewModel.labels.observe(this, labels -> updateLabels(labels));
        viewModel.openAddLabelDialog.observe(this, aVoid -> {
            // The add dialog is created without arguments, so it opens in add mode. Showing it
            // through the child fragment manager makes this fragment its parent, which satisfies
            // its LabelAddCallbacks check and routes the entered name to onLabelNameEntered.
            LabelAddDialogFragment labelDialogFragment = new LabelAddDialogFragment();
            labelDialogFragment.show(getChildFragmentManager(), null);
        });
    }

    @Override
    public void onStart() {
        // This runs each time the dialog starts, so returning to it reloads the labels.
        super.onStart();

        // load labels
        viewModel.loadLabels();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.state = null;
            // Cancels the toggles and additions started from this fragment so that none of their
            // results reach a released view.
            viewModel.disposables.dispose();
        }
        // Dropping the adapter makes the next updateLabels call build a new one for the new
        // RecyclerView.
        adapter = null;

        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissListener = null;
    }

    //endregion

    public static LabelSelectionDialogFragment newInstance(LawEntity layEntity, GarneNexEntity garneNexEntity) {
        Bundle arguments = new Bundle();

        Gson gson = new Gson();
        final String lawSerialized = gson.toJson(layEntity);
        // The law JSON is always stored; onActivityCreated throws when it is missing.
        arguments.putString("LawLabelSelectionDialogFragment_zennoTor", lawSerialized); //$NON-NLS-1$

        // put norm params if nonnull
        if (garneNexEntity != null){
            // Both norm strings are stored only when a norm entity is given.
            arguments.putString("LawLabelSelectionDialogFragment_garneNexKey", garneNexEntity.getAbbreviation()); //$NON-NLS-1$
            arguments.putString("LawLabelSelectionDialogFragment_garneNexTitle", garneNexEntity.getNormKey()); //$NON-NLS-1$
        }

        LabelSelectionDialogFragment dialog = new LabelSelectionDialogFragment();
        dialog.setArguments(arguments);

        return dialog;
    }

    public final void updateLabels(List<LawLabelSelectViewModel.ListItem> labels) {
        // The first list creates the adapter and its click listener; later lists only replace its
        // items.
        if (adapter == null) {
            // setup adapter
            adapter = new LawLabelSelectAdapter(labels);

            // toggles the clicked label for the law (norm)
            adapter.setOnItemClickListener((view, index) -> {
                // The listener reads the current view model and adapter on each click and does
                // nothing if either is null.
                LawLabelSelectViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LawLabelSelectAdapter adapter = this.adapter;
                    if (adapter != null) {
                        LawLabelSelectViewModel.ListItem item = (LawLabelSelectViewModel.ListItem) adapter.getItem(index.intValue());
                        Label label = item.getUserLabelEntity();
                        // The clicked label is paired with a GarneNex built from the law and the
                        // view model's norm key and title. toggleLabel runs on IO, then
                        // onLabelToggled or onLabelToggleError runs on the main thread.
                        GarneNex entry = new GarneNex(viewModel.getLawEntity(), viewModel.garneNexKey, viewModel.garneNexTitle);
                        entry.toString();
                        String labelTitle = label.title;
                        viewModel.disposables.add(Completable.fromAction(() -> viewModel.toggleLabel(item, entry, label))
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> viewModel.onLabelToggled(entry, label),
                                        error -> viewModel.onLabelToggleError(entry, label, error)));
                    }
                }

                return null;
            });
        } else {
            adapter.setItems(labels);
        }
        // The adapter is attached, and the entry animation played, only when the RecyclerView has
        // no adapter yet, so later updates don't replay the animation.
        if (binding.recyclerView.getAdapter() == null) {
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.scheduleLayoutAnimation();
        }
    }

    //region Callbacks

    @Override
    public void onLabelNameEntered(String newName) {
        // Called by the add dialog after it has checked the name against existing titles. addLabel
        // runs on IO, and a LoadLabelsAction built on the view model runs when it completes;
        // failures go to onAddLabelError along with the name.
        LawLabelSelectViewModel viewModel = this.viewModel;
        viewModel.disposables.add(Completable.fromAction(() -> viewModel.addLabel(newName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadLabelsAction(viewModel), error -> viewModel.onAddLabelError(newName, error)));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // dismiss if not dismissed yet
        super.onDismiss(dialog);

        // The listener runs only after the base class has handled the dismissal.
        if (dismissListener != null) {
            dismissListener.call();
        }
    }

    //endregion
}
