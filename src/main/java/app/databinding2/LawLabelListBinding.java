/*
 * Abstract binding for the label list screen, holding its frame root, a linear container and a
 * RecyclerView, plus a bindable LabelListViewModel. inflate builds it from
 * R.layout.fragment_law_label_list with the default binding component, and a subclass implements
 * setViewModel.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.label.list.LabelListViewModel;

import de.drasatia.lawdroid.at.R;

public abstract class LawLabelListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout labelContainer;
    @NonNull
    public final RecyclerView labelList;
    /**
     * Bindable, so observers can be told when it changes; it stays null until something assigns
     * it.
     */
    @Bindable
    public LabelListViewModel mViewModel;

    public LawLabelListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, LinearLayout labelContainer, RecyclerView labelList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelContainer = labelContainer;
        this.labelList = labelList;
    }

    public static LawLabelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast succeeds only if the binding created for this layout is this type or a subclass
        // of it.
        return (LawLabelListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_law_label_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable LabelListViewModel viewModel);
}
