package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a dashboard tile. It has a title, an icon, and a subtitle text.
 */
public abstract class FragmentDashboardTileBinding extends ViewDataBinding {
  // The bindings
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView secondText;

  // Hold a reference to the current data for this layout.
  public String label;
  public String subtitle;

  /**
   * Set this binding's label.
   *
   * @param label You should set this variable if you expect to use any
   *                          variables in this layout expression.
   */
  public abstract void setLabel( @Nullable String label);

  /**
   * Set this binding's subtitle.
   *
   * @param subtitle You should set this variable if you expect to use any
   *                          variables in this layout expression.
   */
  public abstract void setSubtitle( @Nullable String subtitle);

  /**
   * The subclass passes all three views, and each one is stored in a final field.
   */
  public FragmentDashboardTileBinding(final Object component,
    @NonNull final View rootView, final int localFieldCount, @NonNull final TextView titleView,
    @NonNull final ImageView iconView, @NonNull final TextView secondText) {
    super(component, rootView, localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.secondText = secondText;
  }
}
