package com.cyrilia.task.callback;

import java.util.List;

/**
 * Delivers the list of strings with no success or failure flag.
 */
public interface StringListCallback {
    /**
     * 字符串列表结果回调
     * @param copyKeys 字符串列表
     */
    void onStringListResult(List<String> copyKeys);
}
