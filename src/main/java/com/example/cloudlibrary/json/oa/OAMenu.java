package com.example.cloudlibrary.json.oa;

import com.example.base_library.Result;

/**
 * Binds base_library's Result to one OAMenuContent object.
 */
public class OAMenu extends Result<OAMenuContent> {
}
