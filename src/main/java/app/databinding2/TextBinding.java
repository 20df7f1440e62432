/*
 * Abstract base that holds one label view and three strings, with the setters left to subclasses.
 * In LawItemBinding each setter stores its string here before a rebind copies it into a view. The
 * getters return the stored strings, which are null until set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    protected String mTitle;
    public final TextView label;
    protected String mDescription;
    protected String mSubtitle;

    public TextBinding(Object bindingComponent, View root, int localFieldCount, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setDescription(String description);

    public String getTitle() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getDescription() {
        return mDescription;
    }
}
