/*
 * Single-method callback for the box list. Handlers check for null before reading any entry.
 */
package com.cyrilia.task.treasurebox.callback;

import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxEntity;

import java.util.List;

/** Answer of TaskRequests.fetchTreasureBoxList (null when the request failed). */
public interface TreasureBoxListCallback {
    void onLoaded(List<NewTreasureBoxEntity> list);
}
