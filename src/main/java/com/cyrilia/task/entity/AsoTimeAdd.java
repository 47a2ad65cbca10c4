package com.cyrilia.task.entity;

/**
 * 广告-点和邀
 */

public class AsoTimeAdd extends BaseEntity {

    /**
     * "status":-1 任务失败了,status:0 任务未下载完成,任务继续进行当中, status:1 任务已下载完成,可以开始做任务了,status:2 任务处于下载完成,但处于淘金准备状态,需要等待
     * remainderSec:准备淘金剩余秒数
     */
    public int status, remainderSec;


}
