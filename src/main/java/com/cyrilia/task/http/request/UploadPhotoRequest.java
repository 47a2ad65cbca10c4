/*
 * Builds the file/upload request with type as text and the local image attached as a file part,
 * then logs the action, URL and parameters.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Uploads a screenshot as a multipart file part "file"; the reply gives its url and id.
 */
public class UploadPhotoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public UploadPhotoRequest(String localImagePath, int type) {
        super(TYPE_NORMAL, 0, "file/upload", "");
        mRequestParams.add("type", type + "");
        try {
            mRequestParams.put("file", new File(localImagePath));
        } catch (FileNotFoundException e) {
            LogUtils.e("req: " + mAction, "no file " + localImagePath);
        }
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
