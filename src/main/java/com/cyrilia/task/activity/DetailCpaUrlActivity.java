/*
 * Shows the detail page of a multi-day trial-play task: it loads the task from the server, fills
 * the header, price, rules and today's step, and moves the action button through the task's
 * showStatus values. onCreate reads the task id and source from the intent, builds the views in
 * initData2 and then asks for permissions; once they are granted, onRefresh runs the refresh
 * helper, whose onCancel callback loads the detail. After each load, the channel check calls
 * handleTaskStatus, which syncs the download controller, button labels and step tabs.
 * checkInstalledPackage takes a package name and, when it matches the task's package, asks the
 * server to record play time. A completion sets rewardReady, which the next onResume consumes to
 * show a reward dialog.
 */
package com.cyrilia.task.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.callback.TaskListListener;
import com.cyrilia.task.callback.TicketCardListener;
import com.cyrilia.task.dialog.TaskConfirmDialog;
import com.cyrilia.task.dialog.TaskMoreCapDialog;
import com.cyrilia.task.dialog.TaskOneCpaDialog;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.SuspensionEntity;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadItemEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.entity.XuanfuDataInfoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskCpaDetailRequest;
import com.cyrilia.task.http.request.RGetTaskCpaDetailTimeRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.http.result.TaskCpaDetailResult;
import com.cyrilia.task.http.result.TaskCpaDetailTimeResult;
import com.cyrilia.task.listener.TaskStatusListener;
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
import com.cyrilia.task.widget.ActionPopupFull;
import com.cyrilia.task.widget.MyProgressView;
import com.cyrilia.task.widget.TaskGuideHelper;
import com.cyrilia.task.widget.TaskUploadItemsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class DetailCpaUrlActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Copied from taskEntity.packageId on each successful load; inside checkInstalledPackage the
     * parameter of the same name hides this field.
     */
    private String packageName;
    private String TAG = "DetailCpaUrlActivity";

    /**
     * 1-based index of today's step in taskEntity.adSteps, taken from orderIndex; the code reads
     * adSteps.get(currentStep - 1), so 0 fills no step views and -1 closes the page as expired.
     */
    private int currentStep;

    private TextView tipsView;
    private LinearLayout bottomLayout;
    private LinearLayout topLayout;
    private ImageView bgImage;
    private NestedScrollView scrollView;
    /**
     * Scroll distance in pixels over which the title bar fades in; initData2 sets it from
     * screenDensity, and the scroll listener divides by it, so it must be non-zero before any
     * scroll below it is reported.
     */
    private int scrollThreshold;
    /**
     * True once the dark status-bar style has been applied past the threshold, so that style is
     * set only on the first crossing and not on every scroll event.
     */
    private boolean immersiveDark;

    private TextView stepDescView, stepDataView;
    private TaskUploadItemsView uploadItemsView;

    /**
     * Last task that loaded successfully; null until then, so most handlers check it first.
     * receiveTask and the time check change its showStatus locally, without reloading.
     */
    private TaskEntity taskEntity;

    /**
     * Read from an intent extra (0 when absent); used for the detail, time and forget requests
     * and, as a string, as the preference key of the guide timestamp.
     */
    private int taskId;

    /**
     * Read from an intent extra; onBackPressed sends a broadcast only for 1 or 2, and any other
     * value sends none.
     */
    private int sourceType;

    /**
     * Set while the give-up option builds its confirm dialog, so a second tap in that time does
     * not open another.
     */
    private boolean abandoning;
    /**
     * Set when a time check does not report completion; with timeRequestPending it lets onResume
     * send the time request again.
     */
    private boolean needRecheck;
    /**
     * Set when the server reports today's play as done; onResume clears it and starts the reward
     * dialog flow once.
     */
    private boolean rewardReady;
    /**
     * Once true, checkInstalledPackage returns at once, so no more toasts or time requests are
     * sent.
     */
    private boolean taskFinished;

    /**
     * Fetches the detail for taskId and renders it. The finish callback goes on to the channel
     * check only when taskEntity is set, so after a failed reload the task shown before stays in
     * use.
     */
    private void loadTaskDetail() {
        RGetTaskCpaDetailRequest taskRequest = new RGetTaskCpaDetailRequest(taskId);
        AsyncHttpHelper.executeRequest(taskRequest, new JsonResponseHandler(activity, TaskCpaDetailResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, "操作失败.");
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskCpaDetailResult res = (TaskCpaDetailResult) result;

                // Only a successful result with data replaces taskEntity; other results just show
                // a toast.
                if (res != null && res.isSuccess() && res.data != null) {
                    taskEntity = res.data;
                    // packageName, uploadSteps and currentStep are replaced together, so the
                    // reward dialogs and time requests later read one consistent step list and
                    // index.
                    packageName = taskEntity.packageId;
                    uploadSteps = taskEntity.adSteps;
                    currentStep = taskEntity.orderIndex;
                    // An orderIndex of -1 is treated as expired: a toast, then the page closes
                    // before any view is filled.
                    if (currentStep == -1) {
                        ToastUtil.shortShow(activity, "任务已过期，刷新重试");
                        LogUtils.e("aaaa任务过期退出", "qqq");
                        finish();
                        return;
                    }
                    titleView.setTitle(taskEntity.title);
                    desLabel.setText(taskEntity.subTitle);

                    TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);
                    // Only the first label is shown; with an empty list the tag view keeps its
                    // layout text.
                    if (taskEntity.labels.size() > 0) {
                        ((TextView) findViewById(R.id.tv_tag)).setText(taskEntity.labels.get(0).content);
                    }


                    ImageShowder.show((SimpleDraweeView) findViewById(R.id.iv_face), Uri.parse(taskEntity.logo));
                    ((TextView) findViewById(R.id.tv_name)).setText(taskEntity.title);
                    // Tips are rendered as rich text with jump links; empty tips hide the whole
                    // rule block.
                    if (TextHelper.isNotNullOrZero(taskEntity.tips)) {
                        findViewById(R.id.ll_rule).setVisibility(View.VISIBLE);
                        DisplayHelper.loadRichTextWithJump(activity, tipsView, taskEntity.tips);
                    } else {
                        findViewById(R.id.ll_rule).setVisibility(View.GONE);
                    }

                    if (taskEntity.adSteps != null && taskEntity.adSteps.size() > 0) {
                        // With currentStep 0 the medal, price, step texts and upload items all
                        // stay unfilled, though the bottom area is still shown.
                        if (currentStep > 0) {
                            // The current step's stepType picks the medal text: 0 gold (金牌), 1
                            // silver (银牌), 2 bronze (铜牌); any other value hides the tag.
                            switch (taskEntity.adSteps.get(currentStep - 1).stepType) {
                                case 0:
                                    tagTopLabel.setVisibility(View.VISIBLE);
                                    tagTopLabel.setText("金牌");
                                    break;
                                case 1:
                                    tagTopLabel.setVisibility(View.VISIBLE);
                                    tagTopLabel.setText("银牌");
                                    break;
                                case 2:
                                    tagTopLabel.setVisibility(View.VISIBLE);
                                    tagTopLabel.setText("铜牌");
                                    break;
                                default:
                                    tagTopLabel.setVisibility(View.GONE);
                                    break;
                            }

                            // The card bonus for this step type arrives in the callback, so the
                            // price is built inside it and includes that bonus.
                            TaskHelper.getInstance().resetProgress(activity, taskEntity.adSteps.get(currentStep - 1).stepType, new com.cyrilia.task.callback.ProgressListener() {
                                @Override
                                public void onProgressUpdate(boolean success, final float cardMoney) {
                                    // A positive cardMoney shows the card row with the amount;
                                    // zero or less hides it.
                                    if (cardMoney > 0) {
                                        cardLayout.setVisibility(View.VISIBLE);
                                        cardLabel.setText("奖励卡已+" + TextHelper.formatDecimal(cardMoney, 1));
                                    } else {
                                        cardLayout.setVisibility(View.GONE);
                                    }
                                    try {

                                        // Today's finished-task list decides whether the 0.3 extra
                                        // applies; the list is also kept in cpaFinishList. If
                                        // starting the fetch throws, the trace is printed and the
                                        // price is left as it was.
                                        TaskHelper.getInstance().fetchCpaFinishTasks(activity, new CpaFinishListener() {
                                            @Override
                                            public void onCpaFinishResult(boolean ok, List<TaskCpaFinishEntity> list) {
                                                cpaFinishList = list;

                                                // 当前步骤今日任务状态为 1 时额外加 0.3
                                                int finishTaskStatus = 0;
                                                float qiandaoRwardMoney = 0;
                                                if (cpaFinishList != null) {
                                                    // Looks up the current step's stepId in today's
                                                    // list; with a null list the status stays 0 and no
                                                    // extra is added.
                                                    int stepId = taskEntity.adSteps.get(currentStep - 1).stepId;
                                                    finishTaskStatus = findTodayTaskDone(stepId, cpaFinishList);
                                                }
                                                if (finishTaskStatus == 1) {
                                                    qiandaoRwardMoney = 0.3f;
                                                } else qiandaoRwardMoney = 0;
                                                // The price is step reward + card bonus + extra,
                                                // formatted with 2 decimals; for example 1.5 + 0.5 +
                                                // 0.3 gives 2.3, shown as +2.30 if the helper pads
                                                // to two places.
                                                String cardStr = TextHelper.formatDecimal(taskEntity.adSteps.get(currentStep - 1).reward + cardMoney + qiandaoRwardMoney, 2);
                                                // 截取字符串
                                                if (cardStr.length() > 6 && cardStr.contains(".")) {
                                                    // Strings longer than 6 characters lose everything
                                                    // from the last dot, e.g. "1234.50" becomes "1234";
                                                    // shorter amounts keep their decimals.
                                                    cardStr = cardStr.substring(0, cardStr.lastIndexOf("."));
                                                }
                                                priceLabel.setText("+" + cardStr);

                                            }

                                            @Override
                                            public void onRetry() {
                                            }
                                        }, taskEntity.adId, taskEntity.aimType);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                            // The day counter is 1-based, e.g. currentStep 2 of 5 steps reads
                            // 第2/5天.
                            stepDescView.setText(taskEntity.adSteps.get(currentStep - 1).describle);
                            stepDataView.setText("第" + currentStep + "/" + taskEntity.adSteps.size() + "天");
                            // Builds the floating-hint data from the step's upload items, one
                            // SuspensionEntity per item with its tip, demo image and demo size; a
                            // null or empty list leaves floatData and suspensionList as they were.
                            uploadItemsView.setStep(taskEntity.adSteps.get(currentStep - 1), new TaskUploadItemsView.UploadItemsCallback() {
                                @Override
                                public void onItemsLoaded(List<TaskUploadItemEntity> items) {
                                    if (items != null && items.size() > 0) {
                                        floatData = new XuanfuDataInfoEntity();
                                        floatData.title = taskEntity.title;
                                        floatData.imgUrl = taskEntity.logo;
                                        suspensionList = new ArrayList<>();
                                        for (TaskUploadItemEntity item : items) {
                                            suspensionList.add(new SuspensionEntity(item.tips, item.demo, item.demoWidth, item.demoLength));
                                        }
                                        floatData.list = suspensionList;
                                    }
                                }
                            });
                        }

                    } else {
                        ToastUtil.shortShow(appContext, "暂无任务");
                    }

                    // The remaining time is copied for the countdown, then the controller's
                    // skip-guide flag is set from the current permission state.
                    remainingSeconds = taskEntity.remainTime;
                    updateTaskPanelForSdk();

                    // The bottom action area is made visible only on this successful path.
                    bottomLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ToastUtil.shortShow(appContext, "操作失败");
                }

            }

            @Override
            public void onRequestFinish() {
                if (taskEntity != null) {
                    // The channel check sets isOtherchannel and then handles the status; onShow
                    // only ends the refresh animation, and onDismiss also runs handleTaskStatus,
                    // so it may run more than once per load.
                    TaskRequests.checkTaskChannel(activity, taskEntity, new LoadingStateListener() {
                        @Override
                        public void onStateChanged(boolean isOtherchannel) {
                            taskEntity.isOtherchannel = isOtherchannel;
                            handleTaskStatus();
                        }

                        @Override
                        public void onShow() {
                            finishRefreshTask();
                        }

                        @Override
                        public void onDismiss() {
                            handleTaskStatus();
                        }
                    });
                }
            }
        });
    }

    /**
     * Phone-state and storage permissions are asked for first; granting leads to the first load
     * through onRefresh, and denial closes the page without loading anything.
     */
    private void requestPermissions() {
        List<PermissionEntity> permissions = new ArrayList<>();
        permissions.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        permissions.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));

        checkPermissions(permissions, new PermissionHelper.PermissionCallback() {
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
     * Binds the task to the download controller and refreshes the buttons. For a task in
     * showStatus -2 or -1 (the states whose button reads 开始任务) and a controller state other than
     * 1, it may open the step guide.
     */
    private void handleTaskStatus() {
        taskPanel.setTask(taskEntity);
        updateActionButtons();
        if (taskEntity != null && taskPanel.getState() != 1) {
            // guideChecked makes the guide a single attempt per activity, even though this method
            // runs on every channel-check callback.
            if ((taskEntity.showStatus == -2 || taskEntity.showStatus == -1) && !guideChecked) {
                // guideChecked keeps the guide to a single attempt per activity instance, even
                // though handleTaskStatus runs several times.
                guideChecked = true;
                // The guided steps are URL-decoded and must be non-empty; the whole decoded
                // string, not the split parts, goes to the dialog.
                String guideStepStr = TextHelper.urlDecode(taskEntity.guidedStep);
                if (TextHelper.isNotNullOrZero(guideStepStr)) {
                    String[] stepGuideArray = guideStepStr.split("\\|");
                    if (stepGuideArray.length > 0) {
                        // 按上次弹出的时间戳判断是否再次弹出引导
                        long timeStmp = System.currentTimeMillis();
                        // The time the guide was last shown is stored under the task id; if that
                        // time is within five minutes of now the guide is skipped. Otherwise the
                        // new time is saved first and the dialog opens.
                        if (!TimeUtils.isWithinFiveMinutes(timeStmp, PreferenceHelper.getInstance().getLong(activity, taskId + "", 0L))) {
                            PreferenceHelper.getInstance().putLong(activity, taskId + "", timeStmp);
                            TaskNavigatorImpl.getInstance().openTaskStepDialog(activity, guideStepStr);
                        }
                    }
                }
            }
        }
    }


    /**
     * Claims the task by adId behind a loading dialog, which the finish callback dismisses. On
     * success the local status becomes 1, the remaining time is taken from the reply if present,
     * and the controller's action starts at once.
     */
    private void receiveTask() {
        showLoadingDialog(appContext);
        RReceiveUploadTaskRequest request = new RReceiveUploadTaskRequest(taskEntity.adId);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(appContext, ReceiveTaskResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, getString(R.string.err1));
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                ReceiveTaskResult taskResult = (ReceiveTaskResult) result;
                if (taskResult != null) {
                    if (taskResult.isSuccess()) {
                        // The status is set locally instead of reloading, so the button switches
                        // to the in-progress view right away.
                        taskEntity.showStatus = 1;
                        if (taskResult.data != null) {
                            remainingSeconds = taskResult.data.remainTime;
                        }
                        updateActionButtons();
                        taskPanel.performAction();
                    } else {
                        ToastUtil.shortShow(appContext, result.msg);
                    }
                } else {
                    ToastUtil.shortShow(appContext, getString(R.string.err0));
                }
            }

            @Override
            public void onRequestFinish() {
                DetailCpaUrlActivity.this.dismissLoadingDialog();
            }
        });
    }


    /**
     * Refreshes the controller button, then sets the countdown, progress and start label by state.
     * Controller state 1 overrides showStatus and shows the "already installed, not eligible"
     * text.
     */
    private void updateActionButtons() {
        if (taskEntity != null) {
            taskPanel.refreshButton();
            if (taskPanel.getState() == 1) {
                countdownText.setVisibility(View.GONE);
                taskPanel.setProgressVisibility(View.GONE);
                taskUploadLabel.setVisibility(View.VISIBLE);
                taskUploadLabel.setText("已安装过，不符合试玩条件");
            } else {
                switch (taskEntity.showStatus) {
                    case -2:
                    case -1:
                        taskUploadLabel.setText("开始任务");
                        countdownText.setVisibility(View.GONE);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        taskPanel.setProgressVisibility(View.GONE);
                        break;
                    case 1:
                        countdownText.setTextColor(getResources().getColor(R.color.commen_999999));
                        // Any pending message 10003 is removed before one is posted again, so
                        // repeated calls never stack it; on days other than the first the
                        // countdown stays hidden and nothing is posted.
                        messageHandler.removeMessages(10003);
                        if (currentStep == 1) {
                            countdownText.setVisibility(View.VISIBLE);
                            messageHandler.sendEmptyMessageDelayed(10003, 1000);
                        } else {
                            countdownText.setVisibility(View.GONE);
                        }
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setVisibility(View.GONE);
                        break;
                    // States 2 and 3 show the progress view with the "reward issued" text; any
                    // other showStatus leaves the views as they are.
                    case 2:
                    case 3:
                        countdownText.setVisibility(View.GONE);
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        progressView.setText("奖励已发放");
                        taskUploadLabel.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }

            // Runs after the visibility changes above, because the tab choice reads the start
            // label's visibility.
            updateTaskTabs();
        }
    }


    /**
     * 更新任务步骤标签的选中状态
     */
    private void updateTaskTabs() {
        if (taskEntity == null) return;
        // Exactly one of the four tabs ends up selected. It is the fourth for showStatus 2 or 3.
        // If the package is installed, it is the third when the controller state is 2 and the
        // second otherwise. If not installed, it is the second when the start label is hidden and
        // the first when it is shown.
        if (taskEntity.showStatus == 2 || taskEntity.showStatus == 3) {
            taskFourLabel.setSelected(true);
            taskThreeLabel.setSelected(false);
            taskTwoLabel.setSelected(false);
            taskOneLabel.setSelected(false);
        } else {
            if (TaskHelper.getInstance().isPackageInstalled(activity, taskEntity.packageId)) {
                if (taskPanel.getState() == 2) {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(true);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(false);
                } else {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(true);
                    taskOneLabel.setSelected(false);
                }
            } else {
                if (taskUploadLabel.getVisibility() == View.GONE) {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(true);
                    taskOneLabel.setSelected(false);
                } else {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(true);
                }
            }
        }
    }

    /**
     * Non-null only while the more-menu is open; showMorePopup checks it to avoid a second menu,
     * and both close paths set it back to null.
     */
    private ActionPopupFull popupWindow;

    /**
     * Closes the menu first (undimming the background and resetting the title arrow), then acts on
     * the tapped item: customer service, the guide page for the task's aimType, or giving up.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            popupWindow.dimBackground(activity, 1.0f);
            popupWindow.dismiss();
            popupWindow = null;
            titleView.onRotateAnim(false);
            int id = v.getId();
            if (id == R.id.tv_kefu) {
                TaskNavigatorImpl.getInstance().openCustomerService(activity);
            } else if (id == R.id.tv_gonglue) {
                TaskNavigatorImpl.getInstance().openAnswerWeb(activity, PreferenceHelper.getInstance().getTeachVideo(taskEntity.aimType));
            } else if (id == R.id.tv_fangqi && !abandoning) {
                abandoning = true;
                final TaskConfirmDialog confirmDialog = new TaskConfirmDialog(activity, new DialogActionListener() {
                    @Override
                    public void onShow() {
                        TaskRequests.forgetTask(activity, taskId);
                    }

                    @Override
                    public void onClick() {
                    }
                });
                // The dialog is shown only while the activity is not finishing, and its title and
                // body are set after show().
                if (!activity.isFinishing()) {
                    confirmDialog.show();
                    confirmDialog.setTitleText("要狠心放弃吗？");
                    confirmDialog.setContextText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
                    abandoning = false;
                }
            }
        }
    };



    /**
     * Passed to the upload items view: it shows a loading dialog on start and hides it on end or
     * error, where it also shows the message; success is ignored.
     */
    private TaskStatusListener uploadListener = new TaskStatusListener() {
        @Override
        public void onStart() {
            showLoadingDialog(appContext);
        }

        @Override
        public void onError(String message) {
            ToastUtil.shortShow(appContext, message);
            dismissLoadingDialog();
        }

        @Override
        public void onEnd() {
            dismissLoadingDialog();
        }

        @Override
        public void onSuccess(String adid, String aimLink) {

        }
    };
    /**
     * Second listener for the upload items view; it only shows error messages.
     */
    private TaskStatusListener uploadFailListener = new TaskStatusListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onError(String message) {
            ToastUtil.shortShow(appContext, message);
        }

        @Override
        public void onEnd() {

        }

        @Override
        public void onSuccess(String adid, String aimLink) {

        }
    };

    /**
     * Opens the more-menu anchored near the top right (10dp and 68dp offsets) unless one is
     * already open.
     */
    private void showMorePopup(View v) {
        if (popupWindow == null) {
            // The guide flag is true when no task is loaded or no teach video exists for its
            // aimType.
            boolean showGuid = (taskEntity == null || !TextHelper.isNotNullOrZero(PreferenceHelper.getInstance().getTeachVideo(taskEntity.aimType)))
                    ? true : false;
            popupWindow = new ActionPopupFull(activity, popupClickListener, false, showGuid, false);
            popupWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, ScreenUtil.dp2px(activity, 10), ScreenUtil.dp2px(activity, 68));
            // The dismiss path repeats the click listener's cleanup, so an outside tap also leaves
            // popupWindow null and the arrow reset.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    popupWindow.dimBackground(activity, 1.0f);
                    popupWindow.dismiss();
                    popupWindow = null;
                    titleView.onRotateAnim(false);
                }
            });
        }
    }


    /**
     * Shows the multi-step reward dialog. An existing instance is reused with its old arguments;
     * the dismiss listener clears the reference so the next call builds one from fresh data.
     */
    private void showTicketRewardDialog(boolean otherUser, TaskEntity taskEntity, List<TicketEntity> userMicroTaskTickets,
                                        CardTomorrowEntity cardTomorrowEntity, List<TaskUploadStepEntity> uploadSteps,
                                        final int stepNum, float totalCard, float stepCard) {

        if (moreCapDialog == null) {
            moreCapDialog = new TaskMoreCapDialog(activity, Gravity.CENTER, null, otherUser, taskEntity, userMicroTaskTickets,
                    cardTomorrowEntity, flagL, uploadSteps, stepNum, totalCard, stepCard);
        }
        if (!activity.isFinishing() && !moreCapDialog.isShowing()) {
            moreCapDialog.show();
        }
        moreCapDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                moreCapDialog = null;
            }
        });
    }


    /**
     * Single-step version of the reward dialog, with the same reuse, show-once and
     * clear-on-dismiss rules.
     */
    private void showCardRewardDialog(boolean otherUser, TaskEntity taskEntity, List<TicketEntity> userMicroTaskTickets,
                                      CardTomorrowEntity cardTomorrowEntity,
                                      final int stepNum, float totalCard, float stepCard) {
        if (cpaDialog == null) {
            cpaDialog = new TaskOneCpaDialog(activity, Gravity.CENTER, null, otherUser, taskEntity, userMicroTaskTickets,
                    cardTomorrowEntity, flagL, stepNum, totalCard, stepCard);
        }
        if (!activity.isFinishing() && !cpaDialog.isShowing()) {
            cpaDialog.show();
        }
        cpaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                cpaDialog = null;
            }
        });
    }


    /**
     * Takes a package name and decides from today's step whether play is already done
     * (finishHandled). It shows toasts as the reported package changes and, when the task's
     * package or "android" is reported, sends a play-time request.
     */
    public void checkInstalledPackage(String packageName) {
        if (taskFinished) return;
        if (null != taskEntity) {
            if (null != taskEntity.adSteps && taskEntity.adSteps.size() > 0) {
                for (int i = 0; i < taskEntity.adSteps.size(); i++) {
                    // The last step whose stepTime is "今天" decides finishHandled; if none match,
                    // the flag keeps its earlier value.
                    if (taskEntity.adSteps.get(i).stepTime.equals("今天")) {
                        if (taskEntity.adSteps.get(i).status == 1) {
                            finishHandled = true;
                        } else {
                            finishHandled = false;
                        }
                    }
                }
            }
            LogUtils.e("cpaaaaa", finishHandled + "||" + packageName.equals(taskEntity.packageId) + "||");
            if (!finishHandled) {
                // resumed makes each toast show once per switch: the first matching report shows
                // "play as required", and a later report of another package, other than the fixed
                // excluded one, shows "time not up yet" and resets it.
                if (packageName.equals(taskEntity.packageId) || packageName.equals("android")) {
                    if (!resumed) {
                        resumed = true;
                        ToastUtil.shortShow(activity, "请按要求试玩~");
                    }
                } else if (!packageName.equals("com.belnelin.ttqw") && resumed) {
                    // 回到本应用时不提示
                    resumed = false;
                    ToastUtil.shortShow(activity, "时间还没到，再试玩一会儿吧~");
                }
            }
        }

        // With no controller, or controller state 1, the three message codes are removed and no
        // request is sent.
        if (null == taskPanel || taskPanel.getState() == 1) {
            LogUtils.e("关闭了handler", "关闭了handler");
            messageHandler.removeMessages(10001);
            messageHandler.removeMessages(10002);
            messageHandler.removeMessages(10003);
        } else if (null != taskEntity && TextHelper.isNotNullOrZero(packageName)
                && TextHelper.isNotNullOrZero(taskEntity.packageId)) {
            if (!finishHandled) {
                if (packageName.equals(taskEntity.packageId) || packageName.equals("android")) {
                    // Each matching call sends one request for taskId with checkIntervalSeconds,
                    // so the call rate sets how often play time is reported.
                    RGetTaskCpaDetailTimeRequest request = new RGetTaskCpaDetailTimeRequest(taskId, checkIntervalSeconds, null);
                    AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(appContext, TaskCpaDetailTimeResult.class) {

                        @Override
                        public void onRequestError() {
                            ToastUtil.shortShow(appContext, "操作失败.");
                        }

                        @Override
                        public void onRequestFinish() {

                        }

                        @Override
                        public void onRequestSuccess(BaseResult result) {
                            TaskCpaDetailTimeResult res = (TaskCpaDetailTimeResult) result;

                            if (res != null && res.isSuccess()) {
                                // A data value of 1 completes the day: status 2, rewardReady for
                                // onResume, and today's steps marked status 1, so the next call
                                // sets finishHandled and sends no more requests.
                                if (res.data == 1) {

                                    taskFinished = true;
                                    rewardReady = true;
                                    ToastUtil.shortShow(activity, "完成啦！奖励已发放～");
                                    taskEntity.showStatus = 2;
                                    updateActionButtons();
                                    if (taskEntity.adSteps.size() > 0) {
                                        for (int i = 0; i < taskEntity.adSteps.size(); i++) {
                                            if (taskEntity.adSteps.get(i).stepTime.equals("今天")) {
                                                taskEntity.adSteps.get(i).status = 1;
                                            }
                                        }
                                    }
                                } else {
                                    // Any other data value asks onResume to check again after the
                                    // next pause.
                                    needRecheck = true;
                                }


                            } else {
                                LogUtils.e("任务后台返回", "任务后台返回");
                                if (res != null) {
                                    // Code 90001 stops further checks and the three message codes
                                    // without a toast; other failure codes show the server
                                    // message, and a null result does nothing.
                                    if (res.code == 90001) {
                                        taskFinished = true;
                                        messageHandler.removeMessages(10001);
                                        messageHandler.removeMessages(10002);
                                        messageHandler.removeMessages(10003);
                                    } else {
                                        ToastUtil.shortShow(activity, res.msg);
                                    }
                                }
                            }
                        }
                    });
                }
            }


        }
    }


    @Override
    protected void initData2() {
        super.initData2();
        cardLayout = (LinearLayout) findViewById(R.id.layout_card);
        cardLabel = (TextView) findViewById(R.id.tv_card);

        tagTopLabel = (TextView) findViewById(R.id.tv_tag_top);
        stepDescView = (TextView) findViewById(R.id.tv_step_des);
        stepDataView = (TextView) findViewById(R.id.tv_step_data);

        taskOneLabel = findViewById(R.id.tv_task_one);
        taskTwoLabel = findViewById(R.id.tv_task_two);
        taskThreeLabel = findViewById(R.id.tv_task_three);
        taskFourLabel = findViewById(R.id.tv_task_four);

        taskOneLabel.setText("开始任务");
        taskTwoLabel.setText("下载安装");
        taskThreeLabel.setText("按要求试玩");


        priceLabel = findViewById(R.id.tv_price);
        tagLabel = findViewById(R.id.tv_tag);
        desLabel = findViewById(R.id.tv_des);
        countdownText = findViewById(R.id.tv_task_time);
        taskUploadLabel = (TextView) findViewById(R.id.tv_task_upload);
        taskUploadLabel.setOnClickListener(this);
        progressView = (MyProgressView) findViewById(R.id.progressView);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        titleView = (TitleView) findViewById(R.id.v_title);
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
                titleView.onRotateAnim(true);
                showMorePopup(titleView.getRightView());
            }
        });
        titleView.setDrak2(0, true);
        titleView.setTransStyle();
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        bgImage = (ImageView) findViewById(R.id.img_bg);
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        ScreenUtil.setImageSize(activity, bgImage, screenWidth, screenWidth * 135 / 375);
        taskPanel = new TaskDownloadController(this, 0, progressView, null);
        taskPanel.setProgressVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
        taskUploadLabel.setVisibility(View.GONE);


        // screenDensity serves both as the fade threshold and, with the 45dp bar, as the top
        // padding that keeps content below the transparent title.
        int statusHeight = screenDensity;
        int barHeight = ScreenUtil.dp2px(activity, 45);
        scrollThreshold = statusHeight;
        topLayout.setPadding(0, statusHeight + barHeight, 0, 0);
        // 滚动监听（控制状态栏）
        scrollView = (NestedScrollView) findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below the threshold the title alpha is proportional, e.g. threshold 100 and
                // scrollY 40 give 255*40/100 = 102, and the light bar style is reapplied on every
                // event; past it the dark style is applied only on the first crossing.
                if (scrollY < scrollThreshold) {
                    int alpha = (255 * scrollY) / scrollThreshold;
                    immersiveDark = false;
                    titleView.setDrak2(alpha, true);
                    ImmersionBar.with(activity)
                            .reset()
                            .navigationBarColor(R.color.white)
                            .fitsSystemWindows(true)
                            .init();
                } else {
                    if (!immersiveDark) {
                        immersiveDark = true;
                        titleView.setDrak2(255, false);
                        ImmersionBar.with(activity)
                                .reset()
                                .statusBarDarkFont(true, 0.5f)
                                .navigationBarColor(R.color.black)
                                .fitsSystemWindows(true)
                                .init();

                    }
                }
            }
        });

        uploadItemsView = (TaskUploadItemsView) findViewById(R.id.v_task_items);
        uploadItemsView.setListeners(uploadListener, uploadFailListener);

        initFirstDialogViews();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        taskId = intent.getIntExtra("com.belnelin.ttqw.key_data", 0);
        sourceType = intent.getIntExtra("com.belnelin.ttqw.key_data2", 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_cpa);
        if (TextHelper.isNotNullOrZero(TaskHelper.getInstance().getConfigValue("cpaInteSecond")))
            checkIntervalSeconds = Integer.valueOf(TaskHelper.getInstance().getConfigValue("cpaInteSecond"));

        initData2();
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageHandler.removeMessages(10001);
        messageHandler.removeMessages(10002);
        messageHandler.removeMessages(10003);
    }


    @Override
    protected void onPause() {
        super.onPause();
        timeRequestPending = true;
    }


    @Override
    public void onRefresh() {
        pendingRefreshCount = 1;
        TaskHelper.getInstance().refreshCpaTask(activity, taskId, true, new StringResultListener() {
            @Override
            public void onCancel() {
                loadTaskDetail();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A time request is sent again only after a pause, for a task in status 1 whose last check
        // did not complete; it uses the step at orderIndex - 1, and an exception from that lookup
        // is printed and skipped.
        if (timeRequestPending && taskEntity != null && taskEntity.showStatus == 1 && needRecheck) {
            timeRequestPending = false;
            try {
                requestTaskTime(taskEntity.adId, taskEntity.adSteps.get(taskEntity.orderIndex - 1).stepId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // After returning from usage-access settings, the permission state is re-read once.
        if (usageAccessRequested) {
            usageAccessRequested = false;
            refreshOverlayState();
        }

        if (taskEntity != null) {
            updateActionButtons();
        }
        // rewardReady is cleared before the fetch, so a second resume does not start another. If
        // the fetch succeeds, only steps found done today get todayTaskDone 1 and today's prize
        // added; if it fails, every step gets them. For example, reward 1.0 with prize 0.3 becomes
        // 1.3.
        if (rewardReady && taskEntity != null && uploadSteps != null) {
            DetailCpaUrlActivity.this.showLoadingDialog(activity);

            rewardReady = false;
            TaskHelper.getInstance().fetchCpaFinishTasks(activity, new CpaFinishListener() {
                @Override
                public void onCpaFinishResult(boolean ok, List<TaskCpaFinishEntity> list) {
                    if (ok) {

                        for (int i = 0; i < uploadSteps.size(); i++) {
                            int finishTaskStatus = findTodayTaskDone(uploadSteps.get(i).stepId, list);
                            if (finishTaskStatus == 1) {
                                uploadSteps.get(i).todayTaskDone = 1;
                                uploadSteps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                            }
                        }

                    } else {
                        for (int i = 0; i < uploadSteps.size(); i++) {
                            uploadSteps.get(i).todayTaskDone = 1;
                            uploadSteps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                        }
                    }
                    loadRewardInfo();


                }

                @Override
                public void onRetry() {


                }
            }, taskEntity.adId, taskEntity.aimType);
        }
    }

    /**
     * Picks a random CPL task for the reward dialog (or null when there is none). Its onRefresh
     * callback leads through notifyNoData to the ticket-card fetch for the current step, whose
     * result opens the reward dialog.
     */
    private void loadRewardInfo() {
        TaskHelper.getInstance().fetchCplTasks(activity, new TaskListListener() {

            @Override
            public void onTaskListResult(List<TaskEntity> list) {
                task = list.get(TextHelper.randomInt(list.size()));
            }

            @Override
            public void onEmpty() {
                task = null;
            }

            @Override
            public void onRefresh() {
                TaskHelper.getInstance().notifyNoData(activity, new LoadingStateListener() {
                    @Override
                    public void onStateChanged(boolean isOtherUser) {
                        otherUser = isOtherUser;
                    }

                    @Override
                    public void onShow() {


                        TicketCardListener onTicketCardResult = new TicketCardListener() {
                            @Override
                            public void onTicketCardResult(boolean success, List<TicketEntity> ticketEntityList,
                                                           boolean canExchange, CardTomorrowEntity cardTomorrowEntity) {
                                dismissLoadingDialog();


                                // totalCard is the card count from cardTomorrowEntity, or 0
                                // without one.
                                float totalCard = 0.0f;
                                if (cardTomorrowEntity != null) {
                                    totalCard = cardTomorrowEntity.num;
                                }
                                // More than one step opens the multi-step dialog, otherwise the
                                // single-step one; both get the 0-based step index and the current
                                // step's reward, which already includes any prize added in
                                // onResume.
                                if (taskEntity.adSteps != null && uploadSteps.size() > 1) {
                                    showTicketRewardDialog(otherUser, task, ticketEntityList, cardTomorrowEntity, uploadSteps, currentStep - 1, totalCard, uploadSteps.get(currentStep - 1).reward);
                                } else {
                                    showCardRewardDialog(otherUser, task, ticketEntityList, cardTomorrowEntity, currentStep - 1, totalCard, uploadSteps.get(currentStep - 1).reward);
                                }
                            }
                        };
                        TaskHelper.getInstance().onCardResult(activity, uploadSteps.get(currentStep - 1).stepId, onTicketCardResult);

                    }

                    @Override
                    public void onDismiss() {
                        otherUser = false;
                    }
                });
            }
        });
    }

    /**
     * Until the forget guide has been seen, a back press shows it and returns, and the guide's
     * onShow re-enters this method; once dialogShown is true the preference is saved so the guide
     * never shows again. When new_task_one is set, a broadcast is sent by sourceType and the
     * download is cancelled before the page closes.
     */
    @Override
    public void onBackPressed() {
        if (!dialogShown) {
            if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_forget", false)) {
                TaskGuideHelper.getInstance().showForgetGuide(activity, new GuideStepListener() {
                    @Override
                    public void onGuideBuilt(com.app.hubert.guide.core.Controller controller) {

                    }

                    @Override
                    public void onStepChanged(int oldStep) {

                    }

                    @Override
                    public void onShow() {

                        onBackPressed();
                    }
                });
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean(activity, "account_guide_forget", true);
        }
        if (PreferenceHelper.getInstance().getBoolean(activity, "new_task_one", false)) {
            switch (sourceType) {
                case 1:
                    sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
                    break;
                case 2:
                    sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
                    break;
            }
            if (taskPanel != null) {
                taskPanel.cancelDownload();
            }
        }
        finish();
    }

    @Override
    public void refreshOverlayState() {
        refreshPermissionState();
        if (overlayGranted && usageAccessGranted) {
            firstDialogView.setVisibility(View.GONE);
            taskPanel.setSkipGuide(true);
            if (taskEntity != null) {
                if (taskEntity.showStatus == -2 || taskEntity.showStatus == -1) {
                    taskUploadLabel.performClick();
                } else if (taskPanel.getState() != 1 && taskPanel.getState() != 2
                        && taskEntity.showStatus != 2) {
                    taskPanel.performAction();
                } else {
                    updateActionButtons();
                }
            }
        } else {
            updateRePanel();
        }
    }

    @Override
    public void updateTaskPanelForSdk() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            taskPanel.setSkipGuide(true);
            return;
        }
        refreshPermissionState();
        if (overlayGranted && usageAccessGranted) {
            taskPanel.setSkipGuide(true);
        } else {
            taskPanel.setSkipGuide(false);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_one) {
            openUsageAccessSettings(activity);
        } else if (id == R.id.tv_two) {
            requestOverlayPermission(activity);
        } else if (id == R.id.tv_task_upload) {
            if (taskEntity != null && (taskEntity.showStatus == -2 || taskEntity.showStatus == -1)) {
                if (!DeviceIdUtils.isSimReady(activity)
                        && !DeviceIdUtils.isDualSim(activity) && !PreferenceHelper.getInstance().getBoolean(activity, "account_SIM_OUT", false)) {
                    ToastUtil.shortShow(appContext, "请插入SIM卡后再开始任务");
                } else {
                    if (taskPanel.getState() == 1) {
                        ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
                        return;
                    }
                    receiveTask();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 16452) {
                if (data == null || data.getIntExtra("com.belnelin.ttqw.key_data", 0) == 0) {
                    finish();
                } else if (taskEntity != null && (taskEntity.showStatus == -1 || taskEntity.showStatus == -2)) {
                    taskUploadLabel.performClick();
                }
            } else if (requestCode == 16453) {
                if (data == null || data.getIntExtra("com.belnelin.ttqw.key_data", 0) == 0) {
                    finish();
                } else if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                    taskUploadLabel.performClick();
                } else {
                    updateActionButtons();
                    taskPanel.performAction();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
