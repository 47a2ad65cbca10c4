/*
 * One ranking reward tier laid out as in the sample JSON: its reward, title, description and the
 * ranked records under it. The tier reward is a float, while each record's reward is an int.
 */
package com.cyrilia.task.entity;

import java.util.List;

public class RushRewardEntity extends BaseEntity {

    /**
     * reward : 2
     * title : 排名第二
     * description : 升级最快，没有之一
     * records : [{"rank":1,"accountId":"100****0001","getTime":1469545972,"reward":5},{"rank":2,"accountId":"100****0002","getTime":1469545972,"reward":6}]
     */

    public float reward;
    public String title;
    public String description;
    public List<RushRewardRecordEntity> records;
}
