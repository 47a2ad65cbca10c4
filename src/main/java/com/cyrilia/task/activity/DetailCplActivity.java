/*
 * Shows one task, identified by the taskId intent extra, and lets the user claim its step rewards.
 * Once permissions are granted, onRefresh runs a score check first, then loads the detail and the
 * guide list in parallel. A stored detail then triggers the reward-type load, which fills three
 * tabbed lists: experience, recharge and ranking rewards. Account info is fetched on demand by
 * loadAccount, which a time window and refreshCount throttle, and a bound account or a broadcast
 * locks the phone input. TaskDownloadController, built in initData2, drives the main action
 * button, and onActivityResult and onResume feed back into it through shared flags such as
 * gongluePending, guideShowing and windowActive.
 */
package com.cyrilia.task.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.RushRewardAdapter;
import com.cyrilia.task.adapter.TaskCplRewardAdapter;
import com.cyrilia.task.binding.ActivityDetailCplBinding;
import com.cyrilia.task.callback.CplCardTicketListener;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.dialog.ButtonCallback;
import com.cyrilia.task.dialog.DialogButton;
import com.cyrilia.task.dialog.GameInfoDialog;
import com.cyrilia.task.dialog.MessageDialog;
import com.cyrilia.task.dialog.RepeatTaskDialog;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.RushRewardEntity;
import com.cyrilia.task.entity.TaskCplAccountEntity;
import com.cyrilia.task.entity.TaskCplCardTicketEntity;
import com.cyrilia.task.entity.TaskCplGonglueEntity;
import com.cyrilia.task.entity.TaskCplRewardEntity;
import com.cyrilia.task.entity.TaskCplRewardTypeEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetTaskCplAccountRequest;
import com.cyrilia.task.http.request.RGetTaskCplDetailFenshuRequest;
import com.cyrilia.task.http.request.RGetTaskCplDetailGonglueRequest;
import com.cyrilia.task.http.request.RGetTaskCplDetailRequest;
import com.cyrilia.task.http.request.RGetTaskCplRewardRequest;
import com.cyrilia.task.http.request.RGetTaskCplTaskRequest;
import com.cyrilia.task.http.request.RTaskCplBindPhoneRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskCplAccountResult;
import com.cyrilia.task.http.result.TaskCplDetailGonglueResult;
import com.cyrilia.task.http.result.TaskCplDetailResult;
import com.cyrilia.task.http.result.TaskCplRewardResult;
import com.cyrilia.task.listener.RewardListener;
import com.cyrilia.task.manager.PermissionHelper;
import com.cyrilia.task.manager.TaskDownloadController;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.DeviceIdUtils;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;
import com.cyrilia.task.widget.GridDividerItemDecoration;
import com.cyrilia.task.widget.ScrollNestScrollView;
import com.cyrilia.task.widget.TaskGuideHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 试玩任务页面
 */
