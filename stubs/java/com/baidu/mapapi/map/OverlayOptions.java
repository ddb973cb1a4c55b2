/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): the description of
 * an overlay, turned into one by BaiduMap.addOverlay. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
