/*
 * Declares an abstract binding for a law info layout with seven TextView references fixed at
 * construction. It also holds three bindable inputs: a Spanned text, an EditableLaw item and a
 * title string. A concrete subclass implements the three setters and decides how each input
 * reaches the views.
 */
package app.databinding2;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.law.identifier.EditableLaw;

/**
 * A class for data binding implementations
 */
public abstract class LawInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView sourceText;
    @NonNull
    public final TextView statusText;
    /**
     * The three bindable fields stay null until a value is stored in them.
     */
    @Bindable
    public Spanned mText;
    @Bindable
    public EditableLaw mItem;
    @Bindable
    public String mTitle;

    /**
     * A subclass must pass the seven views in this exact order. They are all TextViews, so a swap
     * would still compile but would bind the wrong view.
     */
    public LawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView linkText, TextView noteText, TextView nameText, TextView numberText, TextView sourceText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.linkText = linkText;
        this.noteText = noteText;
        this.nameText = nameText;
        this.numberText = numberText;
        this.sourceText = sourceText;
        this.statusText = statusText;
    }

    public abstract void setText(@Nullable Spanned text);

    public abstract void setItem(@Nullable EditableLaw item);

    public abstract void setTitle(@Nullable String title);
}
