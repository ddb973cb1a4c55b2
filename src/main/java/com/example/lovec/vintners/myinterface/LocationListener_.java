/*
 * Wraps one SharedPreferences file named "LocationListener" to read and write five string values.
 * The readers return StringPrefField objects that fall back to an empty string. edit() returns a
 * chaining editor whose fields write under the same keys, for example
 * edit().city().put("x").apply().
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class LocationListener_
    extends SharedPreferencesHelper {

    public LocationListener_(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        super(context.getSharedPreferences("LocationListener", 0));
    }

    public LocationListenerEditor_ edit() {
        return new LocationListenerEditor_(getSharedPreferences());
    }

    public StringPrefField city() {
        // A missing key reads as "", so callers cannot tell an unset city from an empty one.
        return stringField("city", "");
    }

    public StringPrefField lontitude() {
        // The key string is spelled "lontitude" and the editor uses the same spelling. Changing
        // either one alone would stop reads from finding stored values.
        return stringField("lontitude", "");
    }

    public StringPrefField latitude() {
        return stringField("latitude", "");
    }

    public StringPrefField province() {
        return stringField("province", "");
    }

    public StringPrefField district() {
        return stringField("district", "");
    }

    public static final class LocationListenerEditor_
        extends EditorHelper<LocationListenerEditor_> {

        LocationListenerEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<LocationListenerEditor_> city() {
            return stringField("city");
        }

        public StringPrefEditorField<LocationListenerEditor_> lontitude() {
            return stringField("lontitude");
        }

        public StringPrefEditorField<LocationListenerEditor_> latitude() {
            return stringField("latitude");
        }

        public StringPrefEditorField<LocationListenerEditor_> province() {
            return stringField("province");
        }

        public StringPrefEditorField<LocationListenerEditor_> district() {
            return stringField("district");
        }
    }
}
