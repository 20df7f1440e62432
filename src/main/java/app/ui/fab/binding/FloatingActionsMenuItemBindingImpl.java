/*
 * Binds one menu item: the item model supplies the label text and the icon drawable, and the menu
 * model supplies the icon tint and the background tint. Change callbacks and setters set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, re-reads what
 * they cover and updates fab and label. The item model is watched in slot 2, and its property ids
 * 46, 19 and 3 map to separate bits, so one property change refreshes only the outputs that depend
 * on it.
 */
package app.ui.fab.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.fab.FloatingActionsMenuItemModel;
import app.ui.fab.FloatingActionsMenuModel;

public class FloatingActionsMenuItemBindingImpl extends FloatingActionsMenuItemBinding {
  /**
   * This is index 1 of the bindings array; executeBindings writes itemModel.title into it.
   */
  public final TextView label;

  /**
   * Bit meanings: 0x1 itemIconTint field, 0x2 itemColor field, 0x4 item model set or its fieldId 0
   * event, 0x8 menu model set, 0x10/0x20/0x40 item properties 46/19/3, 0x80 full invalidation.
   * executeBindings adds 0x100 to its local copy only.
   */
  public long mDirtyFlags = -1;

  public FloatingActionsMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Passes no view-id map, unlike the menu binding's sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private FloatingActionsMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here menuLayout is bindings[0], the root view, while fab is index 2.
    super(bindingComponent, root, 3
        , (FloatingActionButton) bindings[2]
        , (LinearLayout) bindings[0]
        );
    this.fab.setTag(null);
    this.menuLayout.setTag(null);
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemIconTintState(fieldId);
      case 1 :
        return onChangeItemColorState(fieldId);
      case 2 :
        return onChangeItemState(fieldId);
    }
    return false;
  }

  public final boolean onChangeItemIconTintState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeItemColorState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Any property id other than 0, 46, 19 or 3 returns false, so that change causes no rebind.
   */
  public final boolean onChangeItemState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 46) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    else if (fieldId == 19) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    else if (fieldId == 3) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setModel(FloatingActionsMenuModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Bit 0x8 appears only in the icon-tint and background masks, so a new menu model leaves the
    // title and drawable alone.
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setItemModel(FloatingActionsMenuItemModel ItemModel) {
    // Registering before storing routes the item model's own property changes to onChangeItemState
    // through slot 2.
    updateRegistration(2, ItemModel);
    this.mItemModel = ItemModel;
    synchronized(this) {
      // Bit 0x4 is in the title, icon and background masks, but not in the icon-tint mask 0x89.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so a change arriving during the view updates
    // is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField itemIconTintState = null;
    androidx.databinding.ObservableField itemColorState = null;
    FloatingActionsMenuItemModel itemModel = mItemModel;
    java.lang.CharSequence itemModelTitle = null;
    FloatingActionsMenuModel model = mModel;
    java.lang.Integer itemIconTintStateG = null;
    ColorStateList colorStateG = null;
    Drawable itemModelIconDrawable = null;

    if ((dirtyFlags & 0x8fL) != 0) {


      if ((dirtyFlags & 0x89L) != 0) {

          if (model != null) {
            // read model.itemIconTint
            itemIconTintState = model.itemIconTint;
          }
        updateRegistration(0, itemIconTintState);


        if (itemIconTintState != null) {
          // read model.itemIconTint.get()
          itemIconTintStateG = (java.lang.Integer) itemIconTintState.get();
        }
      }
    }
    if ((dirtyFlags & 0xfeL) != 0) {


      // Example: a property 46 change sets 0x10. Of the output masks 0x94, 0xa4, 0x89 and 0xce,
      // only 0x94 contains 0x10, so just the label text is rewritten.
      if ((dirtyFlags & 0x94L) != 0) {

          if (itemModel != null) {
            // read itemModel.title
            itemModelTitle = itemModel.title;
          }
      }
      // 0xce includes 0x40, so item property 3 re-reads model.itemColor and resets the background
      // tint, even though no item field is read for it.
      if ((dirtyFlags & 0xceL) != 0) {
        // the background tint needs model.itemColor, read below
        dirtyFlags |= 0x100L;
      }
      // 0xa4 is icon property 19, itemModel and invalidateAll.
      if ((dirtyFlags & 0xa4L) != 0) {

          if (itemModel != null) {
            // read itemModel.icon
            itemModelIconDrawable = itemModel.icon;
          }
      }
    }
    // Testing the local copy for 0x100 means the itemColor slot is re-registered only when a
    // background update will follow.
    if ((dirtyFlags & 0x100L) != 0) {

          if (model != null) {
            // read model.itemColor
            itemColorState = model.itemColor;
          }
        updateRegistration(1, itemColorState);


        if (itemColorState != null) {
          // read model.itemColor.get()
          colorStateG = (ColorStateList) itemColorState.get();
        }
    }
    // batch finished
    if ((dirtyFlags & 0xa4L) != 0) {

      fab.setImageDrawable(itemModelIconDrawable);
    }
    if ((dirtyFlags & 0x89L) != 0) {

      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        // A null tint value clears the image tint here, whereas the menu binding unboxes null to
        // color 0.
        fab.setImageTintList(itemIconTintStateG == null ? null : ColorStateList.valueOf(itemIconTintStateG));
      }
    }
    if ((dirtyFlags & 0xceL) != 0) {

      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        // colorStateG stays null when model, or the value of its itemColor field, is null, and
        // passing null clears the background tint.
        fab.setBackgroundTintList(colorStateG);
      }
    }
    if ((dirtyFlags & 0x94L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemModelTitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so both models must be supplied through setItemModel and
    // setModel.
    return false;
  }
}
