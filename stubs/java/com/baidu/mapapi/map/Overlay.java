/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): something drawn on
 * a BaiduMap (marker, line, polygon) with extra data of the app's and a visibility. */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.os.Bundle;

public class Overlay {
    /** The map it is on; null once removed (or never added). */
    BaiduMap map;
    private Bundle extraInfo;
    private boolean visible = true;

    protected Overlay() {
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        invalidate();
    }

    public boolean isVisible() {
        return visible;
    }

    /** Takes it off its map. */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    void invalidate() {
        if (map != null) {
            map.invalidate();
        }
    }

    /** Draws it with map's projection (nothing for a plain overlay). */
    void draw(Canvas canvas, BaiduMap map, int width, int height) {
    }
}
