package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.drasatia.lawdroid.ui.GridRecyclerView;

/**
 * Binding for one dashboard label group. Its only variable is the label text.
 */
public abstract class FragmentDashboardItemLabelBinding extends ViewDataBinding {
  // The bindings
  @NonNull
  public final GridRecyclerView recyclerView;
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final TextView title;

  // Hold a reference to the current data for this layout.
  public String label;

  /**
   * Set this binding's label.
   *
   * @param label You should set this variable if you expect to use any
   *                          variables in this layout expression.
   */
  public abstract void setLabel( @Nullable String label);

  /**
   * All three views are final and must be passed by the subclass in its super call.
   */
  public FragmentDashboardItemLabelBinding(final Object component,
    @NonNull final View rootView, final int localFieldCount, @NonNull final GridRecyclerView recyclerView,
    @NonNull final MaterialCardView card, @NonNull final TextView title) {
    super(component, rootView, localFieldCount);
    this.recyclerView = recyclerView;
    this.card = card;
    this.title = title;
  }
}
