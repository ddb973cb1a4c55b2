/*
 * Receives drag deltas, the start point and velocity of a fling, and a scale factor together with
 * its focus point.
 */
package com.example.lovec.vintners.view.photoview.gestures;

public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
