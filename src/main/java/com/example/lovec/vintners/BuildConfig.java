package com.example.lovec.vintners;

/**
 * The build's constants (what the Android Gradle build would generate; the Maven build has no
 * such step). A release build: IM accounts are "jsw" + uid, as ServiceLoding uses.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
