/*
 * One sign-in list item: logo, title, description, jump data, reward and ad id. Its jumpData field
 * hides the one in BaseEntity.
 */
package com.cyrilia.task.entity;

public class SignFiveListEntity extends BaseEntity {
    public String logo;
    public String title;
    public String describle;
    public String jumpData;
    public float reward;
    public int adId;
}
