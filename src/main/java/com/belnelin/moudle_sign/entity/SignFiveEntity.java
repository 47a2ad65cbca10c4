/*
 * Pairs a canSign flag with the steps list of SignFiveListEntity items that SignFiveAdapter
 * renders.
 */
package com.belnelin.moudle_sign.entity;

import com.cyrilia.task.entity.BaseEntity;
import com.cyrilia.task.entity.SignFiveListEntity;

import java.util.List;

public class SignFiveEntity extends BaseEntity {
    public boolean canSign;
    public List<SignFiveListEntity> steps;
}
