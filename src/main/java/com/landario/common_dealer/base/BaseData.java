/*
 * Carries the code, message and payload of one API answer. The empty constructor makes an envelope
 * for field-by-field filling. The two-argument one builds local failures that carry no data.
 */
package com.landario.common_dealer.base;

/**
 * Envelope of every app API answer: {"code":int,"msg":String,"data":T}; code 200 is success.
 */
public class BaseData<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public BaseData() {
    }

    public BaseData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
