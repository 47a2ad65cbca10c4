package com.cyrilia.task.entity;

/**
 * APPOPEN(1, "注册"),
 * APPDIRECTCOMPLETED(2, "直接完成"),
 * KEYWORDSEARCH(3, "关键字"),
 * WEIXINOFFICIAL(4, "关注"),
 * WEIXINZHONGCAO(5, "关注"),
 * WEIXINQUN(6, "关注"),
 * APPGETPIC(7, "领图"),
 * APPAPPSTOREDOWNLOAD(8, "下载加密程序"),
 * APPSUCCESSCALLBACK(9, "回调成功"),
 */


public class TaskCateEntity extends BaseEntity {

    /**
     * Matches the type codes 1–9 listed above.
     */
    public int typeId;
    public String icon;
    public String typeName;
    /**
     * This hides BaseEntity.selected, so isSelected() does not read this field.
     */
    public boolean selected;
}
