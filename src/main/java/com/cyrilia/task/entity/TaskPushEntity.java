/*
 * Push candidate for one ad: a weight and the part already used, type and today flags, install
 * details, and a doing marker. toString prints adId, packageId, both weights, doing, dataType and
 * the debug string aaa, but leaves out todayTask and isDown.
 */
package com.cyrilia.task.entity;

public class TaskPushEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    public int adId;
    public int weight;
    public int weightUsed;
    public int dataType;
    public int todayTask;
    public boolean isDown;
    /**
     * 对照包名or不
     */
    public String packageId;
    /**
     * 首次生成的时候 选择新手任务
     * 任务包的子任务
     * pre_next_weight
     */
    public int doing;


    /**
     * 计算的时候比小打印使用
     */
    public String aaa;


    @Override
    public String toString() {
        return "TaskPushEntity{" +
                "adId=" + adId +
                ", packageId=" + packageId +
                ", weight=" + weight +
                ", weightUsed=" + weightUsed +
                ", doing=" + doing +
                ", dataType=" + dataType +
                ", aaa='" + aaa + '\'' +
                '}';
    }


}
