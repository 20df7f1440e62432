/*
 * Holds the bindable state of the label dialog and turns the stored labels into the list of names
 * that a new or renamed label may not use. The constructor prefills the name field from the edited
 * label. The loaded names reach the dialog through the state callback that the fragment sets.
 */
package app.label.add;

import android.content.Context;

import app.download.BaseViewModel;
import app.law.entries.Label;
import app.store.dao.LabelDao;
import app.log.Logger;

import androidx.databinding.ObservableField;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public final class LabelAddViewModel extends BaseViewModel<LabelAddViewModel.LabelNamesCallbacks> {
    public final ObservableField<String> labelName;
    public final ObservableField<Boolean> isLoaded;
    public final CompositeDisposable disposables;

    public LabelDao repository;

    public Label labelModel;

    public LabelAddViewModel(Context context, Logger logger, LabelDao repository, Label labelModel) {
        super(context, logger);
        this.repository = repository;
        this.labelModel = labelModel;
        isLoaded = new ObservableField<>(false);
        labelName = new ObservableField<>("");
        disposables = new CompositeDisposable();

        if (this.labelModel != null){
            labelName.set(this.labelModel.title);
        }
    }

    /**
     * Collects every label's title, duplicates included, then removes one occurrence of the edited
     * label's own title. For example, titles Tax and Work while editing Work give [Tax]; in add
     * mode the list stays [Tax, Work].
     */
    public List<String> getAvailableNames(List<Label> labels) throws Exception {
        List<String> existingNamesList = new ArrayList<>();

        for (Label label : labels) {
            existingNamesList.add(label.title);
        }

        // the name of the edited label itself is still allowed
        if (labelModel != null){
            existingNamesList.remove(labelModel.title);
        }

        return existingNamesList;
    }

    public void onNamesLoaded(List<String> names) throws Exception {
        names.size();

        if (state != null) {
            state.onExistingNamesLoaded(names);
        }
        // This is set whether or not a callback was attached.
        isLoaded.set(true);
    }

    /**
     * Only logs the error; the dialog's name list stays null, so its OK button keeps ignoring
     * non-empty input.
     */
    public void onLoadError(Throwable error) throws Exception {
        logger.errorWithException("LawLabelAddDialogFragmentViewModel", error, "Error while loading label names: %s", error.getMessage());
    }

    public interface LabelNamesCallbacks{
        void onExistingNamesLoaded(List<String> names);
    }
}
