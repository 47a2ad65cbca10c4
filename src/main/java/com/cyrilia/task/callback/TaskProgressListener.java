package com.cyrilia.task.callback;

import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.widget.MyProgressView;

/**
 * Visibility changes and per-item binding are separate callbacks, so binding can run for each list
 * position while visibility is reported on its own.
 */
public interface TaskProgressListener {

    /**
     * 进度条显示/隐藏处理时的回调
     * @param isShowProgress 是否显示进度
     */
    void onVisibilityChanged(boolean isShowProgress);

    /**
     * 进度条内容的回调
     * @param task 对应任务
     * @param progressView 进度条view
     * @param position 任务对应列表项的位置
     */
    void onProgressBind(TaskEntity task, MyProgressView progressView, int position);
}
