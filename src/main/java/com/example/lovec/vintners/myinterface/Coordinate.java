/*
 * Lists five string preference keys for a location: city, province, district, latitude and
 * longitude.
 */
package com.example.lovec.vintners.myinterface;

import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref
public interface Coordinate {

    String city();
    String province();
    String district();
    String latitude();
    String longitude();
}
