/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): outline of a
 * polygon: width in pixels and ARGB colour. */
package com.baidu.mapapi.map;

public final class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
