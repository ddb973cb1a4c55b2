package com.example.cloudlibrary.json.colleague;

import com.example.jswcrm.json.Results;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Results wrapper, not Result, whose payload is a list of ColleagueContent entries.
 */
public class Colleague extends Results<ArrayList<ColleagueContent>> implements Serializable {
}
