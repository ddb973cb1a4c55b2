/*
 * Specializes Result with a ColleagueContent payload; declares no members.
 */
package com.example.data_library.staff.oa;

public class Colleague extends Result<ColleagueContent> {
}
