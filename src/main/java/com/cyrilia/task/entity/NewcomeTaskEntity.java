/*
 * New-user or daily task row; its own title field hides JumpEntity.title, so each title is set
 * separately.
 */
package com.cyrilia.task.entity;

public class NewcomeTaskEntity extends JumpEntity {
    public String icon;
    public String subTitle;
    public int taskId;
    public float lingqianNum;
    public String btnContent;//0：去赚钱，1：去完成，2：已完成
    public String title;
    /**
     * 0：可领取，1：已领取  2：不可领取
     */
    public int status;


}
