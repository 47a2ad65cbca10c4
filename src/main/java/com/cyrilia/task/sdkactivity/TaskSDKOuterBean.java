/*
 * One banner page, holding the group of task entries shown together on it;
 * TaskWallFragment.fillBanner builds pages of up to four entries.
 */
package com.cyrilia.task.sdkactivity;

import com.cyrilia.task.entity.BaseEntity;
import com.cyrilia.task.entity.TaskTuiListEntity;

import java.util.List;

public class TaskSDKOuterBean extends BaseEntity {

    public List<TaskTuiListEntity> taskTuiListEntityList;
    public List<TaskTuiListEntity> getTaskTuiListEntityList() {
        return taskTuiListEntityList;
    }
    public void setTaskTuiListEntityList(List<TaskTuiListEntity> taskTuiListEntityList) {
        this.taskTuiListEntityList = taskTuiListEntityList;
    }
}
