/*
 * Abstract binding base that exposes the layout's ImageView and keeps a nullable Drawable in
 * mDrawable; getDrawable returns whatever the subclass's setDrawable last stored.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableImageBinding extends ViewDataBinding {

        // views
    @NonNull
    public final ImageView imageView;
    // variables
    @Nullable
    protected Drawable mDrawable;

    @Nullable
    public Drawable getDrawable() {
        return mDrawable;
    }

    // bind method

    public abstract void setDrawable(@Nullable Drawable drawable);


    /**
     * Subclasses pass the ImageView in after mapping the layout's views.
     */
    public DrawableImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                   ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
