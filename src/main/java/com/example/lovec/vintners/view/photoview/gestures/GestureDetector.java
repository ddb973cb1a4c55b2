/*
 * Contract for a touch detector that feeds gestures to one listener and reports whether a scale or
 * a drag is in progress.
 */
package com.example.lovec.vintners.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);

    boolean onTouchEvent(MotionEvent event);

}
