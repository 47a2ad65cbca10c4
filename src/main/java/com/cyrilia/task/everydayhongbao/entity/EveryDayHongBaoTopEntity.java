package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

/**
 * One top red-packet tier; current picks the kind and status follows the 0 to 4 codes.
 */
public class EveryDayHongBaoTopEntity extends BaseEntity {
    /*
 *0：初始状态1：可领取 2：已领取 3：已过期 4：体验用户
 * */
    public int status;
    /*
     * 红包类型-0：视频红包；1：做任务；2：小猪摇工资；3：合并配置；4：体验
     * */
    public int current;
    //红包提升上限金额
    public float upMoney;
    //领取金额
    public float receiveMoney;
    //初始化单个观看金额
    public float initialMoney;
    //提升描述
    public String tips;

}
