/*
 * Binds the generic Results base, rather than Result, to SalesCompanyContent.
 */
package com.example.cloudlibrary.json.salesTarget;

import com.example.base_library.Results;

public class SalesCompany extends Results<SalesCompanyContent> {
}
