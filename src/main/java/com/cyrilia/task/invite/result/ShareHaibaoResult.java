/*
 * Response wrapper whose data is a list of ShareContentEntity from the share package, null until
 * assigned.
 */
package com.cyrilia.task.invite.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.share.ShareContentEntity;

import java.util.List;

public class ShareHaibaoResult extends BaseResult {

    private static final long serialVersionUID = 1L;
    public List<ShareContentEntity> data;
}
