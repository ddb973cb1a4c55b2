/*
 * Typed response wrapper whose Result payload is a list of logistics companies.
 */
package com.example.cloudlibrary.json.logistics;

import com.example.base_library.Result;

import java.util.ArrayList;

public class LogisticsCompany extends Result<ArrayList<LogisticsCompanyContent>> {
}
