/*
 * Shows either a RecyclerView or a title text view, depending on the view model's hasLabels
 * LiveData. Setting the model or a hasLabels change ORs a dirty bit and requests a rebind.
 * executeBindings reads hasLabels again and switches both views in one step.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.label.list.LabelListViewModel;

public class ListRowBinding extends LawLabelListBinding {

    /**
     * The bits are 0x1 hasLabels changed, 0x2 view model replaced and 0x4 full rebind. The
     * constructor's invalidateAll overwrites the all-ones start with 0x4.
     */
    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout3;
    public final TextView titleText;

    public ListRowBinding(DataBindingComponent bindingComponent, View root) {
        // There is no untagged-id table; all three views, at indexes 0 to 2, are found by their
        // tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the base's frame-layout and linear-layout arguments, since this layout
        // binds only the root, the RecyclerView and the title text. There is one observable slot,
        // for hasLabels.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) null
                , (android.widget.LinearLayout) null
                , (RecyclerView) bindings[1]
        );
        this.labelList.setTag(null);
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(LabelListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners, then schedules the rebind.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    // A fieldId of 0 means that every property of the observable changed.
    public final boolean onChangeHasLabels(int fieldId) {
        // Only a whole-value change sets 0x1; other fieldIds return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone meets the 0x7 mask, so both views are recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a change made during binding start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelListViewModel viewModel = this.mViewModel;
        int labelListVisibility = View.VISIBLE;
        int titleTextVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelHasLabels;
            if (viewModel != null) {
                // Reads the public field directly. With no model, null is registered in slot 0.
                viewModelHasLabels = viewModel.hasLabels;
            } else {
                viewModelHasLabels = null;
            }
            updateLiveDataRegistration(0, viewModelHasLabels);
            boolean hasLabels = ViewDataBinding.safeUnbox(viewModelHasLabels != null
                    ? (Boolean) viewModelHasLabels.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= (hasLabels) ? (0x10L | 0x40L) : (0x8L | 0x20L);
            }
            // Example: hasLabels true gives the list VISIBLE and the title GONE. False, or a null
            // model or value, gives the list GONE and the title VISIBLE.
            titleTextVisibility = (hasLabels) ? (View.GONE) : (View.VISIBLE);
            if (!hasLabels) {
                labelListVisibility = View.GONE;
            }
        } else {
            titleTextVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views are set under one mask, so they always switch together.
            this.labelList.setVisibility(labelListVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the hasLabels registration; any other id is ignored.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeHasLabels(fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; use setViewModel.
        return false;
    }
}
