/*
 * Runs one answer-style task screen. Once permissions are granted it refreshes CPA state, loads
 * the task (loadAnswerData), picks today's step (setupSteps) and loads that step's question
 * (loadAnswerStep). Steps render in a RecyclerView whose adapter calls back into submitAnswer. A
 * finished answer goes through showSubmitResult and showAnswerDialog into a CpaFinishCallback
 * chain, which ends in showRewardDialog or showResultDialog. Fields carry the shared state:
 * taskEntity gates most UI work, stepList and currentStepIndex pick the active step, and
 * taskPanel's state with taskEntity.showStatus decides which button, countdown and progress label
 * are visible.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.TaskUploadStepAdapter3;
import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.dialog.TaskConfirmDialog;
import com.cyrilia.task.dialog.TaskMoreCapAnswerDialog;
import com.cyrilia.task.dialog.TaskOneAnswerStatusDialog;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.ReceiveTaskEntity;
import com.cyrilia.task.entity.SuspensionEntity;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.entity.XuanfuDataInfoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskAnswerContentRequset;
import com.cyrilia.task.http.request.RGetTaskAnswerRequset;
import com.cyrilia.task.http.request.RGetTaskAnswerStepRequset;
import com.cyrilia.task.http.request.RGetTaskCpaDetailTimeRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.http.result.TaskAnswerRsesult;
import com.cyrilia.task.http.result.TaskAnswerStepRsesult;
import com.cyrilia.task.http.result.TaskCpaDetailTimeResult;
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
import com.cyrilia.task.widget.ActionPopupSimple;
import com.cyrilia.task.widget.TaskGuideHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class DetailAnswerActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener, TaskUploadStepAdapter3.AnswerListener {

    /**
     * Holds the open "more" popup, or null when none is shown. showMorePopup builds a new one only
     * while this is null.
     */
    private ActionPopupSimple morePopup;
    /**
     * Question data for the current step, replaced on each successful loadAnswerStep. The guide
     * checks in loadAnswerStep need it to be non-null.
     */
    private TaskAnswerEntity answerEntity;
    /**
     * Response from the last answer submission. showSubmitResult reads its steps to choose between
     * the multi-step and single-step dialog paths.
     */
    private TaskAnswerEntity submitEntity;
    /**
     * Step whose question is loaded and answered. It is set only on the status-3 path of
     * setupSteps. It is package-private because CardStateCallback reads it to request the card
     * result.
     */
    int stepId;

    private NestedScrollView scrollView;
    private ImageView bgImage;
    private ImageView iconImage;
    private RecyclerView recyclerView;
    private TaskEntity taskEntity;
    private TaskUploadStepAdapter3 stepAdapter;
    /**
     * Second int extra from the intent, default 0. In onBackPressed, 1 and 2 select which
     * broadcast is sent, and any other value sends none.
     */
    private int entryType;
    /**
     * Index into stepList of the first step flagged thisToday. It starts at 0 and keeps its old
     * value when no step is flagged.
     */
    private int currentStepIndex;
    private List<TaskUploadStepEntity> stepList;
    private TextView tagTopView;
    /**
     * True once the title bar has switched to its solid style. This lets the scroll listener apply
     * that style only once per crossing of scrollThreshold.
     */
    private boolean isTitleDark;
    /**
     * Scroll distance in pixels, status bar height plus 30dp, over which the title bar fades from
     * transparent to opaque.
     */
    private int scrollThreshold;
    private LinearLayout topLayout;
    /**
     * Set once the server reports the timed play as complete. After that, checkPackage does
     * nothing.
     */
    public boolean isCpaDone;
    private boolean isLoading;
    /**
     * Blocks a second give-up confirmation while one is being opened.
     */
    private boolean giveUpInProgress;
    private boolean isAnswerDone;
    public boolean isStepDone;
    private boolean isGuideShown;

    /**
     * The content view is set before initData2 so its findViewById calls resolve.
     * requestPermissions runs last because its grant callback starts loading data into those
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskKey = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        entryType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        setContentView(R.layout.task_detail_dati_activity);
        // The check interval is overridden only when the config value is present and not zero.
        // Otherwise the inherited default is used.
        if (TextHelper.isNotNullOrZero(TaskHelper.getInstance().getConfigValue("cpaInteSecond"))){
            checkIntervalSeconds = Integer.valueOf(TaskHelper.getInstance().getConfigValue("cpaInteSecond"));
        }
        initData2();
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The usage-access flag is cleared before refreshOverlayState, so returning from settings
     * re-checks permission state once. Buttons are recomputed on every resume because install
     * state may have changed while the user was away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (usageAccessRequested) {
            usageAccessRequested = false;
            refreshOverlayState();
        }
        if (taskEntity != null) {
            updateButtonState();
        }
    }

    /**
     * Back navigation shows a one-time guide dialog first. If btnCopy is false and the
     * "account_guide_forget" preference is unset, the dialog is shown and this method returns. The
     * dialog's onShow calls onBackPressed again, so the flow restarts from the top. When btnCopy
     * is true, the preference is stored, so later back presses skip the dialog.
     */
    @Override
    public void onBackPressed() {
        if (!btnCopy) {
            if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_forget", false)) {
                showTaskDialog(new GuideStepListener() {
                    @Override
                    public void onShow() {
                        onBackPressed();
                    }

                    @Override
                    public void onGuideBuilt(com.app.hubert.guide.core.Controller controller) {

                    }

                    @Override
                    public void onStepChanged(int type) {

                    }
                });
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean(activity, "account_guide_forget", true);
        }

        // The broadcast goes out only when the "new_task_one" preference is set, and only for
        // entryType 1 or 2.
        if (PreferenceHelper.getInstance().getBoolean(activity, "new_task_one", false)) {
            if (entryType == 1) {
                sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
            } else if (entryType == 2) {
                sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
            }
        }

        // Any running download is cancelled before the screen closes.
        if (taskPanel != null) {
            taskPanel.cancelDownload();
        }

        finish();
    }

    /**
     * Handles results only when resultCode is RESULT_OK. For request codes 16452 and 16453, a
     * non-zero key_data extra continues the task flow, and a missing or zero extra closes the
     * screen. Request code 4047 is handled only when the result is not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16452) {
                if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
                    if (taskEntity != null) {
                        // The start button is clicked for the user only while the task is in
                        // showStatus -2 or -3, the states in which onClick will act on it.
                        if (taskEntity.showStatus == -2 || taskEntity.showStatus == -3) {
                            taskUploadLabel.performClick();
                        }
                    }
                } else {
                    finish();
                }
            } else if (requestCode == 16453) {
                if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
                    // If the start label is visible it is clicked. Otherwise the buttons are
                    // refreshed first, so performAction runs against the panel's current state.
                    if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                        taskUploadLabel.performClick();
                    } else {
                        updateButtonState();
                        taskPanel.performAction();
                    }
                } else {
                    finish();
                }
            }
        } else if (requestCode == 4047) {
            refreshOverlayState();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles taps in the "more" popup. The popup is dismissed and cleared before the action runs,
     * so a later tap on the title's right view can open a fresh one.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            morePopup.dimBackground(activity, 1.0f);
            morePopup.dismiss();
            morePopup = null;
            titleView.onRotateAnim(false);

            int id = v.getId();
            if (id == R.id.tv_kefu) {
                TaskNavigatorImpl.getInstance().openCustomerService(activity);
            } else if (id == R.id.tv_gonglue) {
                // taskEntity must be loaded here, because its aimType selects which guide page to
                // open.
                TaskNavigatorImpl.getInstance().openAnswerWeb(activity, PreferenceHelper.getInstance().getTeachVideo(taskEntity.aimType));
            } else if (id == R.id.tv_fangqi) {
                // giveUpInProgress guards against a second confirm dialog from a repeated tap. It is
                // only reset after the dialog is shown, so if the activity is finishing it stays
                // set.
                if (giveUpInProgress) {
                    return;
                }
                giveUpInProgress = true;
                // The server call to give up the task is made from the dialog's onShow callback,
                // not from its click callback.
                final TaskConfirmDialog confirmDialog = new TaskConfirmDialog(activity, new DialogActionListener() {
                    @Override
                    public void onShow() {
                        TaskRequests.forgetTask(activity, taskKey);
                    }

                    @Override
                    public void onClick() {
                    }
                });
                if (!activity.isFinishing()) {
                    confirmDialog.show();
                    confirmDialog.setTitleText("要狠心放弃吗？");
                    confirmDialog.setContextText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
                    giveUpInProgress = false;
                }
            }
        }
    };

    /**
     * pendingRefreshCount is set to 1 before the CPA refresh. The task reload runs only from the
     * listener's onCancel callback, and onError does nothing.
     */
    @Override
    public void onRefresh() {
        pendingRefreshCount = 1;
        TaskHelper.getInstance().refreshCpaState(activity, taskKey, true, new StringResultListener() {
            @Override
            public void onCancel() {
                loadAnswerData();
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Both permissions must be granted. Granting starts the first data load through onRefresh, and
     * denying closes the screen.
     */
    private void requestPermissions() {
        List<PermissionEntity> lst = new ArrayList<>();
        lst.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        lst.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.checkPermissions(lst, new PermissionHelper.PermissionCallback() {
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

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The start button acts only in showStatus -3 or -2. The task is received only when a SIM
        // is ready or the device is dual-SIM (or the "account_SIM_OUT" preference allows it) and
        // the panel is not in state 1.
        if (id == R.id.tv_task_upload) {
            if (taskEntity != null) {
                if (taskEntity.showStatus == -3 || taskEntity.showStatus == -2) {
                    if (!DeviceIdUtils.isSimReady(activity) && !DeviceIdUtils.isDualSim(activity) &&
                            !PreferenceHelper.getInstance().getBoolean(activity, "account_SIM_OUT", false)) {
                        ToastUtil.shortShow(appContext, "请插入SIM卡后再开始任务");
                    } else if (taskPanel.getState() == 1) {
                        ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
                    } else {
                        receiveUploadTask();
                    }

                }
            }
        } else if (id == R.id.tv_one) {
            openUsageAccessSettings(activity);
        } else if (id == R.id.tv_two) {
            requestOverlayPermission(activity);
        }
    }

    @Override
    protected void initData2() {
        super.initData2();
        tagTopLabel = findViewById(R.id.tv_tag_top);
        taskOneLabel = findViewById(R.id.tv_task_one);
        taskTwoLabel = findViewById(R.id.tv_task_two);
        taskThreeLabel = findViewById(R.id.tv_task_three);
        taskFourLabel = findViewById(R.id.tv_task_four);
        taskOneLabel.setText("开始答题");
        taskTwoLabel.setText("下载安装");
        taskThreeLabel.setText("寻找答案");
        priceLabel = findViewById(R.id.tv_price);
        tagLabel = findViewById(R.id.tv_tag);
        desLabel = findViewById(R.id.tv_des);
        countdownText = findViewById(R.id.tv_task_time);
        taskUploadLabel = findViewById(R.id.tv_task_upload);
        taskUploadLabel.setText("开始答题");
        taskUploadLabel.setOnClickListener(this);
        progressView = findViewById(R.id.progressView);
        TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);
        topLayout = findViewById(R.id.ll_top);
        scrollView = findViewById(R.id.scroll);
        bgImage = findViewById(R.id.img_bg);
        int screenWidth = ScreenUtil.screenWidth(activity);
        // The header image keeps a 375:135 ratio to the screen width. For a 1080px screen the
        // height is 1080 * 135 / 375 = 388px after integer division.
        ScreenUtil.setViewSize(activity, bgImage, screenWidth, screenWidth * 135 / 375);
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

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
            public void onClick(View view) {
                titleView.onRotateAnim(true);
                showMorePopup(titleView.getRightView());
            }
        });
        titleView.setDrak2(0, true);
        titleView.setTransStyle();
        firstDialogView = findViewById(R.id.re_dialog);
        taskUploadLabel.setOnClickListener(this);

        recyclerView = findViewById(R.id.rv);
        stepAdapter = new TaskUploadStepAdapter3(activity);
        stepAdapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(stepAdapter);

        // The download controller drives the progress button. The progress view, countdown and
        // start label start hidden, and updateButtonState reveals the right one once a task is
        // loaded.
        taskPanel = new TaskDownloadController(this, 0, progressView, null);
        taskPanel.setProgressVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
        taskUploadLabel.setVisibility(View.GONE);

        scrollThreshold = ScreenUtil.statusBarHeight(activity) + ScreenUtil.dpToPx(activity, 30);
        // Top padding of status bar height plus 45dp keeps the content below the overlaid
        // transparent title bar.
        int topHeight = ScreenUtil.statusBarHeight(activity) + ScreenUtil.dpToPx(activity, 45);
        topLayout.setPadding(0, topHeight, 0, 0);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                String temp = "=" + scrollY;
                // Below the threshold, the title alpha grows linearly with the scroll. With a
                // threshold of 150px and scrollY 75, alpha is 75 * 255 / 150 = 127. isTitleDark is
                // reset here so that crossing the threshold again re-applies the dark style.
                if (scrollY < scrollThreshold) {
                    int dark = scrollY * 255 / scrollThreshold;
                    isTitleDark = false;
                    temp = "=" + dark;
                    titleView.setDrak2(dark, true);
                    com.gyf.immersionbar.ImmersionBar.with(activity).reset().navigationBarColor(R.color.white).fitsSystemWindows(true).init();
                } else {
                    // Past the threshold, the opaque title and dark status-bar font are applied
                    // only on the first event after crossing, not on every scroll event.
                    if (!isTitleDark) {
                        temp = "=" + 0;
                        isTitleDark = true;
                        titleView.setDrak2(255, false);
                        com.gyf.immersionbar.ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();
                    }
                }
            }
        });

        initFirstDialogViews();

    }

    /**
     * Fetches the task details. onRequestSuccess fills the header views and stores taskEntity.
     * onFinish stops the refresh spinner and, when a task is known, checks the task channel. Both
     * the channel result and the dialog dismissal lead into setupSteps, so step setup waits for
     * that check.
     */
    private void loadAnswerData() {
        AsyncHttpHelper.executeRequest(new RGetTaskAnswerRequset(taskKey), new JsonResponseHandler(activity, TaskAnswerRsesult.class) {
            @Override
            public void onFinish() {
                super.onFinish();
                finishRefreshTask();
                if (taskEntity != null) {
                    TaskRequests.checkTaskChannel(activity, taskEntity, new LoadingStateListener() {
                        @Override
                        public void onStateChanged(boolean isOtherChannel) {
                            taskEntity.isOtherchannel = isOtherChannel;
                            setupSteps();
                        }

                        @Override
                        public void onShow() {
                            // The refresh spinner is stopped again when the channel check shows
                            // its UI.
                            finishRefreshTask();
                        }

                        @Override
                        public void onDismiss() {
                            setupSteps();
                        }
                    });
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                TaskAnswerRsesult rsesult = (TaskAnswerRsesult) result;
                if (rsesult != null && rsesult.isSuccess()) {
                    TaskEntity entity = rsesult.data;
                    if (entity != null) {
                        taskEntity = entity;
                        // The task's package id is stored for later comparisons with the
                        // foreground app.
                        topPackageName = taskEntity.packageId;
                        titleView.setTitle(taskEntity.title);
                        desLabel.setText(taskEntity.subTitle);
                        TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);
                        String moneyStr = TextHelper.formatDecimal(taskEntity.incomeAll, 2);
                        // Long amounts drop their fraction to fit the label. "1234.50" has 7
                        // characters and becomes "1234", while "123.45" has 6 characters and is
                        // kept.
                        if (moneyStr.length() > 6 && moneyStr.contains(".")) {
                            moneyStr = moneyStr.substring(0, moneyStr.lastIndexOf("."));
                        }
                        priceLabel.setText(String.format("+%s", moneyStr));
                        if (taskEntity.labels.size() > 0) {
                            TextView tagView = findViewById(R.id.tv_tag);
                            tagView.setText(taskEntity.labels.get(0).content);
                        }
                        SimpleDraweeView face = findViewById(R.id.iv_face);
                        ImageShowder.show(face, Uri.parse(taskEntity.logo));
                        TextView textView = findViewById(R.id.tv_name);
                        textView.setText(taskEntity.title);
                        if (TextHelper.isNotNullOrZero(taskEntity.tips)){
                            findViewById(R.id.ll_rule).setVisibility(View.VISIBLE);
                            DisplayHelper.loadRichTextWithJump(activity, findViewById(R.id.tv_tips), taskEntity.tips);
                        } else {
                            findViewById(R.id.ll_rule).setVisibility(View.GONE);
                        }
                        // Remaining time and step-done state come from the server on every reload.
                        // The permission state and SDK panel are then refreshed from the new task.
                        remainingSeconds = taskEntity.remainTime;
                        isStepDone = taskEntity.stepDone;
                        refreshPermissionState();
                        updateTaskPanelForSdk();
                    }

                }
            }
        });
    }

    /**
     * Claims the task on the server. On success, showStatus is set to 0 and the remaining time is
     * taken from the response. The panel is then rebound and the buttons recomputed, which starts
     * the countdown, before performAction continues the flow. Failures only show a toast.
     */
    private void receiveUploadTask() {
        showLoadingDialog(appContext);
        AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(taskEntity.adId), new JsonResponseHandler(appContext, ReceiveTaskResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, DetailAnswerActivity.this.getString(R.string.err1));
            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                ReceiveTaskResult taskResult = (ReceiveTaskResult) result;
                if (taskResult != null) {
                    if (taskResult.isSuccess()) {
                        taskEntity.showStatus = 0;
                        ReceiveTaskEntity data = taskResult.data;
                        if (data != null) {
                            remainingSeconds = data.remainTime;
                        }
                        taskPanel.setTask(taskEntity);
                        updateButtonState();
                        taskPanel.performAction();
                    } else {
                        ToastUtil.shortShow(appContext, result.msg);
                    }
                } else {
                    ToastUtil.shortShow(appContext, DetailAnswerActivity.this.getString(R.string.err0));
                }
            }
        });
    }

    /**
     * Binds the task to the panel and picks today's step, the first one with thisToday == 1. Step
     * status then decides the next stage. Statuses -1 through 2 fetch completion data and render
     * the list. Status 3 resets progress and then loads that step's question with the guide
     * enabled. Any other status renders nothing further.
     */
    private void setupSteps() {
        taskPanel.setTask(taskEntity);
        updateButtonState();
        List<TaskUploadStepEntity> stepLists = taskEntity.adSteps;
        if (stepLists != null && stepLists.size() > 0) {
            stepList = taskEntity.adSteps;
            for (int i = 0; i < stepList.size(); i++) {
                if (stepList.get(i).thisToday == 1) {
                    currentStepIndex = i;
                    break;
                }
            }
            int status = stepList.get(currentStepIndex).status;
            if (status == -1 || status == 0 || status == 1 || status == 2) {
                fetchCpaFinish();
            } else if (status == 3) {
                TaskHelper.getInstance().resetProgress(activity, taskEntity.adSteps.get(currentStepIndex).stepType, new com.cyrilia.task.callback.ProgressListener() {
                            @Override
                            public void onProgressUpdate(boolean success, float cardMoney) {
                                // The card amount from the progress reset is stored on the step.
                                // stepId is fixed here before the question is requested.
                                stepList.get(currentStepIndex).cardMoney = cardMoney;
                                stepId = stepList.get(currentStepIndex).stepId;
                                loadAnswerStep(stepId,true);
                            }
                        });
            }
        }
    }

    /**
     * Loads the question for stepId2. The question is always attached to the first list item,
     * shown with viewType 12. The click name and error flag are cleared, so a new question starts
     * unmarked. With showGuide true, rendering goes through fetchCpaFinish. With false it renders
     * directly, so fetchCpaFinish does not add today's prize to the rewards a second time.
     */
    public void loadAnswerStep(int stepId2,final boolean showGuide) {
        AsyncHttpHelper.executeRequest(new RGetTaskAnswerStepRequset(stepId2, -1), new JsonResponseHandler(activity, TaskAnswerStepRsesult.class) {
            @Override
            public void onFinish() {
                super.onFinish();
                finishRefreshTask();
                if (showGuide){
                    // The guide is considered only when the panel is not in state 1, steps and a
                    // question are loaded, showStatus is -2 or -3, and the current step's status
                    // is not -1. The full answer guide shows once, and afterwards only the step
                    // tips are shown.
                    if (taskPanel.getState() != 1 &&taskEntity != null && taskEntity.adSteps != null && taskEntity.adSteps.size() > 0 && answerEntity != null && (taskEntity.showStatus == -2 || taskEntity.showStatus == -3) &&
                            taskEntity.adSteps.get(currentStepIndex).status != -1) {
                        if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_answer", false)) {
                            showAnswerGuide(taskEntity, answerEntity);
                        } else {
                            showGuideTips();

                        }
                    }
                }

            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                TaskAnswerStepRsesult rsesult = (TaskAnswerStepRsesult) result;
                if (rsesult != null && rsesult.isSuccess()) {
                    TaskAnswerEntity entity = rsesult.data;
                    if (entity != null) {
                        answerEntity = entity;
                        answerEntity.isClickName = "";
                        answerEntity.isError = false;
                        stepList.get(0).viewType = 12;
                        stepList.get(0).taskAnswerEntity = answerEntity;
                        if (showGuide) {
                            fetchCpaFinish();
                        } else {
                            stepAdapter.setItems(stepList);
                        }

                        // Builds data for the floating window: the task's title, logo and package,
                        // plus one suspension entry holding the question title, picture and its
                        // size.
                        floatData = new XuanfuDataInfoEntity();
                        floatData.title = taskEntity.title;
                        floatData.imgUrl = taskEntity.logo;
                        floatData.packageId = taskEntity.packageId;
                        suspensionList = new ArrayList<>();
                        suspensionList.add(new SuspensionEntity(answerEntity.qTitle, answerEntity.qPic,answerEntity.demoWidth,answerEntity.demoLength));
                        floatData.list = suspensionList;

                    }

                }
            }
        });
    }

    /**
     * Fetches completion data for the task's ad id and aim type, marks steps done, and then
     * renders stepList. onRetry does nothing.
     */
    private void fetchCpaFinish() {
        TaskHelper.getInstance().fetchCpaFinishTasks(activity, new CpaFinishListener() {
            @Override
            public void onCpaFinishResult(boolean isOK, List<TaskCpaFinishEntity> list) {
                markStepsDone(isOK, list);
                stepAdapter.setItems(stepList);
            }

            @Override
            public void onRetry() {

            }

        }, taskEntity.adId, taskEntity.aimType);
    }

    /**
     * Adds today's prize to step rewards in place. When isOK is true, only steps that
     * findTodayTaskDone matches with 1 are marked. When it is false, every step is marked. Each
     * call adds the prize again: a step with reward 2.0 and a prize of 0.3 becomes 2.3 after one
     * call and 2.6 after two. Unlike CpaFinishCallback, this does not add vipAdd.
     */
    private void markStepsDone(boolean isOK, List<TaskCpaFinishEntity> list) {
        if (isOK) {
            for (int i = 0; i < stepList.size(); i++) {
                if (findTodayTaskDone(stepList.get(i).stepId, list) == 1) {
                    stepList.get(i).todayTaskDone = 1;
                    stepList.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                }
            }
        } else {
            for (int i = 0; i < stepList.size(); i++) {
                stepList.get(i).todayTaskDone = 1;
                stepList.get(i).reward += TaskHelper.getInstance().getTodayPrize();
            }
        }
    }

    @Override
    public void submitAnswer(final String isClickName, int isRight, int imeiPass) {
        // An answer is sent only while the progress view is visible and the panel is in state 2.
        // Otherwise the user is guided or pushed to start the task.
        if (progressView.getVisibility() == View.VISIBLE) {
            if (taskPanel.getState() == 2) {
                showLoadingDialog(activity);
                AsyncHttpHelper.executeRequest(new RGetTaskAnswerContentRequset(taskKey, stepId, isRight, imeiPass, isClickName), new JsonResponseHandler(activity, TaskAnswerStepRsesult.class) {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        super.onRequestSuccess(result);
                        TaskAnswerStepRsesult rsesult = (TaskAnswerStepRsesult) result;
                        if (rsesult != null && rsesult.isSuccess()) {
                            TaskAnswerEntity entity = rsesult.data;
                            if (entity != null) {
                                submitEntity = entity;
                                // With stepDone true the step is finished. right values -1 and 0
                                // reload the task and show result 0. right value 1 also marks the
                                // answer done and shows result 2.
                                if (submitEntity.stepDone == true) {
                                    isAnswerDone = true;
                                    switch (rsesult.data.right) {
                                        case -1:
                                            loadAnswerData();
                                            showSubmitResult(0);
                                            break;
                                        case 0:
                                            loadAnswerData();
                                            showSubmitResult(0);
                                            break;
                                        case 1:
                                            markAnswerDone();
                                            loadAnswerData();
                                            showSubmitResult(2);
                                            break;
                                    }
                                } else {
                                    isAnswerDone = false;
                                    // Step not finished. right 0 marks the first item wrong with
                                    // the tapped name and re-renders it. right 1 loads the next
                                    // question without the guide. right -1 ends the step with
                                    // result 0. Any other value changes nothing.
                                    switch (rsesult.data.right) {
                                        case 0:
                                            stepList.get(0).taskAnswerEntity.isClickName = isClickName;
                                            stepList.get(0).taskAnswerEntity.isError = true;
                                            stepAdapter.setItems(stepList);
                                            break;
                                        case 1:
                                            loadAnswerStep(stepId,false);
                                            break;
                                        case -1:
                                            isAnswerDone = true;
                                            loadAnswerData();
                                            showSubmitResult(0);
                                            break;
                                    }
                                }
                                // Returning here keeps a handled response from falling through to
                                // the error toast. That toast is only reached when the call failed
                                // or returned no data.
                                return;
                            }
                        }
                        if (rsesult != null) {
                            ToastUtil.shortShow(activity, rsesult.msg);
                        }
                    }
                });
            } else {
                // In panel state 1 nothing happens. Otherwise the second guide is shown once, and
                // after that the start button or panel action is triggered directly.
                if (taskPanel.getState() != 1) {
                    if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_answer_two", false)) {
                        showGuideTwo(true);
                    } else {
                        try {
                            if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                                taskUploadLabel.performClick();
                            } else {
                                taskPanel.performAction();
                            }
                        } catch (Exception e) {

                        }

                    }
                }

            }
        } else {
            if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_answer_two", false)) {
                showGuideTwo(false);
            } else {
                try {
                    if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                        taskUploadLabel.performClick();
                    } else {
                        taskPanel.performAction();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onFocusChangeEdit(View view) {

    }

    /**
     * A response with more than one step shows the dialog directly. A single-step response first
     * resets progress with step type 1 and opens the dialog from that callback.
     */
    private void showSubmitResult(int isAnswer){
        if (submitEntity.steps != null&&submitEntity.steps.size()>1) {
            showAnswerDialog(submitEntity,isAnswer);
        } else {
            TaskHelper.getInstance().resetProgress(activity, 1, new com.cyrilia.task.callback.ProgressListener() {
                @Override
                public void onProgressUpdate(boolean success, float cardMoney) {
                    showAnswerDialog(submitEntity,isAnswer);
                }
            });
        }
    }

    /**
     * stepCount becomes the index of the first step flagged thisToday, or keeps its old value if
     * none is flagged. It then selects which step's reward the multi-step dialog shows. The
     * fetched completion data goes to a new CpaFinishCallback, which carries entity and isAnswer
     * through to the final dialog.
     */
    private void showAnswerDialog(TaskAnswerEntity entity,int isAnswer){
        LogUtils.e("答题完成getDialogDataShow","getDialogDataShow");
        if (entity!=null && entity.steps != null){
            for (int i=0;i<entity.steps.size();i++){
                if (entity.steps.get(i).thisToday==1){
                    stepCount=i;
                    LogUtils.e("打印当前步骤任务","==="+stepCount);
                    break;
                }
            }
        }
        TaskHelper.getInstance().fetchCpaFinishTasks(activity, new CpaFinishCallback(this, entity, isAnswer), taskEntity.adId, taskEntity.aimType);
    }

    /**
     * The guide's onShow stores the "shown" preference first, so later calls skip the guide. It
     * then starts the task the same way submitAnswer does. Exceptions from the click or action are
     * swallowed.
     */
    public void showGuideTwo(boolean isAnswerError) {
        TaskGuideHelper.getInstance().showAnswerOneGuide(activity, progressView, isAnswerError, new GuideStepListener() {
            @Override
            public void onShow() {
                PreferenceHelper.getInstance().putBoolean(activity, "account_guide_answer_two", true);
                try {
                    if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                        taskUploadLabel.performClick();
                    } else {
                        taskPanel.performAction();
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onGuideBuilt(com.app.hubert.guide.core.Controller controller) {

            }

            @Override
            public void onStepChanged(int type) {

            }
        });
    }

    /**
     * On onShow, the preference is stored and then the task is started unless the panel is in
     * state 1 or 2 or showStatus is 2. showStatus -2 or -3 clicks the start label, and other
     * statuses refresh and run the panel action.
     */
    public void showAnswerGuide(TaskEntity entity, TaskAnswerEntity answerEntity) {
        isGuideShown = true;
        TaskGuideHelper.getInstance().showAdTaskGuide(activity, activityName + "2", recyclerView, entity, answerEntity, new GuideStepListener() {
            @Override
            public void onShow() {
                PreferenceHelper.getInstance().putBoolean(activity, "account_guide_answer", true);
                if (taskEntity != null && taskPanel.getState() != 1 && taskPanel.getState()!=2&&
                        taskEntity.showStatus != 2) {
                    if (taskEntity.showStatus == -2 || taskEntity.showStatus == -3) {
                        taskUploadLabel.performClick();
                    } else {
                        taskPanel.refreshButton();
                        taskPanel.performAction();
                    }
                }
            }

            @Override
            public void onGuideBuilt(com.app.hubert.guide.core.Controller controller) {

            }

            @Override
            public void onStepChanged(int type) {

            }
        },stepCount);
    }


    //根据当前步骤状态更新进度标签
    private void updateTaskButtons() {
        // Exactly one of the four progress labels ends up selected. A finished step selects the
        // fourth. When the panel is not in state 1, showStatus -2 or -3 selects the first and
        // other statuses the third. In state 1 the second is selected when the start label is
        // hidden, and the first otherwise. taskEntity must be non-null for the non-finished path,
        // which updateButtonState ensures.
        if (isStepDone) {
            taskFourLabel.setSelected(true);
            taskThreeLabel.setSelected(false);
            taskTwoLabel.setSelected(false);
            taskOneLabel.setSelected(false);
        } else {
            if (taskPanel.getState() != 1) {
                if (taskEntity.showStatus == -2 || taskEntity.showStatus == -3) {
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
                if (taskUploadLabel.getVisibility()==View.GONE){
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(true);
                    taskOneLabel.setSelected(false);
                }else {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(true);
                }
            }
        }
    }


    //标记答题完成并选中最后一个进度标签
    private void markAnswerDone() {
        // The guard makes this run once. The flag stays true, and later reloads can overwrite it
        // from the server.
        if (!isStepDone) {
            isStepDone = true;
            taskFourLabel.setSelected(true);
            taskThreeLabel.setSelected(false);
            taskTwoLabel.setSelected(false);
            taskOneLabel.setSelected(false);
        }
    }

    private void showMorePopup(View anchor) {
        // A popup is built only while none is open. The guide entry is hidden unless a teaching
        // video exists for the task's aim type. The popup sits 10dp from the right and 68dp from
        // the top of the anchor's window.
        if (morePopup == null) {
            boolean isGone = true;
            if (taskEntity != null) {
                if (TextHelper.isNotNullOrZero(PreferenceHelper.getInstance().getTeachVideo(taskEntity.aimType))) {
                    isGone = false;
                }
            }
            morePopup = new ActionPopupSimple(activity, popupClickListener, isGone);
            morePopup.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, ScreenUtil.dpToPx(activity, 10), ScreenUtil.dpToPx(activity, 68));
            // On dismissal the field is cleared, so the next tap builds a new popup.
            morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    morePopup.dimBackground(activity, 1.0f);
                    morePopup.dismiss();
                    morePopup = null;
                    titleView.onRotateAnim(false);
                }
            });
        }
    }

    private void showGuideTips() {
        try {
            // Step tips are considered only when the panel is not in state 1 or 2 and showStatus
            // is not 2.
            if (taskEntity != null && taskPanel.getState() != 1 && taskPanel.getState() != 2&&
                    taskEntity.showStatus != 2) {
                // guideChecked limits the step dialog to once per activity. The preference keyed by
                // taskKey also suppresses it within five minutes across visits.
                if (!guideChecked) {
                    guideChecked = true;
                    String guideStep = TextHelper.urlDecode(taskEntity.guidedStep);
                    if (TextHelper.isNotNullOrZero(guideStep)) {
                        String[] steps = guideStep.split("\\|");
                        // The decoded step string is passed on as a whole. The split only checks
                        // that it has content other than '|' separators, since a string made only
                        // of '|' splits to an empty array.
                        if (steps.length>0){
                            long timeNow = System.currentTimeMillis();
                            // The last show time is stored under the taskKey string. A tip opened
                            // within five minutes of that time is skipped, and any later one
                            // refreshes the stored time.
                            if (!TimeUtils.isWithinFiveMinutes(timeNow, PreferenceHelper.getInstance().getLong(activity, taskKey + "", 0))) {
                                PreferenceHelper.getInstance().putLong(activity, taskKey + "", timeNow);
                                TaskNavigatorImpl.getInstance().openTaskStepDialog(activity, guideStep);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the multi-step reward dialog only if none exists. While one exists, the arguments of
     * later calls are ignored and the existing dialog is shown again. Nothing is shown if the
     * activity is finishing or the dialog is already visible. The dismiss listener clears the
     * field, so the next call builds a dialog with fresh data.
     */
    final void showRewardDialog(boolean otherUser, final TaskEntity task, List<TicketEntity> list, CardTomorrowEntity entity, TaskAnswerEntity answerEntity,int stepCount, float tomorrowCash, float totalVal,int isAnswer){
        if (moreCapAnswerDialog == null) {
            moreCapAnswerDialog = new TaskMoreCapAnswerDialog(activity, Gravity.CENTER, null, otherUser, task, list, entity, flagL, answerEntity.steps, stepCount, tomorrowCash,totalVal, isAnswer);
        }

        if (!activity.isFinishing() && !moreCapAnswerDialog.isShowing()) {
            moreCapAnswerDialog.show();
        }

        moreCapAnswerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                moreCapAnswerDialog = null;
            }
        });
    }

    /**
     * Single-step counterpart of showRewardDialog with the same reuse rules: an existing dialog is
     * reused, it is shown only if not already showing and the activity is not finishing, and it is
     * cleared on dismiss.
     */
    final void showResultDialog(boolean otherUser, final TaskEntity task, List<TicketEntity> list, CardTomorrowEntity entity, float tomorrowCash, float reward,int isAnswer) {
        if (answerStatusDialog == null) {
            answerStatusDialog = new TaskOneAnswerStatusDialog(activity, Gravity.CENTER, null, otherUser, task, list, entity, flagL, tomorrowCash, reward, isAnswer);
        }

        if (!activity.isFinishing() && !answerStatusDialog.isShowing()) {
            answerStatusDialog.show();
        }


        answerStatusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                answerStatusDialog = null;
            }
        });
    }

    /**
     * Reacts to the foreground package name while play is not complete. finishHandled is
     * recomputed from the current step: status 3 means play is still being timed. If stepList is
     * empty, finishHandled keeps its previous value.
     */
    public void checkPackage(String name) {
        if (!isCpaDone) {
            if (stepList != null && stepList.size() > 0) {
                if (stepList.get(currentStepIndex).status == 3) {
                    finishHandled = false;
                } else {
                    finishHandled = true;
                }
            }
            if (!finishHandled) {
                if (taskEntity != null) {
                    // The resumed flag limits each prompt to one per switch. The first toast shows
                    // when the task's package or "android" comes to the front. The second shows
                    // when some other app, not the host, replaces it.
                    if (name.equals(taskEntity.packageId) || name.equals("android")) {
                        if (!resumed) {
                            resumed = true;
                            ToastUtil.shortShow(activity, "请按要求试玩~");
                        }
                    } else if (name.equals("com.example.taskapp")) {
                        // 回到宿主应用时不做处理
                    } else {
                        // 试玩逻辑 , 时间不够后弹出提示
                        if (resumed) {
                            resumed = false;
                            ToastUtil.shortShow(activity, "时间还没到，再试玩一会儿吧~");
                        }
                    }
                }
            }
            // 定时任务的判断
            if (taskEntity != null && (TextHelper.isNotNullOrZero(name) && TextHelper.isNotNullOrZero(taskEntity.packageId))) {
                // Each call with the task's package in front asks the server whether the timed
                // play is done. A result of 1 sets the completion flags and cancels the pending
                // handler messages 10001, 10002 and 10003.
                if ((name.equals(taskEntity.packageId) || name.equals("android")) && !finishHandled) {
                    // 检查定时任务完成状态
                    AsyncHttpHelper.executeRequest(new RGetTaskCpaDetailTimeRequest(taskKey, checkIntervalSeconds, stepId), new JsonResponseHandler(appContext, TaskCpaDetailTimeResult.class) {
                        @Override
                        public void onRequestError() {
                            ToastUtil.shortShow(appContext, "操作失败.");
                        }

                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onRequestSuccess(BaseResult data) {
                            TaskCpaDetailTimeResult result = (TaskCpaDetailTimeResult) data;
                            if (result != null && result.isSuccess()) {
                                if (result.data == 1) {
                                    isCpaDone = true;
                                    finishHandled = true;
                                    messageHandler.removeMessages(10003);
                                    messageHandler.removeMessages(10001);
                                    messageHandler.removeMessages(10002);

                                }
                            }
                        }
                    });
                }
            }
        }
    }

    private void updateButtonState() {
        if (taskEntity != null) {
            // The panel is refreshed first so getState reflects the current install and download
            // state before any branch is chosen.
            taskPanel.refreshButton();
            // State 1 takes priority over showStatus. The start label is shown with a message
            // saying the app is already installed, and the progress view and countdown are hidden.
            if (taskPanel.getState() == 1) {
                countdownText.setVisibility(View.GONE);
                taskPanel.setProgressVisibility(View.GONE);
                taskUploadLabel.setVisibility(View.VISIBLE);
                taskUploadLabel.setText("已安装过，不符合试玩条件");
            } else if (taskEntity.showStatus == -3 ||
                    taskEntity.showStatus == -2) {
                taskPanel.setProgressVisibility(View.GONE);
                taskUploadLabel.setText("开始答题");
                countdownText.setVisibility(View.GONE);
                taskUploadLabel.setVisibility(View.VISIBLE);
            } else if (taskEntity.showStatus == 0) {
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText("剩余时间：");
                // Any queued 10003 message is removed before a new one is posted, so repeated
                // calls keep a single one-second countdown tick pending.
                messageHandler.removeMessages(10003);
                messageHandler.sendEmptyMessageDelayed(10003, 1000);
                taskPanel.setProgressVisibility(View.VISIBLE);
                progressView.setText("打开");
                taskUploadLabel.setVisibility(View.GONE);
            } else if (taskEntity.showStatus == 2) {
                countdownText.setVisibility(View.GONE);
                taskPanel.setProgressVisibility(View.VISIBLE);
                progressView.setText("打开");
                taskUploadLabel.setVisibility(View.GONE);
            }
            updateTaskButtons();
        }
    }

}
