package com.example.data_library.contractSteps.staff;

import com.example.base_library.Results;

import java.util.ArrayList;

/**
 * 人员选择列表
 */
public class StaffList extends Results<ArrayList<StaffListContent>> {
}
