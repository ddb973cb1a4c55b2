/*
 * Binds Result to a single SalesTargetDetails payload and also declares Serializable.
 */
package com.example.cloudlibrary.json.salesTarget;

import com.example.base_library.Result;

import java.io.Serializable;

public class SalesModify extends Result<SalesTargetDetails> implements Serializable {
}
