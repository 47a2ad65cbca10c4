package com.cyrilia.task.everydayhongbao.callback;

import com.cyrilia.task.everydayhongbao.entity.CommenCSJToastEntity;

/**
 * 穿山甲提示配置回调
 */
public interface CommenCSJToastListener {

    /**
     * 穿山甲提示配置的请求结果
     */
    public void onResult(CommenCSJToastEntity csjToastEntity, boolean isReqSuccess);
}
