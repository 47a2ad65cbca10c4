/*
 * Result of a file upload: the stored file's URL and its numeric id.
 */
package com.cyrilia.task.entity;

public class FileUploadEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    public String fileUrl; // 返回的网络文件地址
    public int fileId; // 返回的网络文件id

}
