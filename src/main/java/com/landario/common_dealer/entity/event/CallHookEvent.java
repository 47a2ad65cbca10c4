/*
 * Event object carrying a single public mutable hook flag.
 */
package com.landario.common_dealer.entity.event;

public class CallHookEvent {

    public boolean isHook;

    public CallHookEvent(boolean isHook) {
        this.isHook = isHook;
    }
}
