/*
 * Binds a label selection dialog to its view model: a button opens the add-label dialog, and an
 * empty-state text is shown only when the view model reports that it has no labels. Setting the
 * view model (bit 0x2) or a change in its hasLabels live data (bit 0x1, through onFieldChange)
 * requests a rebind, and invalidateAll sets 0x4. executeBindings reads the view model, moves the
 * observer to its hasLabels, derives the text's visibility and prepares the button's click
 * handler, which keeps a reference to the view model and forwards clicks to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.label.select.LawLabelSelectViewModel;
import de.drasatia.lawdroid.at.R;

public class FragmentDialogLawLabelSelectBindingImpl extends FragmentDialogLawLabelSelectBinding  {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only the recycler view is found by id, at slot 3; the root, button and text at slots 0
        // to 2 come from binding tags.
        viewIds.put(R.id.fragment_dialog_law_label_selection_recycler_view, 3);
    }
    // variables
    public ClickHandler mJavaUessViewModelKtOpenAddLabelDialogViewClickListener;
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final Button mboundView1;
    @NonNull
    public final TextView mboundView2;

    public FragmentDialogLawLabelSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private FragmentDialogLawLabelSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves one observer slot, used for hasLabels.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LawLabelSelectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public final boolean onChangeViewModelHasLabels(int fieldId) {
        // Only field id 0, a change of the whole value, marks hasLabels dirty; the return value
        // tells the base class whether a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps a change made during this pass for the
            // next one.
            mDirtyFlags = 0L;
        }
        LawLabelSelectViewModel viewModel = this.viewModel;
        int emptyTextVisibility = View.VISIBLE;
        boolean hasLabelsValueSet;
        ClickHandler openAddLabelDialogListener;
        Boolean viewModelHasLabelsGetValue;

        // Mask 0x7 is any input change or a full rebind; below, bit 0x10 marks a non-null
        // hasLabels value and gates the visibility step.
        if ((dirtyFlags & 0x7L) != 0) {
            // The listener is built only when the view model changed or on a full rebind; a
            // hasLabels change alone leaves it null, but the button is not touched then, because
            // its update is gated by the same mask 0x6.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel::openAddLabelDialog
                openAddLabelDialogListener = mJavaUessViewModelKtOpenAddLabelDialogViewClickListener;
                // One handler is created on first use and reused afterwards; each rebind points it
                // at the current view model.
                if (openAddLabelDialogListener == null) {
                    openAddLabelDialogListener = new ClickHandler();
                    mJavaUessViewModelKtOpenAddLabelDialogViewClickListener = openAddLabelDialogListener;
                }
                openAddLabelDialogListener.value = viewModel;
            } else {
                openAddLabelDialogListener = null;
            }

            LiveData viewModelHasLabels = null;
            if (viewModel != null) {
                // read viewModel.hasLabels
                viewModelHasLabels = viewModel.hasLabels;
            }
            // Registers an observer on the current hasLabels in slot 0, replacing any earlier
            // registration there, so a previous view model's data no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelHasLabels);

            viewModelHasLabelsGetValue = null;
            if (viewModelHasLabels != null) {
                // read viewModel.hasLabels.getValue()
                viewModelHasLabelsGetValue = (Boolean) viewModelHasLabels.getValue();
            }

            // read viewModel.hasLabels.value != null
            hasLabelsValueSet = viewModelHasLabelsGetValue != null;
            if (hasLabelsValueSet) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        } else {
            hasLabelsValueSet = false;
            openAddLabelDialogListener = null;
            viewModelHasLabelsGetValue = null;
        }

        int hasLabelsVisibility;
        if ((dirtyFlags & 0x10L) != 0) {
            // safeUnbox treats a null Boolean as false, though this branch is only reached with a
            // non-null value.
            boolean hasLabels = ViewDataBinding.safeUnbox(viewModelHasLabelsGetValue);
            if (hasLabels) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            // read hasLabels ? View.GONE : View.VISIBLE
            hasLabelsVisibility = hasLabels ? View.GONE : View.VISIBLE;
        } else {
            hasLabelsVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // hidden while the value of viewModel.hasLabels is not known yet
            emptyTextVisibility = hasLabelsValueSet ? hasLabelsVisibility : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener removes any handler set earlier, which happens when the view model
            // is set to null.
            this.mboundView1.setOnClickListener(openAddLabelDialogListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(emptyTextVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the only watched field; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                MutableLiveData viewModelHasLabels = (MutableLiveData) variable;
                return onChangeViewModelHasLabels(fieldId);
        }
        return false;
    }

    /**
     * Click listener whose target view model is swapped in place by executeBindings instead of a
     * new listener being made.
     */
    public static class ClickHandler implements View.OnClickListener {
        public LawLabelSelectViewModel value;

        @Override
        public void onClick(View view) {
            LawLabelSelectViewModel viewModel = this.value;
            // Each click writes null into the view model's openAddLabelDialog through setValue;
            // executeBindings installs this handler only with a non-null view model.
            viewModel.openAddLabelDialog.setValue(null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so the view model is set only through setViewModel.
        return false;
    }
}
