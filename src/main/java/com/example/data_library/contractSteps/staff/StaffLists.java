/*
 * Results wrapper whose type argument is an ArrayList of StaffListContents.
 */
package com.example.data_library.contractSteps.staff;

import com.example.base_library.Results;

import java.util.ArrayList;

public class StaffLists extends Results<ArrayList<StaffListContents>>{
}
