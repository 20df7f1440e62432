/*
 * Connects a FloatingActionsMenuModel's three observable fields to the menu's
 * FloatingActionButton: icon sets the drawable, color sets the background tint and label sets the
 * image tint. Setters and change callbacks only set bits in mDirtyFlags under the object lock,
 * then request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * fields they cover and pushes the results to the button. Observers sit in local slots 0, 1 and 2,
 * which onFieldChange maps back to the three change handlers.
 */
package app.ui.fab.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.fab.FloatingActionsMenuModel;
import app.ui.fab.ViewIds;

public class FloatingActionsMenuBindingImpl extends FloatingActionsMenuBinding {
  /**
   * Maps the view id floating_actions_menu_menu to index 2 of the bindings array, which becomes
   * menuLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.floating_actions_menu_menu, 2);
  }

  public final LinearLayout menuContainer;

  /**
   * Bit meanings: 0x1 icon changed, 0x2 color changed, 0x4 label changed, 0x8 model replaced, 0x10
   * full invalidation. The field starts at -1, but the constructor's invalidateAll overwrites it
   * with 0x10.
   */
  public long mDirtyFlags = -1;

  public FloatingActionsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Collects up to 3 views from root into the array that the private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FloatingActionsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (FloatingActionButton) bindings[1]
        , (LinearLayout) bindings[2]
        );
    this.fab.setTag(null);
    // Index 0 is the root LinearLayout, so the root is kept only in this class and not in the base
    // class.
    this.menuContainer = (LinearLayout) bindings[0];
    this.menuContainer.setTag(null);
    // Storing the binding on the root's dataBinding tag lets the library find this binding again
    // from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules a first full pass, so every output is applied once before any field change
    // arrives.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true after construction until executeBindings clears the flags.
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers match the updateRegistration calls in executeBindings: 0 icon, 1 color, 2
    // label.
    switch (localFieldId) {
      case 0 :
        return onChangeIconState(fieldId);
      case 1 :
        return onChangeColorState(fieldId);
      case 2 :
        return onChangeLabelState(fieldId);
    }
    return false;
  }

  public final boolean onChangeIconState(int fieldId) {
    // Only fieldId 0 marks the icon dirty; any other id returns false, and no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeColorState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeLabelState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setModel(FloatingActionsMenuModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x8 is part of all three read masks, so a new model re-reads and re-registers every
      // field.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a change that lands while the views
    // update sets a fresh bit. That change then gets its own pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField iconState = null;
    androidx.databinding.ObservableField colorState = null;
    java.lang.Integer iconStateG = null;
    int safeUnboxIconStateG = 0;
    androidx.databinding.ObservableField labelState = null;
    FloatingActionsMenuModel model = mModel;
    java.lang.Integer labelStateG = null;
    ColorStateList colorStateG = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 covers an icon change, a model change or a full invalidation. The color mask 0x1a and
      // the label mask 0x1c follow the same pattern with their own bits.
      if ((dirtyFlags & 0x19L) != 0) {

          if (model != null) {
            // read model.icon
            iconState = model.icon;
          }
        // This runs whenever the block runs, so slot 0 always follows the icon field of the
        // current model.
        updateRegistration(0, iconState);


        if (iconState != null) {
          // read model.icon.get()
          iconStateG = (java.lang.Integer) iconState.get();
        }

        // safeUnbox turns a null Integer, for example when model is null, into 0.
        safeUnboxIconStateG = ViewDataBinding.safeUnbox(iconStateG);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (model != null) {
            // read model.color
            colorState = model.color;
          }
        updateRegistration(1, colorState);


        if (colorState != null) {
          // read model.color.get()
          colorStateG = (ColorStateList) colorState.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

          if (model != null) {
            // read model.label
            labelState = model.label;
          }
        updateRegistration(2, labelState);


        if (labelState != null) {
          // read model.label.get()
          labelStateG = (java.lang.Integer) labelState.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
      fab.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(fab.getContext(), safeUnboxIconStateG));
    }
    // Example: a label change alone sets 0x4. Since 0x4 & 0x19 and 0x4 & 0x1a are both 0, only
    // this image-tint update runs.
    if ((dirtyFlags & 0x1cL) != 0) {

      // On builds below SDK 21 neither tint is applied; only the drawable is set.
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        fab.setImageTintList(ColorStateList.valueOf(ViewDataBinding.safeUnbox(labelStateG)));
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        fab.setBackgroundTintList(colorStateG);
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the model can only be supplied through setModel.
    return false;
  }
}
