/*
 * Abstract binding base holding one nullable string in text, which subclasses write into their
 * views when setText marks it changed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChipTextBinding extends ViewDataBinding {

    @Nullable
    public String text;

    public abstract void setText(@Nullable String text);

    public ChipTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
