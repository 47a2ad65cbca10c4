/*
 * Lazily creates a single process-wide manager whose session is opened on first use, from the
 * application context and the file daniao.db.
 */
package com.cyrilia.task.db;

import android.database.sqlite.SQLiteDatabase;

import com.landario.common_dealer.base.BaseApplication;

public class TaskDbManager {

    private static TaskDbManager instance;

    public static TaskDbManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (TaskDbManager.class) {
                if (instance == null) {
                    instance = new TaskDbManager();
                }
            }
        }
        return instance;
    }

    private TaskDownApkSession session;

    public TaskDownApkSession getSession() {
        if (session == null) {
            initSession();
        }
        return session;
    }

    public void initSession() {
        SQLiteDatabase db = new TaskDbHelper(BaseApplication.getContext(), "daniao.db").getWritableDatabase();
        session = new TaskDownApkMaster(db).newSession();
    }

}
