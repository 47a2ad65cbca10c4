/*
 * Response type extending BaseResult; its public data field holds one CommenCSJToastEntity.
 */
package com.cyrilia.task.everydayhongbao.result;

import com.cyrilia.task.everydayhongbao.entity.CommenCSJToastEntity;
import com.cyrilia.task.http.result.BaseResult;

public class CommenCSJToastResult extends BaseResult {

    public CommenCSJToastEntity data;
}
