/*
 * Lets a RecyclerView run grid layout animations by filling in the grid position that
 * GridLayoutAnimationController needs for each child. The span count of a GridLayoutManager or
 * StaggeredGridLayoutManager is used as the column count. With another layout manager, or with no
 * adapter, RecyclerView's default parameters are used instead.
 */
package de.drasatia.lawdroid.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A recycler view that uses the grid layout animation if the recycler view uses a grid layout manager.
 */
public final class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context) {
        super(context);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        if(this.getAdapter() != null && (this.getLayoutManager() instanceof GridLayoutManager || this.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            final GridLayoutAnimationController.AnimationParameters animationParameters;
            if(params.layoutAnimationParameters == null) {
                animationParameters = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParameters;
            } else {
                // A reused object is cast, so it must already be a
                // GridLayoutAnimationController.AnimationParameters.
                animationParameters = (GridLayoutAnimationController.AnimationParameters)params.layoutAnimationParameters;
            }

            final int numberOfColumns;
            if(this.getLayoutManager() instanceof GridLayoutManager) {
                numberOfColumns = ((GridLayoutManager)this.getLayoutManager()).getSpanCount();
            } else {
                numberOfColumns = ((StaggeredGridLayoutManager)this.getLayoutManager()).getSpanCount();
            }

            animationParameters.count = count;
            animationParameters.index = index;
            animationParameters.columnsCount = numberOfColumns;
            // Integer division: 9 children in 3 columns give 3 rows.
            animationParameters.rowsCount = count / numberOfColumns;

            // Positions are counted from the last child, which is placed bottom-right. Example
            // with 9 children in 3 columns: index 5 gives invertedIndex 3, column 3 - 1 - 0 = 2
            // and row 3 - 1 - 1 = 1; index 0 gives invertedIndex 8, column 0 and row 0.
            final int invertedIndex = count - 1 - index;
            animationParameters.column = numberOfColumns - 1 - (invertedIndex % numberOfColumns);
            animationParameters.row = animationParameters.rowsCount - 1 - invertedIndex / numberOfColumns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
