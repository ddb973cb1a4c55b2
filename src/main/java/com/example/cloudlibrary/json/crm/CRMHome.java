/*
 * Binds the shared Result wrapper to a single CRMContent payload.
 */
package com.example.cloudlibrary.json.crm;

import com.example.base_library.Result;

public class CRMHome extends Result<CRMContent> {

}
