package com.cyrilia.task.entity;

/**
 * * IMGFULL(0, "图片"), TEXT(1, "文字");
 * status链接状态: 0, "新建走链接", 1, "审核通过", 2, "审核不通过", 3, "审核中";
 * {"update":"true","status":3,"instructionTitle":"淘金攻略","instructionId":5,"instructionType":1,
 * "instructionPic":"aaa","instructionContent":"aaa","adId":0,"adTitle":"ddd","orderId":1,"comment":"aaa"}
 */
public class TaskCplGonglueEntity extends BaseEntity {

    /**
     * instructionType:说明类型，0：图片（默认） IMGFULL  1：文字
     */

    public String instructionTitle;
    public int instructionId;
    /**
     * 0：图片（默认） IMGFULL  1：文字
     */
    public int instructionType; //type:说明类型，0：图片（默认） IMGFULL  1：文字
    public String instructionPic;
    public String instructionContent;
    /**
     * 图片url可带参数，例如:
     * http://img.example/ad.gif{"width":12.345, "height":45.678}
     */
    public int picWidth;
    /**
     * picLength holds the picture's height, taken from the parameter that can follow the URL.
     */
    public int picLength;

    public int adId;
    public String adTitle;
    public String comment;

    /**
     * 0 and -1 are the special values seen.
     */
    public int orderId;//ordId=0, ordId=-1
    /**
     * 广告审批状态{STATUS_OK = 1, STATUS_NO = 2, STATUS_MEDIUM = 3,}
     */
    public int status;

}
