/*
 * Extends JumpEntity so that SignBannerAdapter can pass a whole item to openJump on click.
 */
package com.belnelin.moudle_sign.entity;

import com.cyrilia.task.entity.JumpEntity;

public class SignBannerEntity extends JumpEntity {
    public String nickName;
    public float money;
    public String faceUrl;
    public long updateTime;
}
