/*
 * Single callback that hands over a HongbaoListResult, with no separate success flag.
 */
package com.cyrilia.task.callback;

import com.cyrilia.task.http.result.HongbaoListResult;

public interface HongbaoListListener {
    /**
     * 红包列表结果回调
     *
     * @param data 红包列表结果
     */
    void onHongbaoListResult(HongbaoListResult data);
}
