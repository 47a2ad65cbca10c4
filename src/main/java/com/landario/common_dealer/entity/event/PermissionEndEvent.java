/*
 * Event object carrying a single public mutable end flag.
 */
package com.landario.common_dealer.entity.event;

public class PermissionEndEvent {

    public boolean isEnd;

    public PermissionEndEvent(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
