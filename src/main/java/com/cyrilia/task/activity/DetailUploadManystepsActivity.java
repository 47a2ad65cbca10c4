/*
 * Shows one multi-step upload task and lets the user start it, open the screenshot upload screen
 * for the current step, or give it up. Once permissions are granted, onRefresh checks the task
 * state, then loadTaskDetail fills the header and picks the step to act on
 * (currentStep/currentStepIndex). It then loads that step's upload items and refreshes the
 * horizontal step list. When the request finishes, an optional channel check runs, and
 * applyTaskState hands the task to the download controller and redraws the status UI. Click
 * handlers, onResume and onActivityResult all read the shared detailTask and currentStep, which
 * stay null until a load succeeds. A submit broadcast sets hasSubmitted so the next onResume
 * reloads from the server.
 */
package com.cyrilia.task.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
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
import com.cyrilia.task.adapter.TaskUploadStepAdapter2;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.dialog.TaskConfirmDialog;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.SuspensionEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadItemEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.XuanfuDataInfoEntity;
import com.cyrilia.task.fragment.TaskUploadStepFragment;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskUploadDetailRequest;
import com.cyrilia.task.http.request.RGetTaskUploadItemRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.http.result.TaskUploadDetailResult;
import com.cyrilia.task.http.result.TaskUploadItemResult;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传类型任务详情(多步骤)
 */
public class DetailUploadManystepsActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener, TaskUploadStepAdapter2.StepClickListener {

    public TextView gameAccountView;
    private NestedScrollView scrollView;
    private ImageView bgImage;
    private LinearLayout topLayout;
    /**
     * Becomes true once the scroll passes topHeight, so the dark title and status-bar setup runs
     * only once per crossing instead of on every scroll event.
     */
    private boolean isTitleBarDark;
    /**
     * Scroll threshold in pixels at which the title bar becomes fully opaque; initData2 also uses
     * it as the base of the top padding.
     */
    private int topHeight;
    private TaskEntity detailTask;
    /**
     * Re-entry guard for onGiveupClick; that method sets it before building the dialog and clears
     * it right after.
     */
    private boolean isGivingUp;
    /**
     * Non-null only while the overflow menu is showing; both dismiss paths set it back to null so
     * showPopupMenu can build a new one.
     */
    private ActionPopupFull popupWindow;
    /**
     * Read from the second intent extra; onBackPressed sends a broadcast only for values 1 and 2.
     */
    private int sourceType;

