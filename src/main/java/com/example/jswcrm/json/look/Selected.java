package com.example.jswcrm.json.look;

import com.example.jswcrm.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A concrete subclass keeps ArrayList<SelectedContent> readable through getGenericSuperclass.
 */
public class Selected extends Result<ArrayList<SelectedContent>> implements Serializable {


}
