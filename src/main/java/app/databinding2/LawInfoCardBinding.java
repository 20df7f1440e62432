/*
 * Fills a card with five strings: header, footer and button text are written as text, while note
 * and detail also decide their own view's visibility. The bits are 0x1 buttonText, 0x2 footer, 0x4
 * header, 0x8 note and 0x10 detail, with 0x20 for a full refresh. Setters store the value, set the
 * bit and request a rebind. executeBindings takes the bits out under the lock and updates each
 * view only when its bit or 0x20 is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class LawInfoCardBinding extends LawInfoBinding2 {
    @NonNull
    public final MaterialCardView mboundView0;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x20.
     */
    public long mDirtyFlags = -1;

    public LawInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six tag-mapped slots: the card root and its five bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private LawInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout's tags, not the parameter order: footer is slot 1, header
        // 2, detail 3, button 4 and note 5.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (MaterialButton) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.headerView.setTag(null);
        this.buttonView.setTag(null);
        this.noteView.setTag(null);
        this.detailView.setTag(null);
        this.footerView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        }
        return false;
    }

    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        // The lock keeps this bit from being lost if executeBindings clears the flags at the same
        // moment.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setFooter(String footer) {
        this.footer = footer;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setHeader(String header) {
        this.header = header;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setNote(String note) {
        this.note = note;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setDetail(String detail) {
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String buttonText = this.buttonText;
        String footer = this.footer;
        String header = this.header;
        int noteViewVISIBLEViewGONE = 0;
        String note = this.note;
        String detail = this.detail;
        int detailViewVISIBLEViewGONE = 0;

        // Only null hides the note: note == null gives GONE, while an empty string still shows the
        // view, with no text.
        if ((dirtyFlags & 0x28L) != 0) {
            // read note == null
            boolean noteIsEmpty = note == null;
            if ((dirtyFlags & 0x28L) != 0) {
                if (noteIsEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read note == null ? View.GONE : View.VISIBLE
            noteViewVISIBLEViewGONE = (noteIsEmpty) ? View.GONE : View.VISIBLE;
        }
        // Detail follows the same null-only rule, under mask 0x30.
        if ((dirtyFlags & 0x30L) != 0) {

            // read detail == null
            boolean detailIsEmpty = detail == null;
            if ((dirtyFlags & 0x30L) != 0) {
                if (detailIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read detail == null ? View.GONE : View.VISIBLE
            detailViewVISIBLEViewGONE = (detailIsEmpty) ? View.GONE : View.VISIBLE;
        }
        // Text and visibility are written together, so a note set to null is hidden in the same
        // pass that clears its text.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, note);
            this.noteView.setVisibility(noteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, detail);
            this.detailView.setVisibility(detailViewVISIBLEViewGONE);
        }
        // The button text has no visibility rule; the value is written as it is.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonView, buttonText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, header);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, footer);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic variable ids are rejected; callers use the five typed setters.
        return false;
    }
}
