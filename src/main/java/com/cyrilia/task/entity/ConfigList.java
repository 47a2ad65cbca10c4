/*
 * The same key/value string pair as ConfigItemEntity, plus a toString that quotes both values for
 * logging.
 */
package com.cyrilia.task.entity;

public class ConfigList extends BaseEntity {

    public String contentKey;
    public String contentValue;

    @Override
    public String toString() {
        return "ConfigList{" +
                "contentKey='" + contentKey + '\'' +
                ", contentValue='" + contentValue + '\'' +
                '}';
    }
}
