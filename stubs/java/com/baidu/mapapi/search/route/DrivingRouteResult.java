/* Stand-in for the Baidu map SDK (com.baidu.mapapi, vendor SDK, not served here): result type of a
 * route search. The stand-in has no route service and the project starts no route search, so none
 * is ever made. */
package com.baidu.mapapi.search.route;

public class DrivingRouteResult {
    private DrivingRouteResult() {
    }
}
