/*
 * On success the string list is passed; on failure nothing is passed.
 */
package com.cyrilia.task.callback;

import java.util.List;

public interface StringListLoadListener {
    void onSuccess(List<String> copyKeys);

    void onFailure();
}
