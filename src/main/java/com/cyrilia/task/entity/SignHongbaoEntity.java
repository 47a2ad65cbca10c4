package com.cyrilia.task.entity;

public class SignHongbaoEntity extends BaseEntity {
    public int id; //可领取红包（签到）id
    public int status; //领取状态0：未领取 1：已领取,
    /**
     * The backend does not return 2, the client sets it for a make-up sign-in.
     */
    public int signStatus; //签到状态0：未签到 1已签到 2.补签(接口没有返回 自己改),
    public String showDay; //"补签",
    public int costTask; //40,
    /**
     * The sample value 1333834603335 has 13 digits, so it looks like epoch milliseconds.
     */
    public long createTime; //1333834603335
    public float money; //兑换的水晶数量
    public String img; //"http://xxxx", 礼物图片
    public int day; //所属第几天
}
