/*
 * Declares a data-binding base with no views of its own that holds a DalvoNorListViewModel in
 * mViewModel and leaves setViewModel to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.synenor.DalvoNorListViewModel;

public abstract class DalvoNorBinding2 extends ViewDataBinding {
    public DalvoNorListViewModel mViewModel;

    public DalvoNorBinding2(Object obj, View root, int i) {
        super(obj, root, i);
    }

    public abstract void setViewModel(DalvoNorListViewModel viewModel);
}
