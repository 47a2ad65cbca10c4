/*
 * Receives the daily-task reward from DailyTaskAdManager, along with a source tag.
 */
package com.cyrilia.task.ad;

public interface RewardCallback {
    void onReward(String tag, boolean isSuccess, Object data);
}
