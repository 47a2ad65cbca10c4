/*
 * Sets up greenDAO for the single TaskDownApk table at schema version 1. The OpenHelper subclasses
 * create the table when the database file is new, and DevOpenHelper drops and recreates it when
 * the stored version is older. A master wraps an open database and registers the DAO class so that
 * its config lands in daoConfigMap; each newSession call builds a session from that map.
 */
package com.cyrilia.task.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class TaskDownApkMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers; raising it makes Android call onUpgrade on databases created
     * with a lower number.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TaskDownApkDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        TaskDownApkDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade!
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            // The drop comes before onCreate, whose CREATE TABLE has no IF NOT EXISTS and would
            // fail while the old table remains; all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Creates the tables when the database is first created.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate only runs for a newly created database file, so the plain CREATE TABLE
            // cannot clash with an existing table.
            createAllTables(db, false);
        }
    }

    public TaskDownApkMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }


    public TaskDownApkMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration puts the DAO's config into daoConfigMap, which TaskDownApkSession looks up
        // by class; without it the session constructor would find no config.
        registerDaoClass(TaskDownApkDao.class);
    }

    @Override
    public TaskDownApkSession newSession() {
        // Session scope keeps one object per key for the life of the session.
        return new TaskDownApkSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }


    @Override
    public TaskDownApkSession newSession(IdentityScopeType type) {
        return new TaskDownApkSession(this.db, type, this.daoConfigMap);
    }


    public static TaskDownApkSession newDevSession(Context context, String name) {
        DatabaseOpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        TaskDownApkMaster newMaster = new TaskDownApkMaster(db);
        return newMaster.newSession();
    }
}
