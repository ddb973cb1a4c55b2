/*
 * Binds the generic Result base to a single OrganizationContent payload.
 */
package com.example.cloudlibrary.json.organization;

import com.example.base_library.Result;

public class Organization extends Result<OrganizationContent> {
}
