/*
 * Concrete binding that shows one string in a text view inside a linear layout. setText stores the
 * string, sets bit 1 and requests a rebind. executeBindings clears the bits and writes the text
 * when bit 1 or the invalidateAll bit 2 is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding extends TextItemBase {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textView;
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Null indices mean no view is looked up by id; both views come from the binding tags, at
        // slots 0 and 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Observers are notified on every call, with no check for an unchanged value.
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long var3;
        synchronized(this) {
            var3 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String text = this.text;
        // Mask 3 combines setText's bit 1 with invalidateAll's bit 2; a null text is passed to the
        // adapter as is.
        if ((var3 & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
