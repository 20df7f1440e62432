package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a dashboard stats card. It has three text views fed by one label and two integer
 * values.
 */
public abstract class FragmentDashboardStatsBinding extends ViewDataBinding {
  // The bindings
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;

  // Hold a reference to the current data for this layout.
  public String label;
  /**
   * endValue and startValue are boxed, so either can be null; the subclass converts a null to 0
   * before it shows the value.
   */
  public Integer endValue;
  public Integer startValue;

  /**
   * Set this binding's label.
   *
   * @param label You should set this variable if you expect to use any
   *                          variables in this layout expression.
   */
  public abstract void setLabel( @Nullable String label);

  /**
   * Set this binding's endValue.
   *
   * @param endValue You should set this variable if you expect to use any
   *                          variables in this layout expression.
   */
  public abstract void setEndValue( @Nullable Integer endValue);

  /**
   * Set this binding's startValue.
   *
   * @param startValue You should set this variable if you expect to use any
   *                          variables in this layout expression.
   */
  public abstract void setStartValue( @Nullable Integer startValue);

  /**
   * The subclass decides which of the three text views shows which value.
   */
  public FragmentDashboardStatsBinding(final Object component,
    @NonNull final View rootView, final int localFieldCount, @NonNull final TextView firstText,
    @NonNull final TextView secondText, @NonNull final TextView thirdText) {
    super(component, rootView, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
