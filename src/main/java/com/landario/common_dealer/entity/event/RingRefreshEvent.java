/*
 * Event object carrying a single public mutable refresh flag.
 */
package com.landario.common_dealer.entity.event;

public class RingRefreshEvent {

    public boolean isRefresh;
    public RingRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
