package com.example.control_library.dslv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows can be reordered or thrown out by hand. A long press on a row lifts it:
 * a copy of it follows the finger and a line marks where it would land; near the top or bottom
 * edge the list scrolls. Letting go reports DropListener.drop(from, to) when the row moved, or,
 * with a RemoveListener, RemoveListener.remove(which) when the row was dragged sideways past half
 * the list's width. Positions are those of the adapter (header rows not counted). The list does
 * not change its data itself: the listeners move or remove the item and notify the adapter.
 */
public class DragSortListView extends ListView {
    private DropListener dropListener;
    private RemoveListener removeListener;

    private final GestureDetector gestureDetector;
    private final Paint floatPaint = new Paint();
    private final Paint markPaint = new Paint();

    private boolean dragging;
    private Bitmap floatBitmap;
    private int dragFrom = INVALID_POSITION;
    private int dragTo = INVALID_POSITION;
    /** Where the finger holds the lifted row, from the row's top-left corner. */
    private float grabOffsetY;
    private float downX;
    private float touchX;
    private float touchY;

    public DragSortListView(Context context) {
        this(context, null);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        floatPaint.setAlpha(0xB0);
        markPaint.setColor(Color.rgb(0x33, 0x99, 0xFF));
        markPaint.setStrokeWidth(4f);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                startDrag(e);
            }
        });
    }

    public void setDropListener(DropListener dropListener) {
        this.dropListener = dropListener;
    }

    public void setRemoveListener(RemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragging) {
            onDragEvent(ev);
            return true;
        }
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void startDrag(MotionEvent e) {
        if (dropListener == null && removeListener == null) {
            return;
        }
        int position = pointToPosition((int) e.getX(), (int) e.getY());
        if (!isItemPosition(position)) {
            return;
        }
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null || row.getWidth() <= 0 || row.getHeight() <= 0) {
            return;
        }
        floatBitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(floatBitmap));
        grabOffsetY = e.getY() - row.getTop();
        downX = e.getX();
        touchX = e.getX();
        touchY = e.getY();
        dragFrom = position;
        dragTo = position;
        dragging = true;
        // The row's own press and the list's scrolling end here; from now on the drag has the touch.
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
        invalidate();
    }

    private void onDragEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchX = ev.getX();
                touchY = ev.getY();
                int over = pointToPosition(getWidth() / 2, (int) touchY);
                if (isItemPosition(over)) {
                    dragTo = over;
                } else if (touchY < 0 || over == INVALID_POSITION && touchY < getHeight() / 2f) {
                    dragTo = Math.max(getHeaderViewsCount(), getFirstVisiblePosition());
                } else if (over == INVALID_POSITION || over >= getCount() - getFooterViewsCount()) {
                    dragTo = getCount() - getFooterViewsCount() - 1;
                }
                int edge = getHeight() / 8;
                if (touchY < edge) {
                    smoothScrollBy(-Math.max(8, edge / 4), 50);
                } else if (touchY > getHeight() - edge) {
                    smoothScrollBy(Math.max(8, edge / 4), 50);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                finishDrag(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishDrag(false);
                break;
            default:
                break;
        }
    }

    private void finishDrag(boolean report) {
        int from = dragFrom - getHeaderViewsCount();
        int to = dragTo - getHeaderViewsCount();
        boolean thrownOut = removeListener != null && getWidth() > 0
                && Math.abs(touchX - downX) > getWidth() / 2f;
        dragging = false;
        dragFrom = INVALID_POSITION;
        dragTo = INVALID_POSITION;
        if (floatBitmap != null) {
            floatBitmap.recycle();
            floatBitmap = null;
        }
        invalidate();
        if (!report || from < 0) {
            return;
        }
        if (thrownOut) {
            removeListener.remove(from);
        } else if (dropListener != null && to >= 0 && to != from) {
            dropListener.drop(from, to);
        }
    }

    private boolean isItemPosition(int position) {
        return position != INVALID_POSITION
                && position >= getHeaderViewsCount()
                && position < getCount() - getFooterViewsCount();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!dragging || floatBitmap == null) {
            return;
        }
        View target = getChildAt(dragTo - getFirstVisiblePosition());
        if (target != null) {
            // The landing line: above the target row when moving up, below it when moving down.
            float y = dragTo > dragFrom ? target.getBottom() : target.getTop();
            canvas.drawLine(0, y, getWidth(), y, markPaint);
        }
        canvas.drawBitmap(floatBitmap, touchX - downX, touchY - grabOffsetY, floatPaint);
    }

    /**
     * Told when a row was dragged from one adapter position to another.
     */
    public interface DropListener {
        void drop(int from, int to);
    }

    /**
     * Told when a row was thrown out sideways.
     */
    public interface RemoveListener {
        void remove(int which);
    }
}
