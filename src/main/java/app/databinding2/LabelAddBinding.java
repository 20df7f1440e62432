/*
 * Gives the label dialog its input view and a view model slot. inflate builds the layout with the
 * default binding component, without attaching it, and returns the implementation.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.label.add.LabelAddViewModel;
import de.drasatia.lawdroid.at.R;

/**
 * Layout binding for layout fragment_dialog_law_label_add.xml: the name input of the label add
 * (or rename) dialog.
 */
public abstract class LabelAddBinding extends ViewDataBinding {
    @NonNull
    public final EditText labelInput;

    /**
     * Written by setViewModel in the implementation and read there when binding.
     */
    public LabelAddViewModel viewModel;

    public LabelAddBinding(Object component, View root, int localFieldCount, EditText labelInput) {
        super(component, root, localFieldCount);
        this.labelInput = labelInput;
    }

    @NonNull
    public static LabelAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        return (LabelAddBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_dialog_law_label_add, null, false, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable LabelAddViewModel viewModel);
}
