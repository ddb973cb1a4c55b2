/*
 * Binds the generic Result base to a single ProductOutContent payload.
 */
package com.example.cloudlibrary.json.product;

import com.example.base_library.Result;

public class ProductOut extends Result<ProductOutContent>{
}
