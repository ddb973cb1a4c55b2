/* Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout, not served here): the
 * stages a header or footer goes through while it is pulled. */
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    /** The pull starts. */
    void onPrepare();

    /** y: the current pull offset (negative for a footer); isComplete: true once the load has finished. */
    void onSwipe(int y, boolean isComplete);

    /** The finger is lifted far enough to load. */
    void onRelease();

    /** The load has finished; the view is about to close. */
    void complete();

    /** The view is closed again. */
    void onReset();
}
