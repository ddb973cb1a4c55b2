/*
 * An empty class with no fields or methods.
 */
package com.example.lovec.vintners.tool;

public class GetUrlBitmap {
}
