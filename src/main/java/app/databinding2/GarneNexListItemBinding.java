package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.drasatia.lawdroid.at.R;

public class GarneNexListItemBinding extends ItemTextBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bits 2 and 4 are subtitle and title, 8 is a full rebind, and 1 is checked in b() but no
     * setter here sets it.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.fragment_law_norm_list_item_section_divider, 3);
    }

    public GarneNexListItemBinding(e0.l.f bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 4, viewsWithIds));
    }

    // The bound views are mapped first so they can be handed to the super constructor.
    private GarneNexListItemBinding(e0.l.f bindingComponent, View view, Object[] bindings) {
        // Index 3 is the section divider, which has an id but no binding expression. Indices 1 and
        // 2 are the subtitle and title text views.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (View) bindings[3], (TextView) bindings[1]);
        this.root.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        view.setTag(e0.l.p.a.dataBinding, this);
        f();
    }

    @Override
    public void setTitle(String title) {
        // The field is written before the dirty bit is set, so a bind pass that sees the bit
        // always reads the new value.
        this.titleValue = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        a(1);
        super.g();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitleValue = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        a(46);
        super.g();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void f() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them, so a full rebind is marked only by bit 8,
            // which masks 9, 10 and 12 all contain.
            this.dirtyFlags = 8L;
        }
        g();
    }

    @Override
    public void b() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.subtitleValue;
        String str2 = this.titleValue;
        int titleVisibility = 0;
        boolean clickable;
        if ((j & 9) != 0) {
            // This always evaluates a null Boolean, which counts as false, so the root is made not
            // clickable and not focusable on every full rebind.
            clickable = ViewDataBinding.a((Boolean) null);
        } else {
            clickable = false;
        }
        long j10 = j & 10;
        int subtitleVisibility;
        if (j10 != 0) {
            // A null subtitle hides the view, while an empty string keeps it visible.
            boolean hasSubtitle = str != null;
            if (j10 != 0) {
                if (hasSubtitle) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            }
            if (hasSubtitle) {
                subtitleVisibility = 0;
            } else {
                subtitleVisibility = 8;
            }
        } else {
            subtitleVisibility = 0;
        }
        long j12 = j & 12;
        if (j12 != 0) {
            boolean hasTitle = str2 != null;
            if (j12 != 0) {
                if (hasTitle) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            if (!hasTitle) {
                titleVisibility = 8;
            }
        }
        if ((9 & j) != 0) {
            this.root.setClickable(clickable);
            this.root.setFocusable(clickable);
        }
        if ((12 & j) != 0) {
            d0.a.a.a.a.a(this.title, str2);
            this.title.setVisibility(titleVisibility);
        }
        if ((j & 10) != 0) {
            d0.a.a.a.a.a(this.subtitle, str);
            this.subtitle.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean a(int i, Object obj, int i2) {
        return false;
    }
}
