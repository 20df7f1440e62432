/*
 * Binds the favorites list screen by watching the view model's hasFavorites LiveData and switching
 * between rootLayout on one side and the fab and recycler view on the other. setViewModel marks
 * bit 2, LiveData changes arrive through onFieldChange with local id 0 and mark bit 1, and
 * invalidateAll sets bit 4. executeBindings reacts to any of these (mask 7), moves the observer to
 * the current LiveData and applies the two visibilities.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.favorites.FavoriteListViewModel;

public class FavoriteListFragmentBinding extends FragmentFavoriteListBinding {

    public final RelativeLayout rootLayout7;
    /**
     * Bits: 1 means the LiveData value changed, 2 the view model was replaced, 4 a full refresh.
     * The field starts with every bit set until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public FavoriteListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fills four slots: 0 is the outer layout, 1 the recycler view, 2 the fab, and 3 the
        // layout passed to the parent as rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FavoriteListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RelativeLayout) bindings[3], (FloatingActionButton) bindings[2], (RecyclerView) bindings[1]);
        this.rootLayout.setTag(null);
        this.fab.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout7 = (RelativeLayout) bindings[0];
        this.rootLayout7.setTag(null);
        // setRootTag attaches this binding to the root view before invalidateAll schedules the
        // first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 1 and reports the change as handled only when the given id is 0; any other id
     * returns false and leaves the flags alone.
     */
    public final boolean onStateChanged(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(FavoriteListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData hasFavorites = (androidx.lifecycle.MutableLiveData) object;
                // Only local id 0 is ever registered, by updateLiveDataRegistration in
                // executeBindings.
                return onStateChanged(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int i = 0;
        int i2 = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavoriteListViewModel favoriteListViewModel = this.mViewModel;
        if ((7 & dirtyFlags) != 0) {
            LiveData hasFavorites = null;
            if (favoriteListViewModel != null) {
                hasFavorites = favoriteListViewModel.getHasFavorites();
            }
            // Moves the observer to the current LiveData, or drops it when the view model or its
            // LiveData is null, so a replaced view model no longer drives these views.
            updateLiveDataRegistration(0, hasFavorites);
            // A missing view model, a missing LiveData or a null value all unbox to false, which
            // shows rootLayout and hides the list and fab.
            boolean boolean0 = ViewDataBinding.safeUnbox(hasFavorites != null ? (Boolean) hasFavorites.getValue() : null);
            if ((dirtyFlags & 7) != 0) {
                // These higher bits only record the chosen branch in the local copy.
                dirtyFlags = boolean0 ? dirtyFlags | 16 | 64 : dirtyFlags | 8 | 32;
            }
            // The first view and the fab with the list are shown alternately
            i2 = boolean0 ? View.GONE : View.VISIBLE;
            i = boolean0 ? View.VISIBLE : View.GONE;
        }
        if ((7 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(i2);
            this.fab.setVisibility(i);
            this.recyclerView.setVisibility(i);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id; only setViewModel updates mViewModel.
        return false;
    }
}
