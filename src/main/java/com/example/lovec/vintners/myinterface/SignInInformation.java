/*
 * Persists a user name and password in app-unique shared preferences, and each reads as an empty
 * string until it is written.
 */
package com.example.lovec.vintners.myinterface;

import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * @package com.example.lovec.vintners.myinterface
 */
@SharedPref(SharedPref.Scope.UNIQUE)
public interface SignInInformation {

    @DefaultString("")
    String userName();

    @DefaultString("")
    String pwd();


}
