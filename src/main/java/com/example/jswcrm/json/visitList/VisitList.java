/*
 * Binds Result's payload type to an ArrayList of VisitListContent items.
 */
package com.example.jswcrm.json.visitList;

import com.example.jswcrm.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitList extends Result<ArrayList<VisitListContent>> implements Serializable{
}
