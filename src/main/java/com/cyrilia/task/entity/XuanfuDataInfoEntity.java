/*
 * Plain data holder for one exposure reward: its packageId, title, cover image URL and a list of
 * SuspensionEntity entries, with no logic.
 */
package com.cyrilia.task.entity;

import java.util.List;

public class XuanfuDataInfoEntity extends BaseEntity{

    /*
     *曝光奖励的packageId
     * */
    public String packageId;

    /*
     *曝光奖励的标题
     * */
    public String title;

    /*
     *新曝光中奖的数据列表
     * */
    public List<SuspensionEntity> list;

    /*
     *曝光奖励领取界面的图片封面
     * */
    public String imgUrl;


}
