/*
 * Single-method callback. An implementation of onLoaded has to check the list for null before
 * iterating it.
 */
package com.cyrilia.task.treasurebox.callback;

import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxAutoEntity;

import java.util.List;

/** Answer of TaskRequests.fetchTreasureBoxAuto (null when the request failed). */
public interface TreasureBoxAutoCallback {
    void onLoaded(List<NewTreasureBoxAutoEntity> list);
}
