/*
 * One red packet record: id, times, sender name and avatar, status code, tips, and amounts in
 * lingqian and huludou.
 */
package com.cyrilia.task.entity;

/**
 * "status": 1 => 金额待确认，2 => 绿色，3 => 灰色
 */
public class HongbaoEntity extends BaseEntity {
    public int hongbaoId;
    public String createTime;
    public int status;
    public String tips;
    public String getTime;
    public String fromUserNickName;
    public String fromUserFaceUrl;
    public float lingqian;
    public int huludou;
}
