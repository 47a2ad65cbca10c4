/*
 * Gson writes the private fields directly, so aimType, aim, title and taskId are reached only
 * through getters. Read aimType before aim, because aim is a screen name for inner and a URL for
 * outer.
 */
package com.landario.common_dealer.entity;

/**
 * task/earnTimeCountGetTasks: one entry of a jump list. aimType "inner" opens a screen named by
 * aim, "outer" opens the URL in aim; shown when status is 1 and version is below the app's.
 */
public class JumpDoBean {
    private String aimType;
    private String aim;
    private String title;
    private int taskId;
    public String icon;
    public int status;
    public int version;

    public String getAimType() {
        return aimType;
    }

    public String getAim() {
        return aim;
    }

    public String getTitle() {
        return title;
    }

    public int getTaskId() {
        return taskId;
    }
}
