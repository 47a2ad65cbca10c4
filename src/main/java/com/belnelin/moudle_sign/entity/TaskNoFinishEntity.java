/*
 * Holds one task's image URL and status code; SignTaskAdapter selects the check mark for status 1
 * and shows a null imgUrl as an empty Uri.
 */
package com.belnelin.moudle_sign.entity;

import com.cyrilia.task.entity.BaseEntity;

public class TaskNoFinishEntity extends BaseEntity {
    public String imgUrl;
    public int status;

    public TaskNoFinishEntity() {
    }

    public TaskNoFinishEntity(String imgUrl, int status) {
        this.imgUrl = imgUrl;
        this.status = status;
    }
}
