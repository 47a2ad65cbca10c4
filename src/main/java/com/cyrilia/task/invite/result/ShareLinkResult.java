/*
 * Response wrapper carrying a single ShareContentEntity in data, whereas the poster result holds a
 * list.
 */
package com.cyrilia.task.invite.result;

import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.share.ShareContentEntity;

public class ShareLinkResult extends BaseResult {

    private static final long serialVersionUID = 1L;
    public ShareContentEntity data;
}