public class DetailCplActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ActivityDetailCplBinding binding;
    /**
     * Read from the key_data2 extra. onDestroy uses the values 1 and 2 to choose which broadcast
     * to send, and any other value sends none.
     */
    int entryType;
    private TaskCplRewardAdapter expAdapter;
    private TaskCplRewardAdapter rechargeAdapter;

    /**
     * Guide entries from loadGonglue. Only a non-empty server list replaces it, so an empty later
     * response keeps the previous entries, and null means none has arrived yet.
     */
    private List<TaskCplGonglueEntity> gonglueList;
    /**
     * Set when the guide overlay advances to step 1 and opens the guide page. onResume clears it
     * and shows the step dialog, and onRefresh resets it.
     */
    public boolean gongluePending;
    private RushRewardAdapter rushAdapter;
    /**
     * The row last tapped in each reward list. Its clickTime and clickCount fields drive the
     * repeated-tap check set up in initData2.
     */
    private TaskCplRewardEntity clickedRechargeEntity;
    private TaskCplRewardEntity clickedExpEntity;
    /**
     * Holds the server-message dialog from loadScore while it is open. Dismissing it clears the
     * field and finishes the activity.
     */
    public RepeatTaskDialog failDialog;

    /**
     * Distance in pixels over which the title bar fades in while scrolling. It is also added to
     * the top padding of llTop.
     */
    private int titleOffset;
    private int scrollY;
    /**
     * Set on the first scroll event and never cleared here, so the guide button slides out only
     * once per page.
     */
    private boolean scrolling;
    /**
     * Set when showGonglueGuide opens the step dialog, so the next onResume skips one
     * refreshButton call.
     */
    private boolean guideShowing;
    /**
     * Account lookups finished in the current window. loadAccount stops sending once the count
     * passes 3 and shows a dialog instead.
     */
    private int refreshCount;
    private GameInfoDialog guideDialog;
    /**
     * Set when the account lookup returns a message or the task broadcast arrives. It picks the
     * variant of the dialog shown when lookups are throttled.
     */
    private boolean accountBound;
    /**
     * Last task stored from a successful detail response, and null until then. Binding, claiming,
     * account lookups and the reward-type load all skip their requests while it is null.
     */
    private TaskEntity detailTask;
    /**
     * windowActive and windowStartTime mark when the current lookup window began. Clearing
     * windowActive makes the next loadAccount start a new window at the current time.
     */
    private boolean windowActive;
    private long windowStartTime;
    /**
     * Cursor into goldVochersList while showRewards hands out vouchers to unclaimed steps.
     * lastVoucherIndex holds the last valid index of that list.
     */
    private int voucherIndex;
    private int lastVoucherIndex;
    /**
     * Drives the action button and the progress view. It is created in initData2, which runs
     * before any loader or lifecycle callback touches it.
     */
    public TaskDownloadController rewardHelper;
    /**
     * From the key_data extra, 0 when the extra is absent. It is sent with the score, detail,
     * guide, reward-type and bind requests.
     */
    private int taskId;
    /**
     * Latest reward lists and tab icons from loadRewardTypes. showRewards reads it and writes
     * voucher amounts into its experience entries.
     */
    private TaskCplRewardTypeEntity rewardType;

    /**
     * 绑定手机
     */
    private void bindPhone() {
        // The device id is sent together with the task id and the typed phone number.
        String androidId = DeviceIdUtils.getDeviceId(activity);
        EditText edtPhone = binding.etText;
        final String phone = edtPhone.getText().toString().trim();
        // An empty or blank entry shows the task's own hint text and sends no request. For
        // example, "  " trims to "" and stops here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shortShow(appContext, detailTask.addFeildTips);
            return;
        }
        // The loading dialog is closed in onRequestFinish, not in the success or error branches.
        showLoadingDialog(appContext);
        AsyncHttpHelper.executeRequest(new RTaskCplBindPhoneRequest(taskId, androidId, phone), new JsonResponseHandler(appContext, BaseResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, getString(R.string.err1));
            }

            @Override
            public void onRequestFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        // The phone is stored locally only after the server accepts it.
                        // updatePhoneState then makes the field read-only and shows the modify
                        // link, and the account lookup runs again without toasts.
                        detailTask.phone = phone;
                        updatePhoneState(detailTask);
                        loadAccount(false);
                        ToastUtil.shortShow(appContext, "保存成功");
                    } else {
                        ToastUtil.shortShow(appContext, result.msg);
                    }
                } else {
                    // A null result shows the generic err0 string rather than a server message.
                    ToastUtil.shortShow(appContext, getString(R.string.err0));
                }
            }
        });
    }

    /**
     * The first data load waits for these two permissions. Granting them calls onRefresh, and
     * denying them closes the page.
     */
    private void requestTaskPermissions() {
        List<PermissionEntity> list = new ArrayList<>();
        list.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        list.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.checkPermissions(list, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                onRefresh();
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
    }

    /**
     * The gatekeeping step of each refresh. A success, a transport error or a null result all call
     * onCancel on the listener, and in onRefresh that starts the detail and guide loads. Only a
     * server failure stops the chain: it stops the spinner and shows the server message in a
     * dialog whose dismissal closes the page.
     */
    private void loadScore(StringResultListener resultListener) {
        AsyncHttpHelper.executeRequest(new RGetTaskCplDetailFenshuRequest(taskId), new JsonResponseHandler(appContext, BaseResult.class) {
            @Override
            public void onRequestError() {
                resultListener.onCancel();
            }

            @Override
            public void onRequestFinish() {
                // Each of the four loaders (score, detail, guide, reward types) calls
                // finishRefreshTask on finish, matching the 4 that onRefresh sets.
                finishRefreshTask();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        resultListener.onCancel();
                    } else {
                        refreshLayout.setRefreshing(false);
                        // A new dialog is built on each failure and replaces any earlier reference
                        // in failDialog.
                        failDialog = new RepeatTaskDialog(activity, Gravity.CENTER, null, result.msg);
                        if (!activity.isFinishing() && !failDialog.isShowing()) {
                            failDialog.show();
                        }
                        // The listener is attached after show() but still runs on dismissal. It
                        // clears failDialog and closes the page.
                        failDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                failDialog = null;
                                finish();
                            }
                        });
                    }
                } else {
                    resultListener.onCancel();
                }
            }
        });
    }

    /**
     * Fetches the task detail, fills the header, the info block and the phone row, and hands the
     * task to rewardHelper. Its finish handler then starts the reward-type load and the guide
     * overlay or step dialog, but only once detailTask holds a task.
     */
    private void loadDetail() {
        AsyncHttpHelper.executeRequest(new RGetTaskCplDetailRequest(taskId), new JsonResponseHandler(appContext, TaskCplDetailResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, "操作失败.");
            }

            @Override
            public void onRequestFinish() {
                finishRefreshTask();
                // This checks the field, not the current response, so a failed reload still goes
                // on with the task from an earlier load.
                if (detailTask != null) {
                    loadRewardTypes();

                    // The preference records that the guide overlay has been seen. Until it is
                    // true, the overlay is anchored on llGonglue; after that, only the step dialog
                    // is offered.
                    if (!PreferenceHelper.getInstance().getBoolean(activity, "sp_key_task_cpl_gonglue", false)) {
                        TaskGuideHelper.getInstance().showCplGonglueGuide(activity, new GuideStepListener() {
                            @Override
                            public void onShow() {
                                // Marks the overlay as seen and shows the step dialog, unless step
                                // 1 has already opened the guide page. In that case onResume shows
                                // the dialog when the user returns.
                                if (!gongluePending) {
                                    PreferenceHelper.getInstance().putBoolean(activity, "sp_key_task_cpl_gonglue", true);
                                    showGonglueGuide();
                                }
                            }

                            @Override
                            public void onGuideBuilt(com.app.hubert.guide.core.Controller guideController) {

                            }

                            @Override
                            public void onStepChanged(int currentStep) {
                                PreferenceHelper.getInstance().putBoolean(activity, "sp_key_task_cpl_gonglue", true);
                                // Step 1 opens the guide page with the loaded list, or with null
                                // when none has arrived. It also sets gongluePending so that
                                // onResume follows up.
                                if (currentStep == 1) {
                                    gongluePending = true;
                                    if (gonglueList != null && gonglueList.size() > 0) {
                                        TaskNavigatorImpl.getInstance().openGonglue(activity, gonglueList);
                                    } else {
                                        TaskNavigatorImpl.getInstance().openGonglue(activity, null);
                                    }
                                }
                            }
                        }, binding.llGonglue);
                    } else {
                        showGonglueGuide();
                    }
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskCplDetailResult detailResult = (TaskCplDetailResult) result;
                if (detailResult != null) {
                    if (detailResult.isSuccess()) {
                        TaskEntity data = detailResult.data;
                        if (data != null) {
                            detailTask = data;
                            ImageShowder.show(binding.layoutTaskTop.ivFace, Uri.parse(detailTask.logo));
                            titleView.setTitle(detailTask.title);
                            binding.layoutTaskTop.tvName.setText(detailTask.title + detailTask.issueNO + "期");
                            binding.layoutTaskTop.tvDes.setText(detailTask.subTitle);
                            binding.layoutTaskTop.tvApkSize.setText(detailTask.size + "M");
                            binding.layoutTaskTop.tvDay.setText(String.format("到期时间: %s", TimeUtils.formatChineseMonthDayHour(detailTask.expireTime)));
                            binding.layoutInfo.userIdText.setText(String.format("%d", PreferenceHelper.getInstance().getUser(activity).userId));
                            binding.layoutInfo.imeiText.setText(DeviceIdUtils.getDeviceId(activity));
                            // Long amounts lose their decimals. If formatDecimal yields "1234.56"
                            // (7 characters), it becomes "1234", while "12.50" (5 characters)
                            // stays as it is.
                            String reward = TextHelper.formatDecimal(detailTask.incomeAll, 2);
                            if (reward.length() > 6 && reward.contains(".")) {
                                reward = reward.substring(0, reward.lastIndexOf("."));
                            }
                            // 类型
                            if (TextHelper.isNotNullOrZero(detailTask.typeName)) {
                                binding.layoutTaskTop.tvTagTop.setVisibility(View.VISIBLE);
                                binding.layoutTaskTop.tvTagTop.setText(detailTask.typeName);
                            } else {
                                binding.layoutTaskTop.tvTagTop.setVisibility(View.GONE);
                            }

                            TaskHelper.getInstance().applyDinTypeface(activity, binding.layoutTaskTop.tvPrice);
                            binding.layoutTaskTop.tvPrice.setText(reward);
                            // Tips are loaded into both gameTips1Text and gameTipsText, the short
                            // and full views that the more link switches between. Without tips,
                            // the container and the full text are both hidden.
                            if (TextHelper.isNotNullOrZero(detailTask.tips)) {

                                DisplayHelper.loadRichTextWithJump(activity,binding.layoutInfo.gameTips1Text,detailTask.tips);
                                DisplayHelper.loadRichTextWithJump(activity,binding.layoutInfo.gameTipsText,detailTask.tips);
                            } else {
                                binding.layoutInfo.gameTipsContainer.setVisibility(View.GONE);
                                binding.layoutInfo.gameTipsText.setVisibility(View.GONE);
                            }
                            // 重要提示
                            if (TextUtils.isEmpty(detailTask.importantTip)) {
                                binding.layoutInfo.gameDesText.setVisibility(View.GONE);
                            } else {
                                binding.layoutInfo.gameDesText.setVisibility(View.VISIBLE);
                                binding.layoutInfo.gameDesText.setText(detailTask.importantTip);
                            }
                            // The task is set before refreshButton so the button reflects it. The
                            // progress view, hidden in initData2, becomes visible here.
                            rewardHelper.setTask(detailTask);
                            rewardHelper.refreshButton();
                            rewardHelper.setProgressVisibility(View.VISIBLE);
                            // 手机
                            if (detailTask.accountType == 2) {
                                // 需要手机
                                binding.llNoPhone.setVisibility(View.VISIBLE);
                                // Only accountType 2 shows the phone row, filled with the task's
                                // hint and saved phone. Other types leave it hidden, as initData2
                                // set it.
                                binding.etText.setHint(detailTask.addFeildTips);
                                binding.etText.setText(detailTask.phone);
                                updatePhoneState(detailTask);
                            }
                            // Returning here skips the toast below. A success with null data, or a
                            // failed result, shows the server msg instead.
                            return;
                        }
                    }
                    ToastUtil.shortShow(activity, detailResult.msg);
                }
            }
        });
    }

    /**
     * Looks up the user's game account for this task. When showToast is true (the change-info
     * click), it reports the outcome in a toast. Calls are throttled per window: each finished
     * request raises refreshCount, and once the count passes 3 inside the window a GameInfoDialog
     * appears and no request is sent.
     */
    private void loadAccount(boolean showToast) {
        if (!windowActive) {
            // 激活窗口时间
            windowActive = true;
            windowStartTime = System.currentTimeMillis();
        }
        // 是否在窗口时间
        if (!TimeUtils.isWithinFiveMinutes(System.currentTimeMillis(), windowStartTime)) {
            // 不在窗口期
            refreshCount = 0;
            // Outside the window, the count starts again from 0, so requests go through once the
            // window has passed.
            if (!windowActive) {
                // 激活窗口时间
                windowActive = true;
                windowStartTime = System.currentTimeMillis();
            }
        } else {
            // 在窗口期
            if (refreshCount > 3) {
                // 提示
                if (accountBound) {
                    // Reached on the fifth call after four lookups have finished inside one
                    // window. A bound account gets the gameInfo variant of the dialog; otherwise
                    // the type is empty.
                    showGuideDialog("gameInfo");
                } else {
                    showGuideDialog("");
                }
                return;
            }
        }

        String androidId = DeviceIdUtils.getDeviceId(activity);
        // The loading dialog is shown before the null check and closed at once when no task has
        // loaded yet.
        showLoadingDialog(activity);
        if (detailTask != null) {
            AsyncHttpHelper.executeRequest(new RGetTaskCplAccountRequest(androidId, detailTask.phone, detailTask.adId), new JsonResponseHandler(activity, TaskCplAccountResult.class) {
                @Override
                public void onRequestError() {

                }

                @Override
                public void onRequestFinish() {
                    super.onRequestFinish();
                    // Counted in the finish handler rather than only on success, so every finished
                    // lookup counts toward the throttle.
                    refreshCount++;
                    dismissLoadingDialog();
                }

                @Override
                public void onRequestSuccess(BaseResult result) {
                    TaskCplAccountResult accountResult = (TaskCplAccountResult) result;
                    if (accountResult != null && accountResult.isSuccess()) {
                        TaskCplAccountEntity accountData = accountResult.data;

                        if (accountData != null) {
                            // A non-empty accountMsg means an account is linked. The message
                            // replaces the empty-state text and the phone input is locked.
                            if (TextHelper.isNotNullOrZero(accountData.accountMsg)) {
                                accountBound = true;

                                binding.layoutInfo.nothingText.setVisibility(View.GONE);
                                binding.layoutInfo.userInfoText.setText(accountResult.data.accountMsg);
                                lockAccountInput();

                                if (showToast) {
                                    ToastUtil.shortShow(activity, "已刷新！信息获取有延迟，若仍未同步请稍后再试～");
                                }

                            } else {
                                if (showToast) {
                                    ToastUtil.shortShow(activity, accountResult.msg);
                                }
                            }
                        } else {
                            if (showToast) {
                                ToastUtil.shortShow(activity, accountResult.msg);
                            }
                        }
                    } else {
                        // A null result stays silent. A failed one shows its msg only when
                        // showToast is true.
                        if (showToast && accountResult != null) {
                            ToastUtil.shortShow(activity, accountResult.msg);
                        }
                    }
                }
            });
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Loads the guide list that the guide button and overlay step 1 pass to the guide page.
     * Nothing here renders it; it is read only when that page opens.
     */
    private void loadGonglue() {
        AsyncHttpHelper.executeRequest(new RGetTaskCplDetailGonglueRequest(taskId), new JsonResponseHandler(appContext, TaskCplDetailGonglueResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, "操作失败.");
            }

            @Override
            public void onRequestFinish() {
                finishRefreshTask();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskCplDetailGonglueResult detailResult = (TaskCplDetailGonglueResult) result;
                if (detailResult != null) {
                    if (detailResult.isSuccess()) {
                        List<TaskCplGonglueEntity> gonglueListBf = detailResult.data;
                        if (gonglueListBf != null && gonglueListBf.size() > 0) {
                            gonglueList = detailResult.data;
                        }
                    } else {
                        ToastUtil.shortShow(appContext, detailResult.msg);
                    }
                }
            }
        });
    }

    /**
     * Claims one reward step, sending the step's adId and stepId with the device id and the task's
     * saved phone. RewardCallback handles the response with this activity as owner. Nothing is
     * sent before a detail has loaded.
     */
    private void receiveReward(final TaskCplRewardEntity entity, final TaskCplRewardAdapter adapter, final int type2) {
        if (detailTask != null) {
            String androidId = DeviceIdUtils.getDeviceId(activity);
            showLoadingDialog(activity);
            AsyncHttpHelper.executeRequest(new RGetTaskCplRewardRequest(entity.adId, entity.stepId, androidId, detailTask.phone), new RewardCallback(this, activity, BaseResult.class, entity));
        }
    }

    /**
     * Started from loadDetail's finish handler. A non-null result is stored and rendered at once,
     * while a null or failed result shows a toast and leaves the previous lists on screen.
     */
    private void loadRewardTypes() {
        AsyncHttpHelper.executeRequest(new RGetTaskCplTaskRequest(taskId), new JsonResponseHandler(appContext, TaskCplRewardResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, "操作失败...");
            }

            @Override
            public void onRequestFinish() {
                finishRefreshTask();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskCplRewardResult rewardResult = (TaskCplRewardResult) result;
                if (rewardResult != null && rewardResult.isSuccess()) {
                    TaskCplRewardTypeEntity rewardTypeData = rewardResult.data;
                    if (rewardTypeData != null) {
                        rewardType = rewardTypeData;
                        showRewards();
                        return;
                    }
                }
                ToastUtil.shortShow(appContext, "操作失败..");
            }
        });
    }


    /**
     * Renders the three reward tabs from rewardType. A tab header shows only for a non-empty list,
     * with its icon when a URL is present, and then the first visible tab is selected. Experience
     * rows first get voucher amounts from TaskHelper, and only then does their adapter refresh.
     */
    private void showRewards() {
        List<TaskCplRewardEntity> rewardsExp = rewardType.experience;
        if (rewardsExp != null && rewardsExp.size() > 0) {
            if (expAdapter != null) {
                // The experience list refreshes inside this callback, after the amounts are
                // written. So it updates only when the ticket result arrives, and it refreshes
                // even when the entity is null.
                TaskHelper.getInstance().onStepFailed(activity, 0, new CplCardTicketListener() {
                    @Override
                    public void onCardTicketResult(boolean success, TaskCplCardTicketEntity entity) {
                        if (entity != null) {
                            //按照步骤插入顺序
                            if (entity.goldVochersList != null && entity.goldVochersList.size() > 0 && entity.fixVochersMap != null) {
                                // Fixed amounts keyed by 1-based step number take priority, and
                                // other unclaimed steps draw gold vouchers in list order until the
                                // list runs out. Example: four unclaimed steps, map {2: A} and
                                // vouchers [x, y] give step 1 x, step 2 A, step 3 y, and leave
                                // step 4 unchanged.
                                voucherIndex = 0;
                                lastVoucherIndex = entity.goldVochersList.size() - 1;
                                for (int i = 0; i < rewardType.experience.size(); i++) {
                                    // Only rows with status 0 get an amount. Other rows keep their
                                    // current cardMoney.
                                    if (rewardType.experience.get(i).status == 0) {
                                        if (entity.fixVochersMap.get(i + 1) != null) {
                                            rewardType.experience.get(i).cardMoney = entity.fixVochersMap.get(i + 1);
                                        } else {
                                            if (voucherIndex <= lastVoucherIndex) {
                                                rewardType.experience.get(i).cardMoney = entity.goldVochersList.get(voucherIndex).voucherNum;
                                                voucherIndex++;
                                            }
                                        }
                                    }
                                }

                            } else {
                                // Without a map, vouchers are matched by position, so a claimed
                                // row still uses up its index. For example, vouchers [x, y] with
                                // row 0 claimed give row 1 y and row 2 nothing.
                                if (entity.goldVochersList != null && entity.goldVochersList.size() > 0) {
                                    lastVoucherIndex = entity.goldVochersList.size() - 1;
                                    for (int i = 0; i < rewardType.experience.size(); i++) {
                                        if (rewardType.experience.get(i).status == 0 && i <= lastVoucherIndex) {
                                            rewardType.experience.get(i).cardMoney = entity.goldVochersList.get(i).voucherNum;
                                        }
                                    }
                                } else if (entity.fixVochersMap != null) {
                                    //加载固定面额红包 领取后插入
                                    for (int i = 0; i < rewardType.experience.size(); i++) {
                                        if (rewardType.experience.get(i).status == 0) {
                                            if (entity.fixVochersMap.get(i + 1) != null) {
                                                rewardType.experience.get(i).cardMoney = entity.fixVochersMap.get(i + 1);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        expAdapter.refreshItems(rewardType.experience);
                    }
                });
            }
            binding.rlRewardTask.setVisibility(View.VISIBLE);
            // Each header's icon is found by its "icon" tag. An empty URL hides the icon.
            SimpleDraweeView iconView = (SimpleDraweeView) binding.rlRewardTask.findViewWithTag("icon");
            if (TextUtils.isEmpty(rewardType.expIcon)) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                ImageShowder.show(iconView, Uri.parse(rewardType.expIcon));
            }
        } else {
            binding.rlRewardTask.setVisibility(View.GONE);
        }
        List<TaskCplRewardEntity> rewardsCharge = rewardType.recharge;
        if (rewardsCharge != null && rewardsCharge.size() > 0) {
            // Recharge and ranking lists refresh directly and get no voucher amounts.
            if (rechargeAdapter != null) {
                rechargeAdapter.refreshItems(rewardType.recharge);
            }
            binding.rlRewardCharge.setVisibility(View.VISIBLE);
            SimpleDraweeView iconView = (SimpleDraweeView) binding.rlRewardCharge.findViewWithTag("icon");
            if (TextUtils.isEmpty(rewardType.rechargeIcon)) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                ImageShowder.show(iconView, Uri.parse(rewardType.rechargeIcon));
            }
        } else {
            binding.rlRewardCharge.setVisibility(View.GONE);
        }
        List<RushRewardEntity> rewardRush = rewardType.topReward;
        if (rewardRush != null && rewardRush.size() > 0) {
            if (rushAdapter != null) {
                rushAdapter.refreshItems(rewardType.topReward);
            }
            binding.rlRewardRush.setVisibility(View.VISIBLE);
            SimpleDraweeView iconView = (SimpleDraweeView) binding.rlRewardRush.findViewWithTag("icon");
            if (TextUtils.isEmpty(rewardType.headIcon)) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                ImageShowder.show(iconView, Uri.parse(rewardType.headIcon));
            }
        } else {
            binding.rlRewardRush.setVisibility(View.GONE);
        }

        // The visibility set above decides the default tab, in the order task, recharge, ranking.
        // If all three are hidden, no tab is selected.
        if (binding.rlRewardTask.getVisibility() == View.VISIBLE) {
            selectTaskTab();
        } else if (binding.rlRewardCharge.getVisibility() == View.VISIBLE) {
            selectChargeTab();
        } else if (binding.rlRewardRush.getVisibility() == View.VISIBLE) {
            selectRushTab();
        }
    }

    /**
     * Each select method marks one header as selected, shows only its list (re1, re2 or ll3), and
     * bolds its label through updateTabStyle with 1, 2 or 3.
     */
    private void selectTaskTab() {
        binding.rlRewardTask.setSelected(true);
        binding.rlRewardCharge.setSelected(false);
        binding.rlRewardRush.setSelected(false);
        binding.re1.setVisibility(View.VISIBLE);
        binding.re2.setVisibility(View.GONE);
        binding.ll3.setVisibility(View.GONE);
        updateTabStyle(1);
    }

    private void selectChargeTab() {
        binding.rlRewardTask.setSelected(false);
        binding.rlRewardCharge.setSelected(true);
        binding.rlRewardRush.setSelected(false);
        binding.re2.setVisibility(View.VISIBLE);
        binding.re1.setVisibility(View.GONE);
        binding.ll3.setVisibility(View.GONE);

        updateTabStyle(2);
    }

    private void selectRushTab() {
        binding.rlRewardTask.setSelected(false);
        binding.rlRewardCharge.setSelected(false);
        binding.rlRewardRush.setSelected(true);
        binding.ll3.setVisibility(View.VISIBLE);
        binding.re2.setVisibility(View.GONE);
        binding.re1.setVisibility(View.GONE);
        updateTabStyle(3);
    }

    /**
     * Unlike updatePhoneState, this hides both the bind and the modify links, so the number cannot
     * be edited until updatePhoneState runs again.
     */
    private void lockAccountInput() {
        binding.etText.setEnabled(false);
        binding.tvBind.setVisibility(View.GONE);
        binding.tvModify.setVisibility(View.GONE);
    }

    /**
     * With a saved phone, the field is read-only and only the modify link shows. Without one, it
     * is editable and only the bind link shows.
     */
    private void updatePhoneState(TaskEntity detailTask) {
        if (TextHelper.isNotNullOrZero(detailTask.phone)) {
            binding.etText.setEnabled(false);
            binding.tvBind.setVisibility(View.GONE);
            binding.tvModify.setVisibility(View.VISIBLE);
        } else {
            binding.etText.setEnabled(true);
            binding.tvBind.setVisibility(View.VISIBLE);
            binding.tvModify.setVisibility(View.GONE);
        }
    }

    /**
     * Index 1, 2 or 3 bolds the task, recharge or ranking label and sets the other two to normal.
     * Any other value changes nothing.
     */
    private void updateTabStyle(int index) {
        if (index == 1) {
            binding.tvReward.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvCharge.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvRush.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (index == 2) {
            binding.tvCharge.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvReward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvRush.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (index == 3) {
            binding.tvRush.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvCharge.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvReward.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * guideChecked makes every later call return at once. The step dialog is also limited per task
     * by the timestamp stored under the task id, and it is skipped while rewardHelper reports
     * state 1 or 2.
     */
    private void showGonglueGuide() {
        if (!guideChecked) {
            guideChecked = true;
            // A fixed three-step text. The whole string, with its "|" separators, is what the
            // dialog receives.
            String step = "下载注册游戏|返回任务页确认账号信息|按提示玩游戏领奖励";
            if (rewardHelper.getState() != 1 && rewardHelper.getState() != 2) {
                if (TextHelper.isNotNullOrZero(step)) {
                    final String[] temp = step.split("\\|");
                    if (temp.length > 0) {
                        // 窗口期是否已显示过提示
                        long current = System.currentTimeMillis();
                        // The key is the task id as a string, and it holds when the dialog was
                        // last shown; 0 means never. The dialog opens only when the TimeUtils
                        // window check fails for that time.
                        if (!TimeUtils.isWithinFiveMinutes(current, PreferenceHelper.getInstance().getLong(activity, "" + taskId, 0))) {
                            guideShowing = true;
                            TaskNavigatorImpl.getInstance().openTaskStepDialog(activity, step);
                            PreferenceHelper.getInstance().putLong(activity, "" + taskId, current);
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. The task broadcast marks the account
     * as bound and locks the phone input without a network call.
     */
    private BroadcastReceiver taskReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e("onReceive", "" + intent.getAction());
            if (intent.getAction().equals("com.belnelin.ttqw.action_task_cpl")) {
                accountBound = true;
                lockAccountInput();
            }
        }
    };

    /**
     * Builds a new GameInfoDialog of the given type. Confirming clears windowActive and
     * refreshCount, so the next loadAccount starts a fresh window and can send requests again.
     * Cancelling changes nothing, and dismissal only clears the reference.
     */
    private void showGuideDialog(String type) {
        guideDialog = new GameInfoDialog(activity, Gravity.CENTER, new SimpleActionListener() {
            @Override
            public void onConfirm() {
                windowActive = false;
                refreshCount = 0;
            }

            @Override
            public void onCancel() {

            }
        }, type);
        if (!activity.isFinishing() && !guideDialog.isShowing()) {
            guideDialog.show();
        }
        guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                guideDialog = null;
            }
        });
    }

    /**
     * Wires the title bar, the three reward lists, the refresh layout, the click handlers,
     * rewardHelper and the scroll effects. onCreate calls it before requesting permissions, so
     * every view and helper the loaders use already exists at the first refresh.
     */
    @Override
    protected void initData2() {
        super.initData2();
        titleView = binding.vTitle;
        titleView.setRightVisibility(true);
        titleView.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        titleView.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskNavigatorImpl.getInstance().openSupportPage(activity);
            }
        });
        // The title bar starts at alpha 0, and the scroll listener raises it.
        titleView.setDrakCpl(0, true);
        titleView.setTransStyle();
        binding.llGonglueBan.setOnClickListener(this);
        binding.llGonglue.setOnClickListener(this);
        TaskHelper.getInstance().applyUnderlineAntiAlias(binding.tvModify);
        binding.tvModify.setOnClickListener(this);
        binding.layoutInfo.changeGameInfoText.setOnClickListener(this);
        //任务奖励
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.re1.setLayoutManager(linearLayoutManager);
        binding.re1.setHasFixedSize(true);
        binding.re1.setNestedScrollingEnabled(false);
        binding.re1.addItemDecoration(new GridDividerItemDecoration(activity, 0, R.drawable.divider_line));
        // Each reward row counts rapid taps. A tap within 3 s of the last sent claim raises
        // clickCount, and a slower tap resets it to 0. Example: taps 1 s apart send claims at
        // counts 0, 1, 2 and 3, and the fifth tap (count 4) opens the contact-support dialog
        // instead.
        expAdapter = new TaskCplRewardAdapter(activity, new RewardListener() {
            @Override
            public void onRewardReceived(TaskCplRewardEntity entity) {
                clickedExpEntity = entity;
                //点击时间
                long nowTime = System.currentTimeMillis();
                if (nowTime - clickedExpEntity.clickTime < 3 * 1000) {
                    //3秒内有点击
                    clickedExpEntity.clickCount++;
                } else {
                    clickedExpEntity.clickCount = 0;
                }

                if (clickedExpEntity.clickCount > 3) {
                    final MessageDialog dialog = new MessageDialog(activity);
                    dialog.setBodyText("如果您对领取结果有疑问，请联系客服哦！");
                    dialog.addButtons(new DialogButton(activity.getString(R.string.cancel), new ButtonCallback() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    }), new DialogButton("立即联系客服", getResources().getColor(R.color.soft), new ButtonCallback() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            TaskNavigatorImpl.getInstance().openCustomerService(activity);
                        }
                    }));
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                } else {
                    // clickTime moves only when a claim is sent, so taps that open the dialog do
                    // not extend the 3 s span.
                    clickedExpEntity.clickTime = nowTime;
                    receiveReward(entity, expAdapter, 1);
                }
            }
        });
        binding.re1.setAdapter(expAdapter);
        //充值奖励
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.re2.setLayoutManager(linearLayoutManager2);
        binding.re2.setHasFixedSize(true);
        binding.re2.setNestedScrollingEnabled(false);
        binding.re2.addItemDecoration(new GridDividerItemDecoration(activity, 0, R.drawable.divider_line));
        // The recharge rows use the same tap check as the experience rows, with their own
        // counters.
        rechargeAdapter = new TaskCplRewardAdapter(activity, new RewardListener() {
            @Override
            public void onRewardReceived(TaskCplRewardEntity entity) {
                clickedRechargeEntity = entity;

                //点击时间
                long nowTime = System.currentTimeMillis();
                if (nowTime - clickedRechargeEntity.clickTime < 3 * 1000) {
                    //3秒内有点击
                    clickedRechargeEntity.clickCount++;
                } else {
                    clickedRechargeEntity.clickCount = 0;
                }

                if (clickedRechargeEntity.clickCount > 3) {
                    final MessageDialog dialog = new MessageDialog(activity);
                    dialog.setBodyText("如果您对领取结果有疑问，请联系客服哦！");
                    dialog.addButtons(new DialogButton(activity.getString(R.string.cancel), new ButtonCallback() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    }), new DialogButton("立即联系客服", getResources().getColor(R.color.soft), new ButtonCallback() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            TaskNavigatorImpl.getInstance().openCustomerService(activity);
                        }
                    }));
                    if (!activity.isFinishing()) {
                        dialog.show();
                    }
                } else {
                    clickedRechargeEntity.clickTime = nowTime;
                    receiveReward(entity, rechargeAdapter, 2);
                }

            }
        });
        binding.re2.setAdapter(rechargeAdapter);

        //充钻邦
        int bannerWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 40);
        // The banner spans the screen width minus 40 dp, at a 335:75 ratio. For example, 960 px
        // gives 960 * 75 / 335 = 214 px after integer division.
        ScreenUtil.setViewSize(activity, binding.imgChongbang, bannerWidth, bannerWidth * 75 / 335);

        binding.imgChongbang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskNavigatorImpl.getInstance().openSupportPage(activity);
            }
        });

        final String url = "http://static.taskapp.example/img/system/chongding_tips.png";
        ImageShowder.show(binding.imgChongbang, Uri.parse(url));

        //冲榜奖励
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.re3.setLayoutManager(linearLayoutManager3);
        binding.re3.setHasFixedSize(true);
        binding.re3.setNestedScrollingEnabled(false);
        binding.re3.addItemDecoration(new GridDividerItemDecoration(activity, 0, R.drawable.divider_line));
        rushAdapter = new RushRewardAdapter(activity);
        binding.re3.setAdapter(rushAdapter);

        //简介
        goneViews(binding.layoutInfo.gameTipsText);
        // loadScore stops this layout's spinner directly when the server rejects the score check.
        refreshLayout = binding.layRefresh;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        binding.rlRewardTask.setOnClickListener(this);
        binding.rlRewardCharge.setOnClickListener(this);
        binding.rlRewardRush.setOnClickListener(this);
        binding.layoutInfo.moreText.setOnClickListener(this);
        // The important tip stays hidden until loadDetail finds one.
        binding.layoutInfo.gameDesText.setVisibility(View.GONE);

        binding.progressView.setOnClickListener(this);
        int h = screenHeight;
        ScreenUtil.setViewSize(activity, binding.imgBg, h, h * 135 / 375);

        // screenDensity serves both as the fade distance checked in the scroll listener and as
        // part of the header's top padding.
        titleOffset = screenDensity;
        binding.llTop.setPadding(0, titleOffset + ScreenUtil.dp2px(activity, 45), 0, 0);

        // rewardHelper gets the progress view plus the two account text views. Its progress stays
        // hidden until loadDetail sets a task.
        rewardHelper = new TaskDownloadController(this, 0, binding.progressView, binding.layoutInfo.userInfoText, binding.layoutInfo.nothingText);
        rewardHelper.setProgressVisibility(View.GONE);

        // 手机
        goneViews(binding.llNoPhone);
        // The phone row stays hidden unless loadDetail sees accountType 2.
        binding.tvBind.setOnClickListener(this);
        binding.tvBind.setSelected(false);
        binding.vScroll.setOnScrollStatusListener(new ScrollNestScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStart() {
                LogUtils.e("开始滑动了", "11111");
            }

            @Override
            public void onScrollEnd() {
                LogUtils.e("结束滑动了", "11111");
            }
        });
        binding.vScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stores the latest offset. The first event also slides the guide button out,
                // which happens only once because scrolling is never cleared.
                DetailCplActivity.this.scrollY = scrollY;
                if (!scrolling) {
                    LogUtils.e("开始滑动", "aaaaaaa");
                    scrolling = true;
                    rightAnim(binding.llGonglue);
                }

                if (scrollY < titleOffset) {
                    // Below the offset, the bar's alpha grows with the scroll position, e.g.
                    // halfway gives 127. Past it, the solid style is applied only once, tracked by
                    // flagS.
                    int alpha = scrollY * 255 / titleOffset;
                    flagS = false;
                    titleView.setDrakCpl(alpha, true);
                    // Below the offset, the system bars are reset on every event with a white
                    // navigation bar. Past it, dark status text and a black navigation bar are
                    // applied once, until the user scrolls back.
                    ImmersionBar.with(activity).reset().navigationBarColor(R.color.white).fitsSystemWindows(true).init();
                } else {
                    if (!flagS) {
                        flagS = true;
                        titleView.setDrakCpl(255, false);
                        ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();
                    }
                }
            }
        });
    }

    /**
     * Both request codes expect a non-zero key_data extra; when it is missing, or data is null,
     * the page closes. Results other than RESULT_OK skip both branches and go straight to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16452) {
                if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
                    // For 16452, the action is skipped while a progress is shown or while
                    // rewardHelper is in state 4 or 2.
                    if (binding.progressView.getIsHasProgress()) {
                        return;
                    }
                    if (rewardHelper.getState() == 4 || rewardHelper.getState() == 2) {
                        return;
                    }
                    rewardHelper.performAction();
                } else {
                    finish();
                }
            } else if (requestCode == 16453) {
                if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
                    try {
                        // For 16453, the action runs unless the state is 1 or 2. Exceptions from
                        // it are printed and do not close the page.
                        if (rewardHelper.getState() != 1 && rewardHelper.getState() != 2) {
                            rewardHelper.performAction();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_change_game_info) {
            // A user-triggered lookup, so the outcome is reported in a toast. It is still subject
            // to the window throttle.
            loadAccount(true);
        } else if (v.getId() == R.id.rl_reward_task) {
            selectTaskTab();
        } else if (v.getId() == R.id.rl_reward_charge) {
            selectChargeTab();
        } else if (v.getId() == R.id.rl_reward_rush) {
            selectRushTab();
        } else if (v.getId() == R.id.tv_more) {
            // The label text is the toggle state. "展开" means the short view is showing, so this
            // click shows the full text and switches the label.
            if (binding.layoutInfo.moreText.getText().equals("展开")) {
                binding.layoutInfo.moreText.setText("收起");
                binding.layoutInfo.gameTipsContainer.setVisibility(View.GONE);
                binding.layoutInfo.gameTipsText.setVisibility(View.VISIBLE);
            } else {
                binding.layoutInfo.moreText.setText("展开");
                binding.layoutInfo.gameTipsContainer.setVisibility(View.VISIBLE);
                binding.layoutInfo.gameTipsText.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tv_bind) {
            // Bind Phone
            if (detailTask != null) {
                bindPhone();
            }
        } else if (v.getId() == R.id.tv_modify) {
            // Reopens editing: the caret goes to the end, the field takes focus and the keyboard
            // opens. The bind link replaces modify so the new number can be saved.
            binding.etText.setSelection(binding.etText.getText().toString().length());
            binding.etText.setEnabled(true);
            binding.etText.setFocusableInTouchMode(true);
            binding.etText.requestFocus();
            InputMethodManager imm = (InputMethodManager) binding.etText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.etText, 0);
            binding.tvBind.setVisibility(View.VISIBLE);
            binding.tvModify.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ll_gonglue || v.getId() == R.id.ll_gonglue_ban) {
            //攻略
            if (gonglueList != null && gonglueList.size() > 0) {
                // null is passed when no guide list has loaded or the loaded one was empty.
                TaskNavigatorImpl.getInstance().openGonglue(activity, gonglueList);
            } else {
                TaskNavigatorImpl.getInstance().openGonglue(activity, null);
            }
        }
    }

    /**
     * The receiver is registered before anything else because onDestroy always unregisters it.
     * initData2 needs the inflated binding, and permissions come last because granting them starts
     * onRefresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnelin.ttqw.action_task_cpl");
        registerReceiver(taskReceiver, intentFilter);

        // Missing extras default to 0.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        entryType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        binding = ActivityDetailCplBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData2();
        requestTaskPermissions();
    }

    @Override
    protected void onDestroy() {
        // When the new_task_one preference is true, entryType 1 or 2 sends one of two broadcasts.
        // Other entry types send nothing.
        if (PreferenceHelper.getInstance().getBoolean(activity, "new_task_one", false)) {
            if (entryType == 1) {
                Intent itemp = new Intent("com.belnelin.ttqw.action_to_cpl");
                sendBroadcast(itemp);
            } else if (entryType == 2) {
                Intent itemp = new Intent("com.belnelin.ttqw.action_to_doing");
                sendBroadcast(itemp);
            }
        }

        unregisterReceiver(taskReceiver);
        rewardHelper.cancelDownload();
        super.onDestroy();
    }

    /**
     * Resets the guide and throttle state, sets pendingRefreshCount to 4 for the four handlers
     * that call finishRefreshTask, and starts with loadScore. loadScore only ever calls onCancel,
     * so that callback is the path that launches the detail and guide loads.
     */
    @Override
    public void onRefresh() {
        gongluePending = false;
        windowActive = false;
        refreshCount = 0;
        pendingRefreshCount = 4;
        loadScore(new StringResultListener() {
            @Override
            public void onCancel() {
                loadDetail();
                loadGonglue();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the guide page opened at overlay step 1 shows the step dialog.
        if (gongluePending) {
            gongluePending = false;
            showGonglueGuide();
        }
        // The first resume after the step dialog opens skips refreshButton once. Every other
        // resume refreshes the button state.
        if (guideShowing) {
            guideShowing = false;
        } else {
            rewardHelper.refreshButton();
        }
    }

    /**
     * Plays the slide-out animation on the view, then hides the view and shows llGonglueBan in its
     * place. The end listener clears the animation before hiding.
     */
    public void rightAnim(final View view) {
        TranslateAnimation mTranslateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(activity,
                R.anim.task_cpl_right);
        view.startAnimation(mTranslateAnimation);
        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {

            }

            public void onAnimationEnd(Animation animation) {
                view.setAnimation(null);
                view.setVisibility(View.GONE);
                binding.llGonglueBan.setVisibility(View.VISIBLE);
            }
        });
    }

}
