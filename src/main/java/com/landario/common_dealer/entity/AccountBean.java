/*
 * The fields are boxed Integers, so a key missing from the reply stays null rather than 0.
 */
package com.landario.common_dealer.entity;

/** DNaccount/get: coins and call minutes, each as earned plus given ("_send"). */
public class AccountBean {
    public Integer gold;
    public Integer gold_send;
    public Integer timeCount;
    public Integer timeCount_send;
}
