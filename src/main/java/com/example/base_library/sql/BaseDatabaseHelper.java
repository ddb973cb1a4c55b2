package com.example.base_library.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * ORMLite helper of the library's own database (tokens, chosen role, company name, CRM settings,
 * channels, the company directory and the location track). It is kept apart from the app's
 * cache database and its OpenHelperManager, so it is a plain process-wide singleton.
 */
public class BaseDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "base_library.db";
    /**
     * Raising this number drops and recreates every table on existing installs.
     */
    private static final int DB_VERSION = 1;

    /**
     * Every table of this database; each class must have at least one @DatabaseField.
     */
    private static final Class<?>[] TABLES = {
            SignIn.class,
            UserInfoRolesDB.class,
            CompanyNameDB.class,
            ChannelContent.class,
            CRMUserSetting.class,
            CRMProductSetting.class,
            UpdateLogDB.class,
            DepartmentInfoContent.class,
            UserInfoContent.class,
            UserPathAddressDB.class,
            UserPathAddressSettingDB.class,
    };

    private static BaseDatabaseHelper instance;

    public static synchronized BaseDatabaseHelper getHelper(Context context) {
        if (instance == null) {
            instance = new BaseDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private BaseDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot create the tables of " + DB_NAME, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot drop the tables of " + DB_NAME, e);
        }
        onCreate(database, connectionSource);
    }
}
