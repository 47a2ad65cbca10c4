/*
 * Wraps a response whose data is a list of reward banner entries.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.cpl.bean.CplGameBannerEntity;
import com.cyrilia.task.http.result.BaseResult;

import java.util.List;

public class CplBannerUserResult extends BaseResult {
    public List<CplGameBannerEntity> data;
}
