/*
 * Binds one DalvoNorFragmentViewModel item to a card made of an action container, a title text and
 * a toggle button. setItem stores the item and sets dirty bit 4. Changes to the item's
 * errorMessage and showError observables come back through onFieldChange as local fields 0 and 1
 * and set bits 1 and 2. executeBindings takes and clears the bits under the lock, reads only the
 * sources whose bits are set and writes only the views those bits feed. invalidateAll sets bit 8,
 * which every mask includes, so the first pass after construction writes every view.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.dalvonor.DalvoNorFragmentViewModel;

public class ActionButtonBinding extends ItemNavBindingBase {
    /**
     * One listener reused across rebinds; executeBindings creates it the first time it is needed
     * and re-points its value at the current item.
     */
    public ClickHandler clickHandler;
    /**
     * Dirty bits: 1 errorMessage, 2 showError, 4 item, 8 full rebind. The -1 start value is
     * replaced with 8 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout fragmentNavigationCardActionContainer;
    public final TextView fragmentNavigationTitleText;
    public final Button fragmentNavigationTitleToggle;

    public ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // The bound views are mapped before the fields are assigned.
    private ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] _sbindings) {
        // Two local fields: the errorMessage and showError observables that executeBindings
        // registers as fields 0 and 1.
        super(bindingComponent, view, 2);
        this.fragmentNavigationCardActionContainer = (LinearLayout) _sbindings[0];
        this.fragmentNavigationCardActionContainer.setTag(null);
        this.fragmentNavigationTitleText = (TextView) _sbindings[1];
        this.fragmentNavigationTitleText.setTag(null);
        this.fragmentNavigationTitleToggle = (Button) _sbindings[2];
        this.fragmentNavigationTitleToggle.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(DalvoNorFragmentViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public final boolean onChangeItemAvailable(int i) {
        // Only field id 0 counts as a change: it marks bit 2 so the container visibility is
        // recomputed, and any other id returns false.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItemInfo(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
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
            // Assigns rather than ORs, so pending bits are replaced by 8, which lies inside masks
            // 12, 13, 14 and 15.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Clearing under the same lock the setters use means a change that arrives while views
            // are being written sets a fresh bit for the next pass.
            this.dirtyFlags = 0L;
        }
        DalvoNorFragmentViewModel Variable = this.item;
        ClickHandler presenterClickHandlerOpenBrateVik = null;
        String infoText = null;
        int i;
        if ((15 & j) != 0) {
            if ((13 & j) != 0) {
                androidx.databinding.ObservableField objectItemInfo;
                if (Variable != null) {
                    objectItemInfo = Variable.errorMessage;
                } else {
                    objectItemInfo = null;
                }
                // Re-points local field 0 at the current item's errorMessage, so its later changes
                // arrive through onFieldChange case 0; a null item registers null.
                updateRegistration(0, objectItemInfo);
                if (objectItemInfo != null) {
                    infoText = (String) objectItemInfo.get();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            long j14 = j & 14;
            if (j14 != 0) {
                ObservableBoolean actionAvailable;
                if (Variable != null) {
                    actionAvailable = Variable.showError;
                } else {
                    actionAvailable = null;
                }
                updateRegistration(1, actionAvailable);
                boolean available;
                if (actionAvailable != null) {
                    available = actionAvailable.get();
                } else {
                    available = false;
                }
                if (j14 != 0) {
                    j |= available ? 32L : 16L;
                }
                // showError false gives GONE (8) and true gives VISIBLE (0); a null item or null
                // observable counts as false and hides the container.
                if (!available) {
                    i = 8;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
            // With a null item the handler stays null and the button's listener is cleared below;
            // otherwise the one shared handler is pointed at the item.
            if ((12 & j) != 0 && Variable != null) {
                presenterClickHandlerOpenBrateVik = this.clickHandler;
                if (presenterClickHandlerOpenBrateVik == null) {
                    presenterClickHandlerOpenBrateVik = new ClickHandler();
                    this.clickHandler = presenterClickHandlerOpenBrateVik;
                }
                presenterClickHandlerOpenBrateVik.value = Variable;
            }
        } else {
            presenterClickHandlerOpenBrateVik = null;
            i = 0;
        }
        if ((14 & j) != 0) {
            this.fragmentNavigationCardActionContainer.setVisibility(i);
        }
        if ((13 & j) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentNavigationTitleText, infoText);
        }
        if ((12 & j) != 0) {
            this.fragmentNavigationTitleToggle.setOnClickListener(presenterClickHandlerOpenBrateVik);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeItemInfo(i2);
            case 1:
                return onChangeItemAvailable(i2);
            default:
                return false;
        }
    }

    static public class ClickHandler implements View.OnClickListener {

        public DalvoNorFragmentViewModel value;

        @Override
        public void onClick(View arg0) {
            DalvoNorFragmentViewModel value = this.value;
            // executeBindings assigns value only from a non-null item before attaching the
            // listener. The category name is read when the click happens, not when the item was
            // bound.
            value.loadCategory(null, value.categoryUniqueName, value.categoryName.get());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item cannot be set by variable id; setItem is the
        // setter.
        return false;
    }
}
