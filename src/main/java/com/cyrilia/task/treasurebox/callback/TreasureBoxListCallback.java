package com.cyrilia.task.treasurebox.callback;

import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxEntity;

import java.util.List;

/** Receives the user's treasure boxes, or null. */
public interface TreasureBoxListCallback {
    void onLoaded(List<NewTreasureBoxEntity> list);
}
