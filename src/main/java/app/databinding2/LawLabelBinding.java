/*
 * Abstract binding for the fragment_law_label layout with a floating button, a floating actions
 * menu, an info area and a recycler view; LawLabelBindingImpl fills these from the inflated views
 * and implements setViewModel, reacting to the label count, title and count text of the view
 * model. inflate goes through the data binding runtime with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class LawLabelBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final FloatingActionsMenu actionsMenu;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned by LawLabelBindingImpl.setViewModel and read at the start of each executeBindings
   * pass; with null, both texts are bound to null.
   */
  public LawLabelFragmentViewModel mViewModel;

  public LawLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingButton, FloatingActionsMenu actionsMenu,
      RelativeLayout infoLayout, TextView infoText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingButton = floatingButton;
    this.actionsMenu = actionsMenu;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable LawLabelFragmentViewModel viewModel);

  @NonNull
  public static LawLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (LawLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_label, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
