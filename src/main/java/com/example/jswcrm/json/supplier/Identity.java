/*
 * Binds this package's Result base to IdentityContent; declares nothing else.
 */
package com.example.jswcrm.json.supplier;

import com.example.jswcrm.json.Result;

public class Identity extends Result<IdentityContent> {
}
