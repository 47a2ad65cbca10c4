/*
 * Reply envelope whose data field holds one AsoTimeAdd object.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.AsoTimeAdd;

public class TaskAsoDetailTimeResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public AsoTimeAdd data;
}
