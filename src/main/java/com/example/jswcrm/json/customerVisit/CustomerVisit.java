/*
 * Binds the single-object Result wrapper to a CustomerVisitContent payload.
 */
package com.example.jswcrm.json.customerVisit;

import com.example.jswcrm.json.Result;

public class CustomerVisit extends Result<CustomerVisitContent> {

}
