/*
 * Event object carrying a single public mutable ring flag.
 */
package com.landario.common_dealer.entity.event;

public class CallRingEvent {

    public boolean isRing;

    public CallRingEvent(boolean isRing) {
        this.isRing = isRing;
    }
}
