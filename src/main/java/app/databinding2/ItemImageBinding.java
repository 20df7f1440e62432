/*
 * Declares the two views and two variables of a law asset list item. The implementation stores the
 * variables and requests a rebind when they are set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.law.identifier.LawRef;

/**
 * Binding of fragment_dialog_law_assets_list_item: one law asset, its name and a preview image.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    /**
     * Read back through getItem; the image has no getter here.
     */
    @Nullable
    protected LawRef mItem;
    @Nullable
    protected Drawable mImage;

    public abstract void setItem(@Nullable LawRef item);

    @Nullable
    public LawRef getItem() {
        return mItem;
    }

    public abstract void setImage(@Nullable Drawable image);

    /**
     * The views arrive already found and are kept as they are.
     */
    public ItemImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                            ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
