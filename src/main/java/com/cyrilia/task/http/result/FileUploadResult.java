/*
 * Reply envelope whose data field holds one FileUploadEntity value.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.FileUploadEntity;

public class FileUploadResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public FileUploadEntity data;
}
