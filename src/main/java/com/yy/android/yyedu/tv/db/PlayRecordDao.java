/*
 * Static helpers over App.dbHelper's PlayRecord DAO: insert-or-update, delete, lookup by course
 * and lesson, latest play within a course, and saving a position. Lookups and deletes build a
 * throwaway PlayRecord just to derive the courseId-lessonId key through getId. SQLExceptions are
 * logged and reported as false, while the latest-play query turns any exception into null.
 */
package com.yy.android.yyedu.tv.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.android.yyedu.common.log.Logger;
import com.yy.android.yyedu.tv.App;

import java.sql.SQLException;
import java.util.List;

public class PlayRecordDao {

    public static boolean create(PlayRecord r) {
        Dao<PlayRecord, String> dao = App.dbHelper.getPlayRecordDao();
        try {
            // createOrUpdate matches on getId, so a record for an already stored course and lesson
            // overwrites that row.
            dao.createOrUpdate(r);
            return true;
        } catch (SQLException e) {
            Logger.logException("", "Create play record error: " + r.toString(), e);
        }
        return false;
    }

    public static boolean delete(long courseId, long lessonId) {
        PlayRecord r = new PlayRecord();
        r.courseId = courseId;
        r.lessonId = lessonId;
        try {
            // Only the two ids are set because delete locates the row by the key getId builds from
            // them.
            App.dbHelper.getPlayRecordDao().delete(r);
            return true;
        } catch (SQLException e) {
            Logger.logException("", "delete play record error: " + r.toString(), e);
        }
        return false;
    }

    public static PlayRecord queryLastPlayByCourseId(long courseId) {
        try {
            // query max(play_time)
            QueryBuilder<PlayRecord, String> queryBuilder =  App.dbHelper.getPlayRecordDao().queryBuilder();
            queryBuilder.selectRaw("MAX(play_time)");
            queryBuilder.where().eq("course_id", courseId);
            String sql = queryBuilder.prepareStatementString();
            GenericRawResults<String[]> ret = App.dbHelper.getPlayRecordDao().queryRaw(sql);
            String[] value = ret.getResults().get(0);
            // With no rows for the course, MAX yields a null cell and Long.valueOf throws, so the
            // catch returns null.
            long time = Long.valueOf(value[0]);
            // Rows whose playTime was never set hold 0, so a course with only such rows also
            // returns null.
            if (time > 0L) {
                // query by play_time
                List<PlayRecord> results = App.dbHelper.getPlayRecordDao()
                        .queryBuilder().where()
                        .eq("play_time", time).and().eq("course_id", courseId).query();
                // Rows are matched by play_time within the course. When several share it, the
                // first one returned is used.
                if (!results.isEmpty()) {
                    return results.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean savePlayPosition(long courseId, long lessonId, long position) {
        // An existing row keeps its other fields and only its position changes; a new row holds
        // just the ids and the position, with playTime 0.
        PlayRecord r = query(courseId, lessonId);
        if (r == null) {
            r = new PlayRecord();
            r.courseId = courseId;
            r.lessonId = lessonId;
        }
        r.position = position;
        return create(r);
    }

    public static PlayRecord query(long courseId, long lessonId) {
        PlayRecord r = new PlayRecord();
        r.courseId = courseId;
        r.lessonId = lessonId;
        try {
            // queryForId gives null when no row has this key; on a SQLException the key-only
            // record built above is returned instead, with position 0.
            r = App.dbHelper.getPlayRecordDao().queryForId(r.getId());
        } catch (SQLException e) {
            Logger.logException("", "Query PlayRecord error!", e);
        }
        return r;
    }
}
