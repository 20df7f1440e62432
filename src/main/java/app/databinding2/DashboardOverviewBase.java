/*
 * Abstract data binding for a dashboard card. It keeps the header layout, more button, list and
 * header title views that a subclass hands to its constructor. It also declares the nullable
 * loading and notEmpty state, which a subclass setter stores and binds to view visibility.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DashboardOverviewBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView headerTitle;

    /**
     * Passes localFieldCount straight to ViewDataBinding and stores each view argument, as given,
     * in its final field.
     */
    public DashboardOverviewBase(Object bindingComponent, View view,
                                    int localFieldCount,
                                    ConstraintLayout headerLayout, ImageView moreButton,
                                    RecyclerView recyclerView, TextView headerTitle) {
        super(bindingComponent, view, localFieldCount);
        this.headerLayout = headerLayout;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.headerTitle = headerTitle;
    }

    public abstract void setNotEmpty(@Nullable Boolean notEmpty);

    @Nullable
    public Boolean loading;
    public abstract void setLoading(@Nullable Boolean loading);

    @Nullable
    public Boolean notEmpty;
}
