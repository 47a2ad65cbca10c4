/*
 * One line: an int id and its display name.
 */
package com.landario.common_dealer.entity;

/** call/getLineList: one call line. */
public class RouteBean {
    public int id;
    public String name;
}
