/*
 * title and des describe the entry; list holds its readings, one string each.
 */
package com.landario.common_dealer.entity;

import java.util.List;

/** find/getDreamDetailByDreamId: one dream entry and its readings. */
public class DreamDetailBean {
    public String title;
    public String des;
    public List<String> list;
}
