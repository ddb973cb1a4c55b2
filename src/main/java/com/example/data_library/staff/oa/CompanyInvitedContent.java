/*
 * Specializes Result with one CompanyInvited payload and also marks itself Serializable.
 */
package com.example.data_library.staff.oa;

import java.io.Serializable;

public class CompanyInvitedContent extends Result<CompanyInvited> implements Serializable {
}
