/*
 * Plain data holder for one item inside an upload step. It records what the step asks for, the
 * text or screenshot content the user submits, and the sample image's size. It has only public
 * fields and no logic, so other code fills every value.
 */
package com.cyrilia.task.entity;

/**
 * Each field is public and has no setter or check, so any value the server or a caller puts in is
 * kept as it is.
 */
public class TaskUploadItemEntity extends BaseEntity{

    /*
  *步骤详情
  * */
    public int stepDetailId;

    /*
     *步骤 Id
     * */
    public int stepId;

    /*
     *展示内容，url（截图提交传的是多个url，用逗号分割）或者文字
     * */
    public String content;

    /*
     *本地图片路径（凭证截图本地截图的路径）
     * */
    public String local_img_path;

    /*
     *本地图片在服务器上的地址(凭证截图上传的url)
     * */
    public String local_img_url;

    /*
     *任务要求文字描述
     * */
    public String tips;

    /*
     *细节提示
     * */
    public String friendlyTips;

    /*
     *广告Id
     * */
    public int adId;

    /*
     *截图/文字/copyboard
     * */
    public int requrieType;

    //demo图片
    public String demo;
    //是否是二维码
    public boolean isQRCode;
    // 样例图真实的宽度和高度
    public int demoWidth;
    public int demoLength;
}
