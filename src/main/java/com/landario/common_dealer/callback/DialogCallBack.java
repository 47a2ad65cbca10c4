/*
 * Callback for dialog clicks, which carry an object, and dismissals, which carry an int code.
 */
package com.landario.common_dealer.callback;

/**
 * dialog 回调
 */
public interface DialogCallBack {
    void onClick(Object obj);
    void onDismiss(int code);
}
