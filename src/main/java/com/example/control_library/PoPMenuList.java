/*
 * Empty class with no fields or methods.
 */
package com.example.control_library;

public class PoPMenuList  {
}
