package com.cyrilia.task.treasurebox.callback;

import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxAutoEntity;

import java.util.List;

/** Receives the ticker of users who opened boxes, or null. */
public interface TreasureBoxAutoCallback {
    void onLoaded(List<NewTreasureBoxAutoEntity> list);
}
