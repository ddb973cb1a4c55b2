/*
 * Declares a public class with no declared members and no state.
 */
package com.example.jswcrm.adapter;

public class LogisticsInformationAdapter {
}
