/*
 * Declares a label row binding: three views fixed by the constructor and three nullable values.
 * LabelItemBinding implements the setters by storing the value, marking a dirty bit and requesting
 * a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelItemBindingBase extends ViewDataBinding {
    public final TextView nameText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public Boolean available;
    public String name;
    /**
     * A null count is shown as 0 by LabelItemBinding.
     */
    public Long count;

    public LabelItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView _nnameText, TextView _nsubtitleText, ImageView _niconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = _nnameText;
        this.subtitleText = _nsubtitleText;
        this.iconImage = _niconImage;
    }

    public abstract void setAvailable(Boolean Variable);

    public abstract void setName(String Variable);

    public abstract void setCount(Long Variable);
}
