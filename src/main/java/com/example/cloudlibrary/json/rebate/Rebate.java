/*
 * Binds the generic Result base to a single RebateContent payload.
 */
package com.example.cloudlibrary.json.rebate;

import com.example.base_library.Result;

public class Rebate extends Result <RebateContent> {
}
