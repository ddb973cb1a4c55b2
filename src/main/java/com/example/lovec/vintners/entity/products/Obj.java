/*
 * Declares an empty class with no fields, methods or interfaces.
 */
package com.example.lovec.vintners.entity.products;

public class Obj {
}
