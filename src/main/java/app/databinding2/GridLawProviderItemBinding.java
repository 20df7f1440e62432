/*
 * Fills a card for one provider item from five values. The name, caption and description strings
 * go into text views, while two nullable booleans set the visibility of the info label and the
 * icon. Each setter stores its value, sets its own bit (0x1 infoVisible, 0x2 lawsVisible, 0x4
 * name, 0x8 caption, 0x10 description) and requests a rebind; 0x20 stands for a full refresh.
 * executeBindings takes the bits out under the lock and tests each view against its own bit or
 * 0x20, so one setter call touches only its own view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.drasatia.lawdroid.at.R;

public class GridLawProviderItemBinding extends LawProviderItemBinding {
    /**
     * The two buttons are found by id as slots 6 and 7; slots 1 to 5 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_list_grid_law_provider_action_show_info, 6);
        sViewsWithIds.put(R.id.item_list_grid_law_provider_action_show_laws, 7);
    }
    @NonNull
    public final MaterialCardView mboundView0;

    public GridLawProviderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private GridLawProviderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        // Only the tag-mapped views have their tags cleared; the buttons found by id keep theirs.
        this.infoLabel.setTag(null);
        this.nameText.setTag(null);
        this.captionText.setTag(null);
        this.iconView.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit just above the five value bits, so it marks every view as dirty.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setInfoVisible(@Nullable Boolean InfoVisible) {
        // The field lives in the base class and is set before the bit, so the pass that follows
        // reads the new value.
        this.infoVisible = InfoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLawsVisible(@Nullable Boolean LawsVisible) {
        this.lawsVisible = LawsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String Caption) {
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together means a setter called during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean InfoVisible = this.infoVisible;
        java.lang.Boolean LawsVisible = this.lawsVisible;
        java.lang.String Name = this.name;
        java.lang.String Caption = this.caption;
        java.lang.String Description = this.description;
        int InfoVisibleViewVISIBLEViewGONE = 0;
        boolean InfoVisibleViewDataBinding0 = false;
        int LawsVisibleViewVISIBLEViewGONE = 0;
        boolean LawsVisibleViewDataBinding1 = false;

        // Mask 0x21 is infoVisible or a full refresh; safeUnbox maps null to false, so
        // setInfoVisible(null) hides the label just as false does.
        if ((dirtyFlags & 0x21L) != 0) {


            // read safeUnbox(InfoVisible)
            InfoVisibleViewDataBinding0 = ViewDataBinding.safeUnbox(InfoVisible);
            if((dirtyFlags & 0x21L) != 0) {
                if(InfoVisibleViewDataBinding0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(InfoVisible) ? View.VISIBLE : View.GONE
                InfoVisibleViewVISIBLEViewGONE = (InfoVisibleViewDataBinding0) ? View.VISIBLE : View.GONE;
        }
        // The lawsVisible value drives the icon view, not the laws button; null or false gives
        // GONE.
        if ((dirtyFlags & 0x22L) != 0) {


            // read safeUnbox(LawsVisible)
            LawsVisibleViewDataBinding1 = ViewDataBinding.safeUnbox(LawsVisible);
            if((dirtyFlags & 0x22L) != 0) {
                if(LawsVisibleViewDataBinding1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read safeUnbox(LawsVisible) ? View.VISIBLE : View.GONE
                LawsVisibleViewVISIBLEViewGONE = (LawsVisibleViewDataBinding1) ? View.VISIBLE : View.GONE;
        }
        // Writes are gated by the same masks used above, so a view whose value did not change is
        // left alone.
        if ((dirtyFlags & 0x21L) != 0) {

            this.infoLabel.setVisibility(InfoVisibleViewVISIBLEViewGONE);
        }
        // Example: after setName("X") alone the flags are 0x4, and 0x4 & 0x24 is nonzero while
        // every other mask gives zero, so only this text write runs.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, Name);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, Caption);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.iconView.setVisibility(LawsVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x30 pairs description with the full-refresh bit.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, Description);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the typed setters change values; generic ids are rejected.
        return false;
    }
}
