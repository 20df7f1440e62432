/*
 * Shows an error row for a law provider. The row is visible only while the view model's isError
 * flag is true. The message text formats the current provider's title into a resource string. The
 * retry button gets a click listener bound to the view model. Two data-binding observables,
 * providerObservable and isError, are observed in slots 0 and 1. Their changes and setViewModel
 * set dirty bits, which executeBindings consumes to refresh only the affected views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.law.registry.LawItem;
import ui.lawprovider.LawProviderFragmentViewModel;
import de.drasatia.lawdroid.at.R;

public class ProviderErrorBinding extends LawItemBinding2 {

    // variables
    public RetryClickListener clickListener;
    /**
     * The bits are 0x1 provider, 0x2 isError, 0x4 view model and 0x8 full rebind. Masks 0xc, 0xd
     * and 0xe select the listener, the message and the row visibility.
     */
    public long mDirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;
    public final TextView messageText;
    public final Button retryButton;

    public ProviderErrorBinding(DataBindingComponent bindingComponent, View root) {
        // All three views are found by tag, so no untagged-id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProviderErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots; the base receives no views.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        this.retryButton = (Button) bindings[2];
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(LawProviderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is part of masks 0xc, 0xd and 0xe, so a new model refreshes the listener, the
            // message and the row.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners before scheduling the rebind.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    // A fieldId of 0 means that every property of the observable changed.
    public final boolean onChangeIsError(int fieldId) {
        // An isError change falls only under 0xe, so it changes just the row visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProviderObservable(int fieldId) {
        // A provider change falls only under 0xd, so it only re-formats the message.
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
            // 0x8 meets every mask, so all three views are rebuilt.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LawProviderFragmentViewModel viewModel = this.mViewModel;
        int rootLayoutVisibility = View.VISIBLE;
        RetryClickListener retryClickListener;
        String errorMessage;

        if ((dirtyFlags & 0xfL) != 0) {
            // With no view model the listener is null, and the retry button loses its click
            // listener.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                retryClickListener = clickListener;
                if (retryClickListener == null) {
                    // create and share listener object
                    retryClickListener = new RetryClickListener();
                    clickListener = retryClickListener;
                }
                // value is set here before the listener is handed to the button, which onClick
                // relies on.
                retryClickListener.value = viewModel;
            } else {
                retryClickListener = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField viewModelProviderObservable;
                if (viewModel != null) {
                    viewModelProviderObservable = viewModel.providerObservable;
                } else {
                    viewModelProviderObservable = null;
                }
                // Registers the field in slot 0. A null model registers null there.
                updateRegistration(0, viewModelProviderObservable);
                LawItem provider;
                if (viewModelProviderObservable != null) {
                    provider = (LawItem) viewModelProviderObservable.get();
                } else {
                    provider = null;
                }
                // A null provider passes a null title into String.format. The message is rebuilt
                // on each provider change.
                String providerTitle = provider != null ? provider.getTitle() : null;
                errorMessage = String.format(messageText.getResources().getString(R.string.fragment_law_provider_error_loading), providerTitle);
            } else {
                errorMessage = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelIsError;
                if (viewModel != null) {
                    viewModelIsError = viewModel.isError;
                } else {
                    viewModelIsError = null;
                }
                updateRegistration(1, viewModelIsError);
                boolean isError;
                if (viewModelIsError != null) {
                    isError = viewModelIsError.get();
                } else {
                    // A missing observable counts as no error.
                    isError = false;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= (isError) ? (0x20L) : (0x10L);
                }
                // Example: isError true keeps the row VISIBLE; false, or no model, hides the whole
                // row with GONE.
                if (!isError) {
                    rootLayoutVisibility = View.GONE;
                }
            }
        } else {
            retryClickListener = null;
            errorMessage = null;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, errorMessage);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener clears click handling on the button.
            this.retryButton.setOnClickListener(retryClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is providerObservable and slot 1 is isError, matching the updateRegistration
        // calls; other ids are ignored.
        switch (localFieldId) {
            case 0: {
                ObservableField providerObservable = (ObservableField) object;
                return onChangeProviderObservable(fieldId);
            }
            case 1: {
                ObservableBoolean isError = (ObservableBoolean) object;
                return onChangeIsError(fieldId);
            }
        }
        return false;
    }

    // Reloads the current law provider when the retry button is pressed.
    public static class RetryClickListener implements View.OnClickListener {
        /**
         * The view model the listener acts on, assigned in executeBindings.
         */
        public LawProviderFragmentViewModel value;

        @Override
        public void onClick(View arg0) {
            LawProviderFragmentViewModel value = this.value;
            // Reads value into a local once, then passes that model's own lawProviderId to
            // downloadGartaVel.
            value.downloadGartaVel(value.lawProviderId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; use setViewModel.
        return false;
    }
}
