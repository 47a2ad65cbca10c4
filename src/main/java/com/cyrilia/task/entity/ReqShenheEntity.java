/*
 * A review submission for one ad step by one user, with its review status and its per-item
 * details.
 */
package com.cyrilia.task.entity;

import java.util.List;

public class ReqShenheEntity extends BaseEntity {

    public int adId;
    public int stepId;
    public int userId;
    public int status; //状态0：默认（待审核） 1：审核通过 2：审核不通过（可重新提交，直到审核通过）
    public List<ReqShenheItemEntity> adExDetails;

}
