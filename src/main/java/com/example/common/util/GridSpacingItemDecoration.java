/*
 * Adds gaps between the cells of a grid RecyclerView. Each item's column is position % spanCount.
 * The left and right offsets are shares of horSpacing, chosen so every column keeps the same total
 * width. Only first-row items get a top offset, and every item gets verSpacing below it. The
 * spacing field is scratch state that getItemOffsets overwrites on each call.
 */
package com.example.common.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;
    private int spacing;
    private int spanCount;
    private int verSpacing;
    private int horSpacing = 0;

    public GridSpacingItemDecoration(int spanCount, int horSpacing, int verSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horSpacing = horSpacing;
        this.includeEdge = includeEdge;
        this.verSpacing = verSpacing;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.horSpacing = spacing;
        this.verSpacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item being removed has no adapter position; it keeps no offsets.
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % this.spanCount;
        this.spacing = this.horSpacing;
        if (this.includeEdge) {
            // With spanCount 3 and horSpacing 30, columns 0, 1 and 2 get left/right of 30/10,
            // 20/20 and 10/30. That is 40 per column, with full gaps at both outer edges.
            outRect.left = this.horSpacing - ((column * this.horSpacing) / this.spanCount);
            outRect.right = ((column + 1) * this.spacing) / this.spanCount;
        } else {
            // With spanCount 3 and horSpacing 30, columns 0, 1 and 2 get left/right of 0/20, 10/10
            // and 20/0. That is 20 per column, with no outer-edge gap.
            outRect.left = (this.horSpacing * column) / this.spanCount;
            outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        }
        if (this.verSpacing != 0) {
            this.spacing = this.verSpacing;
        } else {
            this.spacing = 0;
        }
        // Only the first row gets a top offset, so the gaps between rows come from bottom offsets
        // alone.
        if (position < this.spanCount) {
            outRect.top = this.spacing;
        }
        outRect.bottom = this.spacing;
    }
}
