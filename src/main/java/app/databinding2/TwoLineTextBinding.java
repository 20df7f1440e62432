/*
 * Concrete binding that shows a title and a subtitle, each in its own text view, and hides a view
 * whose string is null or empty. The setters store the string, set bit 1 for the title or bit 2
 * for the subtitle, and request a rebind. executeBindings takes and clears the bits and decides
 * each view's visibility in steps. It then writes text and visibility only for views whose own
 * bit, or the invalidateAll bit 4, was set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TwoLineTextBinding extends TwoLineTextBase {
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 falls in both mask 5 and mask 6, so it refreshes both views.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public TwoLineTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TwoLineTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 becomes the subtitle view and slot 2 the title view; slot 0 is the root layout.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        // Observers are told on each call, before the rebind is requested.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
            long var3;

            synchronized(this) {
                var3 = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }

            String title = this.mTitle;
            String subtitle = this.mSubtitle;
            // Mask 5 is the title bit plus bit 4; mask 6 below is the subtitle bit plus bit 4.
            long titleDirty = var3 & 5L;
            int titleViewVisibility = View.VISIBLE;
            boolean hasTitle;
            if (titleDirty != 0L) {
                    hasTitle = title != null;
                    if (titleDirty != 0L) {
                            if (hasTitle) {
                                    // Bit 256 marks a non-null title and gates the emptiness check
                                    // further down.
                                    var3 |= 256L;
                            } else {
                                    var3 |= 128L;
                            }
                    }
            } else {
                    hasTitle = false;
            }

            long subtitleDirty = var3 & 6L;
            boolean hasSubtitle;
            if (subtitleDirty != 0L) {
                    hasSubtitle = subtitle != null;
                    if (subtitleDirty != 0L) {
                            if (hasSubtitle) {
                                    // Bit 64 does the same for a non-null subtitle.
                                    var3 |= 64L;
                            } else {
                                    var3 |= 32L;
                            }
                    }
            } else {
                    hasSubtitle = false;
            }

            boolean showSubtitle;
            if ((var3 & 64L) != 0L) {
                    // Reached only when the subtitle is non-null, because bit 64 is set nowhere
                    // else.
                    showSubtitle = !(subtitle != null ? subtitle.isEmpty() : false);
            } else {
                    showSubtitle = false;
            }

            boolean showTitle;
            if ((var3 & 256L) != 0L) {
                    showTitle = !(title != null ? title.isEmpty() : false);
            } else {
                    showTitle = false;
            }

            long subtitleVisibilityDirty = var3 & 6L;
            int subtitleViewVisibility;
            if (subtitleVisibilityDirty != 0L) {
                    if (!hasSubtitle) {
                            showSubtitle = false;
                    }
                    if (subtitleVisibilityDirty != 0L) {
                            var3 |= showSubtitle ? 1024L : 512L;
                    }
                    // Example: subtitle "" gives hasSubtitle true but showSubtitle false, so GONE;
                    // "abc" gives VISIBLE; null gives GONE.
                    subtitleViewVisibility = showSubtitle ? View.VISIBLE : View.GONE;
            } else {
                    subtitleViewVisibility = View.VISIBLE;
            }

            long titleVisibilityDirty = var3 & 5L;
            if (titleVisibilityDirty != 0L) {
                    if (!hasTitle) {
                            showTitle = false;
                    }
                    if (titleVisibilityDirty != 0L) {
                            var3 |= showTitle ? 16L : 8L;
                    }
                    if (!showTitle) {
                            titleViewVisibility = View.GONE;
                    }
            }

            // The text is written even when the view ends up GONE.
            if ((6L & var3) != 0L) {
                    TextViewBindingAdapter.setText(this.subtitleView, subtitle);
                    this.subtitleView.setVisibility(subtitleViewVisibility);
            }

            // Example: setTitle(null) on its own leaves the flags at 1, so only this block runs;
            // the title view gets null text and is set GONE, and the subtitle view is left alone.
            if ((var3 & 5L) != 0L) {
                    TextViewBindingAdapter.setText(this.titleView, title);
                    this.titleView.setVisibility(titleViewVisibility);
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected; values go in only through setTitle and setSubtitle.
        return false;
    }
}
