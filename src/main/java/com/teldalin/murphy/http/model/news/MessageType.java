/*
 * Kind of a news message; its name is passed between pages as an intent extra.
 */
package com.teldalin.murphy.http.model.news;

public enum MessageType {
    NEWS, IMAGE, VIDEO
}
