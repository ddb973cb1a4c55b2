/*
 * Callback contract whose implementers receive a map of string keys to arbitrary values.
 */
package com.example.control_library;

import java.util.Map;

public interface ObtainGps {
    void getGps(Map<String,Object> map);
}
