/*
 * Kind of content the lock screen shows: news or video messages.
 */
package com.teldalin.murphy.http.model.config;

public enum LockFeedMesType {
    SM_NEWS, SM_VIDEO
}
