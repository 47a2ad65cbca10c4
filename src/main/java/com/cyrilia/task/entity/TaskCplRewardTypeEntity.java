/*
 * Reward page model laid out as in the sample JSON: three icon URLs plus three lists. The lists
 * are ranking tiers, recharge rewards and experience rewards, and the last two share
 * TaskCplRewardEntity rows that carry step, ad, text, reward and status. None of the lists is set
 * here, so each one is null until it is filled.
 */
package com.cyrilia.task.entity;

import java.util.List;

public class TaskCplRewardTypeEntity extends BaseEntity {

    /**
     * headIcon : http://img.example/res/difengen.png
     * rechargeIcon : http://img.example/res/xinshouhuli.png
     * expIcon : http://img.example/res/yingzhi.png
     * topReward : [{"reward":2,"title":"排名第二","description":"升级最快，没有之一","records":[{"rank":1,"accountId":"100****0001","getTime":1469545972,"reward":5},{"rank":2,"accountId":"100****0002","getTime":1469545972,"reward":6}]}]
     * recharge : [{"stepId":11,"stepType":0,"adId":9445,"describle":"金币已到帐，快去拆红包领提款卡吧金币已到帐，好友生日快到了","comment":"点击领取","reward":0.12,"status":0},{"stepId":11,"stepType":0,"adId":9445,"describle":"金币已到帐，快去拆红包领提款卡吧金币已到帐，好友生日快到了","comment":"点击领取","reward":0.1,"status":1}]
     * experience : [{"stepId":11,"stepType":0,"adId":9445,"describle":"金币已到帐，快去拆红包领提款卡吧金币已到帐，好友生日快到了","comment":"点击领取","reward":0.11,"status":0},{"stepId":11,"stepType":0,"adId":9445,"describle":"金币已到帐，快去拆红包领提款卡吧金币已到帐，好友生日快到了","comment":"点击领取","reward":0.1,"status":1}]
     */

    public String headIcon;
    public String rechargeIcon;
    public String expIcon;
    /**
     * Each tier holds its own winner records, so there are two levels to walk.
     */
    public List<RushRewardEntity> topReward;
    public List<TaskCplRewardEntity> recharge;
    public List<TaskCplRewardEntity> experience;
}
