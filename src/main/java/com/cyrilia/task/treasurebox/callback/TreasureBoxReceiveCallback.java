package com.cyrilia.task.treasurebox.callback;

/** Told when a box claim has been answered (true) or failed (null). */
public interface TreasureBoxReceiveCallback {
    void onReceived(Boolean received);
}
