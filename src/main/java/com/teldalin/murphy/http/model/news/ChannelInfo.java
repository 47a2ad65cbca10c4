/*
 * A feed channel with its sort order and content type; it is Serializable, so it can go into
 * intents or bundles.
 */
package com.teldalin.murphy.http.model.news;

import java.io.Serializable;

public class ChannelInfo implements Serializable {

    public String id;
    public String name;
    public int sort;
    public ChannelType contentType;

    public enum ChannelType {
        NEWS, VIDEO
    }
}
