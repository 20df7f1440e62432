/*
 * Shows the drawable variable in the layout's ImageView using dirty-flag bits. setDrawable and
 * invalidateAll set bits and request a rebind, and executeBindings swaps the bits out under the
 * lock and calls setImageDrawable only when a relevant bit is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DrawableImageBindingImpl extends DrawableImageBinding {

    /**
     * Bit 0x1 marks a new drawable and 0x4 a full invalidation; the constructor's invalidateAll
     * replaces the initial -1 with 0x4.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout1;

    public DrawableImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped slots: the root ConstraintLayout at 0 and the ImageView at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DrawableImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        // initialize components
        imageView.setTag(null);
        rootLayout1 = (ConstraintLayout) bindings[0];
        rootLayout1.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setDrawable(@Nullable Drawable drawable) {
        this.mDrawable = drawable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the bits under the lock keeps a setDrawable made during this pass for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        Drawable drawable = this.mDrawable;

        // 0x5 joins the drawable bit and the invalidation bit, so the first pass after
        // construction sets the image even while mDrawable is null, which leaves the ImageView
        // empty.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
