/*
 * Seven almanac strings for one date, filled by Gson from same-named JSON keys; each is null when
 * absent.
 */
package com.landario.common_dealer.entity;

/** find/getDay: the almanac of one date. */
public class CalendarBean {
    public String date;
    public String lunar;
    public String suit;
    public String avoid;
    public String lunarYear;
    public String animalsYear;
    public String weekday;
}
