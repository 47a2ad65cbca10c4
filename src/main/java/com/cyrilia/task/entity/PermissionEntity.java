/*
 * Pairs a display name with a permission key; the constructor takes the name first and the key
 * second.
 */
package com.cyrilia.task.entity;

public class PermissionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public String key;
    public String name;

    public PermissionEntity(String name, String key) {
        super();
        this.name = name;
        this.key = key;
    }
}
