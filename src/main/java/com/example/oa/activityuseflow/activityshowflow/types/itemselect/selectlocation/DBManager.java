package com.example.oa.activityuseflow.activityshowflow.types.itemselect.selectlocation;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the area database of the area picker. On first use the database shipped as the asset
 * DB_NAME (if the app carries one) is copied to the app's database folder; the table pre_lib_area
 * (title, code, level) is made if it is not there.
 */
public class DBManager {
    public static final String DB_NAME = "pre_lib_area.db";
    private final Context context;

    public DBManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public SQLiteDatabase openDatabase() {
        File file = context.getDatabasePath(DB_NAME);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            copyAsset(file);
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table if not exists pre_lib_area (id integer primary key autoincrement,"
                + " title text, code text, level integer)");
        return db;
    }

    private void copyAsset(File target) {
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        } catch (Exception e) {
            // No area data shipped: the table is made empty.
            target.delete();
        }
    }
}
