/*
 * One item of a review submission: the required content type, the user's text or uploaded file id,
 * the review status, and local or remote image paths.
 */
package com.cyrilia.task.entity;

public class ReqShenheItemEntity extends BaseEntity {
    public int stepDetailId;
    public String content;
    public String demo;
    public int fileId;
    public int requrieType;
    public int status;//状态0：默认（待审核） 1：审核通过 2：审核不通过（可重新提交，直到审核通过）
    public String local_img_path; //本地图片（用于选择图片后暂存本地，目前用于提交新的以及修改重新提交），约定仅为在与fileId都为0时起作用
    public String local_img_url; //网络图片
}
