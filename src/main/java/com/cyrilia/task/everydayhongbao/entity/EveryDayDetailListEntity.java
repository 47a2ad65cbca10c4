/*
 * Plain holder for one detail row. It has an amount, a status code with its name text, a cash
 * title, tips, a comment, and a creation time kept as a string.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

public class EveryDayDetailListEntity extends BaseEntity {

    /*
     * 金额
     * */
    public float price;


    /*
     * 订单状态，获取名称为statusName
     * */
    public int status;

    public String statusName;

    /*
    折现标题
    */
    public String cashTitle;


    /*
     * 提示
     * */
    public String tips;

    /*
     * 评论
     * */
    public String comment;

    /*
     * 创建时间
     * */
    public String createTime;




}
