/*
 * ORMLite entity for one play_record row, holding course and lesson ids, course name, picture,
 * play position, play time and three extra strings; unannotated column names default to the field
 * names, and the row key comes from the two ids.
 */
package com.yy.android.yyedu.tv.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "play_record")
public class PlayRecord implements Serializable {

    /**
     * useGetSet makes ORMLite read the key through getId, so the stored id follows courseId and
     * lessonId rather than this field; course 12, lesson 34 gives "12-34".
     */
    @DatabaseField(id = true, useGetSet = true)
    public String id;

    @DatabaseField(columnName = "course_id")
    public long courseId;

    @DatabaseField(columnName = "lesson_id")
    public long lessonId;

    @DatabaseField(columnName = "course_name")
    public String courseName;

    @DatabaseField
    public String pic;

    @DatabaseField
    public long position;

    @DatabaseField
    public String ext1;

    @DatabaseField
    public String ext2;

    @DatabaseField
    public String ext3;

    @DatabaseField(columnName = "play_time")
    public long playTime;

    /**
     * The id field is ignored here, so any two records with the same course and lesson map to the
     * same key.
     */
    public String getId() {
        return courseId + "-" + lessonId;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("PlayRecord{");
        sb.append("id='").append(id).append('\'');
        sb.append(", courseId=").append(courseId);
        sb.append(", lessonId=").append(lessonId);
        sb.append(", courseName='").append(courseName).append('\'');
        sb.append(", pic='").append(pic).append('\'');
        sb.append(", position=").append(position);
        sb.append(", ext1='").append(ext1).append('\'');
        sb.append(", ext2='").append(ext2).append('\'');
        sb.append(", ext3='").append(ext3).append('\'');
        sb.append(", playTime=").append(playTime);
        sb.append('}');
        return sb.toString();
    }
}
