package com.cyrilia.task.callback;

import com.cyrilia.task.entity.TaskCpaFinishEntity;

import java.util.List;

/**
 * onRetry comes after the result list, and alone when the request fails: the caller goes on.
 */
public interface CpaFinishListener {

    /**
     * CPA任务完成数据结果回调
     */
    void onCpaFinishResult(boolean isFree, List<TaskCpaFinishEntity> taskCpaFinishList);

    void onRetry();
}
