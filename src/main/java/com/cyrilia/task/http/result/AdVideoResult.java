/*
 * Reply envelope whose data carries a single AdVideoEntity object.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.AdVideoEntity;

public class AdVideoResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public AdVideoEntity data;
}
