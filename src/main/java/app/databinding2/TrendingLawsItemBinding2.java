/*
 * Wraps the trending laws item layout and passes its title, chip group and root constraint layout
 * to the parent class, with no bound variables. invalidateAll and executeBindings only set and
 * clear a single dirty bit, so a rebind never changes any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import de.drasatia.lawdroid.at.R;

public class TrendingLawsItemBinding2 extends FilterChipGroupBinding {

    /**
     * Maps the title and chip group ids to slots 1 and 2; slot 0 holds the root layout.
     */
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags = -1L;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.fragment_law_list_item_trending_laws_title, 1);
        idIndexMap.put(R.id.fragment_law_list_item_trending_laws_chip_group, 2);
    }

    public TrendingLawsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idIndexMap));
    }

    private TrendingLawsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root layout's tag is reset; the title and chip group were found through
        // idIndexMap.
        super(bindingComponent, root, 0, (ChipGroup) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a bind as pending, and hasPendingBindings reports true until
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, the pass only clears the flag under the lock.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since this binding declares no variables.
        return false;
    }
}
