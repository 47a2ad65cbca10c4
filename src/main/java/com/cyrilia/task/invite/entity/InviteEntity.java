/*
 * Carries the home invite popup's whole configuration in one encoded string, which callers must
 * decode before use.
 */
package com.cyrilia.task.invite.entity;

import com.cyrilia.task.entity.BaseEntity;

/**
 * The home invite popup: contentValue is the URL-encoded JSON of a JumpDataEntity (image, size
 * and jump target).
 */
public class InviteEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    public String contentValue;
}
