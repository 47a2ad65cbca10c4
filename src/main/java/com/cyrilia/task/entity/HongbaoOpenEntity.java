/*
 * Single-field result of opening a red packet: the lingqian amount returned.
 */
package com.cyrilia.task.entity;

public class HongbaoOpenEntity extends BaseEntity {
    public float lingqian;
}
