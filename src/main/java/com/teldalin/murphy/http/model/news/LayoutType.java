/*
 * Row layouts a feed adapter renders; NewsDetailsActivity builds the DETAILS_ rows itself.
 */
package com.teldalin.murphy.http.model.news;

public enum LayoutType {
    BIG, DOUBLE, SINGLE, THREE, VIDEO, DETAILS_VIDEO, DETAILS_TITLE, DETAILS_CONTENT, DETAILS_DIVIDER, FEED_ADVERT
}
