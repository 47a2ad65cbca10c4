/*
 * One configuration key/value pair stored as plain strings, with no parsing.
 */
package com.cyrilia.task.entity;

public class ConfigItemEntity extends BaseEntity {

    public String contentKey;
    public String contentValue;
}
