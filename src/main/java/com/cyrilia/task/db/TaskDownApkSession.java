/*
 * Holds the single TaskDownApkDao of a session, built from a copy of the master's config that
 * carries its own identity scope.
 */
package com.cyrilia.task.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class TaskDownApkSession extends AbstractDaoSession {

    private final DaoConfig identityScope;
    private final TaskDownApkDao taskDownApkDao;

    public TaskDownApkSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            identityScopeMap) {
        super(db);
        // Cloned so the cache set up for this session's scope type is not shared with other
        // sessions made from the same master.
        identityScope = identityScopeMap.get(TaskDownApkDao.class).clone();
        identityScope.initIdentityScope(type);

        taskDownApkDao = new TaskDownApkDao(identityScope, this);

        registerDao(TaskDownApk.class, taskDownApkDao);

    }
    
    public void clearIdentityScope(){
        // Empties the cache, so later reads build fresh objects from the database.
        identityScope.clearIdentityScope();
    }

    public TaskDownApkDao getTaskDownApkDao() {
        return taskDownApkDao;
    }

}
