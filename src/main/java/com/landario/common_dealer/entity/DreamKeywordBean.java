/*
 * Both fields are strings, id included, and Gson fills them from the JSON.
 */
package com.landario.common_dealer.entity;

/** find/getDreamKey: one matching dream entry (id for the detail, title shown in the list). */
public class DreamKeywordBean {
    public String id;
    public String title;
}
