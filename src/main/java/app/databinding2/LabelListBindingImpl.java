/*
 * Switches between a RecyclerView of labels and another container by observing the view model's
 * hasLabels LiveData. setViewModel and LiveData changes set dirty bits and request a rebind;
 * executeBindings takes the bits, re-registers the LiveData, reads its Boolean and sets the two
 * views' visibilities as opposites.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.label.list.LabelListViewModel;
import de.drasatia.lawdroid.at.R;

public class LabelListBindingImpl extends LawLabelListBinding {

    /**
     * Views found by id rather than by binding tag: the two ids land in slots 3 and 4 of the
     * mapped array, which the constructor passes to the superclass.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    static {
        idToIndex.put(R.id.fragment_label_list_left, 3);
        idToIndex.put(R.id.fragment_label_list_container, 4);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout5;
    @NonNull
    public final LinearLayout listContainer;
    // localFieldId 0 = viewModel.hasLabels

    public long dirtyFlags = -1L;

    public LabelListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout at 0, label list at 1, list container at 2, then the two
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idToIndex));
    }

    private LabelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the hasLabels LiveData.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[1]
        );
        // initialize components
        labelList.setTag(null);
        rootLayout5 = (RelativeLayout) bindings[0];
        rootLayout5.setTag(null);
        listContainer = (LinearLayout) bindings[2];
        listContainer.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LabelListViewModel variable) {
        this.mViewModel = variable;
        synchronized (this) {
            // Bit 0x2 marks a new view model, 0x1 a hasLabels change and 0x4 a full invalidation;
            // all three fall within the 0x7 mask that executeBindings checks.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // LiveData updates arrive with field id 0 and set bit 0x1; returning true makes
                // the library request a rebind.
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData ViewModelLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches the 0x7 mask, so replacing the bits instead of ORing them loses
            // nothing.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a change made during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        LabelListViewModel viewModel = this.mViewModel;
        // values
        LiveData viewModelHasLabels = null;
        boolean hasLabels = false;
        int listVisibility = View.VISIBLE;
        int listContainerVisibility = View.VISIBLE;


        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelHasLabels = viewModel.hasLabels;
            }
            // Moves the observation to the current LiveData, or drops it when there is none; the
            // library observes LiveData only once a lifecycle owner is set on the binding, so
            // without one, hasLabels changes do not trigger a rebind.
            updateLiveDataRegistration(0, viewModelHasLabels);

            // safeUnbox turns null into false, so a missing view model, a missing LiveData or an
            // unset value all count as no labels: list GONE, container VISIBLE.
            hasLabels = ViewDataBinding.safeUnbox(viewModelHasLabels != null ? (Boolean) viewModelHasLabels.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasLabels) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // the list is shown when there are labels, the container otherwise
            listVisibility = (hasLabels) ? View.VISIBLE : View.GONE;
            listContainerVisibility = (hasLabels) ? View.GONE : View.VISIBLE;
        }
        // Uses the same mask as the computation above, so the views receive only values computed
        // in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.labelList.setVisibility(listVisibility);
            this.listContainer.setVisibility(listContainerVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted through the generic entry point; setViewModel is the only way to
        // supply one.
        return false;
    }
}
