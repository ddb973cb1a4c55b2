/*
 * Persists access and refresh tokens, their type, scope, expiresIn and authTime in app-unique
 * shared preferences. Unset strings read as empty, and the two longs read as zero.
 */
package com.example.lovec.vintners.myinterface;

import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

/**
 * @package com.example.lovec.vintners.myinterface
 */
@SharedPref(SharedPref.Scope.UNIQUE)
public interface Token {
    @DefaultString("")
    String accessToken();

    @DefaultString("")
    String tokenType();

    @DefaultString("")
    String refreshToken();

    @DefaultLong(0)
    long expiresIn();

    @DefaultLong(0)
    long authTime();

    @DefaultString("")
    String scope();
}
