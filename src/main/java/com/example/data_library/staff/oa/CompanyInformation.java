/*
 * Specializes Result with CompanyInformationContent as its payload; adds no members.
 */
package com.example.data_library.staff.oa;

public class CompanyInformation extends Result<CompanyInformationContent> {
}
