/*
 * Binds the shared Result wrapper's payload type to PunshTheClockContent.
 */
package com.example.jswcrm.json.visitClient;

import com.example.jswcrm.json.Result;

public class PunchTheClock extends Result<PunshTheClockContent> {

}
