/*
 * Response data of the apprentice list: number and valid feed the header row, and list fills the
 * rows below it.
 */
package com.cyrilia.task.invite.entity;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

/** Apprentice counts and one page of apprentices (user/recom/getUserRecomData). */
public class TotalDiscipleEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    public int number;
    public int valid;
    public List<DiscipleEntity> list;
}
