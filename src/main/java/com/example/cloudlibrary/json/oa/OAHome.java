/*
 * Typed response wrapper whose Result payload is OA home content.
 */
package com.example.cloudlibrary.json.oa;

import com.example.base_library.Result;

public class OAHome extends Result<OAHomeContent> {
}
