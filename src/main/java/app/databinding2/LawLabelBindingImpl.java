/*
 * Implements the label screen binding, which mixes observables of the view model with the two_pane
 * resource flag. Label count, title and count text are watched as local fields 0, 1 and 2; changes
 * set bits in mDirtyFlags, and executeBindings takes and clears them under the lock before pushing
 * title and count text into text views. In two-pane mode the actions menu shows and the floating
 * button is hidden; in single-pane mode the menu is hidden and the button shows only while the
 * label count is above zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.android.main.ui.labels.LawLabelFragmentViewModel;
import de.drasatia.lawdroid.at.R;
import de.jalravan.android.floatingactionsmenu.FloatingActionsMenu;

public class LawLabelBindingImpl extends LawLabelBinding  {

  @NonNull
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_law_label_recycler_view, 5);
    // Indices 0 to 4 come from the views cast in the constructor rather than ids; with the
    // recycler and info layout that makes the seven slots passed to mapBindings.
    sViewsWithIds.put(R.id.fragment_law_label_info, 6);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;
  @NonNull
  public final TextView mboundView2;

  public LawLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LawLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields are the label count, title and count text observables registered in
    // executeBindings.
    super(bindingComponent, root, 3
        , (FloatingActionButton) bindings[3]
        , (FloatingActionsMenu) bindings[4]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[5]
        );
    this.floatingButton.setTag(null);
    this.actionsMenu.setTag(null);
    this.infoText.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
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
  public void setViewModel(@Nullable LawLabelFragmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 falls inside the 0x19, 0x1a and 0x1c masks, so a new view model re-reads the label
      // count, title and count text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItemCount(fieldId);
      case 1 :
        return onChangeViewModelTitle(fieldId);
      case 2 :
        return onChangeViewModelInfo(fieldId);
    }
    return false;
  }
  /**
   * A handler dirties its bit only for fieldId 0, a change to the whole observable; other field
   * ids are ignored and return false.
   */
  public final boolean onChangeViewModelItemCount(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelInfo(int fieldId) {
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
    LawLabelFragmentViewModel viewModel = mViewModel;
    java.lang.String viewModelTitleValue = null;
    java.lang.String viewModelInfoValue = null;
    int visibleValue = View.VISIBLE;
    boolean hasItems = false;
    int floatingButtonVisibility = View.VISIBLE;

    if ((dirtyFlags & 0x10L) != 0) {
      if (actionsMenu.getResources().getBoolean(R.bool.two_pane)) {
          dirtyFlags |= 0x40L;
      }
      else {
          dirtyFlags |= 0x20L;
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // Single-pane mode sets 0x400, which is the only route to reading the label count below.
      if (!floatingButton.getResources().getBoolean(R.bool.two_pane)) {
          dirtyFlags |= 0x400L;
      }
      else {
          dirtyFlags |= 0x200L;
      }
    }

    if ((dirtyFlags & 0x1eL) != 0) {

      if ((dirtyFlags & 0x1aL) != 0) {
        androidx.databinding.ObservableField viewModelTitle = null;
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
        updateRegistration(1, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleValue = (String) viewModelTitle.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        androidx.databinding.ObservableField viewModelInfo = null;
        if (viewModel != null) {
          // read viewModel.countText
          viewModelInfo = viewModel.countText;
        }
        updateRegistration(2, viewModelInfo);
        if (viewModelInfo != null) {
          viewModelInfoValue = (String) viewModelInfo.get();
        }
      }
    }
    // the item count is only observed in single pane mode
    if ((dirtyFlags & 0x400L) != 0) {
      androidx.databinding.ObservableField viewModelItemCount = null;
      if (viewModel != null) {
        // read viewModel.labelCount
        viewModelItemCount = viewModel.labelCount;
      }
      updateRegistration(0, viewModelItemCount);
      // safeUnbox turns a null count into 0, so an unset count or missing view model counts as no
      // items; for example a count of 3 gives true and 0 gives false.
      hasItems = ViewDataBinding.safeUnbox(viewModelItemCount != null ? (Integer) viewModelItemCount.get() : null) > 0;
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // Two-pane mode forces the no-items path, so the floating button is hidden whatever the
      // count.
      if (floatingButton.getResources().getBoolean(R.bool.two_pane)) {
        hasItems = false;
      }
      if (hasItems) {
          dirtyFlags |= 0x100L;
      }
      else {
          dirtyFlags |= 0x80L;
      }
      if (!hasItems) {
        floatingButtonVisibility = View.GONE;
      }
    }

    if ((dirtyFlags & 0x19L) != 0) {
      this.floatingButton.setVisibility(floatingButtonVisibility);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Runs only on a full invalidation, as no observable or variable bit feeds it: single-pane
      // gives GONE, two-pane gives VISIBLE.
      this.actionsMenu.setVisibility(!this.actionsMenu.getResources().getBoolean(R.bool.two_pane) ? View.GONE : visibleValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // The count text goes to infoText while the title goes to mboundView2 below; each updates
      // only when its own bit, the view-model bit or the all bit is set.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelInfoValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleValue);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: viewModel.labelCount
      0x2L: viewModel.title
      0x4L: viewModel.countText
      0x8L: viewModel
      0x10L: all bindings
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
