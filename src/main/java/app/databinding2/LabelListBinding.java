/*
 * Binds the label list screen to a LabelListViewModel. One Boolean LiveData, hasLabels, decides
 * which of two views is shown: the RecyclerView when it is true, the list container when it is
 * false. Setting the view model or a change of hasLabels ORs a dirty bit and requests a rebind.
 * executeBindings then re-reads hasLabels and sets both visibilities in one step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.label.list.LabelListViewModel;
import de.drasatia.lawdroid.at.R;

public class LabelListBinding extends LawLabelListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The bits are 0x1 hasLabels changed, 0x2 view model replaced and 0x4 full rebind. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;

    // views
    public final RelativeLayout rootLayout4;
    public final LinearLayout listContainer;

    static {
        // Untagged views take indexes 3 and 4 of the five-slot bindings array; indexes 0 to 2 are
        // tagged views.
        sViewsWithIds.put(R.id.fragment_label_list_left, 3);
        sViewsWithIds.put(R.id.fragment_label_list_container, 4);
    }

    public LabelListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LabelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, used for hasLabels as local field 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[1]
        );
        this.labelList.setTag(null);
        this.rootLayout4 = (RelativeLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.listContainer = (LinearLayout) bindings[2];
        this.listContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(LabelListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners before scheduling the rebind.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    // A fieldId of 0 means that every property of the observable changed.
    public final boolean onChangeHasLabels(int fieldId) {
        // Only a whole-value change is accepted; other fieldIds return false.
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
            // 0x4 alone satisfies the 0x7 mask in executeBindings, so both views are recomputed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change during binding starts a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelListViewModel viewModel = this.mViewModel;
        int labelListVisibility = View.VISIBLE;
        int listContainerVisibility;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData viewModelHasLabels;
            if (viewModel != null) {
                // Reads the public hasLabels field directly. With no view model, null is
                // registered in slot 0, which clears any earlier observation there.
                viewModelHasLabels = viewModel.hasLabels;
            } else {
                viewModelHasLabels = null;
            }
            updateLiveDataRegistration(0, viewModelHasLabels);
            // A null model or a null value unboxes to false, so the container is shown.
            boolean hasLabels = ViewDataBinding.safeUnbox(viewModelHasLabels != null
                    ? (Boolean) viewModelHasLabels.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= (hasLabels) ? (0x10L | 0x40L) : (0x8L | 0x20L);
            }
            // Example: hasLabels true gives the list VISIBLE and the container GONE; false gives
            // the list GONE and the container VISIBLE.
            listContainerVisibility = (hasLabels) ? (View.GONE) : (View.VISIBLE);
            if (!hasLabels) {
                labelListVisibility = View.GONE;
            }
        } else {
            listContainerVisibility = View.VISIBLE;
        }
        // Both visibilities are applied under the same mask, so the two views always switch
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            this.labelList.setVisibility(labelListVisibility);
            this.listContainer.setVisibility(listContainerVisibility);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // No variable is accepted by id; setViewModel is the only way to supply the model.
        return false;
    }
}
