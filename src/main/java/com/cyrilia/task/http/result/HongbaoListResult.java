/*
 * Reply envelope with a list of HongbaoEntity data plus a separate int count.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.HongbaoEntity;
import java.util.List;

public class HongbaoListResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public int count;
    public List<HongbaoEntity> data;
}
