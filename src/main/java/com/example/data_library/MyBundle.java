/*
 * Declares an empty class with no members.
 */
package com.example.data_library;

public class MyBundle {
}
