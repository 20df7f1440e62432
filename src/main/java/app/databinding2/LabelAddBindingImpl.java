/*
 * Keeps the label input in step with two observable fields of the view model: the text follows
 * labelName and the enabled state follows isLoaded. Setting the view model, or a change in either
 * field, sets bits and requests a rebind. executeBindings registers on the current fields on every
 * pass and updates only the affected properties. Text is only pushed into the input here.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.label.add.LabelAddViewModel;

/**
 * Flag bits: 0x1 is viewModel.labelName, 0x2 is viewModel.isLoaded, 0x4 is viewModel and 0x8 the
 * initial bind. The input shows the view model's name and is enabled once the taken names are
 * loaded.
 */
public class LabelAddBindingImpl extends LabelAddBinding {
    /**
     * -1 until the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public LabelAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the input at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LabelAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one for each observable field.
        super(bindingComponent, root, 2, (EditText) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.labelInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LabelAddViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 /* BR._all */) {
            return false;
        }
        synchronized (this) {
            // Slot 0 (labelName) sets 0x1 and any other slot sets 0x2, which matches while only
            // slots 0 and 1 are registered.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelAddViewModel viewModel = this.viewModel;
        ObservableField<String> labelName = viewModel != null ? viewModel.labelName : null;
        ObservableField<Boolean> isLoaded = viewModel != null ? viewModel.isLoaded : null;
        // Registering on every pass moves the observers to a new view model's fields, or to none
        // when the view model is null.
        updateRegistration(0, labelName);
        updateRegistration(1, isLoaded);
        // 0xd covers the name, the view model or the initial bind; a change to isLoaded alone
        // (0x2) leaves the typed text as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(labelInput, labelName != null ? labelName.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null field or null value gives false, so the input stays disabled until isLoaded
            // holds true.
            labelInput.setEnabled(ViewDataBinding.safeUnbox(isLoaded != null ? isLoaded.get() : null));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
