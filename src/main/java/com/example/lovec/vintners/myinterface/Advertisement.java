/*
 * Declares the keys of a private SharedPreferences file "Advertisement" that holds one
 * advertisement, used to build Advertisement_.
 */
package com.example.lovec.vintners.myinterface;

import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface Advertisement {
    String AdUrl();
    String AdContent();
    String timeBegin();//开始时间
    String timeEnd();//结束时间
    String imgUrl();
    int seconds();
}
