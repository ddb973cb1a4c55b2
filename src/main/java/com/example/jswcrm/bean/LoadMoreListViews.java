/*
 * Extends a drag-sort list so several scroll listeners can be attached at once. The constructor
 * installs one composite listener on the base list, and every later setOnScrollListener or
 * addOnScrollListener call joins that composite, which forwards each scroll event to all
 * registered listeners in order of registration. setTopShadowView uses the same mechanism to show
 * a shadow view whenever the list is scrolled away from its top. On attaching to a window the list
 * also links itself to the nearest enclosing ScrollLayout, and listener registration is confined
 * to the main thread.
 */
package com.example.jswcrm.bean;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;

import com.example.control_library.dslv.DragSortListView;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoadMoreListViews extends DragSortListView {
    private final CompositeScrollListener compositeScrollListener = new CompositeScrollListener();
    private View shadowView;
    private boolean showShadow = false;

    public LoadMoreListViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly because the override below would only add the composite listener to
        // itself.
        super.setOnScrollListener(compositeScrollListener);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        throwIfNotOnMainThread();
        compositeScrollListener.addOnScrollListener(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        throwIfNotOnMainThread();
        compositeScrollListener.removeOnScrollListener(listener);
    }

    /**
     * 滚动顶部阴影
     */
    public void setTopShadowView(View shadowView) {
        if (null != shadowView) {
            this.shadowView = shadowView;
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                    // Child 0 is the topmost visible row; an empty list has no child and leaves
                    // the shadow as it is.
                    View firstView = view.getChildAt(0);
                    if (null != firstView) {
                        // At the very top, e.g. firstVisibleItem 0 with top 0, the shadow hides;
                        // after scrolling until that row's top is -12 the else branch runs once,
                        // and the flag stops showTopShadow from being called again on later scroll
                        // events.
                        if (firstVisibleItem == 0 && firstView.getTop() == 0) {
                            showShadow = false;
                            hideTopShadow();
                        } else if (!showShadow) {
                            showShadow = true;
                            showTopShadow();
                        }
                    }
                }
            });
        }
    }

    private void showTopShadow() {
        if (null != shadowView && shadowView.getVisibility() != View.VISIBLE) {
            shadowView.setVisibility(View.VISIBLE);

        }
    }

    private void hideTopShadow() {
        if (null != shadowView && shadowView.getVisibility() != View.GONE) {
            shadowView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = this.getParent();
        // Walks up through every ancestor, so the ScrollLayout need not be the direct parent; only
        // the nearest one is linked.
        while (parent != null) {
            if (parent instanceof ScrollLayout) {
                ((ScrollLayout) parent).setAssociatedListView(this);
                break;
            }
            parent = parent.getParent();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void throwIfNotOnMainThread() {
        // Comparing loopers catches a call from a worker thread, including one with no looper,
        // where myLooper returns null.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }

    private class CompositeScrollListener implements OnScrollListener {
        private final List<OnScrollListener> scrollListenerList = new ArrayList<OnScrollListener>();

        public void addOnScrollListener(OnScrollListener listener) {
            if (null != listener) {
                // The check uses identity, not equals, so the same instance registered twice is
                // kept once.
                for (OnScrollListener scrollListener : scrollListenerList) {
                    if (listener == scrollListener) return;
                }
                scrollListenerList.add(listener);
            }
        }

        public void removeOnScrollListener(OnScrollListener listener) {
            if (null != listener) {
                for (Iterator<OnScrollListener> iterator = scrollListenerList.iterator(); iterator.hasNext(); ) {
                    OnScrollListener scrollListener = iterator.next();
                    if (listener == scrollListener) {
                        iterator.remove();
                        return;
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Dispatch iterates a snapshot, so a listener that adds or removes listeners during
            // its callback causes no ConcurrentModificationException, and the change applies from
            // the next event.
            List<OnScrollListener> listeners = new ArrayList<OnScrollListener>(scrollListenerList);
            for (OnScrollListener list : listeners) {
                list.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            List<OnScrollListener> listeners = new ArrayList<OnScrollListener>(scrollListenerList);
            for (OnScrollListener list : listeners) {
                list.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }

}
