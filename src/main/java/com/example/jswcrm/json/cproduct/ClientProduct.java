/*
 * Binds the generic Results wrapper to a list of ClientProductContent entries, giving parsers a
 * concrete type.
 */
package com.example.jswcrm.json.cproduct;

import com.example.jswcrm.json.Results;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientProduct extends Results<ArrayList<ClientProductContent>> implements Serializable {

}
