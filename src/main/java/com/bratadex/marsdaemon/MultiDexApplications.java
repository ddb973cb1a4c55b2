/*
 * Application class that gets multidex support from its parent and adds nothing.
 */
package com.bratadex.marsdaemon;

import android.support.multidex.MultiDexApplication;

public class MultiDexApplications extends MultiDexApplication {
}
