/*
 * Creates and versions a local SQLite database through OrmLite, with one table per listed entity
 * class. onCreate builds every table in one try block, so an SQLException stops the remaining
 * creates and is only printed. onUpgrade runs when DB_VERSION is higher than the version stored on
 * the device. It drops the same set of tables and then calls onCreate, so any upgrade discards all
 * stored rows and rebuilds an empty schema.
 */
package com.example.lovec.vintners.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velrivex.json.column.ColumnListContent;
import com.example.data_library.ColleagueContentList;
import com.example.data_library.staff.oa.DepartmentContent;
import com.example.lovec.vintners.entity.offer.OfferSearchHistory;
import com.example.lovec.vintners.json.BackgroundContent;
import com.example.lovec.vintners.json.QuoteMessage;
import com.example.lovec.vintners.json.address.Area;
import com.example.lovec.vintners.json.forum.ForumMenuTypes;
import com.example.lovec.vintners.json.menu.MenuContents;
import com.example.lovec.vintners.json.product.ProductTitleContent;
import com.example.lovec.vintners.method.FindItemContent;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "jiushang_menu.db";
    /**
     * Raising this number makes Android call onUpgrade on devices that hold an older file, which
     * wipes and recreates every table.
     */
    private static final int DB_VERSION = 22;

    public DatabaseHelper(Context context) {
        // A null cursor factory makes SQLite use its default cursors.
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        try {
            // Creation order does not matter here; the same set of classes must also appear in
            // onUpgrade, or a changed table is never rebuilt.
            TableUtils.createTable(connectionSource, MenuContents.class);
            TableUtils.createTable(connectionSource, ForumMenuTypes.class);
            TableUtils.createTable(connectionSource, QuoteMessage.class);

            TableUtils.createTable(connectionSource, Area.class);
            TableUtils.createTable(connectionSource, OfferSearchHistory.class);
            TableUtils.createTable(connectionSource, ProductTitleContent.class);
            TableUtils.createTable(connectionSource, FindItemContent.class);
            TableUtils.createTable(connectionSource, BackgroundContent.class);
            TableUtils.createTable(connectionSource, ColumnListContent.class);
            TableUtils.createTable(connectionSource, DepartmentContent.class);
            TableUtils.createTable(connectionSource, ColleagueContentList.class);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The third argument true tells OrmLite to ignore errors, so a table missing from the
            // old schema does not stop the remaining drops.
            TableUtils.dropTable(connectionSource, MenuContents.class, true);
            TableUtils.dropTable(connectionSource, ForumMenuTypes.class, true);
            TableUtils.dropTable(connectionSource, Area.class, true);
            TableUtils.dropTable(connectionSource, QuoteMessage.class, true);
            TableUtils.dropTable(connectionSource, OfferSearchHistory.class, true);
            TableUtils.dropTable(connectionSource, ProductTitleContent.class, true);
            TableUtils.dropTable(connectionSource, FindItemContent.class, true);

            TableUtils.dropTable(connectionSource, BackgroundContent.class, true);
            TableUtils.dropTable(connectionSource, ColumnListContent.class, true);
            TableUtils.dropTable(connectionSource, DepartmentContent.class, true);
            TableUtils.dropTable(connectionSource, ColleagueContentList.class, true);
            // Recreation must come after every drop, since createTable on a table that still
            // exists fails and stops the rest of the creates.
            onCreate(sqLiteDatabase, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
