package com.example.cloudlibrary.json.staff;

import java.io.Serializable;

/**
 * The staff member's sign-in account.
 */
public class StaffDetailsContentAccount implements Serializable {
}
