/*
 * Shows a law asset's name in the text view and a drawable in the image view. Each setter sets its
 * own bit and requests a rebind, and executeBindings clears the bits and touches only the views
 * whose inputs changed. Nothing is observed, so only the setters and invalidateAll cause updates.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.law.identifier.LawRef;

/**
 * Shows the asset's file name and the image; both are plain variables, rebound when set.
 */
public class ItemImageBindingImpl extends ItemImageBinding {

    /**
     * Bits: 0x1 item, 0x2 image, 0x4 initial bind. The value is -1 until the constructor's
     * invalidateAll sets 0x4.
     */
    public long dirtyFlags = -1L;

    public ItemImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, since neither variable is observable.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        imageView.setTag(null);
        textView.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can find it again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable LawRef item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setImage(@Nullable Drawable image) {
        this.mImage = image;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, since no fields are observed.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x5 covers the item or the initial bind, so setImage alone (0x2) leaves the text
        // untouched; a null item clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            this.textView.setText(mItem != null ? mItem.getName() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null image clears the picture.
            this.imageView.setImageDrawable(mImage);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
