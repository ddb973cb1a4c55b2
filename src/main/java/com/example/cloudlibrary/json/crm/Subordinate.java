/*
 * Binds the shared Result wrapper to an ArrayList of SubordinateContent entries and marks the
 * class Serializable.
 */
package com.example.cloudlibrary.json.crm;

import com.example.base_library.Result;

import java.io.Serializable;
import java.util.ArrayList;

public class Subordinate extends Result<ArrayList<SubordinateContent>> implements Serializable {

}
