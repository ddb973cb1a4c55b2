/*
 * Binds the shared Result response type to a list of WorkbenchContent entries.
 */
package com.example.cloudlibrary.json.workbench;

import com.example.base_library.Result;

import java.util.List;

public class Workbench extends Result<List<WorkbenchContent>> {
}
