/*
 * Binds the generic Result type to a StaffDetailsContent payload as a concrete class.
 */
package com.example.cloudlibrary.json.staff;

import com.example.base_library.Result;

public class StaffDetails extends Result<StaffDetailsContent> {

}
