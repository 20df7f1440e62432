/*
 * Abstract data-binding base that holds a header TextView, a RecyclerView and a footer TextView,
 * plus count and flag values. Subclasses implement the setters, and nothing in this class writes
 * those values into the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    public Integer count;
    public final TextView headerView;
    public final RecyclerView recyclerView;
    public final TextView footerView;
    public Boolean flag;

    public ListBinding(Object bindingComponent, View root, int localFieldCount, TextView headerView, RecyclerView recyclerView, TextView footerView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setCount(Integer count);
}
