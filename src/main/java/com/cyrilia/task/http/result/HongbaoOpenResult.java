/*
 * Reply envelope whose data field carries one HongbaoOpenEntity object.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.HongbaoOpenEntity;

public class HongbaoOpenResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public HongbaoOpenEntity data;
}
