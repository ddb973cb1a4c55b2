/*
 * Gives typed access to a private SharedPreferences file that holds city, province, district,
 * latitude and longitude as strings. The reader methods return StringPrefField views that fall
 * back to an empty string. edit() returns a CoordinateEditor_ whose fields queue changes on one
 * editor, and the changes take effect once it is applied. The file name depends on the Context's
 * class, so instances built from Contexts of different classes read and write separate files.
 */
package com.example.lovec.vintners.myinterface;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefEditorField;
import org.androidannotations.api.sharedpreferences.StringPrefField;

public final class Coordinate_ extends SharedPreferencesHelper {

    public Coordinate_(Context context) {
        // For example, package com.a.b and context class com.a.b.MainActivity give the file name
        // MainActivity_Coordinate.
        super(context.getSharedPreferences(getLocalClassName(context) + "_Coordinate", Context.MODE_PRIVATE));
    }

    public Coordinate_.CoordinateEditor_ edit() {
        return new Coordinate_.CoordinateEditor_(getSharedPreferences());
    }

    public static final class CoordinateEditor_ extends EditorHelper<Coordinate_.CoordinateEditor_> {

        CoordinateEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public StringPrefEditorField<Coordinate_.CoordinateEditor_> city() {
            return stringField("city");
        }

        public StringPrefEditorField<Coordinate_.CoordinateEditor_> province() {
            return stringField("province");
        }

        public StringPrefEditorField<Coordinate_.CoordinateEditor_> district() {
            return stringField("district");
        }

        public StringPrefEditorField<Coordinate_.CoordinateEditor_> longitude() {
            return stringField("longitude");
        }

        public StringPrefEditorField<Coordinate_.CoordinateEditor_> latitude() {
            return stringField("latitude");
        }
    }

    /**
     * Strips the package prefix only when a dot follows it. With package com.a.b, class com.a.bc.X
     * keeps its full name because the character after the prefix is 'c'.
     */
    private static String getLocalClassName(Context context) {
        String pkg = context.getPackageName();
        String clsName = context.getClass().getName();
        int packageLen = pkg.length();
        if (!clsName.startsWith(pkg) || clsName.length() <= packageLen || clsName.charAt(packageLen) != '.') {
            return clsName;
        }
        return clsName.substring(packageLen + 1);
    }

    /**
     * Reading a key that was never written returns the empty-string default, not null.
     */
    public StringPrefField city() {
        return stringField("city", "");
    }

    public StringPrefField province() {
        return stringField("province", "");
    }

    public StringPrefField district() {
        return stringField("district", "");
    }

    public StringPrefField longitude() {
        return stringField("longitude", "");
    }

    public StringPrefField latitude() {
        return stringField("latitude", "");
    }

}
