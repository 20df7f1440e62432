/*
 * Binds a title and a subtitle string into two text views and hides each view whose string is null
 * or empty. setTitle and setSubtitle store the value, set bit 0x2 or 0x1 and request a rebind;
 * executeBindings clears the bits under the lock and recomputes text and visibility only for the
 * string that changed, or for both after a full invalidation.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TitleSubtitleBinding extends TwoTextBinding  {

  @NonNull
  public final ConstraintLayout mboundView0;

  public TitleSubtitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // No id-mapped views are passed, so all three slots of the bindings array come from the root
    // and the two text views cast below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }
  private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observables are registered, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subtitle = this.subtitle;
    java.lang.String title = this.title;
    boolean subtitleNotNull = false;
    boolean titleNotNull = false;
    boolean titleNotEmpty = false;
    boolean subtitleNotEmpty = false;
    int titleVisibility = View.VISIBLE;
    int subtitleVisibility = View.VISIBLE;

    // Mask 0x5 is the subtitle bit plus the all bit, and 0x6 is the title bit plus the all bit;
    // the higher bits added here record whether each string is null.
    if ((dirtyFlags & 0x5L) != 0) {
      subtitleNotNull = subtitle != null;
      if (subtitleNotNull) {
          dirtyFlags |= 0x100L;
      }
      else {
          dirtyFlags |= 0x80L;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      titleNotNull = title != null;
      if (titleNotNull) {
          dirtyFlags |= 0x40L;
      }
      else {
          dirtyFlags |= 0x20L;
      }
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Evaluated only when 0x40 was added for a non-null title; for a null title titleNotEmpty
      // stays false.
      titleNotEmpty = !(title != null ? title.isEmpty() : false);
    }
    if ((dirtyFlags & 0x100L) != 0) {
      subtitleNotEmpty = !(subtitle != null ? subtitle.isEmpty() : false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // the title is shown only when it is neither null nor empty
      boolean showTitle = titleNotNull && titleNotEmpty;
      dirtyFlags |= showTitle ? 0x400L : 0x200L;
      // Example: title "" gives notNull true and notEmpty false, so showTitle is false and the
      // view becomes GONE; title "abc" keeps it VISIBLE.
      if (!showTitle) {
        titleVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // the subtitle is shown only when it is neither null nor empty
      boolean showSubtitle = subtitleNotNull && subtitleNotEmpty;
      dirtyFlags |= showSubtitle ? 0x10L : 0x8L;
      if (!showSubtitle) {
        subtitleVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Text is written even when the view is being hidden, and visibility is reapplied on every
      // pass for this string.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
      this.titleView.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      this.subtitleView.setVisibility(subtitleVisibility);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: subtitle
      0x2L: title
      0x4L: all bindings
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
