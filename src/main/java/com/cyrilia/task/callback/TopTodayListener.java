/*
 * Single callback that delivers a TaskTopTodayEntity, with no separate success flag.
 */
package com.cyrilia.task.callback;

import com.cyrilia.task.entity.TaskTopTodayEntity;

public interface TopTodayListener {

    /**
     * 今日任务数据回调
     * @param topData 今日任务数据
     */
    void onTopTodayResult(TaskTopTodayEntity topData);
}
