/*
 * Typed response wrapper whose Result payload is a list of logistics entries.
 */
package com.example.cloudlibrary.json.logistics;

import com.example.base_library.Result;

import java.util.ArrayList;

public class Logistics extends Result<ArrayList<LogisticsContent>> {
}
