/*
 * Abstract binding with one nullable text input, kept in a public field that a subclass fills
 * through setText.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBase extends ViewDataBinding {
    @Nullable
    public String text;

    public TextItemBase(Object bindingComponent, View view,
                           int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setText(@Nullable String text);
}
