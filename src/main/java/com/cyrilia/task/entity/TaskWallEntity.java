/*
 * Plain data holder for one task-wall entry: an id, a title, a subtitle and an icon URL, with no
 * logic.
 */
package com.cyrilia.task.entity;

public class TaskWallEntity extends BaseEntity{

    /*
     *广告类型
     * */
    public int id;

    /*
     *标题
     * */
    public String title;

    /*
     *小标题
     * */
    public String subTitle;

    /*
     *icon图标url
     * */
    public String icon;

}