    private TaskUploadStepAdapter2 stepAdapter;
    private RecyclerView stepList;
    /**
     * The step the user acts on, chosen by pickCurrentStep from detailTask.adSteps. It is the same
     * object as that list entry, so receiveTask's local status change is visible in the list too.
     * While it is null, clicks and most status UI do nothing.
     */
    private TaskUploadStepEntity currentStep;
    /**
     * Position of currentStep in adSteps. onStepClick ignores taps on any other index, the list
     * scrolls to it after a load, and only index 0 runs the countdown or allows receiving the
     * task.
     */
    private int currentStepIndex;
    /**
     * Set by submitReceiver and consumed once in onResume, which then does a full reload instead
     * of only redrawing from cached data.
     */
    private boolean hasSubmitted;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it catches submit broadcasts while
     * this screen sits in the back stack.
     */
    private BroadcastReceiver submitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.belnelin.ttqw.action_upload_submit"))
                hasSubmitted = true; //提交审核成功
        }
    };
    /**
     * Seconds left before the first step's deadline. It is loaded from currentStep.remainTime or
     * the receive response and decremented once per tick.
     */
    private int remainSeconds;
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    String remainTimeStr = "";
                    if (remainSeconds > 0) {
                        int minute = 0;
                        int second = 0;
                        // Under a minute the minutes part is left out, e.g. 45 seconds shows as
                        // "剩余时间：45秒".
                        if (remainSeconds >= 60) {
                            minute = remainSeconds / 60;
                            remainTimeStr += "剩余时间：";
                            remainTimeStr += minute + "分";
                        } else
                            remainTimeStr += "剩余时间：";

                        second = remainSeconds % 60;
                        remainTimeStr += second + "秒";
                        remainSeconds -= 1;
                        countdownHandler.sendEmptyMessageDelayed(101, 1000);
                    } else {
                        // No further tick is posted here; the countdown restarts only if
                        // refreshTaskStatusUi posts a new tick after the reload.
                        onRefresh();
                        remainTimeStr = "已经到达任务截止时间，请重新开始";
                    }
                    countdownText.setText(remainTimeStr);
                    break;
            }
        }
    };
    /**
     * Handles the overflow menu items. It first closes the popup the same way its dismiss listener
     * does, restoring full background alpha, clearing the field and reversing the title arrow
     * animation. Then it dispatches by view id: customer service, guide web page for the task's
     * aimType, or give up.
     */
    private View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            popupWindow.dimBackground(activity, 1f);
            popupWindow.dismiss();
            popupWindow = null;
            titleView.onRotateAnim(false);

            int id = v.getId();

            if (id == R.id.tv_kefu) {
                TaskNavigatorImpl.getInstance().openCustomerService(activity);
            } else if (id == R.id.tv_gonglue) {
                TaskNavigatorImpl.getInstance().openAnswerWeb(activity, PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType));
            } else if (id == R.id.tv_fangqi) {
                onGiveupClick();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belnelin.ttqw.action_upload_submit");
        registerReceiver(submitReceiver, filter);

        // taskKey defaults to 0. It identifies the task in every request and, as a string, is the
        // preference key for the guide timestamp.
        taskKey = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        sourceType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        setContentView(R.layout.activity_detail_upload_manysteps);
        // Must come after setContentView because initData2 looks up views from the inflated
        // layout.
        initData2();

        // Nothing loads until the permission check passes; denial finishes the activity.
        requestPermissions();
    }

    @Override
    protected void initData2() {
        // Looks up and configures every view this screen uses. The title starts transparent and
        // fades in with scrolling. The upload button, progress and countdown stay hidden until
        // refreshTaskStatusUi knows the step status.
        super.initData2();

        tagTopLabel = findViewById(R.id.tv_tag_top);

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        gameAccountView = findViewById(R.id.tv_game_account);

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
                showPopupMenu(titleView.getRightView());
            }
        });

        stepList = findViewById(R.id.rv_data);
        // The adapter reports taps through onStepClick. The list only receives items later, from
        // the resetProgress callback in loadTaskDetail.
        stepAdapter = new TaskUploadStepAdapter2(activity);
        stepAdapter.setClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stepList.setLayoutManager(layoutManager);
        stepList.setAdapter(stepAdapter);

        titleView.setDrak2(0, true);
        titleView.setTransStyle();

        taskOneLabel = findViewById(R.id.tv_task_one);
        taskTwoLabel = findViewById(R.id.tv_task_two);
        taskThreeLabel = findViewById(R.id.tv_task_three);
        taskFourLabel = findViewById(R.id.tv_task_four);
        // Only the first three progress labels get text here; taskFourLabel keeps its layout text.
        taskOneLabel.setText("开始任务");
        taskTwoLabel.setText("提交截图");
        taskThreeLabel.setText("等待审核");
        priceLabel = findViewById(R.id.tv_price);
        tagLabel = findViewById(R.id.tv_tag);
        desLabel = findViewById(R.id.tv_des);
        countdownText = findViewById(R.id.tv_task_time);

        taskUploadLabel = findViewById(R.id.tv_task_upload);
        taskUploadLabel.setOnClickListener(this);

        progressView = findViewById(R.id.progressView);
        // The controller drives install or launch of the task app through performAction and
        // reports a state that this screen checks against 1.
        taskPanel = new TaskDownloadController(this, 0, progressView, null);
        taskPanel.setProgressVisibility(View.GONE);
        taskUploadLabel.setVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);

        bgImage = findViewById(R.id.img_bg);
        int bg_width = ScreenUtil.getScreenWidth(activity);
        // Keeps a 375:135 aspect ratio; e.g. width 1080 gives 1080*135/375 = 388 after integer
        // division.
        int bg_height = (bg_width * 135) / 375;
        ScreenUtil.setViewSize(activity, bgImage, bg_width, bg_height);

        topLayout = findViewById(R.id.ll_top);
        // The threshold comes from the base-class value screenDensity; adding 45dp to it as top
        // padding keeps the content below the title bar.
        topHeight = screenDensity;
        topLayout.setPadding(0, topHeight + ScreenUtil.dp2px(activity, 45), 0, 0);

        scrollView = findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below the threshold, alpha grows linearly: with topHeight 100 and scrollY 40,
                // alpha is 40*255/100 = 102. Each of these events also re-applies the light bar
                // style and resets the dark flag.
                if (scrollY < topHeight) {
                    int alpha = (scrollY * 255) / topHeight;
                    isTitleBarDark = false;
                    titleView.setDrak2(alpha, true);
                    com.gyf.immersionbar.ImmersionBar.with(activity).reset().navigationBarColor(R.color.white).fitsSystemWindows(true).init();
                } else if (!isTitleBarDark) {
                    isTitleBarDark = true;
                    titleView.setDrak2(255, false);
                    com.gyf.immersionbar.ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();
                }
            }
        });

        initFirstDialogViews();
    }

    //步骤点击事件
    @Override
    public void onStepClick(int index) {
        // Only a tap on the current step acts. Status 1 opens the upload screen if the task app is
        // installed, or if there is no app to check; otherwise performAction lets the controller
        // handle the app. Statuses 0 and -1 only show a toast. Status -2 replays a tap on the
        // upload button, which leads into the receive path in onClick.
        if (currentStep != null) {
            try {
                //如果点击的不是当前步骤就不执行操作
                if (currentStepIndex != index) {
                    return;
                }
                if (currentStep.showStatus == 1) {
                    if (detailTask != null) {
                        //查看是否安装 没有安装走提示用户去安装界面
                        if (TextHelper.isNotNullOrZero(detailTask.packageId) && !detailTask.packageId.equals("1")) {
                            if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.packageId)) {
                                Intent intent = new Intent(activity, TaskUploadItemActivity.class);
                                intent.putExtra("com.belnelin.ttqw.key_data", currentStep);
                                intent.putExtra("com.belnelin.ttqw.key_data2", detailTask.packageId);
                                activity.startActivity(intent);
                            } else {
                                taskPanel.performAction();
                            }
                        } else {
                            Intent intent = new Intent(activity, TaskUploadItemActivity.class);
                            intent.putExtra("com.belnelin.ttqw.key_data", currentStep);
                            intent.putExtra("com.belnelin.ttqw.key_data2", detailTask.packageId);
                            activity.startActivity(intent);
                        }
                    }


                } else if (currentStep.showStatus == 0) {
                    ToastUtil.shortShow(activity, "任务审核中");
                } else if (currentStep.showStatus == -1) {
                    ToastUtil.shortShow(activity, "审核未通过");
                    //开始任务
                } else if (currentStep.showStatus == -2) {
                    // The label may be hidden by refreshTaskStatusUi, for example when the
                    // controller state is 1; in that case the tap does nothing.
                    if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                        taskUploadLabel.performClick();
                    }
                }
            } catch (Exception e) {
                // Any exception in this handler is printed and swallowed, so the tap simply has no
                // effect.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        // After a submit broadcast, the screen reloads everything from the server. Otherwise it
        // only redraws the button and status UI from the cached step. This also runs before the
        // first load, when currentStep is still null.
        super.onResume();

        if (hasSubmitted) {
            hasSubmitted = false;
            onRefresh();
        } else {
            taskPanel.refreshButton();
            refreshTaskStatusUi();
        }

        // The flag is cleared before refreshOverlayState runs, so the overlay re-check happens
        // once per return.
        if (usageAccessRequested) {
            usageAccessRequested = false;
            refreshOverlayState();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For OK results, codes 16452 and 16453 expect a non-zero int extra; missing data or 0
        // finishes the screen. 16452 triggers upload on the first fragment in fragmentList. 16453
        // resumes the action for the current step status. Any non-OK result with code 4047 on
        // Android M and later re-checks overlay permission.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16452) {
                if (data == null || data.getIntExtra("com.belnelin.ttqw.key_data", 0) == 0) {
                    this.finish();
                } else if (fragmentList != null && fragmentList.size() > 0) {
                    ((TaskUploadStepFragment) fragmentList.get(0)).triggerUpload();
                }
            } else if (requestCode == 16453) {
                if (data == null || data.getIntExtra("com.belnelin.ttqw.key_data", 0) == 0) {
                    this.finish();
                } else if (currentStep != null) {
                    if (currentStep.showStatus == 1) {
                        taskPanel.performAction();
                    } else if (currentStep.showStatus == -1) {
                        taskPanel.performAction();
                        //开始任务
                    } else if (currentStep.showStatus == -2) {
                        taskUploadLabel.performClick();
                    }
                }
            }
        } else {
            if (requestCode == 4047 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    ToastUtil.shortShow(activity, "授权失败");
                    updateRePanel();
                } else {//授权成功之后  显示启动面板
                    overlayGranted = true;
                    ToastUtil.shortShow(activity, "授权成功");
                    if (overlayGranted) {
                        firstDialogView.setVisibility(View.GONE);
                        taskPanel.performAction();
                    } else {
                        updateRePanel();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and pending ticks are removed so the handler cannot redraw
        // this screen after it is destroyed.
        unregisterReceiver(submitReceiver);
        taskPanel.cancelDownload();
        countdownHandler.removeMessages(101);
        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        // The detail request starts only from the state check's onCancel callback; onError takes
        // no action, so a failed check loads nothing.
        pendingRefreshCount = 1;
        TaskHelper.getInstance().checkTaskState(activity, taskKey, true, new StringResultListener() {
            @Override
            public void onCancel() {
                loadTaskDetail();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void loadTaskDetail() {
        // On success, fills the header, price, tag, logo and rules, then picks the step, loads its
        // upload items and resets progress. Those last three steps are skipped if the task has no
        // steps or no step is picked. onRequestFinish then runs the channel check and
        // applyTaskState.
        AsyncHttpHelper.executeRequest(new RGetTaskUploadDetailRequest(taskKey), new JsonResponseHandler(appContext, TaskUploadDetailResult.class) {

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskUploadDetailResult detailResult = (TaskUploadDetailResult) result;
                if (detailResult != null && detailResult.isSuccess() && detailResult.data != null) {
                    detailTask = detailResult.data;
                    topPackageName = detailResult.data.packageId;
                    titleView.setTitle(detailTask.title);
                    desLabel.setText(detailTask.subTitle);
                    TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);

                    // The income is formatted to 2 decimals. If the string is longer than 6
                    // characters and has a point, the decimals are dropped: "1234.50" becomes
                    // "1234", while "12.50" stays as it is.
                    String incomeAllStr = TextHelper.formatDecimal(detailResult.data.incomeAll, 2);
                    if (incomeAllStr.length() > 6 && incomeAllStr.contains(".")) {
                        incomeAllStr = incomeAllStr.substring(0, incomeAllStr.lastIndexOf("."));
                    }
                    priceLabel.setText("+" + incomeAllStr);
                    // Only the first label is shown; with no labels the whole tag row is hidden.
                    if (detailResult.data.labels.size() > 0) {
                        ((TextView) findViewById(R.id.tv_tag)).setText(detailResult.data.labels.get(0).content);
                    } else {
                        findViewById(R.id.ll_tag).setVisibility(View.GONE);
                    }
                    ImageShowder.show((SimpleDraweeView) findViewById(R.id.iv_face), Uri.parse(detailTask.logo));
                    ((TextView) findViewById(R.id.tv_name)).setText(detailTask.title);
                    if (TextHelper.isNotNullOrZero(detailTask.tips)) {
                        findViewById(R.id.ll_rule).setVisibility(View.VISIBLE);
                        DisplayHelper.loadRichTextWithJump(activity, findViewById(R.id.tv_tips), detailTask.tips);
                    } else {
                        findViewById(R.id.ll_rule).setVisibility(View.GONE);
                    }

                    // With no steps the method returns before picking, so currentStep keeps
                    // whatever value it had before.
                    if (detailResult.data.adSteps == null || detailResult.data.adSteps.size() <= 0) {
                        ToastUtil.shortShow(appContext, "操作失败");
                        return;
                    }
                    //选取步骤
                    pickCurrentStep();
                    // pickCurrentStep does not clear currentStep first, so it is null here only if
                    // no load has ever matched a step.
                    if (currentStep == null)
                        return;
                    //获取悬浮窗内的内容
                    loadUploadItems();
                    // The callback writes cardMoney into step 0 if its status is -2; otherwise it
                    // writes into the first step with status 1, stopping at the first write. It
                    // uses the status field, not showStatus. With cardMoney 0 nothing is written,
                    // but the adapter is still given the full step list.
                    TaskHelper.getInstance().resetProgress(activity, currentStep.stepType, new com.cyrilia.task.callback.ProgressListener() {
                        @Override
                        public void onProgressUpdate(boolean success, float cardMoney) {
                            if (cardMoney > 0) {
                                for (int index = 0; index < detailTask.adSteps.size(); index++) {
                                    if (index == 0) {
                                        if (detailTask.adSteps.get(index).status == -2) {
                                            detailTask.adSteps.get(index).cardMoney = cardMoney;
                                            break;
                                        }
                                    }
                                    if (detailTask.adSteps.get(index).status == 1) {
                                        detailTask.adSteps.get(index).cardMoney = cardMoney;
                                        break;
                                    }
                                }
                            }
                            stepAdapter.refreshItems(detailTask.adSteps);
                        }
                    });

                    // The countdown started by refreshTaskStatusUi reads this value on each tick.
                    remainSeconds = currentStep.remainTime;
                    stepList.getLayoutManager().scrollToPosition(currentStepIndex);
                } else {
                    ToastUtil.shortShow(appContext, "操作失败");
                }
            }

            @Override
            public void onRequestFinish() {
                finishRefreshTask();

                // onRequestFinish runs on failure too, so detailTask can still hold the previous load
                // or be null. The channel check runs only when both the package and the channel
                // are set, and either outcome ends in applyTaskState.
                if (detailTask != null) {
                    if (TextHelper.isNotNullOrZero(detailTask.packageId) && TextHelper.isNotNullOrZero(detailTask.channel)) {
                        TaskRequests.checkTaskChannel(activity, detailTask, new LoadingStateListener() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onDismiss() {
                                applyTaskState();
                            }

                            @Override
                            public void onStateChanged(boolean otherChannel) {
                                // The channel result is stored on the task before applyTaskState,
                                // so the controller receives it through setTask.
                                detailTask.isOtherchannel = otherChannel;
                                applyTaskState();
                            }
                        });
                    } else {
                        applyTaskState();
                    }
                }
            }

            @Override
            public void onRequestError() {
                // Only a toast; onRequestFinish still runs afterwards.
                ToastUtil.shortShow(appContext, "操作失败.");
            }
        });
    }

    //选取当前需要操作的步骤
    private TaskUploadStepEntity pickCurrentStep() {
        // Scans steps in order and stops at the first match. Showstatus 3 anywhere selects the
        // last step. Status -2 at index 0 selects step 0. Status 1, 0 or -1 selects that step.
        // Status -2 at a later index selects the step before it. Steps with status 2 are passed
        // over. Example: statuses [2, 2, -2] pick index 1; [2, 3, 1] pick index 2, the last step.
        // Index 0 with -2 is handled first, so index - 1 never goes below 0.
        for (int index = 0; index < detailTask.adSteps.size(); index++) {

            if (detailTask.adSteps.get(index).showStatus == 3) {
                currentStepIndex = detailTask.adSteps.size() - 1;
                currentStep = detailTask.adSteps.get(currentStepIndex);
                break;
            }
            if (index == 0) {
                if (detailTask.adSteps.get(index).showStatus == -2) {
                    currentStepIndex = index;
                    currentStep = detailTask.adSteps.get(currentStepIndex);
                    break;
                }
            }
            if (detailTask.adSteps.get(index).showStatus == 1) {
                currentStepIndex = index;
                currentStep = detailTask.adSteps.get(currentStepIndex);
                break;
            }
            if (detailTask.adSteps.get(index).showStatus == 0) {
                currentStepIndex = index;
                currentStep = detailTask.adSteps.get(currentStepIndex);
                break;
            }

            if (detailTask.adSteps.get(index).showStatus == -1) {
                currentStepIndex = index;
                currentStep = detailTask.adSteps.get(currentStepIndex);
                break;
            }
            if (detailTask.adSteps.get(index).showStatus == -2) {
                currentStepIndex = index - 1;
                currentStep = detailTask.adSteps.get(currentStepIndex);
                break;
            }
        }
        return currentStep;
    }

    private void loadUploadItems() {
        // Fetches the upload items for the current step, passing -1 as the second argument. A
        // non-empty success rebuilds floatData with the task title, logo and package, plus one
        // SuspensionEntity per item holding its tips, demo image and demo size. Empty data or an
        // error leaves the previous floatData in place.
        AsyncHttpHelper.executeRequest(new RGetTaskUploadItemRequest(currentStep.stepId, -1), new JsonResponseHandler(appContext, TaskUploadItemResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskUploadItemResult itemResult = (TaskUploadItemResult) result;
                if (itemResult != null && itemResult.isSuccess()) {
                    if (itemResult.data != null && itemResult.data.size() > 0) {
                        floatData = new XuanfuDataInfoEntity();
                        floatData.title = detailTask.title;
                        floatData.imgUrl = detailTask.logo;
                        floatData.packageId = detailTask.packageId;
                        suspensionList = new ArrayList<>();
                        for (TaskUploadItemEntity entity : itemResult.data) {
                            suspensionList.add(new SuspensionEntity(entity.tips, entity.demo, entity.demoWidth, entity.demoLength));
                        }

                        floatData.list = suspensionList;

                    }
                }
            }

            @Override
            public void onRequestError() {

            }

            @Override
            public void onRequestFinish() {

            }
        });
    }

    private void applyTaskState() {
        // The task is passed to the controller before its button and the status UI are refreshed,
        // so both use the latest detail.
        taskPanel.setTask(detailTask);
        taskPanel.refreshButton();
        refreshTaskStatusUi();
        try {
            // guideChecked limits the guide to the first state application on this screen, and only for
            // status 1, -1 or -2. showGuideOnce additionally suppresses it within five minutes of
            // the last display for the same taskKey.
            if (!guideChecked) {
                guideChecked = true;
                if (currentStep.showStatus == 1) {
                    showGuideOnce();
                } else if (currentStep.showStatus == -1) {
                    showGuideOnce();
                } else if (currentStep.showStatus == -2) {
                    showGuideOnce();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the status area in passes. First the countdown text and button text and enabled
     * state per showStatus, replaced by an "already installed" message when aimType is 1 and the
     * controller state is 1. Next the highlighted progress label. Then visibility rules per
     * aimType. A final controller-state check runs last and decides the button's visibility,
     * except for status -2, which returns before it.
     */
    private void refreshTaskStatusUi() {
        if (currentStep != null) {

            if (detailTask.aimType == 1 && taskPanel.getState() == 1) {
                countdownText.setVisibility(View.GONE);
                taskPanel.setProgressVisibility(View.GONE);
                taskUploadLabel.setText("已安装过，不符合试玩条件");
                taskUploadLabel.setEnabled(false);
                taskUploadLabel.setVisibility(View.VISIBLE);
            } else {
                switch (currentStep.showStatus) {
                    case 1:
                        countdownText.setVisibility(View.VISIBLE);
                        countdownText.setText("剩余时间：");
                        countdownText.setTextColor(getResources().getColor(R.color.gray));
                        // Pending ticks are removed before a new one is posted; without this, each
                        // redraw would add another tick chain and the countdown would run faster.
                        countdownHandler.removeMessages(101);
                        // Only the first step has a running deadline; later steps show "任务已领取"
                        // instead.
                        if (currentStepIndex == 0) {
                            countdownHandler.sendEmptyMessageDelayed(101, 1000);
                        } else {
                            countdownText.setText("任务已领取");
                        }
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setText("提交");
                        taskUploadLabel.setEnabled(true);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        countdownText.setVisibility(View.VISIBLE);
                        countdownText.setText("任务将在24h内审核完成～");
                        countdownText.setTextColor(getResources().getColor(R.color.gray));
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setText("任务审核中");
                        taskUploadLabel.setEnabled(false);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                    case -1:
                        countdownText.setVisibility(View.VISIBLE);
                        countdownText.setText(currentStep.tips);
                        countdownText.setTextColor(getResources().getColor(R.color.reda));
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setText("审核未通过,重新开始");
                        taskUploadLabel.setEnabled(true);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                    case -2:
                        countdownText.setVisibility(View.GONE);
                        taskPanel.setProgressVisibility(View.GONE);
                        taskUploadLabel.setText("开始任务");
                        taskUploadLabel.setEnabled(true);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        countdownText.setVisibility(View.VISIBLE);
                        countdownText.setText("任务已经完成");
                        countdownText.setTextColor(getResources().getColor(R.color.gray));
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setText("奖励已发放");
                        taskUploadLabel.setEnabled(false);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Status 0 highlights the third label, 1 the second, 2 or 3 the fourth, and -1, -2 or
            // any other value the first.
            switch (currentStep.showStatus) {
                case 0:
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(true);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(false);
                    break;
                case 1:
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(true);
                    taskOneLabel.setSelected(false);
                    break;
                case 2:
                case 3:
                    taskFourLabel.setSelected(true);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(false);
                    break;
                case -1:
                case -2:
                default:
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(true);
                    break;
            }

            if (currentStep != null) {
                // The return leaves the whole method, so a not-started step skips both the aimType
                // rules and the final controller-state check.
                if (currentStep.showStatus == -2) {
                    return;
                }
                // 应用试玩特殊按钮逻辑
                if (detailTask.aimType == 1) {
                    if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.packageId)) {
                        taskUploadLabel.setVisibility(View.VISIBLE);
                    } else {
                        taskUploadLabel.setVisibility(View.GONE);
                    }
                } else if (detailTask.aimType == 2) {
                    taskPanel.setProgressVisibility(View.VISIBLE);
                    taskUploadLabel.setVisibility(View.VISIBLE);
                } else {
                    taskPanel.setProgressVisibility(View.GONE);
                    taskUploadLabel.setVisibility(View.VISIBLE);
                }
            }
        }
        // When currentStep is null, this is the only part of the method that runs.
        if (taskPanel.getState() == 1) {
            taskUploadLabel.setVisibility(View.GONE);
        } else {
            taskUploadLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The URL-decoded guidedStep is split on '|' only to check that it has content; the full
     * decoded text is what gets passed to the dialog. The last display time is stored per taskKey
     * and defaults to 0 when the guide has never been shown. The guide opens only when
     * TimeUtils.isWithinFiveMinutes returns false, and then the current time is saved.
     */
    private void showGuideOnce() {
        if (detailTask != null && TextHelper.isNotNullOrZero(detailTask.guidedStep)) {
            String tips = TextHelper.urlDecode(detailTask.guidedStep);
            if (TextHelper.isNotNullOrZero(tips)) {
                String[] step = tips.split("\\|");
                if (step.length > 0) {
                    long now_timeStart = System.currentTimeMillis();
                    long last_timeStart = PreferenceHelper.getInstance().getLong(activity, "" + taskKey, 0);
                    boolean isShow = TimeUtils.isWithinFiveMinutes(now_timeStart, last_timeStart);
                    if (!isShow) {
                        TaskNavigatorImpl.getInstance().openTaskStepDialog(activity, tips);
                        PreferenceHelper.getInstance().putLong(activity, "" + taskKey, now_timeStart);
                    }
                }
            }
        }
    }

    /**
     * Builds and shows the menu only when none is open, anchored at the top right with a 10dp and
     * 68dp offset. The teach flag is true when no detail is loaded or no teach video is stored for
     * the task's aimType. The dismiss listener clears the field so the next tap can open a new
     * menu.
     */
    private void showPopupMenu(View parent) {
        if (popupWindow == null) {
            boolean showTeach = detailTask == null || !TextHelper.isNotNullOrZero(PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType));
            popupWindow = new ActionPopupFull(activity, actionClickListener, false, showTeach, false);
            popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, ScreenUtil.dp2px(activity, 10), ScreenUtil.dp2px(activity, 68));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dimBackground(activity, 1f);
                    popupWindow.dismiss();
                    popupWindow = null;
                    titleView.onRotateAnim(false);
                }
            });
        }
    }

    /**
     * Shows the give-up confirmation only if the activity is not finishing; the title and text are
     * set after show. The forget request is issued from the listener's onShow callback, and
     * onClick does nothing.
     */
    private void onGiveupClick() {
        if (isGivingUp) {
            return;
        }
        isGivingUp = true;
        TaskConfirmDialog taskConfirmDialog = new TaskConfirmDialog(activity, new DialogActionListener() {
            @Override
            public void onShow() {
                TaskRequests.forgetTask(activity, taskKey);
            }

            @Override
            public void onClick() {

            }
        });
        if (!activity.isFinishing()) {
            taskConfirmDialog.show();
            taskConfirmDialog.setTitleText("要狠心放弃吗？");
            taskConfirmDialog.setContextText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
        }
        isGivingUp = false;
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
            if (currentStep != null) {
                if ((currentStep.showStatus == -2 || currentStep.showStatus == -1) && currentStepIndex == 0) {
                    // The button state is refreshed first so getState reflects whether the app is
                    // already installed.
                    taskPanel.refreshButton();
                    if (taskPanel.getState() == 1) {
                        ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
                    } else if (DeviceIdUtils.isSimReady(activity)
                            || DeviceIdUtils.isDualSim(activity) || PreferenceHelper.getInstance().getBoolean(activity, "account_SIM_OUT", false)) {
                        receiveTask();
                    } else {
                        ToastUtil.shortShow(appContext, "请插入SIM卡后再开始任务");
                    }
                } else {
                    Intent intent = new Intent(activity, TaskUploadItemActivity.class);
                    intent.putExtra("com.belnelin.ttqw.key_data", currentStep);
                    if (null != detailTask) {
                        intent.putExtra("com.belnelin.ttqw.key_data2", detailTask.packageId);
                    }
                    activity.startActivity(intent);
                }
            }
        }
    }

    //领取任务
    private void receiveTask() {
        // The loading dialog is dismissed in onRequestFinish, which runs on both success and
        // error. On success the step is marked 1 locally without a reload, remainSeconds is taken
        // from the response, and the UI redraw starts the countdown for step 0. performAction then
        // continues to the task app.
        showLoadingDialog(activity);
        AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(detailTask.adId), new JsonResponseHandler(activity, ReceiveTaskResult.class) {

            @Override
            public void onRequestError() {
                ToastUtil.shortShow(activity, getString(R.string.err1));
            }

            @Override
            public void onRequestFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                ReceiveTaskResult receiveTaskResult = (ReceiveTaskResult) result;
                if (receiveTaskResult != null) {
                    if (receiveTaskResult.isSuccess()) {
                        ToastUtil.shortShow(activity, "领取成功啦，赶紧去赚钱吧～");
                        //设置当前状态
                        if (currentStep != null) {
                            currentStep.showStatus = 1;
                        }
                        if (receiveTaskResult.data != null) {
                            remainSeconds = receiveTaskResult.data.remainTime;
                        }
                        refreshTaskStatusUi();
                        taskPanel.performAction();
                    } else {
                        ToastUtil.shortShow(activity, receiveTaskResult.msg);
                    }
                } else {
                    ToastUtil.shortShow(activity, getString(R.string.err0));
                }
            }
        });
    }


    /**
     * Both phone-state and storage permissions are requested together. Only onGranted starts the
     * first load, while onDenied closes the screen.
     */
    private void requestPermissions() {
        List<PermissionEntity> permission = new ArrayList<>();
        permission.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        permission.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.checkPermissions(permission, new PermissionHelper.PermissionCallback() {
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
    public void onBackPressed() {
        if (!dialogShown) {
            if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_forget", false)) {
                showTaskDialog(new GuideStepListener() {
                    @Override
                    public void onShow() {
                        onBackPressed();
                    }

                    @Override
                    public void onStepChanged(int index) {

                    }

                    @Override
                    public void onGuideBuilt(com.app.hubert.guide.core.Controller guideController) {

                    }

                });
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean(activity, "account_guide_forget", true);
        }
        // Only sourceType 1 or 2 sends a broadcast; any other value just finishes.
        if (sourceType == 1) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        } else if (sourceType == 2) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        }
        finish();
    }
}
