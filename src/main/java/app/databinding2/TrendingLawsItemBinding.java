/*
 * Concrete binding for a row that holds one title view inside a linear layout. It binds no data,
 * so executeBindings only clears the flag set by invalidateAll. The title view is found by id at
 * slot 1 and handed to the base class; the root layout is slot 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import de.drasatia.lawdroid.at.R;

public class TrendingLawsItemBinding extends TrendingLawsHeaderBase {
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        VIEW_INDICES.put(R.id.fragment_law_list_item_trending_laws_title, 1);
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views; clearing the flag is what makes
        // hasPendingBindings return false.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only bit this class uses.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public TrendingLawsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_INDICES));
    }

    private TrendingLawsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
