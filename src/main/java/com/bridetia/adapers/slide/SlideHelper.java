package com.bridetia.adapers.slide;

import android.support.v7.widget.RecyclerView;

/**
 * Keeps at most one SlidingMenu row of a RecyclerView open: opening a row, touching another row
 * or scrolling the list closes the open one.
 */
public class SlideHelper {

    private SlidingMenu openMenu;

    public SlideHelper(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    closeOpenMenu();
                }
            }
        });
    }

    /**
     * Closes the row whose menu is open, if any.
     */
    public void closeOpenMenu() {
        if (openMenu != null) {
            openMenu.closeMenu();
            openMenu = null;
        }
    }

    /**
     * A row is being touched: any other open row closes.
     */
    void onMenuTouched(SlidingMenu menu) {
        if (openMenu != null && openMenu != menu) {
            closeOpenMenu();
        }
    }

    void onMenuOpened(SlidingMenu menu) {
        if (openMenu != menu) {
            closeOpenMenu();
        }
        openMenu = menu;
    }

    void onMenuClosed(SlidingMenu menu) {
        if (openMenu == menu) {
            openMenu = null;
        }
    }
}
