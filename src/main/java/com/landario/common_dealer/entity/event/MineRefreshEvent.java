/*
 * Event object carrying a single public mutable refresh flag.
 */
package com.landario.common_dealer.entity.event;

public class MineRefreshEvent {

    public boolean isRefresh;

    public MineRefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
