/*
 * Public fields read directly by ShareHelper: url for links and clipboard copy, title and text for
 * WeChat webpage messages, fileUrl for image downloads.
 */
package com.cyrilia.task.share;

import com.cyrilia.task.entity.BaseEntity;

/**
 * Something to share: a poster image (fileUrl, width, height) or a link (title, text, url).
 * shareType 1 shares the image, anything else the link.
 */
public class ShareContentEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    public int shareType;
    public String title;
    public String text;
    public String url;
    public String fileUrl;
    public int width;
    public int height;
}
