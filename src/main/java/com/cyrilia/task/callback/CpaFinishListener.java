package com.cyrilia.task.callback;

import com.cyrilia.task.entity.TaskCpaFinishEntity;

import java.util.List;

/**
 * onRetry is a separate path from delivering the result list.
 */
public interface CpaFinishListener {

    /**
     * CPA任务完成数据结果回调
     */
    void onCpaFinishResult(boolean isFree, List<TaskCpaFinishEntity> taskCpaFinishList);

    void onRetry();
}
