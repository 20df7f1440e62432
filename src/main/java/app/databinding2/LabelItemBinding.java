/*
 * Binds availability, name and count values to a label row of two text views and an icon. Each
 * setter stores its value, sets dirty bit 1, 2 or 4 and requests a rebind, while invalidateAll
 * sets bit 8. executeBindings takes and clears the bits under the lock. It updates the icon
 * visibility under mask 9, the name text and icon content description under mask 10, and the count
 * text under mask 12. The count is written into nameText and the name into subtitleText.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;

public class LabelItemBinding extends LabelItemBindingBase {
    public final RelativeLayout labelItemRoot;
    public long dirtyFlags = -1L;

    public LabelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots, all found by their binding tags since no id map is given.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    // The bound views are mapped first so they can be handed to the super constructor.
    private LabelItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] _sbindings) {
        // Slots 1 to 3 go to the base fields; slot 0, the root layout, stays in this class.
        super(bindingComponent, view, 0, (TextView) _sbindings[1], (TextView) _sbindings[2], (ImageView) _sbindings[3]);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.labelItemRoot = (RelativeLayout) _sbindings[0];
        this.labelItemRoot.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setAvailable(Boolean available) {
        this.available = available;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in masks 9, 10 and 12, so a full rebind refreshes every bound value.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setCount(Long count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _sflag;
        synchronized (this) {
            _sflag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean _savailable = this.available;
        String _sname = this.name;
        Long _scount = this.count;
        long _sflag9 = _sflag & 9;
        int iconVisibility;
        if (_sflag9 != 0) {
            boolean _savailable1 = ViewDataBinding.safeUnbox(_savailable);
            if (_sflag9 != 0) {
                _sflag |= _savailable1 ? 32 : 16;
            }
            // Example: available true gives VISIBLE (0); false or null gives GONE (8).
            iconVisibility = _savailable1 ? View.VISIBLE : View.GONE;
        } else {
            iconVisibility = View.VISIBLE;
        }
        long _sflag10 = _sflag & 10;
        // The content description is the string resource formatted with the name, built only when
        // the name or a full rebind is pending.
        String contentDescription = _sflag10 != 0
                ? iconImage.getResources().getString(R.string.fragment_label_list_accessibility_image_offline_available, _sname)
                : null;
        long _sflag12 = _sflag & 12;
        // Example: count 12 gives the text 12, and a null count gives 0.
        String countText = _sflag12 != 0 ? String.valueOf(_scount == null ? 0L : _scount.longValue()) : null;
        if (_sflag12 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameText, countText);
        }
        if (_sflag10 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, _sname);
            // The guard lets the content description call run only on SDK level 4 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                iconImage.setContentDescription(contentDescription);
            }
        }
        if ((_sflag & 9) != 0) {
            iconImage.setVisibility(iconVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is registered as an observable field here, so every change is reported as
        // unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
