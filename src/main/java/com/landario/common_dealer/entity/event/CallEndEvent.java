/*
 * Event object carrying a public end flag and an integer time.
 */
package com.landario.common_dealer.entity.event;

public class CallEndEvent {

    public boolean isEnd;
    public int time;

    public CallEndEvent(boolean isEnd, int time) {
        this.isEnd = isEnd;
        this.time = time;
    }
}
