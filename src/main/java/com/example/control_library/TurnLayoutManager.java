package com.example.control_library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * A LinearLayoutManager whose items ride on the rim of a large wheel: the wheel's centre lies
 * beyond the gravity edge (START = left for a vertical list, top for a horizontal one; END = the
 * other side), so the item in the middle of the list keeps its place and items towards the ends
 * slide towards that edge, following the circle of the given radius. However far an item slides,
 * at least peekDistance pixels of it stay in view. With rotate, each item also turns to lie along
 * the wheel's radius. The shift and turn are drawn with the view's translation and rotation, so
 * clicks and layout positions stay those of the plain list.
 */
public class TurnLayoutManager extends LinearLayoutManager {
    private final int gravity;
    private final int radius;
    private final int peekDistance;
    private final boolean rotate;

    public TurnLayoutManager(Context context, int gravity, int orientation, int radius, int peekDistance, boolean rotate) {
        super(context, orientation, false);
        this.gravity = gravity;
        this.radius = Math.max(1, radius);
        this.peekDistance = Math.max(0, peekDistance);
        this.rotate = rotate;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        turnChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        turnChildren();
        return scrolled;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        turnChildren();
        return scrolled;
    }

    private boolean towardsEnd() {
        int g = gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.END || g == Gravity.RIGHT || (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
    }

    private void turnChildren() {
        boolean vertical = getOrientation() == VERTICAL;
        float middle = (vertical ? getHeight() : getWidth()) / 2f;
        float sign = towardsEnd() ? 1f : -1f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float centre = vertical
                    ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float distance = centre - middle;
            float clamped = Math.max(-radius, Math.min(radius, distance));
            // How far the rim has fallen back at this distance from the middle.
            float fallBack = radius - (float) Math.sqrt((double) radius * radius - (double) clamped * clamped);
            int crossSize = vertical ? child.getWidth() : child.getHeight();
            float limit = Math.max(0, crossSize - peekDistance);
            float shift = sign * Math.min(fallBack, limit);
            float angle = rotate ? (float) Math.toDegrees(Math.asin(clamped / radius)) : 0f;
            if (vertical) {
                child.setTranslationX(shift);
                child.setRotation(towardsEnd() ? -angle : angle);
            } else {
                child.setTranslationY(shift);
                child.setRotation(towardsEnd() ? angle : -angle);
            }
        }
    }
}
