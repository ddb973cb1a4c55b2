package com.zz.utils;

/**
 * The conversions of Utils under the name the list fragments use (ZaneUtils.dipToPixel).
 */
public class ZaneUtils extends Utils {
}
