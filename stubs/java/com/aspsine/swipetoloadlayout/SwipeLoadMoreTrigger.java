/* Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout, not served here): a footer
 * that shows a load in progress. */
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
