/*
 * Specializes Result with a single StaffInfoContent payload; adds nothing.
 */
package com.example.data_library.staff.oa;

import com.example.data_library.staff.StaffInfoContent;

public class Staff extends Result<StaffInfoContent> {

}
