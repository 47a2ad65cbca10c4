/*
 * Holds the shared code, msg and success fields that every typed reply inherits.
 */
package com.cyrilia.task.http.result;

import java.io.Serializable;

/**
 * The task API's reply envelope {code, msg, success, data}; each subclass declares its data.
 * JsonResponseHandler reads code for the codes every request shares.
 */
public class BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public int code;
    public String msg;
    public boolean success;

    /**
     * Reads only the success flag; code and msg are not consulted here.
     */
    public boolean isSuccess() {
        return success;
    }
}
