/*
 * Two display strings per sign, filled in code for the picker's rows.
 */
package com.landario.common_dealer.entity;

/** One sign in the sign picker: its name and date range (UI only, not from the server). */
public class DialogStarBean {
    public String name;
    public String time;
}
