/*
 * Holds the DalvoNorFragmentViewModel item as a public field that ActionButtonBinding's setItem
 * assigns and its executeBindings reads on each pass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dalvonor.DalvoNorFragmentViewModel;

/**
 * Base for bindings whose single variable is a DalvoNorFragmentViewModel item.
 */
public abstract class ItemNavBindingBase extends ViewDataBinding {
    public DalvoNorFragmentViewModel item;

    public ItemNavBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(DalvoNorFragmentViewModel Variable);
}
