/*
 * Implements the category screen binding: three observables of the view model, the category name,
 * the loading flag and the error flag, are watched as local fields 0 to 2, and each change or a
 * new view model sets bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock, re-reads only the observables whose bits are set, re-registers listeners on them and then
 * updates the progress indicator and the error stub. Calls flow from a setter or field change to
 * requestRebind, which leads to executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dalvonor.DalvoNorFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ProgressTextIndicator;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;

public class DalvoNorBindingImpl extends DalvoNorBinding  {

  @NonNull
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_law_category_error_stub, 2);
    sViewsWithIds.put(R.id.fragment_law_category_recycler_view, 3);
    // Indices 0 and 1, the root layout and the progress indicator, are not id-mapped; with these
    // three the bindings array has the five slots passed to mapBindings.
    sViewsWithIds.put(R.id.fragment_law_category_ad, 4);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;
  @NonNull
  public final ProgressTextIndicator mboundView1;

  public DalvoNorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private DalvoNorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields match the three observables registered in executeBindings.
    super(bindingComponent, root, 3
        , (AMobSmartBannerContainer) bindings[4]
        , new androidx.databinding.ViewStubProxy((ViewStub) bindings[2])
        , (RecyclerView) bindings[3]
        );
    // Lets the stub's own binding, once inflated, know its parent binding.
    this.errorStub.setContainingBinding(this);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ProgressTextIndicator) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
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
  public void setViewModel(@Nullable DalvoNorFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 alone marks every observable for re-reading, since each mask in executeBindings
      // includes it.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCategory(fieldId);
      case 1 :
        return onChangeViewModelLoading(fieldId);
      case 2 :
        return onChangeViewModelErrorVisible(fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a change of the whole observable, dirties the category bit; returning true
   * asks the runtime for a rebind, false ignores the event. The two handlers below follow the same
   * rule with bits 0x2 and 0x4.
   */
  public final boolean onChangeViewModelCategory(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLoading(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelErrorVisible(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String loadingMessage = null;
    int viewModelErrorVisibleViewVISIBLEViewGONE = 0;
    DalvoNorFragmentViewModel viewModel = mViewModel;
    boolean viewModelLoadingBool = false;

    if ((dirtyFlags & 0x1fL) != 0) {

      // Example: after setViewModel the flags are 0x8, and 0x8 & 0x19 is nonzero, so the message
      // is rebuilt; after a loading change alone (0x2) only the 0x1a block below runs.
      if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.ObservableField viewModelCategory = null;
        if (viewModel != null) {
          // read viewModel.categoryName
          viewModelCategory = viewModel.categoryName;
        }
        // Points listener slot 0 at the current observable, or at nothing when the view model or
        // field is null.
        updateRegistration(0, viewModelCategory);
        java.lang.String viewModelCategoryInfoValue = null;
        if (viewModelCategory != null) {
          viewModelCategoryInfoValue = (String) viewModelCategory.get();
        }
        // The category name, possibly null, is inserted into the localized loading text.
        loadingMessage = java.lang.String.format(mboundView1.getResources().getString(R.string.fragment_law_category_loading_category), viewModelCategoryInfoValue);
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableBoolean viewModelLoading = null;
        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.loading;
        }
        updateRegistration(1, viewModelLoading);
        if (viewModelLoading != null) {
          viewModelLoadingBool = viewModelLoading.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableBoolean viewModelErrorVisible = null;
        if (viewModel != null) {
          // read viewModel.showError
          viewModelErrorVisible = viewModel.showError;
        }
        updateRegistration(2, viewModelErrorVisible);
        boolean viewModelErrorVisibleBool = false;
        if (viewModelErrorVisible != null) {
          viewModelErrorVisibleBool = viewModelErrorVisible.get();
        }
        if(viewModelErrorVisibleBool) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
        if (!viewModelErrorVisibleBool) {
          // The visibility starts at 0, which is View.VISIBLE, so a true error flag shows the stub
          // and false hides it with GONE.
          viewModelErrorVisibleViewVISIBLEViewGONE = View.GONE;
        }
      }
    }
    // the stub's visibility can only be set while it has not been inflated yet
    if ((dirtyFlags & 0x1cL) != 0 && !this.errorStub.isInflated()) {
      this.errorStub.getViewStub().setVisibility(viewModelErrorVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.mboundView1.setIsActive(viewModelLoadingBool);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.mboundView1.setMessage(loadingMessage);
    }
    // Bindings inside the inflated error layout are flushed in the same pass; before inflation
    // getBinding gives null and this step is skipped.
    ViewDataBinding errorStubBinding = this.errorStub.getBinding();
    if (errorStubBinding != null) {
      errorStubBinding.executePendingBindings();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: viewModel.categoryName
      0x2L: viewModel.loading
      0x4L: viewModel.showError
      0x8L: viewModel
      0x10L: all bindings
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
