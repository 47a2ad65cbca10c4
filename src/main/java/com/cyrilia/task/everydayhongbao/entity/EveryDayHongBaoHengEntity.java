package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

/**
 * 专享类
 */
public class EveryDayHongBaoHengEntity extends BaseEntity {
    /*
   *主键Id
   * */
    public int recordId;

    /*
     * 专享红包id
     * */
    public int redPackageId;

    /*
     *组id
     * */
    public int videoId;

    /*
     *用户ID
     * */
    public int userId;

    /*
     *领取金额
     * */
    public float upMoney;

    /*
     *距离可领取剩余的毫秒数
     * */
    public long remainderMilSec;

    /*
     *状态
     * */
    public int status;

    /*
     *专享下一次过期时间、小时
     * */
    public int nextTime;

    /*
     *创建时间
     * */
    public long createTime;

    //记录的红包类型0：专享；1正常
    public int type;

}
