package com.cyrilia.task.entity;

public class TaskLableEntity extends BaseEntity {

    /**
     * "content" : "谎言",
     * "color" : "2496ff"
     */

    public String content;
    /**
     * The color has no leading '#', unlike TaskCplTagEntity.
     */
    public String color;


}
