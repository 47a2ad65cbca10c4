/*
 * Event object carrying a set flag and an integer fromWhere, both public and mutable.
 */
package com.landario.common_dealer.entity.event;

public class RingSetEvent {

    public boolean isSet;
    public int fromWhere;

    public RingSetEvent(boolean isSet, int fromWhere) {
        this.isSet = isSet;
        this.fromWhere = fromWhere;
    }
}
