package com.example.jswcrm.json.gps;

import com.example.jswcrm.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @explain 客户GPS
 */
public class ClientGps extends Result<ArrayList<ClientGpsContent>> implements Serializable {

}
