/*
 * Declares five string preference keys, city through district, stored in one preferences file
 * named after the interface.
 */
package com.example.lovec.vintners.myinterface;

import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface LocationListener {
    String city();
    String lontitude();
    String latitude();
    String province();
    String district();
}
