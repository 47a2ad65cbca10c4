/*
 * Opens the task download database through greenDAO and hands out one master and one session, both
 * cached in static fields. The constructor records the database file name that getDaoMaster later
 * opens, so a helper must be constructed before the static getters are first called.
 */
package com.cyrilia.task.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;

public class TaskDbHelper extends TaskDownApkMaster.OpenHelper {

    private static TaskDownApkMaster daoMaster;
    private static TaskDownApkSession daoSession;
    public static String dbName;

    public TaskDbHelper(Context context, String mDbName) {
        super(context, mDbName, null);
        dbName = mDbName;
    }

    // 获取数据库Master对象
    public static TaskDownApkMaster getDaoMaster(Context context) {
        // Built only once; later calls return the cached master whatever context is passed. It
        // opens the database through the drop-and-recreate DevOpenHelper, not through this class's
        // onUpgrade.
        if (daoMaster == null) {
            SQLiteOpenHelper helper = new TaskDownApkMaster.DevOpenHelper(context, dbName, null);
            daoMaster = new TaskDownApkMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    // 获取数据库Session对象
    public static TaskDownApkSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        String msg = oldVersion + "---先前和更新之后的版本---" + newVersion;
        if (oldVersion < newVersion) {
            String upgradeMsg = oldVersion + "---先前和更新之后的版本---" + newVersion;
        }
    }

}
