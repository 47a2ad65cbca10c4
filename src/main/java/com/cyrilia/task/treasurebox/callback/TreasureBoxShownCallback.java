/*
 * Single-method callback carrying the show state as an entity. A handler must deal with a null
 * entity before reading any field.
 */
package com.cyrilia.task.treasurebox.callback;

import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxIsShowEntity;

/**
 * Answer of TaskRequests.fetchTreasureBoxShown: whether the new-user treasure box is shown
 * (null when the request failed).
 */
public interface TreasureBoxShownCallback {
    void onTreasureBoxShown(NewTreasureBoxIsShowEntity entity);
}
