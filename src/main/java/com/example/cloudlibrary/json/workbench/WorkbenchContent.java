/*
 * An entry of a Workbench list; it declares no fields and is Serializable.
 */
package com.example.cloudlibrary.json.workbench;

import java.io.Serializable;

public class WorkbenchContent implements Serializable {
}
