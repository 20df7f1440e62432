/*
 * Declares the abstract data-binding type for the floating actions menu layout. It exposes the fab
 * button and menuLayout views and holds the current model. Its static inflate builds the concrete
 * binding for LayoutIds.floating_actions_menu through the library's default binding component.
 */
package app.ui.fab.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.fab.FloatingActionsMenuModel;
import app.ui.fab.LayoutIds;

public abstract class FloatingActionsMenuBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final LinearLayout menuLayout;

  /**
   * The subclass's setModel stores this value, and executeBindings reads it once per pass.
   */
  public FloatingActionsMenuModel mModel;

  public FloatingActionsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, LinearLayout menuLayout) {
    // _localFieldCount is the number of observable slots the binding can watch;
    // FloatingActionsMenuBindingImpl passes 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.menuLayout = menuLayout;
  }

  public abstract void setModel(FloatingActionsMenuModel model);

  public static FloatingActionsMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // The cast relies on the library returning the binding class generated for this layout.
    return (FloatingActionsMenuBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.floating_actions_menu, root, attachToRoot, component);
  }
}
