package com.cyrilia.task.callback;

import com.cyrilia.task.entity.TaskRecordEntity;

import java.util.List;

/**
 * 任务记录的回调接口
 */
public interface TaskRecordListener {

    /**
     * 任务记录列表业务结果回调
     *
     * @param isSuccess  是否成功获取到数据
     * @param recordList 列表中的数据
     */
    void onTaskRecordResult(boolean isSuccess, List<TaskRecordEntity> recordList);
}
