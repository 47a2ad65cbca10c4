/*
 * Single callback that delivers a list of TaskTuiListEntity items, with no success flag.
 */
package com.cyrilia.task.callback;

import com.cyrilia.task.entity.TaskTuiListEntity;

import java.util.List;

public interface TuiListListener {

    /**
     * 推荐列表数据结果回调接口
     * @param tuiList 推荐列表
     */
    void onTuiListResult(List<TaskTuiListEntity> tuiList);
}
