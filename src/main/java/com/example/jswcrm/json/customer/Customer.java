/*
 * Binds the generic Results wrapper to a CustomerContentList payload.
 */
package com.example.jswcrm.json.customer;

import com.example.jswcrm.json.Results;

public class Customer extends Results<CustomerContentList> {

}
