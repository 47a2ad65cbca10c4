/*
 * Drives the dialogs of the sign-in reward flow from one shared instance. requestSignReward sends
 * a claim for an entity's id. On success it refreshes the calling sign screen and opens the reward
 * dialog through showSignDialog. showTaskDialogByConfig reads a JSON config string to pick the
 * video-task dialog's type and required count, and showTaskDialog opens that dialog, whose cancel
 * button plays a rewarded ad chosen by action. Both dialog fields are shared state: each is
 * cleared by its own dismiss listener, and TaskSignActivity reads taskDialog to push progress into
 * the open dialog.
 */
package com.belnelin.moudle_sign;

import android.app.Activity;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrilia.task.ad.AdManager;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.entity.SignHongbaoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.belnelin.moudle_sign.activity.CommenSignActivity;
import com.belnelin.moudle_sign.activity.TaskSignActivity;
import com.belnelin.moudle_sign.activity.TaskSignFiveActivity;
import com.belnelin.moudle_sign.dialog.SignDialog;
import com.belnelin.moudle_sign.dialog.SignVideoDialog;
import com.belnelin.moudle_sign.http.request.RGetSignMoneyRequest;
import com.belnelin.moudle_sign.http.rresult.SignHongbaoResult;

import java.util.List;

public class SignDialogManager {
    private static SignDialogManager instance;
    /**
     * Current video-task dialog, or null once it has been dismissed; public so a sign screen can
     * update its watched count while it is open.
     */
    public SignVideoDialog taskDialog;
    /**
     * Current reward dialog; showSignDialog builds a new one only while this is null, so a second
     * call before dismissal reuses the dialog built with the first call's entity and listener.
     */
    public SignDialog signDialog;
    private SignDialogManager() {}

    public static SignDialogManager getInstance() {
        // Lazily creates the single instance; the second null check inside the lock stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (SignDialogManager.class) {
                if (instance == null) {
                    instance = new SignDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * action is passed on unchanged to showSignDialog, where the value 4 also makes dismissal
     * finish the activity.
     */
    public void requestSignReward(Activity activity, SignHongbaoEntity entity, int action){
        AsyncHttpHelper.executeRequest(new RGetSignMoneyRequest(entity.id), new JsonResponseHandler(activity, SignHongbaoResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                SignHongbaoResult signHongbaoResult = (SignHongbaoResult)result;
                if (signHongbaoResult != null) {
                    if (signHongbaoResult.isSuccess()) {
                        // Refreshes whichever sign screen made the claim so its progress matches
                        // the server; CommenSignActivity also has its video watch counter reset to
                        // zero. Any other activity type skips the refresh but still gets the
                        // dialog.
                        if (activity instanceof CommenSignActivity) {
                            ((CommenSignActivity)activity).onRefresh();
                            ((CommenSignActivity) activity).videoWatchCount = 0;
                        } else if (activity instanceof TaskSignActivity){
                            ((TaskSignActivity)activity).onRefresh();
                        } else if (activity instanceof TaskSignFiveActivity) {
                            ((TaskSignFiveActivity)activity).onRefresh();
                        }
                        LogUtils.e("sign签到弹框准备弹出","签到弹框准备弹出");
                        showSignDialog(activity, entity, action,null,null);
                    } else {
                        // A failed claim only shows the server's message; no dialog is opened.
                        ToastUtil.shortShow(activity, signHongbaoResult.msg);
                    }
                }
            }
        });
    }

    /**
     * signTaskControlEntityList and stringResultListener only reach the SignDialog constructor, so
     * they take effect only when a new dialog is built.
     */
    public void showSignDialog(Activity activity, SignHongbaoEntity entity, int action, List<String> signTaskControlEntityList, StringResultListener stringResultListener) {
        // Returns before anything is built for an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (signDialog==null){
            signDialog = new SignDialog(activity, true, entity.money,action,signTaskControlEntityList, stringResultListener);
        }
        if (!activity.isFinishing() && !signDialog.isShowing()) {
            LogUtils.e("sign签到弹框show","签到弹框准备弹出show");
            signDialog.show();
        }
        // The listener is replaced on every call, so the action of the latest call decides whether
        // dismissal finishes the activity; clearing the field lets the next call build a fresh
        // dialog.
        signDialog.setOnDismissListener(dialog -> {
            signDialog = null;
            if (action == 4) {
                activity.finish();
            }
        });
    }

    /**
     * Builds a SignVideoDialog from type, requiredCount and signedCount, stores it in taskDialog,
     * replacing any earlier reference, and shows it unless the activity is finishing.
     */
    private void showTaskDialog(Activity activity, int type, List<String> list, SignHongbaoEntity entity, int signedCount, int requiredCount, int action) {
        taskDialog = new SignVideoDialog(activity, Gravity.CENTER, new SimpleActionListener() {
            @Override
            public void onCancel() {
                // action picks the ad: 0 the sign-in ad, 1 the three-task ad, 2 the five-task ad;
                // any other value plays nothing.
                if (action == 0) {
                    AdManager.getInstance().showSignInAd(activity);
                } else if (action == 1) {
                    AdManager.getInstance().showThreeTaskAd(activity);
                } else if (action == 2) {
                    AdManager.getInstance().showFiveTaskAd(activity);
                }
            }

            @Override
            public void onConfirm() {

            }
        }, requiredCount, type, signedCount);
        if (!activity.isFinishing() && !taskDialog.isShowing()) {
            taskDialog.show();
        }
        // Clearing the field on dismiss keeps taskDialog null whenever no task dialog is open,
        // which the sign screen checks before updating it.
        taskDialog.setOnDismissListener(dialog -> {
            taskDialog = null;
        });
    }

    /**
     * Only the first list element is read, as a JSON object with string fields switch and times.
     * Example: {"switch":"2","times":"3"} gives a type 2 dialog needing three tasks and passes the
     * list on, while switch "1" with times "3" gives type 1 and a null list. A first element that
     * fails TextHelper.isNotNullOrZero, or any parse failure, gives type 1 with one required task.
     */
    public void showTaskDialogByConfig(Activity activity,SignHongbaoEntity entity, int action, int finishedTaskCount, List<String> list) {

        if (list != null && !list.isEmpty()) {
            // An empty list falls through to the default dialog below.
            if(TextHelper.isNotNullOrZero(list.get(0))){
                try {
                    JSONObject jsonObject = JSON.parseObject(list.get(0));
                    String aSwitch = jsonObject.getString("switch");
                    String times = jsonObject.getString("times");
                    int requiredCount = Integer.parseInt(times);
                    if (aSwitch.equals("2")) {
                        showTaskDialog(activity, 2, list, entity, finishedTaskCount, requiredCount,  action);
                    }else {
                        showTaskDialog(activity, 1, null, entity, finishedTaskCount, requiredCount,  action);
                    }
                } catch (Exception e) {
                    // Any exception lands here, including a missing switch value or a non-numeric
                    // times, and the default one-task dialog is shown instead.
                    e.printStackTrace();
                    showTaskDialog(activity, 1, null, entity, finishedTaskCount, 1,  action);

                }
            }else {
                showTaskDialog(activity, 1, null, entity, finishedTaskCount, 1,  action);
            }
        } else {
            showTaskDialog(activity, 1, null, entity, finishedTaskCount, 1,  action);
        }
    }
}
