/*
 * Abstract binding whose only state is a bindable LawProviderFragmentViewModel. It holds no view
 * references, and a subclass supplies setViewModel and any binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.lawprovider.LawProviderFragmentViewModel;

public abstract class LawItemBinding2 extends ViewDataBinding {
    @Bindable
    public LawProviderFragmentViewModel mViewModel;

    public LawItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LawProviderFragmentViewModel viewModel);
}
