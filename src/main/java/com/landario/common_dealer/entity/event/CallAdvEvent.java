/*
 * Event object carrying two public mutable integer fields, type and time.
 */
package com.landario.common_dealer.entity.event;

public class CallAdvEvent {
    public int type;
    public int time;

    public CallAdvEvent(int type, int time) {
        this.type = type;
        this.time = time;
    }
}
