package com.cyrilia.task.entity;

import java.util.List;

/**
 * 知识问答
 */

public class TaskAnswerPutEntity extends BaseEntity {
    /**
     * "comment": "update" 成功 注册成功
     * "tips": "xxx"
     * 验答错误，也会有"tips": "try_again", 表示错误
     */
    public String result;
    /**
     * Counts taken from the response sample.
     */
    public int right; //"right": 35,
    public int tomorrow;//"tomorrow": 15,
    /**
     * 停止做任务时标识
     */
    public boolean stepDone;


    /**
     * One entry per step result, and null when the answer adds none.
     */
    public List<AnswerDialogEntity> steps;
}
