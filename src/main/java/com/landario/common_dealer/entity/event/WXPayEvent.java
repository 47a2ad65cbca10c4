/*
 * Immutable event holding one final success flag set at construction.
 */
package com.landario.common_dealer.entity.event;

public class WXPayEvent {

    public final boolean isSuccess;

    public WXPayEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
