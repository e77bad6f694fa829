/*
 * ORMLite open helper for 100_edu_tv.db at version 1 holding the play_record table; it creates the
 * table on first open and caches the PlayRecord DAO on first request.
 */
package com.yy.android.yyedu.tv.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.yy.android.yyedu.common.log.Logger;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "100_edu_tv.db";
    public static final int DATABASE_VERSION = 1;

    private Dao<PlayRecord, String> mPlayRecordDao;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // IfNotExists lets onUpgrade reuse this method without failing on an existing table; a
            // failure is only logged, so the helper still opens.
            TableUtils.createTableIfNotExists(connectionSource, PlayRecord.class);
        } catch (SQLException e) {
            Logger.logException(this, "Create PlayRecord table error!", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Upgrades only create missing tables; existing tables and their rows are kept as they
        // are, so column changes in PlayRecord are not applied here.
        onCreate(db, connectionSource);
    }

    public Dao<PlayRecord, String> getPlayRecordDao() {
        // A failed lookup leaves the cache null, so the next call tries again and callers can
        // receive null.
        if (mPlayRecordDao == null) {
            try {
                mPlayRecordDao = getDao(PlayRecord.class);
            } catch (SQLException e) {
                Logger.logException(this, "Get PlayRecord dao error!", e);
            }
        }
        return mPlayRecordDao;
    }
}
