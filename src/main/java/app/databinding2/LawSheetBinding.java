/*
 * Binds a law's detail sheet from three variables: a Spanned note text, an EditableLaw item and a
 * title string. Each setter ORs its own bit and requests a rebind. executeBindings then sets each
 * row's visibility from null and empty checks, and writes text and visibility only for rows whose
 * variable changed. Nothing is observed, so the variables change only through the setters.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.law.identifier.EditableLaw;
import de.drasatia.lawdroid.at.R;

public class LawSheetBinding extends LawInfoBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The bits are 0x1 text, 0x2 item, 0x4 title and 0x10 full rebind. Masks 0x11, 0x12 and 0x14
     * pair each variable with the full-rebind bit. Higher bits only record results on the local
     * copy in executeBindings.
     */
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    static {
        // The untagged heading view takes index 7 of the eight-slot bindings array; indexes 0 to 6
        // are tagged.
        sViewsWithIds.put(R.id.fragment_law_bottom_sheet_container_heading_info, 7);
    }

    public LawSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LawSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable slots, onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.dateText.setTag(null);
        this.numberText.setTag(null);
        this.sourceText.setTag(null);
        this.statusText.setTag(null);
        this.linkText.setTag(null);
        this.noteText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(Spanned SpannedText) {
        // The text is stored before it is flagged, so the next pass reads the new value.
        this.mText = SpannedText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned spannedText = this.mText;
        EditableLaw lawItem = this.mItem;
        String title = this.mTitle;
        int numberTextVisibility = View.VISIBLE;

        // Every row is only shown when its value is present and not empty.
        int noteTextVisibility;
        if ((dirtyFlags & 0x11L) != 0) {
            // Only null is tested here, so an empty Spanned still shows the link and note rows.
            boolean hasSpannedText = spannedText != null;
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= (hasSpannedText) ? (0x10000L) : (0x8000L);
            }
            noteTextVisibility = (hasSpannedText) ? (View.VISIBLE) : (View.GONE);
        } else {
            noteTextVisibility = View.VISIBLE;
        }

        String lawItemDate = null;
        String lawItemStatus;
        boolean hasDate;
        boolean hasStatus;
        if ((dirtyFlags & 0x12L) != 0) {
            if (lawItem != null) {
                // getCode supplies the value whose presence drives dateText, and getFullName
                // supplies the status text. Both stay null when there is no item.
                lawItemDate = lawItem.getCode();
                lawItemStatus = lawItem.getFullName();
            } else {
                lawItemStatus = null;
            }
            hasDate = lawItemDate != null;
            hasStatus = lawItemStatus != null;
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= (hasDate) ? (0x40L) : (0x20L);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= (hasStatus) ? (0x400L) : (0x200L);
            }
        } else {
            lawItemStatus = null;
            hasDate = false;
            hasStatus = false;
        }

        boolean hasTitle;
        if ((dirtyFlags & 0x14L) != 0) {
            hasTitle = title != null;
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= (hasTitle) ? (0x4000L) : (0x2000L);
            }
        } else {
            hasTitle = false;
        }

        boolean dateNotEmpty;
        if ((dirtyFlags & 0x40L) != 0) {
            // isEmpty runs only when bit 0x40 was set in this pass, so it is never called on null.
            dateNotEmpty = !(lawItemDate != null ? lawItemDate.isEmpty() : false);
        } else {
            dateNotEmpty = false;
        }
        boolean titleNotEmpty;
        if ((dirtyFlags & 0x4000L) != 0) {
            // Example: a title of "" gives hasTitle true, bit 0x4000 and isEmpty true, so
            // titleNotEmpty is false and numberText is GONE. A null title skips this check and
            // also ends GONE.
            titleNotEmpty = !(title != null ? title.isEmpty() : false);
        } else {
            titleNotEmpty = false;
        }
        boolean statusNotEmpty;
        if ((dirtyFlags & 0x400L) != 0) {
            statusNotEmpty = !(lawItemStatus != null ? lawItemStatus.isEmpty() : false);
        } else {
            statusNotEmpty = false;
        }

        int dateTextVisibility;
        int statusTextVisibility;
        if ((dirtyFlags & 0x12L) != 0) {
            if (!hasDate) {
                dateNotEmpty = false;
            }
            if (!hasStatus) {
                statusNotEmpty = false;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= (dateNotEmpty) ? (0x100L) : (0x80L);
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= (statusNotEmpty) ? (0x1000L) : (0x800L);
            }
            // A row is VISIBLE only when its value is both non-null and non-empty. sourceText
            // reuses the status result.
            dateTextVisibility = (dateNotEmpty) ? (View.VISIBLE) : (View.GONE);
            statusTextVisibility = (statusNotEmpty) ? (View.VISIBLE) : (View.GONE);
        } else {
            dateTextVisibility = View.VISIBLE;
            statusTextVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (!hasTitle) {
                titleNotEmpty = false;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= (titleNotEmpty) ? (0x40000L) : (0x20000L);
            }
            numberTextVisibility = (titleNotEmpty) ? (View.VISIBLE) : (View.GONE);
        }

        // An item change updates the visibility of dateText and sourceText and both the text and
        // visibility of statusText. dateText's own text is not written here.
        if ((dirtyFlags & 0x12L) != 0) {
            this.dateText.setVisibility(dateTextVisibility);
            this.sourceText.setVisibility(statusTextVisibility);
            TextViewBindingAdapter.setText(this.statusText, lawItemStatus);
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.numberText, title);
            this.numberText.setVisibility(numberTextVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // linkText and noteText share one visibility, so the link row appears exactly when
            // note text exists.
            this.linkText.setVisibility(noteTextVisibility);
            TextViewBindingAdapter.setText(this.noteText, spannedText);
            this.noteText.setVisibility(noteTextVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 satisfies all three masks, so every row is recomputed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setItem(EditableLaw LawItem) {
        // The item is stored before it is flagged, so the next pass reads its code and full name.
        this.mItem = LawItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        // The title is stored before it is flagged with 0x4, so numberText's text and visibility
        // are rebuilt.
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change applies.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; use setText, setItem and setTitle.
        return false;
    }
}
