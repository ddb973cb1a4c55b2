/*
 * Holds a process-wide static Application reference that init stores and getInstance returns; it
 * is null until init runs.
 */
package com.example.oa.frame.activity;

import android.app.Application;

public class HApplication {

	public static final boolean isTest = true;

	private static Application baseApplication;

	public static Application getInstance() {
		return baseApplication;
	}

	public static void init(Application baseApplication) {
		HApplication.baseApplication = baseApplication;
	}

}
