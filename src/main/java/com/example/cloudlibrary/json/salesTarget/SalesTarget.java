/*
 * Binds the generic Result base to a single SalesTargetContent payload.
 */
package com.example.cloudlibrary.json.salesTarget;

import com.example.base_library.Result;

public class SalesTarget extends Result<SalesTargetContent> {
}
