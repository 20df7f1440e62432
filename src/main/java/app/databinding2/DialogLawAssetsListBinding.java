/*
 * Binds a dialog view model to a relative layout whose one bound text view shows the model's asset
 * count. setAssets stores the model and sets bit 0x2, a change on the model's assetCount
 * observable sets bit 0x1 through onFieldChange, and 0x4 stands for a full refresh. On any of
 * these bits, executeBindings re-reads the observable and re-registers it as local field 0 so that
 * later changes keep arriving. It then writes the count as text. The ad container, list and top
 * info views are only located here, by id, and get no bound values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.drasatia.lawdroid.at.R;
import de.jalravan.android.core.fb.ads.AMobSmartBannerContainer;
import app.assets.list.LawAssetsListDialogFragmentViewModel;

public class DialogLawAssetsListBinding extends FragmentDialogLawAssetsListBinding {
    /**
     * Maps view ids to binding slots for views that carry no binding tag; slots 2, 3 and 4 become
     * the top info, list and ad views passed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_dialog_law_assets_list_top_info, 2);
        sViewsWithIds.put(R.id.fragment_dialog_law_assets_list_recycler_view, 3);
        sViewsWithIds.put(R.id.fragment_dialog_law_assets_list_ad, 4);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public DialogLawAssetsListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogLawAssetsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the assetCount observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
                , (AMobSmartBannerContainer) bindings[4]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the assetCount observable registered in executeBindings.
            case 0:
                androidx.databinding.ObservableField assetsAssetCount = (androidx.databinding.ObservableField) object;
                return onChangeAssetsAssetCount(fieldId);
        }
        return false;
    }

    public final boolean onChangeAssetsAssetCount(int fieldId) {
        // Only a report with field id 0, which is what an ObservableField sends for its whole
        // value, marks the count dirty; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAssets(@Nullable app.assets.list.LawAssetsListDialogFragmentViewModel Assets) {
        // assets lives in the base class; it is stored before the bit is set so that the following
        // pass reads the new model.
        super.assets = Assets;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.assets.list.LawAssetsListDialogFragmentViewModel assets = this.assets;
        String assetCountText = null;
        java.lang.Integer assetsAssetCountGet = null;

        // Mask 0x7 means any input changed, so the whole chain from model to text is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField assetsAssetCount = null;
            if (assets != null) {
                // read assets.assetCount
                assetsAssetCount = assets.assetCount;
            }
            // Registering on every pass moves the listener to the current model's observable, or
            // drops it when the model or its field is null.
            updateRegistration(0, assetsAssetCount);

            if (assetsAssetCount != null) {
                // read assets.assetCount.get()
                assetsAssetCountGet = (Integer) assetsAssetCount.get();
            }

            // read String.valueOf(safeUnbox(assets.assetCount.get()))
            assetCountText = String.valueOf(ViewDataBinding.safeUnbox(assetsAssetCountGet));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, assetCountText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic variable ids are rejected; only setAssets changes the model.
        return false;
    }
}
