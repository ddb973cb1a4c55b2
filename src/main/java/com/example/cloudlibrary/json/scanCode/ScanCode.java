/*
 * Binds the generic Result type to a ScanCodeContent payload as a concrete class.
 */
package com.example.cloudlibrary.json.scanCode;

import com.example.base_library.Result;

public class ScanCode extends Result<ScanCodeContent> {

}
