/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): which gestures the
 * map accepts. The stand-in's map view takes taps only, so these are kept as settings. */
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean zoomGestures = true;
    private boolean rotateGestures = true;
    private boolean overlookingGestures = true;
    private boolean scrollGestures = true;

    public void setAllGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
        rotateGestures = enabled;
        overlookingGestures = enabled;
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }
}
