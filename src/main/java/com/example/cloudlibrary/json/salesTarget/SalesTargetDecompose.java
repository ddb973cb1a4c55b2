/*
 * Binds the generic Result base to a single SalesTargetDecomposeContent payload.
 */
package com.example.cloudlibrary.json.salesTarget;

import com.example.base_library.Result;

public class SalesTargetDecompose extends Result<SalesTargetDecomposeContent> {
}
