/*
 * Callback that hands a received task reward entity to its listener.
 */
package com.cyrilia.task.listener;

import com.cyrilia.task.entity.TaskCplRewardEntity;

public interface RewardListener {
    void onRewardReceived(TaskCplRewardEntity taskItem);
}
