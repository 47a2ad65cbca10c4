package com.cyrilia.task.treasurebox.callback;

import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxIsShowEntity;

/** Receives whether the treasure box entry shows, or null on failure. */
public interface TreasureBoxShownCallback {
    void onTreasureBoxShown(NewTreasureBoxIsShowEntity entity);
}
