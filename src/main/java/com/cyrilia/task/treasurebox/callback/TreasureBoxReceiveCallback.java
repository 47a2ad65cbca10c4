/*
 * The Boolean is boxed so failure can arrive as null. Unboxing it directly would throw.
 */
package com.cyrilia.task.treasurebox.callback;

/** Answer of TaskRequests' treasure-box claim: true when answered, null when the request failed. */
public interface TreasureBoxReceiveCallback {
    void onReceived(Boolean received);
}
