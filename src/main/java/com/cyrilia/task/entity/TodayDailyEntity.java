/*
 * Plain data holder for one daily task: its type, description, done and required counts, a status
 * set by the server, and its reward. The counts are floats, so progress can be fractional.
 */
package com.cyrilia.task.entity;

public class TodayDailyEntity extends BaseEntity{

    /*
     *每日任务type
     * */
    public int type;
    /*
     * 描述文字
     * */
    public String description;
    /*
     *完成的数量
     * */
    public float alreadyDoneNum;
    /*
     *任务所要求完成的数量
     * */
    public float requiretTotalNum;
    /*
     *任务完成的数量和要求完成的数量，由服务器判断来修改它的状态，
     *1表示要去完成2表示可以去提交，3表已经提交了
     * */
    public int status;
    /*
     *完成后，任务奖励金额
     * */
    public float reward;

}
