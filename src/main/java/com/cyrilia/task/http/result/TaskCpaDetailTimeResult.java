/*
 * Reply envelope whose data is a primitive int, zero by default.
 */
package com.cyrilia.task.http.result;

public class TaskCpaDetailTimeResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public int data;
}
