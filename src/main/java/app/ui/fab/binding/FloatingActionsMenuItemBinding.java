/*
 * Declares the abstract binding for one floating actions menu item. It exposes the item's fab and
 * menuLayout views and two variables: the per-item model and the shared menu model. The concrete
 * class binds those variables through setItemModel and setModel. The static inflate builds the
 * binding from LayoutIds.floating_actions_menu_item with the library's default component.
 */
package app.ui.fab.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.fab.FloatingActionsMenuItemModel;
import app.ui.fab.FloatingActionsMenuModel;
import app.ui.fab.LayoutIds;

public abstract class FloatingActionsMenuItemBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final LinearLayout menuLayout;

  /**
   * The implementation reads the item's title and icon drawable from this.
   */
  public FloatingActionsMenuItemModel mItemModel;

  /**
   * The implementation reads the icon tint and background color from this shared menu model.
   */
  public FloatingActionsMenuModel mModel;

  public FloatingActionsMenuItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fab, LinearLayout menuLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.menuLayout = menuLayout;
  }

  public abstract void setItemModel(FloatingActionsMenuItemModel itemModel);

  public abstract void setModel(FloatingActionsMenuModel model);

  public static FloatingActionsMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // The cast relies on the library returning the binding class generated for this layout.
    return (FloatingActionsMenuItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.floating_actions_menu_item, root, attachToRoot, component);
  }
}
