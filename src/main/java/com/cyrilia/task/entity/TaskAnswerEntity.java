/*
 * Quiz question for one task step, built on the answer-submission result. It holds the question
 * text, the options as one string and as an array, a picture, demo text with its size, position
 * thisNo out of sumNO, and the reward amounts.
 */
package com.cyrilia.task.entity;

/**
 * 知识问答
 */

public class TaskAnswerEntity extends TaskAnswerPutEntity {
    public String qTitle;
    public int stepId;
    public String qOption;
    public String[] qOptions;
    public String qPic;
    public String tips;
    public int requrieType;
    public int questionId;

    /**
     * 0：答对  1：答错  isError
     */
    public int status;
    /**
     * 浮点数如 0.6 尾部想加0.1
     * 这样 = 0.7
     */
    public float reward;
    public float newReward;
    public float vipReward;
    public int stepDetailId;

    public int orderId;

    public int adId;

    public String copyContent;
    public String isClickName;
    public int thisNo;//第几个
    public int sumNO;//总个数

    public String dome;
    public int demoLength;
    public int demoWidth;
    public String friendlyTips;

    /**
     * Boolean form of the answer state that status also stores as 0 or 1; nothing in this class
     * keeps the two in step.
     */
    public boolean isError; //是否回答错误


}
