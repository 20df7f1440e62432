/*
 * Abstract base for a provider item layout. It holds two buttons, four text views and an image
 * view, plus two nullable visibility flags and three strings as bindable values. Subclasses such
 * as GridLawProviderItemBinding implement the five setters and decide how each value reaches the
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LawProviderItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton infoButton;
    @NonNull
    public final MaterialButton lawsButton;
    @NonNull
    public final TextView infoLabel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView descriptionText;
    /**
     * Null is allowed here; GridLawProviderItemBinding unboxes it to false and hides the view it
     * controls.
     */
    @Bindable
    public Boolean infoVisible;
    @Bindable
    public String name;
    @Bindable
    public Boolean lawsVisible;
    @Bindable
    public String description;
    @Bindable
    public String caption;

    /**
     * Views arrive already found; the constructor only keeps them in final fields.
     */
    public LawProviderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MaterialButton infoButton, MaterialButton lawsButton, TextView infoLabel,
                                     TextView nameText, TextView captionText, ImageView iconView, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoButton = infoButton;
        this.lawsButton = lawsButton;
        this.infoLabel = infoLabel;
        this.nameText = nameText;
        this.captionText = captionText;
        this.iconView = iconView;
        this.descriptionText = descriptionText;
    }

    public abstract void setCaption(@Nullable String caption);

    public abstract void setInfoVisible(@Nullable Boolean infoVisible);

    public abstract void setName(@Nullable String name);

    public abstract void setLawsVisible(@Nullable Boolean lawsVisible);

    public abstract void setDescription(@Nullable String description);

}
