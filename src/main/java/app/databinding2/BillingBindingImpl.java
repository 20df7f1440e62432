/*
 * Keeps the billing screen's views in step with the view model's two LiveData values. Setting the
 * view model, or a change in either value, sets a dirty bit and requests a rebind. executeBindings
 * then reads and clears the bits and updates only the views whose inputs changed. Each affected
 * rebind registers the binding again on the current view model's LiveData, so a new view model
 * takes the place of the old observers.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ui.BillingFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.databinding.BillingFragmentBinding;
import de.drasatia.lawdroid.ui.ErrorView;

/**
 * Binds fragment_billing: the loading bar follows isLoading; a loading error shows the error view
 * in place of the list. Dirty bits: 0x1 isLoading, 0x2 isLoadingError, 0x4 view model, 0x8 all.
 */
public class BillingBindingImpl extends BillingFragmentBinding {
    /**
     * Maps view ids to binding slots; mapBindings puts each view it finds at that slot, with the
     * root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_billing_progress, 1);
        sViewsWithIds.put(R.id.fragment_billing_error_view, 2);
        sViewsWithIds.put(R.id.fragment_billing_recycler_view, 3);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the initial-bind bit
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public BillingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BillingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 watches isLoading and slot 1 watches isLoadingError.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (ErrorView) bindings[2], (ProgressBar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The view model is set only through setViewModel, so no variable id is accepted here.
        return false;
    }

    @Override
    public void setViewModel(@Nullable BillingFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (field id 0) of the two LiveData slots count; anything else
        // leaves the flags alone and reports no change.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets 0x1 and slot 1 sets 0x2, the same bits that executeBindings tests.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives during the bind
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillingFragmentViewModel viewModel = mViewModel;
        // 0xd covers isLoading, the view model and the initial bind; a change to isLoadingError
        // alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            updateLiveDataRegistration(0, viewModel != null ? viewModel.isLoading() : null);
            // A null view model or a null value counts as not loading, so the bar is gone.
            boolean loading = viewModel != null && ViewDataBinding.safeUnbox(viewModel.isLoading().getValue());
            progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            updateLiveDataRegistration(1, viewModel != null ? viewModel.isLoadingError() : null);
            boolean loadingError = viewModel != null && ViewDataBinding.safeUnbox(viewModel.isLoadingError().getValue());
            errorView.setVisibility(loadingError ? View.VISIBLE : View.GONE);
            // The list is hidden exactly while the error view is shown.
            fragmentBillingRecyclerView.setVisibility(loadingError ? View.GONE : View.VISIBLE);
        }
    }
}
