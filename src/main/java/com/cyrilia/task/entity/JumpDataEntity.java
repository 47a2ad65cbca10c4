/*
 * Navigation payload that describes where a tap leads. It holds a target (aim, aimType, downUrl,
 * param), page styling (title, status bar color and text flag), an optional image with its width
 * and height, and task context such as adAimType, sourceType, stepNum and indexPos.
 */
package com.cyrilia.task.entity;

/**
 * 跳转专用
 */
public class JumpDataEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public String downUrl; // 后台传递过来的链接

    /**
     * @see AimType
     */
    public String aimType;
    /**
     * 默认是0, 1为公告
     */
    public int dataType;


    public String aim;
    public String title;
    /**
     * @see StoreAdType
     */
    public int adAimType;
    /**
     * 如果是应用才有
     */
    public String aimIcon;
    /**
     * 状态栏颜色
     */
    public String statusBarColor;

    public boolean statusBarBool;
    /**
     * 包名
     */
    public String param;
    public String apiChannel;
    public String imgSrc;  // 图片
    public int width;  // 图片宽度
    public int height;  // 图片高度
    public int dialogType;
    public int sourceType;
    public int stepNum;
    public int indexPos;//跳转的id

}
