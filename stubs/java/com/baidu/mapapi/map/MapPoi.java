/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): a named place of
 * the base map that was tapped. The stand-in's map draws no base map, so none is ever tapped. */
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
