package com.ralmelio.edrmd.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid. space is in pixels; with includeEdge the outer edges
 * get the same space, otherwise only the gaps between cells do. orientation is the grid's scroll
 * direction (GridLayoutManager.VERTICAL or HORIZONTAL).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;
    private final int orientation;

    public SpaceItemDecoration(int space, boolean includeEdge, int orientation) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        boolean firstLine = position < spanCount;
        // Across the lines: each cell takes its share of the gaps, so all cells stay equally wide.
        int start;
        int end;
        int before = 0;
        int after = 0;
        if (includeEdge) {
            start = space - column * space / spanCount;
            end = (column + 1) * space / spanCount;
            if (firstLine) {
                before = space;
            }
            after = space;
        } else {
            start = column * space / spanCount;
            end = space - (column + 1) * space / spanCount;
            if (!firstLine) {
                before = space;
            }
        }
        if (orientation == GridLayoutManager.VERTICAL) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
