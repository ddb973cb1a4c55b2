package com.zz.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of one colour under the rows of a vertical RecyclerView.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int margin;
    private final int height;
    private final boolean showLast;

    private HorizontalDividerItemDecoration(int margin, int height, int color, boolean showLast) {
        this.margin = margin;
        this.height = height;
        this.showLast = showLast;
        paint.setColor(color);
    }

    /**
     * marginDp: space left and right of the line; heightDp: its thickness; colorRes: its colour;
     * showLastDivider: whether the last row gets a line too.
     */
    public static HorizontalDividerItemDecoration getDefaultDecoration(Context context, int marginDp, int heightDp,
                                                                       int colorRes, boolean showLastDivider) {
        float density = context.getResources().getDisplayMetrics().density;
        return new HorizontalDividerItemDecoration(Math.round(marginDp * density), Math.max(1, Math.round(heightDp * density)),
                context.getResources().getColor(colorRes), showLastDivider);
    }

    private boolean hasLine(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return showLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(parent, view) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(parent, child)) {
                c.drawRect(parent.getPaddingLeft() + margin, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - margin, child.getBottom() + height, paint);
            }
        }
    }
}
