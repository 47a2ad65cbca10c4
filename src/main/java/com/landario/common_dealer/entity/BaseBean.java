package com.landario.common_dealer.entity;

/** Reply of the calls whose data the app does not read (only BaseData's code and msg are used). */
public class BaseBean {
}
