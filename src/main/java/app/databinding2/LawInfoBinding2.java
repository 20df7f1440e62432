/*
 * Abstract base for an info card layout with a header, a button, a note, a detail and a footer,
 * each backed by a bindable string. It only holds the five views and values; a subclass such as
 * LawInfoCardBinding implements the setters that store a value and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LawInfoBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView headerView;
    @NonNull
    public final MaterialButton buttonView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView footerView;
    /**
     * Text for buttonView; each of the other strings goes to the view with the matching name.
     */
    @Bindable
    public String buttonText;
    @Bindable
    public String footer;
    @Bindable
    public String header;
    @Bindable
    public String note;
    @Bindable
    public String detail;

    /**
     * Views arrive already found by the subclass, in this parameter order, and are kept in final
     * fields for the life of the binding.
     */
    public LawInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView headerView,
                              MaterialButton buttonView, TextView noteView, TextView detailView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.buttonView = buttonView;
        this.noteView = noteView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    public abstract void setButtonText(@Nullable String buttonText);

    public abstract void setHeader(@Nullable String header);

    public abstract void setNote(@Nullable String note);

    public abstract void setDetail(@Nullable String detail);

    public abstract void setFooter(@Nullable String footer);

}
