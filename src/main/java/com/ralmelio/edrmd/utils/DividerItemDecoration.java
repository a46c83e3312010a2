/*
 * Reads the theme's listDivider drawable once, reserves its thickness to the right of and below
 * each item in getItemOffsets, and paints it into that gap in onDraw. Both methods take the width
 * from size(), so the reserved space and the drawn line always match.
 */
package com.ralmelio.edrmd.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider below and to the right of every item, so a grid gets lines
 * between its rows and its columns.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public DividerItemDecoration(Context context) {
        // obtainStyledAttributes returns a pooled TypedArray, so it must be recycled once the
        // drawable has been read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int size() {
        // Returns 0 when there is no divider, so no gap is reserved; otherwise it returns at least
        // 1 pixel, because a drawable with no intrinsic height reports -1.
        return mDivider == null ? 0 : Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same thickness is used on both sides: a divider 2 px tall gives every item a 2 px
        // gap on the right and 2 px below.
        outRect.set(0, 0, size(), size());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Extending right by size makes the bottom line run under the right line, so the
            // corner where they meet is filled.
            int right = child.getRight() + params.rightMargin + size;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // Bottom line, then right line.
            mDivider.setBounds(left, bottom, right, bottom + size);
            mDivider.draw(c);
            // The span from right - size to right is exactly the gap that getItemOffsets reserved
            // beside the item's right margin.
            mDivider.setBounds(right - size, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
