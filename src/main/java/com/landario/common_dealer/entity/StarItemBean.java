/*
 * A heading and its text, built in code for each row of a reading.
 */
package com.landario.common_dealer.entity;

/** One row of a horoscope reading: its heading and text (UI only, not from the server). */
public class StarItemBean {
    public String name;
    public String content;
}
