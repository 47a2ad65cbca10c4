/*
 * Maps TaskDownApk objects to rows of the TASK_DOWN_APK table for greenDAO, with the Long id as
 * key. Each property's ordinal is its column index: bindValues writes a record into a statement at
 * positions ordinal + 1, and readKey and readEntity read the same columns back from a cursor
 * starting at a given offset. After an insert, updateKeyAfterInsert stores the new row id in the
 * record, so later updates and deletes find the row by its key.
 */
package com.cyrilia.task.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TaskDownApkDao extends AbstractDao<TaskDownApk, Long> {

    public static final String TABLENAME = "TASK_DOWN_APK";

    /**
     * Properties of entity TaskDownApk.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps the id field onto the _id column and is the only property marked as
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, int.class, "adId", false, "AD_ID");
        public final static Property ContentLength = new Property(2, long.class, "contentLength", false, "CONTENT_LENGTH");
        public final static Property Status = new Property(3, boolean.class, "status", false, "STATUS");
        public final static Property Progress = new Property(4, long.class, "progress", false, "PROGRESS");
        public final static Property AdName = new Property(5, String.class, "adName", false, "AD_NAME");
        public final static Property CurTime = new Property(6, long.class, "curTime", false, "CUR_TIME");
    }


    public TaskDownApkDao(DaoConfig config) {
        super(config);
    }

    public TaskDownApkDao(DaoConfig config, TaskDownApkSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat call
        // is harmless; with false a second call fails because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_DOWN_APK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AD_ID\" INTEGER NOT NULL UNIQUE ," + // 1: adId
                "\"CONTENT_LENGTH\" INTEGER NOT NULL ," + // 2: contentLength
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"PROGRESS\" INTEGER NOT NULL ," + // 4: progress
                "\"AD_NAME\" TEXT," + // 5: adName
                "\"CUR_TIME\" INTEGER NOT NULL );"); // 6: curTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_DOWN_APK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskDownApk entity) {
        // Statements are reused between records, so old bindings are cleared first; otherwise a
        // null id or adName would keep the previous record's value instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite's AUTOINCREMENT then picks a new row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAdId());
        stmt.bindLong(3, entity.getContentLength());
        // The boolean is stored as an integer, 1 for true and 0 for false; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(4, entity.getStatus() ? 1l: 0l);
        stmt.bindLong(5, entity.getProgress());

        String adName = entity.getAdName();
        if (adName != null) {
            stmt.bindString(6, adName);
        }
        stmt.bindLong(7, entity.getCurTime());
    }

    /**
     * Same bindings as above, for greenDAO's statement wrapper.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskDownApk entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAdId());
        stmt.bindLong(3, entity.getContentLength());
        stmt.bindLong(4, entity.getStatus() ? 1L : 0L);
        stmt.bindLong(5, entity.getProgress());
 
        String adName = entity.getAdName();
        if (adName != null) {
            stmt.bindString(6, adName);
        }
        stmt.bindLong(7, entity.getCurTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskDownApk readEntity(Cursor cursor, int offset) {
        // Column n is read at offset + n, e.g. with offset 0 adName comes from index 5; nullable
        // columns are checked with isNull first, the NOT NULL ones are read directly.
        TaskDownApk entity = new TaskDownApk(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // adId
                cursor.getLong(offset + 2), // contentLength
                cursor.getShort(offset + 3) != 0, // status
                cursor.getLong(offset + 4), // progress
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // adName
                cursor.getLong(offset + 6) // curTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskDownApk entity, int offset) {
        // Fills an existing object in place, using the same column mapping as the constructing
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.getInt(offset + 1));
        entity.setContentLength(cursor.getLong(offset + 2));
        entity.setStatus(cursor.getShort(offset + 3) != 0);
        entity.setProgress(cursor.getLong(offset + 4));
        entity.setAdName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurTime(cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(TaskDownApk entity, long rowId) {
        // Writes the row id SQLite assigned into the record, e.g. a first insert into an empty
        // table sets id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskDownApk entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskDownApk entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements on stored records of this type.
        return true;
    }

}
