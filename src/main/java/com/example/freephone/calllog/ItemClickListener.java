/*
 * Tap callback the adapter fires on a call or contact row before dialing.
 */
package com.example.freephone.calllog;

/**
 * Item 点击监听事件
 */
public interface ItemClickListener {
    void onItemClick();

}
