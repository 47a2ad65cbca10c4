/*
 * Declares the page and dialog openers that the task module calls. Each one is an empty default
 * method, so calling an opener that an implementer does not override simply does nothing and
 * raises no error. Implementers override only the openers they support.
 */
package com.cyrilia.task;

import android.app.Activity;
import android.content.Context;

import com.cyrilia.task.entity.SignHongbaoEntity;
import com.cyrilia.task.entity.TaskCplGonglueEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TicketEntity;

import java.util.List;

/**
 * The task module's page openers. Every method does nothing by default; TaskNavigatorImpl gives
 * the real ones, the other implementers only take the type.
 */
public interface ActivityCallback {

    default void openCustomerService(Activity activity) {
    }

    default void openMyHongbao(Activity activity) {
    }

    default void openMyTaskRecord(Activity activity) {
    }

    default void openOneCash(Activity activity) {
    }

    default void openTaskTypeMore(Activity activity, TaskEntity taskEntity) {
    }

    default void showTuijianDialog(Activity activity) {
    }

    /**
     * The version number is simply handed to the implementation; the default ignores it like every
     * other argument.
     */
    default void showTuijianDialogIndexed(Activity activity, int version) {
    }

    default void openGonglue(Activity activity, List<TaskCplGonglueEntity> gonglueEntities) {
    }

    default void openTaskNotDone(Activity activity) {
    }

    default void openSign(Activity activity, String signType, SignHongbaoEntity signEntity) {
    }

    default void openTaskStepDialog(Activity activity, String url) {
    }

    default void openWall(Activity activity) {
    }

    default void openUrlPage(Activity activity, String url) {
    }

    default void openUrlPageTitled(Activity activity, String url, String title) {
    }

    /**
     * This is the only opener that takes a Context rather than an Activity, so it can be reached
     * from code that holds no Activity.
     */
    default void openXianwanCards(Context context, List<TicketEntity> tickets, int platformType) {
    }
}
