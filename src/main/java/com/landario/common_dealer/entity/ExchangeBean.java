/*
 * The class is Serializable so a plan can travel as an Intent extra, and the fixed
 * serialVersionUID keeps serialized copies readable by this class. num is a float because an
 * amount need not be whole.
 */
package com.landario.common_dealer.entity;

import java.io.Serializable;

/**
 * DNaccount/getExchangeRechargePlan: one exchange plan, num (yuan or minutes) for price coins;
 * id -1 is the daily WeChat red packet. Passed to the withdraw screen as an extra.
 */
public class ExchangeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public float num;
    public int price;
}
