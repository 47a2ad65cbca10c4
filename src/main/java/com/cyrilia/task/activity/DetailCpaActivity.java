/*
 * Shows the detail screen of a multi-day app trial task and walks the user from starting it,
 * through download and trial play, to a reward dialog. onCreate reads the task id and a caller
 * action type from the intent and asks for two permissions; once both are granted, onRefresh leads
 * to loadTaskDetail, which fills the header, today's step, the price and the upload items.
 * updateActionButtons then maps the task's showStatus and the download controller's state to the
 * visible button, the countdown and the four progress tabs. While the task runs, each
 * onForegroundPackageChanged call for the task's app sends a time request, and a server answer of
 * 1 marks today's step done and sets rewardPending. onResume turns rewardPending into a reward
 * dialog, and handler messages 10001 to 10003 are removed whenever the task stops or the screen is
 * destroyed.
 */
package com.cyrilia.task.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.cyrilia.task.widget.TaskUploadItemsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Much of the state used here (taskPanel, messageHandler, the dialogs, the tab labels, task,
 * uploadSteps) is inherited from BaseTaskActivity. Pull-to-refresh and the permission grant both
 * start a reload through onRefresh.
 */
public class DetailCpaActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Shows the upload items of the current step, and its loaded items are copied into floatData
     * as suspension entries.
     */
    private TaskUploadItemsView uploadItemsView;

    private LinearLayout bottomLayout;
    private NestedScrollView scrollView;
    /**
     * True once the title bar has switched to the opaque dark style, so the scroll callback
     * reinitialises ImmersionBar only once per downward crossing of headerHeight.
     */
    private boolean titleDark;
    /**
     * Scroll distance over which the title fades in; set from screenDensity in initData2, and also
     * used for topLayout's top padding.
     */
    private int headerHeight;
    private LinearLayout topLayout;
    private ImageView backgroundImage;
    /**
     * Null whenever no menu is open; showMenuPopup builds one only when it is null, and both the
     * item click and the dismiss listener set it back to null.
     */
    private ActionPopupFull menuPopup;

    private String tag = DetailCpaActivity.class.getSimpleName();
    /**
     * Set when the server returns orderIndex -1; showGuidedStep then skips the guide.
     */
    private boolean expired; //任务是否过期

    /**
     * Intent extra, 0 when absent. It is sent with the detail, time and give-up requests and is
     * also the preference key for the guide timestamp.
     */
    private int taskId;
    /**
     * Set true when a time request returns 1; onResume consumes it, clears it and opens the reward
     * flow.
     */
    public boolean rewardPending;//是否需要领取奖励
    /**
     * 1-based day index copied from orderIndex, so adSteps is always read at currentStep-1; 0
     * skips the step UI, and -1 means expired.
     */
    private int currentStep;
    private boolean stepPending;//是否需要请求时间插口

    
    /**
     * Second intent extra, 0 when absent; on back, 1 sends the action_to_upload broadcast and 2
     * sends action_to_doing.
     */
    private int actionType;

    private TextView stepDescView;
    private TextView stepProgressView;
    private TextView tipsText;
    /**
     * Null until the first successful detail load; most handlers check it before use.
     */
    private TaskEntity detailTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set while the base
        // class's onCreate runs.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        actionType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_cpa);
        // Replaces the inherited checkIntervalSeconds with the "cpaInteSecond" config value when
        // present, and that interval is sent with every time request. The value must be a decimal
        // integer, because parseInt throws otherwise.
        if (TextHelper.isNotNullOrZero(TaskHelper.getInstance().getConfigValue("cpaInteSecond")))
            checkIntervalSeconds = Integer.parseInt(TaskHelper.getInstance().getConfigValue("cpaInteSecond"));
        // Views are bound before permissions are requested, so the refresh started by onGranted
        // can write into them.
        initData2();
        requestPermissions();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除handler消息
        messageHandler.removeMessages(10001);
        messageHandler.removeMessages(10002);
        messageHandler.removeMessages(10003);
    }

    @Override
    protected void initData2() {
        super.initData2();
        cardLayout = findViewById(R.id.layout_card);
        cardLabel = findViewById(R.id.tv_card);
        tagTopLabel = findViewById(R.id.tv_tag_top);
        stepDescView = findViewById(R.id.tv_step_des);
        stepProgressView = findViewById(R.id.tv_step_data);
        taskOneLabel = findViewById(R.id.tv_task_one);
        taskTwoLabel = findViewById(R.id.tv_task_two);
        taskThreeLabel = findViewById(R.id.tv_task_three);
        taskFourLabel = findViewById(R.id.tv_task_four);
        // Only the first three progress tabs get their text here; the fourth keeps its text from
        // the layout.
        taskOneLabel.setText("开始任务");
        taskTwoLabel.setText("下载安装");
        taskThreeLabel.setText("按要求试玩");
        priceLabel = findViewById(R.id.tv_price);
        tagLabel = findViewById(R.id.tv_tag);
        desLabel = findViewById(R.id.tv_des);
        countdownText = findViewById(R.id.tv_task_time);//倒计时
        taskUploadLabel = findViewById(R.id.tv_task_upload);
        taskUploadLabel.setOnClickListener(this);
        progressView = findViewById(R.id.progressView);
        bottomLayout = findViewById(R.id.ll_bottom);

        titleView = findViewById(R.id.v_title);
        titleView.setRightVisibility(true);
        titleView.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        titleView.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleView.onRotateAnim(true);
                showMenuPopup(titleView.getRightView());
            }
        });
        // The title starts fully transparent (alpha 0) over the background image and becomes
        // opaque as the page scrolls.
        titleView.setDrak2(0, true);
        titleView.setTransStyle();

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        tipsText = findViewById(R.id.tv_tips);//规则
        topLayout = findViewById(R.id.ll_top);//top布局

        backgroundImage = findViewById(R.id.img_bg);//background图片控制
        // Sizes the background image to the screen width at a 375:135 ratio, e.g. 1080 px wide
        // gives 1080*135/375 = 388 px tall after integer division.
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        ScreenUtil.setViewSize(activity, backgroundImage, screenWidth, screenWidth * 135 / 375);


        // taskPanel drives the download, install and open button inside progressView. Its
        // getState() is checked throughout: 1 is treated as "already installed" and blocks the
        // task, and 2 selects tab three or tab one.
        taskPanel = new TaskDownloadController(this, 0,progressView, null);
        // The progress bar, countdown and start button stay hidden until updateActionButtons picks
        // them for the loaded status.
        taskPanel.setProgressVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
        taskUploadLabel.setVisibility(View.GONE);
        //保存用来标题进行改变黑暗状态的高度
        headerHeight = screenDensity;
        topLayout.setPadding(0, headerHeight + ScreenUtil.dpToPx(activity, 45), 0, 0);
        //监听滑动的对象并修改标题栏
        scrollView = findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below headerHeight the title alpha grows linearly, e.g. headerHeight 72 and
                // scrollY 36 give 255*36/72 = 127. Multiplying first keeps the integer division
                // exact, and titleDark is reset so the dark style is applied again after the next
                // downward crossing.
                if (scrollY < headerHeight) {
                    int alpha = 255 * scrollY / headerHeight;
                    titleDark = false;
                    titleView.setDrak2(alpha, true);
                    ImmersionBar.with(activity).reset().navigationBarColor(R.color.white).fitsSystemWindows(true).init();
                } else {
                    // Past the threshold the opaque style and dark status-bar font are applied
                    // only once, not on every scroll event.
                    if (!titleDark) {
                        titleDark = true;
                        titleView.setDrak2(255, false);
                        ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();
                    }
                }
            }
        });

        uploadItemsView = findViewById(R.id.v_task_items);
        // uploadListener wraps uploads in a loading dialog and toasts errors; toastListener only
        // toasts errors.
        uploadItemsView.setListeners(uploadListener, toastListener);
        initFirstDialogViews();
    }

    @Override
    public void refreshOverlayState() {
        // After rechecking permissions, only overlay plus usage access together hide the
        // permission panel and resume the task. Status -1/-2 presses the start button,
        // installed/state-2 or finished tasks just refresh the buttons, and anything else triggers
        // taskPanel.performAction; otherwise updateRePanel runs.
        refreshPermissionState();
        if (overlayGranted && usageAccessGranted) {
            firstDialogView.setVisibility(View.GONE);
            taskPanel.setSkipGuide(true);
            if (detailTask != null) {
                if (detailTask.showStatus == -1 || detailTask.showStatus ==-2) {
                    // performClick goes through onClick's tv_task_upload case, so the SIM and
                    // already-installed checks still apply.
                    taskUploadLabel.performClick();
                } else {
                    if (taskPanel.getState() == 1
                            || taskPanel.getState() == 2
                            || detailTask.showStatus == 2) {
                        updateActionButtons();
                    } else {
                        taskPanel.performAction();
                    }
                }
            }
        } else {
            updateRePanel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // For request codes 16452 and 16453, a missing result intent or a key_data of 0 closes
            // the screen. 16452 then presses the start button for status -1/-2, and 16453 resumes
            // the task unless the panel is in state 1 or 2.
            if (requestCode == 16452) {
                if (data == null || data.getIntExtra("com.belnelin.ttqw.key_data",0) == 0){
                    finish();
                } else {
                    if (detailTask != null) {
                        if (detailTask.showStatus == -1 || detailTask.showStatus ==-2) {
                            taskUploadLabel.performClick();
                        }
                    }
                }
            } else if (requestCode == 16453) {
                if (data == null || data.getIntExtra("com.belnelin.ttqw.key_data",0) == 0){
                    finish();
                } else {
                    if (taskPanel.getState() != 1
                            && taskPanel.getState() != 2) {
                        // A visible start button means the task has not been received yet, so it
                        // goes through receiveUploadTask instead of acting on the panel directly.
                        if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                            taskUploadLabel.performClick();
                        } else {
                            taskPanel.performAction();
                        }
                    }
                }
            }
        } else if (requestCode == 4047) {
            refreshOverlayState();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        // Back is intercepted while dialogShown is false and "account_guide_forget" is unset:
        // showTaskDialog is shown, the method returns, and the dialog's onShow calls onBackPressed
        // again. Reaching this with dialogShown true stores the flag, so later backs skip the
        // dialog.
        if (!dialogShown) {
            if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_forget", false)){
                showTaskDialog(new GuideStepListener() {
                    @Override
                    public void onGuideBuilt(com.app.hubert.guide.core.Controller controller) {

                    }

                    @Override
                    public void onStepChanged(int step) {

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
        // The list-switch broadcasts and the download cancel happen only once "new_task_one" is
        // true; finish runs in every case that gets past the guide check.
        if (PreferenceHelper.getInstance().getBoolean(activity, "new_task_one", false)) {
            if (actionType == 1) {
                Intent intent = new Intent("com.belnelin.ttqw.action_to_upload");
                sendBroadcast(intent);
            } else if (actionType == 2) {
                Intent intent = new Intent("com.belnelin.ttqw.action_to_doing");
                sendBroadcast(intent);
            }
            if (taskPanel!=null) taskPanel.cancelDownload();
        }
        finish();
    }

    /**
     * 右上角菜单的点击事件
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Every menu item first restores the background dim, dismisses the popup, clears the
            // field and rotates the title arrow back, and only then performs its action.
            menuPopup.dimBackground(activity, 1.0f);
            menuPopup.dismiss();
            menuPopup = null;
            titleView.onRotateAnim(false);
            switch (v.getId()) {
                case R.id.tv_kefu:
                    //跳转到客服界面
                    TaskNavigatorImpl.getInstance().openCustomerService(activity);
                    break;
                case R.id.tv_gonglue:
                    //跳转到视频教程
                    TaskNavigatorImpl.getInstance().openAnswerWeb(activity, PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType));
                    break;
                case R.id.tv_fangqi:
                    //放弃任务
                    if (!giveUpInProgress) {
                        giveUpInProgress = true;
                        final TaskConfirmDialog dialog = new TaskConfirmDialog(activity, new DialogActionListener() {
                            @Override
                            public void onClick() {

                            }

                            @Override
                            public void onShow() {
                                // The give-up request is issued from the dialog's onShow callback,
                                // while its onClick does nothing.
                                TaskRequests.forgetTask(activity, taskId);

                            }
                        });
                        if (!activity.isFinishing()) {
                            dialog.show();
                            dialog.setTitleText("要狠心放弃吗？");
                            dialog.setContextText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
                            giveUpInProgress = false;
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The reward flow needs both the task and its steps; rewardPending is cleared before the
        // request, so a later resume does not fetch again.
        if (rewardPending) {
            if (detailTask != null && uploadSteps != null) {
                showLoadingDialog(activity);
                rewardPending = false;
                TaskHelper.getInstance().fetchCpaFinishTasks(activity, new CpaFinishListener() {
                    @Override
                    public void onCpaFinishResult(boolean finished, List<TaskCpaFinishEntity> taskCpaFinishList) {
                        // With finished true, only steps matched as done today in the finish list
                        // get todayTaskDone 1 and the today prize added to their reward. With
                        // false, every step gets both, and rewards are added to, not replaced.
                        if (finished) {
                            for (int i = 0; i<uploadSteps.size(); i++) {
                                if (findTodayTaskDone(uploadSteps.get(i).stepId, taskCpaFinishList) == 1) {
                                    uploadSteps.get(i).todayTaskDone = 1;
                                    uploadSteps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                                }
                            }
                        } else {
                            for (int i = 0; i<uploadSteps.size(); i++) {
                                uploadSteps.get(i).todayTaskDone = 1;
                                uploadSteps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                            }
                        }
                        pickRandomTask();
                    }

                    @Override
                    public void onRetry() {

                    }
                },detailTask.adId, detailTask.aimType);
            }
        }

        // Set when the user was sent to the usage access settings; on return the permission panel
        // is re-evaluated once.
        if (usageAccessRequested) {
            usageAccessRequested = false;
            refreshOverlayState();
        }
        //又需要重新开始请求时间接口
        if (timeRequestPending) {
            if (detailTask != null) {
                // The time request restarts only for a running task (status 1) with stepPending
                // set. orderIndex is 1-based, so -1 gives the step index, and an index or lookup
                // exception is caught and printed.
                if (detailTask.showStatus == 1) {
                    if (stepPending) {
                        timeRequestPending = false;
                        try {
                            requestTaskTime(detailTask.adId, detailTask.adSteps.get(detailTask.orderIndex - 1).stepId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // Buttons are refreshed on every resume, because install state or permissions may have
        // changed while the screen was away.
        if (detailTask != null) updateActionButtons();
    }

    private void pickRandomTask() {
        // Fills the inherited task with one CPL task chosen by TextHelper.randomInt bounded by the
        // list size, or null when the list is empty. The reward dialog opened in onRefresh
        // receives whatever task holds at that moment.
        TaskHelper.getInstance().fetchCplTasks(activity, new TaskListListener() {
            @Override
            public void onTaskListResult(List<TaskEntity> taskCpls) {
                int index = TextHelper.randomInt(taskCpls.size());
                task = taskCpls.get(index);
            }

            @Override
            public void onEmpty() {
                task = null;
            }

            @Override
            public void onRefresh() {
                // onRefresh of the list callback goes through notifyNoData, and its onShow loads
                // the reward cards for today's step before showing a dialog.
                TaskHelper.getInstance().notifyNoData(activity, new LoadingStateListener() {
                    @Override
                    public void onShow() {
                        TaskHelper.getInstance().onCardResult(activity, uploadSteps.get(currentStep-1).stepId, new TicketCardListener() {
                            @Override
                            public void onTicketCardResult(boolean success, List<TicketEntity> tickets, boolean canExchange, CardTomorrowEntity card) {
                                dismissLoadingDialog();
                                // A null card counts as 0 in the dialog's card amount.
                                float cTodayMoney = card !=null?card.num :0;
                                // More than one step opens the multi-step dialog; otherwise the
                                // single-step dialog opens, and both get the zero-based index
                                // currentStep-1 and that step's reward.
                                if (detailTask.adSteps!=null && uploadSteps.size()>1) {
                                    //多步
                                    showStepRewardDialog(otherUser, task, tickets, card, uploadSteps, currentStep-1, cTodayMoney, uploadSteps.get(currentStep-1).reward);
                                } else {
                                    //单步
                                    showRewardDialog(otherUser, task, tickets, card, currentStep-1, cTodayMoney, uploadSteps.get(currentStep-1).reward);
                                }
                            }
                        });
                    }

                    @Override
                    public void onStateChanged(boolean isOtherUser) {
                        // Kept while the notice is shown and reset to false on dismiss, so it only
                        // affects dialogs built during that window.
                        otherUser = isOtherUser;
                    }

                    @Override
                    public void onDismiss() {
                        otherUser = false;
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Only the onCancel path of fetchTaskDetail goes on to loadTaskDetail; onError leaves the
        // screen as it is.
        pendingRefreshCount = 1;//准备请求状态
        TaskHelper.getInstance().fetchTaskDetail(activity, taskId, true, new StringResultListener() {
            @Override
            public void onError(String hint) {

            }

            @Override
            public void onCancel() {
                loadTaskDetail();
            }
        });
    }

    /**
     * 获取任务详情
     */
    private void loadTaskDetail() {
        AsyncHttpHelper.executeRequest(new RGetTaskCpaDetailRequest(taskId), new JsonResponseHandler(activity, TaskCpaDetailResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskCpaDetailResult r = (TaskCpaDetailResult) result;
                // A null body, a failed flag or a missing data object only toasts the failure, and
                // detailTask keeps its previous value.
                if (r != null && r.isSuccess() && r.data != null) {
                    detailTask = r.data;
                    // topPackageName holds the trial app's package id for later package checks.
                    topPackageName = detailTask.packageId;//设置包名用来做一些小小的判断
                    //设置当前的进度
                    currentStep = detailTask.orderIndex;
                    // orderIndex -1 is the expired marker: the user is told to refresh, expired is
                    // set and the screen closes.
                    if (currentStep == -1) {
                            ToastUtil.shortShow(activity, "任务已过期，刷新重试");
                            LogUtils.e("aaaa任务过期退出", "qqq");
                            expired = true;
                            finish();
                    } else {
                            //这边显示更改后的样式
                            titleView.setTitle(detailTask.title);
                            desLabel.setText(detailTask.subTitle);
                            TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);
                            // Only the first label is shown; labels must be non-null here, because
                            // only its size is checked.
                            if (detailTask.labels.size() > 0) {
                                ((TextView) findViewById(R.id.tv_tag)).setText(detailTask.labels.get(0).content);
                            }

                            ImageShowder.show((SimpleDraweeView) findViewById(R.id.iv_face), Uri.parse(detailTask.logo));
                            ((TextView) findViewById(R.id.tv_name)).setText(detailTask.title);
                            // Rich-text rules with jumps are shown only when tips is non-empty;
                            // otherwise the whole rule block is hidden.
                            if (TextHelper.isNotNullOrZero(detailTask.tips)) {
                                findViewById(R.id.ll_rule).setVisibility(View.VISIBLE);
                                DisplayHelper.loadRichTextWithJump(activity, tipsText, detailTask.tips);
                            } else {
                                findViewById(R.id.ll_rule).setVisibility(View.GONE);
                            }
                            if (detailTask.adSteps!=null && detailTask.adSteps.size()>0) {
                                uploadSteps = detailTask.adSteps;
                                // currentStep must be at least 1 before adSteps is indexed with
                                // currentStep-1, so 0 leaves the step views untouched.
                                if (currentStep>0) {
                                    // stepType 0, 1 and 2 show a gold, silver or bronze badge; any
                                    // other value hides it.
                                    switch (detailTask.adSteps.get(currentStep-1).stepType) {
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
                                    // resetProgress reports the bonus card amount for this step
                                    // type, which both shows the card banner and is added into the
                                    // price.
                                    TaskHelper.getInstance().resetProgress(activity, detailTask.adSteps.get(currentStep-1).stepType, new com.cyrilia.task.callback.ProgressListener() {
                                        @Override
                                        public void onProgressUpdate(boolean success, final float cardMoney) {
                                            if (cardMoney>0) {
                                                cardLayout.setVisibility(View.VISIBLE);
                                                cardLabel.setText("奖励卡已+"+TextHelper.formatDecimal(cardMoney, 1));
                                            } else {
                                                cardLayout.setVisibility(View.GONE);
                                            }
                                            try {
                                                TaskHelper.getInstance().fetchCpaFinishTasks(activity, new CpaFinishListener() {
                                                    @Override
                                                    public void onCpaFinishResult(boolean finished, List<TaskCpaFinishEntity> taskCpaFinishList) {
                                                        cpaFinishList = taskCpaFinishList;
                                                        //今天是否完成了任务
                                                        float todayMoney = 0;
                                                        if (cpaFinishList != null && findTodayTaskDone(detailTask.adSteps.get(currentStep-1).stepId, cpaFinishList) == 1) {
                                                            //完成了
                                                            todayMoney = TaskHelper.getInstance().getTodayPrize();
                                                        }
                                                        // Price = step reward + card bonus + today prize
                                                        // (only if today's step is done). Past 6 characters
                                                        // the decimals are dropped, e.g. "1234.50" shows
                                                        // "+1234" while "12.50" stays "+12.50".
                                                        String fStr = TextHelper.formatDecimal(detailTask.adSteps.get(currentStep-1).reward + cardMoney + todayMoney, 2);
                                                        if (fStr.length()>6 && fStr.contains(".")) {
                                                            priceLabel.setText("+"+fStr.substring(0, fStr.lastIndexOf(".")));
                                                        } else {
                                                            priceLabel.setText("+"+fStr);
                                                        }


                                                    }

                                                    @Override
                                                    public void onRetry() {

                                                    }
                                                }, detailTask.adId, detailTask.aimType);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    stepDescView.setText(detailTask.adSteps.get(currentStep-1).describle);
                                    // Shows the day counter, e.g. currentStep 3 of 7 steps gives
                                    // day 3/7.
                                    stepProgressView.setText("第" + currentStep + "/" + detailTask.adSteps.size() + "天");
                                    uploadItemsView.setStep(detailTask.adSteps.get(currentStep-1), new TaskUploadItemsView.UploadItemsCallback() {
                                        @Override
                                        public void onItemsLoaded(List<TaskUploadItemEntity> items) {
                                            // floatData is rebuilt only for a non-empty item list,
                                            // one suspension entry per item's tips, demo and demo
                                            // size; an empty list keeps the earlier floatData.
                                            if (items != null && items.size() > 0) {
                                                floatData = new XuanfuDataInfoEntity();
                                                floatData.title = detailTask.title;
                                                floatData.imgUrl = detailTask.logo;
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
                            // remainingSeconds is taken from remainTime after the buttons are
                            // updated, and updateTaskPanelForSdk runs last with the new value.
                            updateActionButtons();
                            remainingSeconds = detailTask.remainTime;
                            updateTaskPanelForSdk();
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.shortShow(appContext, "操作失败");
                }
            }

            @Override
            public void onRequestFinish() {
                // Runs after success or failure. The channel check only runs with a loaded task,
                // and both its state change and its dismissal lead to showGuidedStep;
                // isOtherchannel is updated first.
                if (detailTask != null) {
                    TaskRequests.checkTaskChannel(activity, detailTask, new LoadingStateListener() {
                        @Override
                        public void onShow() {
                            finishRefreshTask();
                        }

                        @Override
                        public void onStateChanged(boolean otherChannel) {
                            detailTask.isOtherchannel = otherChannel;
                            showGuidedStep();
                        }

                        @Override
                        public void onDismiss() {
                            showGuidedStep();
                        }
                    });
                }
                // Refreshing is finished here as well, so the spinner stops even without a task or
                // channel check.
                finishRefreshTask();
            }

            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, "操作失败.");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onForegroundPackageChanged(String pkgName) {
        // finishHandled follows the status of the last step whose stepTime is "today": 1 sets it,
        // anything else clears it. Without such a step it keeps its previous value.
        if (detailTask != null) {
            if (detailTask.adSteps!=null && detailTask.adSteps.size()>0){
                int i;
                for (i=0; i<detailTask.adSteps.size(); i++) {
                    if (detailTask.adSteps.get(i).stepTime.equals("今天")) {
                        if (detailTask.adSteps.get(i).status == 1) {
                           finishHandled = true;

                        } else {
                            finishHandled = false;
                        }
                    }
                }
            }
            // While today's step is unfinished, resumed toggles so each hint shows once per
            // switch. Leaving for an app other than the task app, "android" or this app shows "not
            // time yet", and returning to the task app or "android" shows "play as required".
            if (!finishHandled) {
                if (!pkgName.equals(detailTask.packageId) && !pkgName.equals("android")) {
                    if (!pkgName.equals("com.belnelin.ttqw") && resumed) {
                        resumed = false;
                        ToastUtil.shortShow(activity, "时间还没到，再试玩一会儿吧~");
                    }
                } else {
                    if (!resumed) {
                        resumed = true;
                        ToastUtil.shortShow(activity, "请按要求试玩~");
                    }
                }
            }
        }

        // Time requests are sent only when the panel is not in state 1 and the foreground is the
        // task's package or "android". Any other case with state 1 or no panel removes the handler
        // messages instead.
        if (taskPanel != null && taskPanel.getState() != 1) {
            LogUtils.e("打印顶端包名",pkgName);
            if (detailTask != null && TextHelper.isNotNullOrZero(pkgName) && TextHelper.isNotNullOrZero(detailTask.packageId)) {
                if ((pkgName.equals(detailTask.packageId) || pkgName.equals("android")) && !finishHandled) {
                    AsyncHttpHelper.executeRequest(new RGetTaskCpaDetailTimeRequest(taskId, checkIntervalSeconds, null), new JsonResponseHandler(appContext, TaskCpaDetailTimeResult.class) {
                        @Override
                        public void onRequestSuccess(BaseResult result) {
                            TaskCpaDetailTimeResult r = (TaskCpaDetailTimeResult) result;
                            if (r != null && r.isSuccess()) {
                                // data 1 means today's play time is met. The task becomes status
                                // 2, rewardPending waits for the next resume, and today's steps
                                // get status 1, so later calls set finishHandled and stop sending
                                // requests.
                                if (r.data==1){
                                    rewardPending = true;
                                    ToastUtil.shortShow(activity, "今日任务已完成,奖励已发放");
                                    detailTask.showStatus = 2;
                                    updateActionButtons();
                                    if (detailTask.adSteps.size() > 0){
                                        for (int i = 0; i<detailTask.adSteps.size(); i++) {
                                            if (detailTask.adSteps.get(i).stepTime.equals("今天")) {
                                                detailTask.adSteps.get(i).status = 1;
                                            }
                                        }
                                    }
                                }
                            } else {
                                LogUtils.e("任务后台返回","任务后台返回");
                                // A failed result with a body shows the server message, resets the
                                // task to status -2 so the start button returns, and stops the
                                // handler messages.
                                if (r != null) {
                                    ToastUtil.shortShow(activity, r.msg);
                                    detailTask.showStatus = -2;
                                    updateActionButtons();
                                    messageHandler.removeMessages(10001);
                                    messageHandler.removeMessages(10002);
                                    messageHandler.removeMessages(10003);
                                }
                            }


                        }

                        @Override
                        public void onRequestFinish() {
                        }

                        @Override
                        public void onRequestError() {
                            ToastUtil.shortShow(appContext, "操作失败.");
                        }
                    });
                }
            }
        } else  {
            LogUtils.e("关闭了handler","关闭了handler");
            messageHandler.removeMessages(10001);
            messageHandler.removeMessages(10002);
            messageHandler.removeMessages(10003);
        }
    }



    /**
     * The dialog is built only when none exists, so the arguments of a call made while one is
     * still open are ignored. The dismiss listener clears the field so the next call builds a
     * fresh dialog.
     */
    private void showStepRewardDialog(boolean otherUser, TaskEntity task, List<TicketEntity> tickets, CardTomorrowEntity tomorrowCard, List<TaskUploadStepEntity> steps, int index, float card, float money) {
        if (moreCapDialog == null) {
            moreCapDialog = new TaskMoreCapDialog(activity, Gravity.CENTER, null, otherUser, task, tickets, tomorrowCard, flagL, steps, index, card, money);
        }
        if (!activity.isFinishing() && !moreCapDialog.isShowing()) moreCapDialog.show();
        moreCapDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                moreCapDialog = null;
            }
        });
    }


    /**
     * Same reuse rule as showStepRewardDialog, for tasks with a single step.
     */
    private void showRewardDialog(boolean otherUser, TaskEntity task, List<TicketEntity> tickets, CardTomorrowEntity tomorrowCard, int index, float card, float money) {
        if (cpaDialog == null) {
            cpaDialog = new TaskOneCpaDialog(activity, Gravity.CENTER, null, otherUser, task, tickets, tomorrowCard, flagL, index, card, money);
        }
        if (!activity.isFinishing() && !cpaDialog.isShowing()) cpaDialog.show();
        cpaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                cpaDialog = null;
            }
        });
    }

    /**
     * 点击监听事件
     */
    @Override
    public void onClick(View v) {
        // super.onClick runs first; tv_one and tv_two open the usage-access and overlay permission
        // screens from the permission panel.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_one:
                openUsageAccessSettings(activity);
                break;
            case R.id.tv_two:
                requestOverlayPermission(activity);
                break;
            case R.id.tv_task_upload:
                if (detailTask != null) {
                    if (detailTask.showStatus == -1 || detailTask.showStatus ==-2) {
                        // The SIM toast blocks the start only when no SIM is ready, the device is
                        // not dual-SIM and "account_SIM_OUT" is unset; an installed app (state 1)
                        // is also rejected.
                        if (!DeviceIdUtils.isSimReady(activity) && !DeviceIdUtils.isDualSim(activity) && !PreferenceHelper.getInstance().getBoolean(activity, "account_SIM_OUT", false)) {
                            ToastUtil.shortShow(appContext, "请插入SIM卡后再开始任务");
                        } else {
                            if (taskPanel.getState() == 1) {
                                ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
                            } else {
                                receiveUploadTask();
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receiving the task marks it running (status 1), takes the server's remaining time when
     * given, refreshes the buttons and starts the panel action. The loading dialog is always
     * closed in onRequestFinish.
     */
    private void receiveUploadTask() {
        showLoadingDialog(appContext);
        AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(detailTask.adId), new JsonResponseHandler(appContext, ReceiveTaskResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                ReceiveTaskResult r = (ReceiveTaskResult) result;
                if (r != null) {
                    if (r.isSuccess()) {
                        detailTask.showStatus = 1;
                        if (r.data != null) {
                            remainingSeconds = r.data.remainTime;
                        }
                        updateActionButtons();
                        taskPanel.performAction();

                    } else {
                        // Failure shows the server's message, a null result shows err0 and a
                        // network error shows err1.
                        ToastUtil.shortShow(appContext, result.msg);
                    }
                } else {
                    ToastUtil.shortShow(appContext, getString(R.string.err0));
                }
            }

            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, getString(R.string.err1));
            }

            @Override
            public void onRequestFinish() {
                dismissLoadingDialog();
            }
        });
    }


    private void updateActionButtons() {
        // Panel state 1 overrides every showStatus with the installed message. Otherwise status 1
        // shows progress (with the countdown only on day 1), 2/3 show the reward issued, -1/-2
        // show the start button, and other statuses change nothing.
        if (detailTask != null) {
            taskPanel.refreshButton();
            if (taskPanel.getState() == 1) {
                countdownText.setVisibility(View.GONE);
                taskPanel.setProgressVisibility(View.GONE);
                taskUploadLabel.setVisibility(View.VISIBLE);
                taskUploadLabel.setText("已安装过，不符合试玩条件");
            } else {
                switch (detailTask.showStatus) {
                    case 1:
                        //任务中
                        countdownText.setTextColor(getResources().getColor(R.color.gray));
                        // Removing 10003 before posting it again keeps a single one-second tick
                        // chain no matter how often this method runs.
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
                    case 2:
                    case 3:
                        //任务完成
                        countdownText.setVisibility(View.GONE);
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        progressView.setText("奖励已发放");
                        taskUploadLabel.setVisibility(View.GONE);
                        break;
                    case -1:
                    case -2:
                        taskPanel.setProgressVisibility(View.GONE);
                        taskUploadLabel.setText("开始任务");
                        countdownText.setVisibility(View.GONE);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Tabs are chosen after the button visibility is set, because updateTaskTabs reads
            // taskUploadLabel's visibility.
            updateTaskTabs();
        }
    }

    /**
     * Exactly one of the four tabs is selected. Status 2/3 selects four; panel state 2 selects one
     * for -1/-2 and three otherwise; in other cases a hidden start button selects two and a
     * visible one selects one.
     */
    private void updateTaskTabs() {
        if (detailTask.showStatus == 2 || detailTask.showStatus == 3) {
            taskFourLabel.setSelected(true);
            taskThreeLabel.setSelected(false);
            taskTwoLabel.setSelected(false);
            taskOneLabel.setSelected(false);
        } else {
            if (taskPanel.getState() == 2) {
                if (detailTask.showStatus == -1 || detailTask.showStatus == -2) {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(true);
                } else {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(true);
                    taskTwoLabel.setSelected(false);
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
     * Shows the loading dialog at upload start and closes it at the end or on error, toasting the
     * error message.
     */
    private TaskStatusListener uploadListener = new TaskStatusListener() {
        @Override
        public void onSuccess(String msg, String data) {
        }

        @Override
        public void onError(String msg) {
            ToastUtil.shortShow(appContext, msg);
            dismissLoadingDialog();
        }

        @Override
        public void onStart() {
            showLoadingDialog(appContext);
        }

        @Override
        public void onEnd() {
            dismissLoadingDialog();
        }
    };

    /**
     * Only surfaces errors as toasts, with no loading dialog around the operation.
     */
    private TaskStatusListener toastListener = new TaskStatusListener() {
        @Override
        public void onError(String msg) {
            ToastUtil.shortShow(appContext, msg);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String msg, String data) {
        }

        @Override
        public void onEnd() {
        }
    };

    private boolean giveUpInProgress;
    private void showMenuPopup(View anchor) {
        // Builds and shows a menu only when none is open. hideCustomer is true when no task is
        // loaded or its aimType has no teach video, and the popup sits top-right, 10dp from the
        // edge and 68dp down.
        if (menuPopup == null) {
            boolean hideCustomer = false;
            if (detailTask != null) {
                if (!TextHelper.isNotNullOrZero(PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType))) {
                    hideCustomer = true;
                }
            } else {
                hideCustomer = true;
            }
            menuPopup = new ActionPopupFull(activity, menuClickListener, false, hideCustomer, false);
            menuPopup.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, ScreenUtil.dpToPx(activity, 10), ScreenUtil.dpToPx(activity, 68));
            menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    menuPopup.dimBackground(activity, 1.0f);
                    menuPopup.dismiss();
                    menuPopup = null;
                    titleView.onRotateAnim(false);
                }
            });
        }
    }

    /**
     * Both permissions must be granted: onGranted starts the first load through onRefresh and
     * onDenied closes the screen.
     */
    private void requestPermissions() {
        List<PermissionEntity> permissions = new ArrayList<>();
        permissions.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        permissions.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.checkPermissions(permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                onRefresh();
            }

            @Override
            public void onDenied() {
                LogUtils.e("aaaa没有权限退出","qqq");
                finish();
            }
        });
    }

    private void showGuidedStep() {
        // The panel gets the loaded task and refreshes its button before the guide check runs.
        taskPanel.setTask(detailTask);
        taskPanel.refreshButton();
        //不再是等待发放或者是已经过期状态
        if (!expired) {
            try {
                // guideChecked limits the guide check to once, because nothing here sets it back
                // to false.
                if (!guideChecked) {
                    guideChecked = true;
                    //检查是否需要弹窗
                    if (detailTask!=null && taskPanel.getState()!= 1 && taskPanel.getState()!= 2 && detailTask.showStatus!=2 && TextHelper.isNotNullOrZero(detailTask.guidedStep)) {
                        String stepData = TextHelper.urlDecode(detailTask.guidedStep);
                        if (TextHelper.isNotNullOrZero(stepData) && stepData.split("\\|").length>0) {
                            long currentTime = System.currentTimeMillis();
                            // A per-task timestamp under the key taskId+"" (e.g. "123") throttles
                            // the guide, which is skipped when isWithinFiveMinutes holds for the
                            // last showing. Any exception in this block is caught and printed.
                            if (!TimeUtils.isWithinFiveMinutes(currentTime, PreferenceHelper.getInstance().getLong(activity, taskId+"", 0))) {
                                TaskNavigatorImpl.getInstance().openTaskStepDialog(activity, stepData);
                                PreferenceHelper.getInstance().putLong(activity, taskId+"", currentTime);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
