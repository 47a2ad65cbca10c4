/*
 * A tag's text and its color, the color kept as a hex string that starts with #.
 */
package com.cyrilia.task.entity;

public class TaskCplTagEntity extends BaseEntity {

    /**
     * content : 2gygyy
     * color : #67889999
     */

    public String content;
    /**
     * "color": "#67889999"
     */
    public String color;
}
