/*
 * Shows a dialog where the user types a label name, either for a new label or, when a serialized
 * Label arrives in the arguments, to rename one. The lifecycle order matters. onAttach takes the
 * logger and label DAO from the app component, and onCreate decides the mode and requires a parent
 * fragment implementing LabelAddCallbacks. onCreateDialog inflates the binding, onActivityCreated
 * builds the view model on that binding, and onStart wires the OK button and starts loading
 * existing names. Those names come back through onExistingNamesLoaded and are used to reject
 * duplicates before the name goes to the parent and the dialog closes.
 */
package app.label.add;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.databinding2.LabelAddBinding;
import app.di.providers.LawdroidComponent;
import app.law.entries.Label;
import app.store.dao.LabelDao;
import app.log.Logger;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public final class LabelAddDialogFragment extends DialogFragment implements LabelAddViewModel.LabelNamesCallbacks {
    /**
     * Bundle key under which newInstance stores the Gson JSON of the label; the key being present
     * is enough to switch the dialog into edit mode.
     */
    private static final String ARG_LABEL_MODEL_STRING = "LawLabelAddEditDialogFragment_labelModel"; //$NON-NLS-1$

    public LabelAddViewModel viewModel; // viewmodel
    /**
     * Holds the app component's logger, which is handed to the view model for error logging.
     */
    public Logger viewModelFactory;
    public LabelAddCallbacks callbacks; // callbacks of parent fragment
    public LabelDao repository;

    public boolean isEditMode; // whether this dialog is in edit mode
    /**
     * The label being edited, decoded from the arguments in onCreate; it is null in add mode.
     */
    public Label labelModel;

    public LabelAddBinding binding;

    /**
     * Taken label titles, filled in by onExistingNamesLoaded once the background load finishes; it
     * stays null until then, and also stays null if loading fails.
     */
    public List<String> existingNames;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateDialog, so the binding used below already exists; each call
        // creates a fresh view model with its own disposables.
        super.onActivityCreated(savedInstanceState);

        // setup viewmodel
        viewModel = new LabelAddViewModel(getContext(), viewModelFactory, repository, labelModel);
        // Registering this fragment as the view model's state lets onNamesLoaded deliver the
        // loaded names to onExistingNamesLoaded.
        viewModel.state = this;
        binding.setViewModel(viewModel); // set viewmodel
    }

    @Override
    public void onAttach(Context context){
        // The DAO and logger come from the application's component, so the context must belong to
        // a Lawdroid application or the cast fails.
        Lawdroid app = ((Lawdroid) context.getApplicationContext());
        LawdroidComponent appComponent = (LawdroidComponent) app.appComponent;

        viewModelFactory = appComponent.logger;
        repository = appComponent.labelDaoProvider.get();

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // check if hosting fragment implements callbacks
        if (!(getParentFragment() instanceof LabelAddCallbacks)) {
            // Hosts must add this dialog through their child fragment manager; otherwise
            // getParentFragment is not the caller and creation fails here.
            throw new ClassCastException("Target fragment must implement ILawLabelAddDialogFragmentCallbacks."); //$NON-NLS-1$
        }

        // check if edit mode
        if (getArguments() == null || !getArguments().containsKey(ARG_LABEL_MODEL_STRING)) {
            isEditMode = false;
            labelModel = null;
        } else {
            // Any stored value counts as edit mode. newInstance always stores the key, and for a
            // null label Gson writes the JSON literal null, which decodes back to a null
            // labelModel.
            isEditMode = true;
            Gson gson = new Gson();
            labelModel = gson.fromJson(getArguments().getString(ARG_LABEL_MODEL_STRING), Label.class);
        }

        // set callbacks
        callbacks = (LabelAddCallbacks) getParentFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // create binding
        binding = LabelAddBinding.inflate(getActivity().getLayoutInflater());
        View view = binding.getRoot();

        // create dialog
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setView(view);
        // title of the dialog depends on the mode
        if (!isEditMode) {
            builder.setTitle(R.string.fragment_dialog_law_label_add_edit_add);
        } else {
            builder.setTitle(R.string.fragment_dialog_law_label_add_edit_edit);
        }

        // The OK listener is only a placeholder so that the button exists; its real handler is
        // attached in onStart, where the default auto-dismiss can be bypassed.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ignore, to be set in onStart()
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ignore, default dismiss is good
            }
        });

        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog is shown during super.onStart, so its buttons can only be fetched from this
        // point on.
        AlertDialog name = (AlertDialog) getDialog();
        if (name != null) {
            final Button positiveButton = name.getButton(AlertDialog.BUTTON_POSITIVE);

            // Replacing the button's own click listener stops AlertDialog from dismissing on every
            // OK press, so a validation error can keep the dialog open.
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Editable text = binding.labelInput.getText();

                    // An empty input shows its error and leaves the dialog open.
                    if (text.length() > 0) {
                        String enteredName = text.toString();
                        text.toString();
                        // existingNames stays null until loading finishes, so a click before then
                        // is ignored.
                        if (existingNames == null) {
                            return;
                        }
                        // This is an exact, case-sensitive match: with taken names [Work, Home],
                        // entering Work shows the exists error, while work is accepted. In edit
                        // mode the label's own title has been removed from the list, so leaving it
                        // unchanged passes.
                        if (!existingNames.contains(text.toString())) {
                            // The parent receives the name before the dialog is dismissed;
                            // callbacks is still set here because it is only cleared in onDestroy.
                            callbacks.onLabelNameEntered(enteredName);
                            LabelAddDialogFragment.this.dismiss();
                        } else {
                            binding.labelInput.setError(getString(R.string.fragment_dialog_law_label_add_edit_exists));
                        }
                    } else {
                        binding.labelInput.setError(getString(R.string.fragment_dialog_law_label_add_edit_empty));
                    }
                }
            });
        }

        // load the existing label names in the background
        LabelAddViewModel viewModel = this.viewModel;
        // Each onStart starts a new load. getLabels runs on the IO scheduler and the conversion to
        // taken names on the computation scheduler; the result or error is then delivered on the
        // main thread, where the view model updates the fragment.
        CompositeDisposable disposables = viewModel.disposables;
        Single<List> single = Single.fromCallable((Callable<List>) viewModel.repository::getLabels).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
        Function<List, List> mapper = (Function<List, List>) labels -> viewModel.getAvailableNames(labels);
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // The subscription is kept in the view model's composite so that onDestroyView can cancel
        // it before the binding is released.
        disposables.add(single.map(mapper).observeOn(AndroidSchedulers.mainThread())
                .subscribe(names -> viewModel.onNamesLoaded((List) names), error -> viewModel.onLoadError((Throwable) error)));
    }

    @Override
    public void onExistingNamesLoaded(List<String> names) {
        // Called on the main thread from onNamesLoaded; from then on, OK clicks are validated
        // against this list.
        this.existingNames = names;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            // Detaching the state first means a late result can no longer reach this fragment;
            // disposing afterwards cancels any load still running.
            viewModel.state = null;
            if (viewModel.disposables != null && !viewModel.disposables.isDisposed()) {
                viewModel.disposables.dispose();
            }
            viewModel.repository = null;
        }

        // The binding belongs to the destroyed view; a later onCreateDialog inflates a new one.
        binding = null;
    }

    @Override
    public void onDestroy (){
        super.onDestroy();
        // The parent link is dropped here rather than in onDestroyView, so it survives until the
        // fragment itself is destroyed.
        callbacks = null;
    }

    /**
     * The callback of this fragment
     */
    public interface LabelAddCallbacks {
        /**
         * Called when the user entered a label name and clicked OK
         *
         * @param input
         *         The user input label name
         */
        void onLabelNameEntered(String input);
    }

    /**
     * Creates a new instance of this dialog
     *
     * @return an instance of this dialog fragment
     */
    public static LabelAddDialogFragment newInstance(Label labelModel) {
        // The label is always stored, so every dialog built here runs in edit mode; the plain
        // constructor gives add mode.
        Bundle arguments = new Bundle();

        Gson gson = new Gson();
        final String labelModelData = gson.toJson(labelModel);

        arguments.putString(ARG_LABEL_MODEL_STRING, labelModelData);

        LabelAddDialogFragment dialog = new LabelAddDialogFragment();
        dialog.setArguments(arguments);

        return dialog;
    }
}
