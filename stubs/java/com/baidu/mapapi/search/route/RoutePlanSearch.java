/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): route planning. The
 * project only creates it, sets its listener and destroys it (no search is started), which is all it holds. */
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
