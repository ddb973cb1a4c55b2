/*
 * Result wrapper whose payload is a list of Area entries.
 */
package com.example.lovec.vintners.json.address;

import com.example.lovec.vintners.json.Result;

import java.util.ArrayList;

public class AreaListRest extends Result<ArrayList<Area>> {
}
