/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): result of an
 * address-to-point geocoding. The project asks for none, so the stand-in never makes one. */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
    private GeoCodeResult() {
    }
}
