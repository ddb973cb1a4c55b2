/*
 * Binds the generic Results wrapper to a DistributorContent payload.
 */
package com.example.jswcrm.json.distributor;

import com.example.jswcrm.json.Results;

import java.io.Serializable;

public class Distributor extends Results<DistributorContent> implements Serializable {

}
