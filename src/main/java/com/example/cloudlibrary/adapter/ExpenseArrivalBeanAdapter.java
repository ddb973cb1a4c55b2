/*
 * Declares an empty class with no fields, methods or base type of its own.
 */
package com.example.cloudlibrary.adapter;

public class ExpenseArrivalBeanAdapter {
}
