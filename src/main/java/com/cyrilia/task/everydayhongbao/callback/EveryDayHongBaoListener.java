package com.cyrilia.task.everydayhongbao.callback;

import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoEntity;

/**
 * 每日红包配置回调
 */
public interface EveryDayHongBaoListener {

    /**
     * 每日红包配置数据的结果
     */
    public void onResult(EveryDayHongBaoEntity everyDayHongBaoEntity, Object response);
}
