/*
 * Serializable Result typed to BusinessCompanyContent, declaring nothing beyond what Result
 * provides.
 */
package com.example.base_library.authority.business;

import com.example.base_library.Result;

import java.io.Serializable;

public class BusinessCompany extends Result<BusinessCompanyContent> implements Serializable{
}
