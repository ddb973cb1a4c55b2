package com.example.base_library.authority.authent;

import com.example.base_library.Result;

import java.io.Serializable;

/**
 * Reply of the quotation-system authentication query, kept in GetAuthenticationResult: errCode 0
 * carries the user's Authentication as content; on errCode 1 the callers open the application
 * screen instead.
 */
public class AuthenticationResult extends Result<Authentication> implements Serializable {
}
