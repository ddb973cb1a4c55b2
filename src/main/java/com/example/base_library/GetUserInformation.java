/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.base_library;

public class GetUserInformation {
}
