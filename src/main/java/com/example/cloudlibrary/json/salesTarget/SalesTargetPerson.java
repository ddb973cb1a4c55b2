package com.example.cloudlibrary.json.salesTarget;

import com.example.base_library.Result;
import com.example.cloudlibrary.json.crm.SalesTargetPersonContent;

import java.util.ArrayList;

/**
 * 人员
 */

 public class SalesTargetPerson extends Result<ArrayList<SalesTargetPersonContent>> {

}
