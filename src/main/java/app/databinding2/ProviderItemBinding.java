/*
 * Binds a row with a message text, an action button and a root layout whose visibility follows a
 * view model flag. setViewModel sets bit 0x4. executeBindings then registers two observables of
 * the view model in slots 0 and 1, so their later changes come back through onFieldChange as bits
 * 0x1 and 0x2. Each run takes and clears the pending bits and updates only the views whose inputs
 * are dirty; 0x8 from invalidateAll covers everything. The button's click goes through one
 * reusable ClickHandler that forwards to the current view model.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.synenor.DalvoNorListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public class ProviderItemBinding extends DalvoNorBinding2 {

    /**
     * Cached listener that is reused across rebinds; its value is replaced whenever the listener
     * is rebuilt.
     */
    public ClickHandler clickHandler;
    /**
     * Pending-change bits: 0x1 message field, 0x2 state flag, 0x4 view model replaced and 0x8
     * everything. Bits 0x10 and 0x20 are set only on the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final Button actionButton;

    public ProviderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProviderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable registration slots that executeBindings fills with
        // updateRegistration(0, ...) and updateRegistration(1, ...).
        super(bindingComponent, root, 2);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        actionButton = (Button) bindings[2];
        actionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(DalvoNorListViewModel viewmodel) {
        this.mViewModel = viewmodel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: slot 0 holds the message field and slot 1 the state
        // flag. Any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                ObservableField viewModelTitle = (ObservableField) object;
                return onChangeViewModelTitle(fieldId);
            }
            case 1: {
                ObservableBoolean viewModelState = (ObservableBoolean) object;
                return onChangeViewModelState(fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(int fieldId) {
        // Field id 0 is what an observable reports for a change of its own value. Returning true
        // tells the data binding runtime that a rebind is needed, while other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelState(int fieldId) {
        // Same rule for the state flag, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so changes that arrive during this run set fresh bits
            // instead of being lost.
            this.dirtyFlags = 0L;
        }
        DalvoNorListViewModel viewModel = this.mViewModel;
        int viewModelStateVisibility = View.VISIBLE;
        ObservableBoolean viewModelState = null;
        String viewModelTitleString = null;
        ClickHandler viewModelLoadLawCategoriesListener;

        // 0xf covers every input bit. When none is set nothing below is applied, because each view
        // update needs one of these bits.
        if ((dirtyFlags & 0xfL) != 0L) {
            // The listener is rebuilt only when the view model changed or everything is stale. A
            // null view model leaves it null.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                // read viewModel::loadLawCategories
                viewModelLoadLawCategoriesListener = clickHandler;
                if (viewModelLoadLawCategoriesListener == null) {
                    viewModelLoadLawCategoriesListener = new ClickHandler();
                    clickHandler = viewModelLoadLawCategoriesListener;
                }
                // Rewiring the cached handler means a click always reaches the most recently bound
                // view model.
                viewModelLoadLawCategoriesListener.value = viewModel;
            } else {
                viewModelLoadLawCategoriesListener = null;
            }
            // Mask 0xd means the message field changed, a new view model arrived, or everything is
            // stale.
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField viewModelTitle;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.errorMessage;
                } else {
                    viewModelTitle = null;
                }
                // Registering slot 0 replaces whatever was observed there before. Passing null, as
                // happens with no view model, drops the earlier registration.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.string
                    viewModelTitleString = (String) viewModelTitle.get();
                } else {
                    viewModelTitleString = null;
                }
            } else {
                viewModelTitleString = null;
            }
            // Mask 0xe means the state flag changed, a new view model arrived, or everything is
            // stale.
            long stateDirtyFlags = dirtyFlags & 0xeL;
            if (stateDirtyFlags != 0L) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.empty;
                }
                updateRegistration(1, viewModelState);
                boolean viewModelStateValue;
                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.get();
                } else {
                    // A missing view model or a null flag reads as false.
                    viewModelStateValue = false;
                }
                if (stateDirtyFlags != 0L) {
                    dirtyFlags |= viewModelStateValue ? 0x20L : 0x10L;
                }
                // hidden (View.GONE) unless the state is set
                if (!viewModelStateValue) {
                    viewModelStateVisibility = View.GONE;
                }
            }
        } else {
            viewModelLoadLawCategoriesListener = null;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // Example: a view model whose flag is true keeps the layout VISIBLE; a null view model
            // gives GONE.
            this.rootLayout.setVisibility(viewModelStateVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleString);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // A null listener clears the click handling while no view model is bound.
            this.actionButton.setOnClickListener(viewModelLoadLawCategoriesListener);
        }
    }

    /**
     * Forwards a click to loadLawCategories on value. value is assigned just before this handler
     * is installed on the button.
     */
    public static class ClickHandler implements View.OnClickListener {
        public DalvoNorListViewModel value;

        @Override
        public void onClick(View view) {
            this.value.loadLawCategories();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; the view model arrives only through setViewModel.
        return false;
    }
}
