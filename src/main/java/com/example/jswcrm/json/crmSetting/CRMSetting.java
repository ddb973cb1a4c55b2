/*
 * Binds the single-object Result wrapper to a CRMSettingContent payload.
 */
package com.example.jswcrm.json.crmSetting;

import com.example.jswcrm.json.Result;

public class CRMSetting extends Result<CRMSettingContent> {

}
