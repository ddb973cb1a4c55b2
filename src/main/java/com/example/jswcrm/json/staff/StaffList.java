/*
 * Binds the generic Result base to StaffListItem; declares no members itself.
 */
package com.example.jswcrm.json.staff;

import com.example.base_library.Result;

public class StaffList extends Result<StaffListItem> {
}
