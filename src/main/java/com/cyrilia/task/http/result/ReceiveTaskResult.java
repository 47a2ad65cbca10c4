/*
 * Reply envelope whose data field carries one ReceiveTaskEntity object.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.ReceiveTaskEntity;

public class ReceiveTaskResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public ReceiveTaskEntity data;
}
