/*
 * userCallRecordId is boxed, so it stays null when the reply leaves it out.
 */
package com.landario.common_dealer.entity;

/** call/call: the record of the callback call just started. */
public class FreeCallBean {
    public Integer userCallRecordId;
}
