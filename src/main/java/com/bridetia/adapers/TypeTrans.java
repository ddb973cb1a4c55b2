package com.bridetia.adapers;

/**
 * A row type as MultypeRecycleAdapter registers it: the RecycleType and the view type the adapter
 * gave it.
 */
public class TypeTrans {

    private final MultypeRecycleAdapter.RecycleType recycleType;
    private int viewType;

    public TypeTrans(MultypeRecycleAdapter.RecycleType recycleType) {
        this.recycleType = recycleType;
    }

    public MultypeRecycleAdapter.RecycleType getRecycleType() {
        return recycleType;
    }

    public int getViewType() {
        return viewType;
    }

    void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
