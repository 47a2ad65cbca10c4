/*
 * A key and value pair; contentValue has to be decoded before it is shown or parsed.
 */
package com.landario.common_dealer.entity;

/** config/getConfigDnByKey: one setting; the value is URL-encoded. */
public class ConfigBean {
    public String contentKey;
    public String contentValue;
}
