/*
 * Calls onRefresh on the owner held by the given RewardCallback, reloading the task page data.
 */
package com.cyrilia.task.activity;

class RefreshRunnable implements Runnable {
    final RewardCallback callback;

    RefreshRunnable(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        //刷新试玩资料
        callback.owner.onRefresh();
    }
}
