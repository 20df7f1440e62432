/*
 * Abstract data-binding base that carries a single title string with an abstract setter and binds
 * no views itself.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeadingBinding extends ViewDataBinding {

    public String title;

    public HeadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);
}
