/*
 * Wraps a response whose data is a list of user reward entries.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.cpl.bean.CplGameBannerEntity;
import com.cyrilia.task.http.result.BaseResult;

import java.util.List;

public class CplGameJiluResult extends BaseResult {
    public List<CplGameBannerEntity> data;
}
