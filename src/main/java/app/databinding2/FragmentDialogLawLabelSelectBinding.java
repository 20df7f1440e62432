package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.label.select.LawLabelSelectViewModel;
import de.drasatia.lawdroid.at.R;

/**
 * Layout binding for layout fragment_dialog_law_label_select.xml
 *
 * This binding holds references to views declared in the fragment_dialog_law_label_select.xml file.
 */
public abstract class FragmentDialogLawLabelSelectBinding extends ViewDataBinding {
  // The bindings
  @NonNull
  public final RecyclerView recyclerView;

  // Hold a reference to the current data for this layout.
  public LawLabelSelectViewModel viewModel;

  /**
   * Inflate & bind a layout without a parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @return The resulting inflated and bound layout binding instance.
   */
  public static FragmentDialogLawLabelSelectBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passing a null parent with false means the new views are never attached; the caller adds
    // them itself.
    return (FragmentDialogLawLabelSelectBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_dialog_law_label_select, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate & bind a layout from a ViewGroup.
   * This method will optionally attach the child views to the parent and bind this layout as a child of
   * that parent.
   *
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The ViewGroup to which the newly inflated layout will be added
   * @param attachToParent Whether to attach the child views to the parent and bind this layout as a
   *                       child of that parent.
   * @return The resulting inflated and bound layout binding instance.
   */
  public static FragmentDialogLawLabelSelectBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // When attachToParent is true, the inflated views are added to parent at once; parent may be
    // null only if attachToParent is false.
    return (FragmentDialogLawLabelSelectBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_dialog_law_label_select, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Set this binding's viewModel.
   *
   * @param viewModel You should set this variable if you expect to use any
   *                          variables in this layout expression.
   */
  public abstract void setViewModel( @Nullable LawLabelSelectViewModel viewModel);

  /**
   * localFieldCount has to match the number of observable fields the subclass registers, which is
   * one for hasLabels.
   */
  public FragmentDialogLawLabelSelectBinding(final Object component,
    @NonNull final View rootView, final int localFieldCount,
    @NonNull final RecyclerView recyclerView) {
    super(component, rootView, localFieldCount);
    this.recyclerView = recyclerView;
  }
}
