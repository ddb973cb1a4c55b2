package com.zz.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space (and, with a non-zero colour, a line of that colour) between the items of a linear
 * RecyclerView: to the right of each item but the last for LinearLayoutManager.HORIZONTAL, below
 * it for VERTICAL.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final int color;
    private final Paint paint = new Paint();

    /**
     * orientation: LinearLayoutManager.HORIZONTAL or VERTICAL; sizeDp: the gap; color: an ARGB
     * colour, 0 for a plain gap.
     */
    public DividerItemDecoration(Context context, int orientation, int sizeDp, int color) {
        this.orientation = orientation;
        this.size = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
        this.color = color;
        paint.setColor(color);
    }

    private boolean isLast(RecyclerView parent, View child) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return parent.getChildAdapterPosition(child) >= count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(parent, view)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (color == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child)) {
                continue;
            }
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
