package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the FastScroller view of com.l4digital.fastscroll, which no registry here serves.
 * A strip beside a RecyclerView: touching or dragging it scrolls the list to the same share of its
 * items and, while the finger is down, shows the section text of that item when the list's adapter
 * is a {@link SectionIndexer}.
 */
public class FastScroller extends LinearLayout {

    /** Gives the text shown for an item while scrolling fast. */
    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }

    private final TextView bubble;
    private RecyclerView recyclerView;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble = new TextView(context);
        bubble.setVisibility(GONE);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        if (adapter == null || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            bubble.setVisibility(GONE);
            return true;
        }
        int count = adapter.getItemCount();
        if (count > 0) {
            float share = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            int position = Math.min(count - 1, (int) (share * count));
            recyclerView.scrollToPosition(position);
            if (adapter instanceof SectionIndexer) {
                bubble.setText(((SectionIndexer) adapter).getSectionText(position));
                bubble.setVisibility(VISIBLE);
            }
        }
        return true;
    }
}
