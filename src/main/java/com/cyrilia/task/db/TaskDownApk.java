/*
 * Plain row object for one record of the TASK_DOWN_APK table, read and written column by column by
 * TaskDownApkDao.
 */
package com.cyrilia.task.db;

import com.cyrilia.task.entity.BaseEntity;

/**
 * id stays null until the row is inserted; the DAO then writes the generated row id back through
 * setId. adId is declared UNIQUE in the table, so two records for the same ad cannot both be
 * stored.
 */
public class TaskDownApk extends BaseEntity {

    /**
     * 唯一标识
     */
    public Long id;
    /**
     * 广告编号
     */
    public int adId;
    /**
     * 内容大小
     */
    public long contentLength;
    /**
     * 状态
     */
    public boolean status;
    /**
     * 进度
     */
    public long progress;
    /**
     * 广告名称
     */
    public String adName;
    /**
     * 时间
     */
    public long curTime;
    /**
     * Argument order matches the column order readEntity uses, with id first and curTime last.
     */
    public TaskDownApk(Long id, int adId, long contentLength, boolean status,
            long progress, String adName, long curTime) {
        this.id = id;
        this.adId = adId;
        this.contentLength = contentLength;
        this.status = status;
        this.progress = progress;
        this.adName = adName;
        this.curTime = curTime;
    }
    /**
     * Empty constructor for building a record field by field; leaving id null means an insert gets
     * a new row id.
     */
    public TaskDownApk() {
    }
    public int getAdId() {
        return adId;
    }
    public String getAdName() {
        return adName;
    }
    public long getContentLength() {
        return contentLength;
    }
    public long getCurTime() {
        return curTime;
    }
    public Long getId() {
        return id;
    }
    public long getProgress() {
        return progress;
    }
    /**
     * The DAO stores this as 1 for true and 0 for false.
     */
    public boolean getStatus() {
        return status;
    }
    public void setAdId(int adId) {
        this.adId = adId;
    }
    public void setAdName(String adName) {
        this.adName = adName;
    }
    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
    public void setCurTime(long curTime) {
        this.curTime = curTime;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setProgress(long progress) {
        this.progress = progress;
    }
    public void setStatus(boolean status) {
        this.status = status;
    }
}
