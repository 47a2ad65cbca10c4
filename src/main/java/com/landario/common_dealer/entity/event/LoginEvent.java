/*
 * Immutable event holding one final string code set at construction.
 */
package com.landario.common_dealer.entity.event;

public class LoginEvent {

    public final String code;

    public LoginEvent(String code) {
        this.code = code;
    }
}
