// Stand-in for the TZ Coral SDK: the result of one submitted reward task (code 0 = done).
package com.tz.sdk.coral.task;

public class TaskResult {
    private final int code;
    private final int taskType;

    public TaskResult(int code, int taskType) {
        this.code = code;
        this.taskType = taskType;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "TaskResult{code=" + code + ", taskType=" + taskType + "}";
    }
}
