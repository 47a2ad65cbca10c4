/*
 * Reply envelope whose data is a primitive boolean, false by default.
 */
package com.cyrilia.task.http.result;

public class TaskChannelResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public boolean data;
}
