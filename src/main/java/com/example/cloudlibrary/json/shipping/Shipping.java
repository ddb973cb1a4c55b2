/*
 * Binds the generic Result type to a ShippingItem payload as a concrete class.
 */
package com.example.cloudlibrary.json.shipping;

import com.example.base_library.Result;

public class Shipping extends Result<ShippingItem> {

}
