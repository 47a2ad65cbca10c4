/*
 * The JSON fields describe the song, with duration and listencount as ints. The three state flags
 * start false and are not transient, so a reply carrying those keys would set them too.
 */
package com.landario.common_dealer.entity;

/** One ringtone (crbt/getCallRingListBySectionId, crbt/getCallRingListByKey); isOpen, play and isSave are the list's own state. */
public class RingSongBean {
    public String id;
    public String title;
    public String singer;
    public String aword;
    public String imgurl;
    public String url;
    public String icon;
    public int duration;
    public int listencount;

    public boolean isOpen;
    public boolean play;
    public boolean isSave;
}
