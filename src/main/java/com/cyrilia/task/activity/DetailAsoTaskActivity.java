/*
 * Runs the detail page for one app-market search task: it loads the task for the id in loadState,
 * shows its price, tag and steps, and lets the user receive the task, open the market with the
 * search word copied, launch the target app, and wait for the server to report the trial time as
 * done. Step taps come from the step list or as broadcasts, and handleStatusClick handles them
 * all. It first requires usage access and overlay permission, and keeps the tapped step in
 * pendingStatus so the tap can be replayed after the grant. Two services are bound with the task
 * as an extra: the icon service, driven through showFloatIcon and hideFloatIcon, and the service
 * bound by bindOpenAppListen. Both are unbound in onDestroy. detailTask.showStatus holds the flow
 * state (-2 before receiving, 1 in progress, 3 rewarded), and updateStatusView pushes it to the
 * countdown row and the step list.
 */
package com.cyrilia.task.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.dialog.TaskConfirmDialog;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadItemEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskAsoDetailRequest;
import com.cyrilia.task.http.request.RGetTaskAsoDetailTimeRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.http.result.TaskAsoDetailTimeResult;
import com.cyrilia.task.http.result.TaskCpaDetailResult;
import com.cyrilia.task.manager.PermissionHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.service.AsoIconService;
import com.cyrilia.task.service.OpenAppListenService;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;
import com.cyrilia.task.widget.ActionPopupSimple;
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
 * 类描述：ASO广告任务
 **/
public class DetailAsoTaskActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Task returned by the last successful detail load; null until then. Most handlers check it
     * before use, and the receive, time and status paths update its showStatus in place.
     */
    private TaskEntity detailTask;
    /**
     * Scroll offset in pixels at which the title bar turns fully opaque; taken from the inherited
     * screenDensity and also added to the top padding of the header.
     */
    private int scrollThreshold;
    /**
     * True once the opaque title style has been applied, so scrolling past the threshold restyles
     * the bar and the system bars only once, not on every scroll event.
     */
    private boolean titleShown;
    private LinearLayout topLayout;
    private ImageView backgroundImage;
    private NestedScrollView scrollView;
    private LinearLayout priceLayout;
    /**
     * Step index from the last change-status broadcast; replayed by onResume or onActivityResult
     * once both permissions are granted.
     */
    private int pendingStatus;
    /**
     * Guide key read from preferences for the task's aimType. An empty value hides the guide row
     * and makes its click do nothing.
     */
    private String guideKey;
    /**
     * Binders are set only in the connection callbacks, so they stay null until the system has
     * finished connecting after bindService.
     */
    private AsoIconService.LocalBinder asoIconBinder = null;
    private OpenAppListenService.LocalBinder openAppBinder = null;
    private AsoIconConnection asoIconConnection;
    /**
     * Set when the time check reports completion; the next onResume consumes it to report upload
     * progress for the first step.
     */
    private boolean rewardPending;
    /**
     * Set in onPause and cleared in onResume, which also hides the icon. While it is set, a start
     * broadcast for a running icon service calls hideAsoIcon.
     */
    private boolean paused;
    private Intent asoIconIntent = null;
    private OpenAppListenConnection openAppConnection;
    private Intent openAppIntent = null;
    /**
     * Whether the package passed to the previous checkTaskTime call was the task's packageId.
     * Comparing it with the current call tells leaving the task app apart from entering it.
     */
    private boolean packageMatched;
    private TaskUploadItemsView taskItemsView;
    private ActionPopupSimple popupWindow;
    private LinearLayout guideLayout;
    private LinearLayout timeLayout;
    /**
     * Guards against opening a second give-up dialog while one is being built.
     */
    private boolean giveUpInProgress;
    /**
     * Set once the server reports the trial time as completed. After that, checkTaskTime shows no
     * more hints and sends no more time requests.
     */
    private boolean timeExpired;

    /**
     * Step-list callbacks that show a loading dialog on start and close it on error or end. Errors
     * are toasted, and success is not handled here.
     */
    private com.cyrilia.task.listener.TaskStatusListener taskListener = new com.cyrilia.task.listener.TaskStatusListener() {
        @Override
        public void onStart() {
            showLoadingDialog(appContext);
        }

        @Override
        public void onSuccess(String adId, String time) {

        }

        @Override
        public void onError(String error) {
            ToastUtil.shortShow(appContext, error);
            dismissLoadingDialog();
        }

        @Override
        public void onEnd() {
            dismissLoadingDialog();
        }
    };
    /**
     * Second step-list callback set that toasts errors and touches no dialog, so no loading
     * indicator appears.
     */
    private com.cyrilia.task.listener.TaskStatusListener emptyTaskListener = new com.cyrilia.task.listener.TaskStatusListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(String adId, String time) {

        }

        @Override
        public void onError(String error) {
            ToastUtil.shortShow(appContext, error);
        }

        @Override
        public void onEnd() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task id arrives as an int extra and defaults to 0 when absent; every detail,
        // receive, time and give-up request is keyed by it.
        loadState = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        setContentView(R.layout.activity_detail_aso);
        // The receiver is registered before any content is loaded, so a broadcast can arrive while
        // detailTask is still null; each branch of the receiver handles that case.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_to_aso_star_service");
        intentFilter.addAction("action_to_aso_stop_service");
        intentFilter.addAction("action_to_aso_change_status");
        intentFilter.addAction("action_to_aso_copy_content");
        // From Android 13 an explicit exported flag is required; this one is not exported, while
        // older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(statusReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter);
        }
        // The poll interval comes from the config only when the value is neither null nor zero;
        // otherwise the inherited default stays. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        String cpaInteSecondLevel = TaskHelper.getInstance().getConfigValue("cpaInteSecond");
        if (TextHelper.isNotNullOrZero(cpaInteSecondLevel)) {
            checkIntervalSeconds = Integer.valueOf(TaskHelper.getInstance().getConfigValue("cpaInteSecond"));
        }
        // Views must be bound before the permission callback can trigger onRefresh, because the
        // load and its callbacks write into these views.
        initData2();
        requestTaskPermissions();
    }

    private BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts from the float services drive this page. From Android 13 the receiver is
            // registered not exported, so only this app can send them. With no task loaded, a
            // start request just closes the icon.
            if (intent.getAction().equals("action_to_aso_star_service")) {
                if (detailTask != null) {
                    if (!AsoIconService.isRunning) {
                        scheduleCountdown();
                        LogUtils.e("调用了开启计时", "调用了开启计时");
                        TaskHelper.getInstance().openMarket(activity, detailTask.marketPackageId, detailTask.copyContent);
                        showAsoIcon();
                        LogUtils.e("调用了显示悬浮111", "111");
                    } else {
                        if (paused) {
                            hideAsoIcon();
                        }
                        LogUtils.e("调用了显示悬浮------", paused + "");
                        LogUtils.e("调用了显示悬浮222", "222");
                    }
                } else {
                    stopAsoIcon();
                    LogUtils.e("调用了关闭悬浮333", "333");
                }
            } else if (intent.getAction().equals("action_to_aso_stop_service")) {
                stopAsoIcon();
                LogUtils.e("调用了关闭悬浮444", "444");
            } else if (intent.getAction().equals("action_to_aso_change_status")) {
                // The index is stored before handling so that, if permissions are missing, the
                // same step can be replayed after the user grants them.
                pendingStatus = intent.getIntExtra("com.belnelin.ttqw.key_data", 0);
                handleStatusClick(pendingStatus);
            } else if (intent.getAction().equals("action_to_aso_copy_content")) {
                // The copy only runs when there is a non-empty search word; clipboard failures are
                // caught so a broadcast never crashes the page.
                if (detailTask != null && TextHelper.isNotNullOrZero(detailTask.copyContent)) {
                    try {
                        ScreenUtil.copyToClipboard(detailTask.copyContent, activity);
                        ToastUtil.shortShow(activity, "搜索词已自动复制，请前往搜索下载～");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Binds the header, price, tag, countdown, title bar, refresh and step-list views. It wires
     * the guide row and popup menu to click handlers, and fades the title bar in as the page
     * scrolls.
     */
    @Override
    protected void initData2() {
        super.initData2();
        priceLayout = findViewById(R.id.ll_price);
        cardLayout = findViewById(R.id.layout_card);
        cardLabel = findViewById(R.id.tv_card);
        guideLayout = findViewById(R.id.ll_gognlue);
        guideLayout.setOnClickListener(this);
        initFirstDialogViews();
        priceLabel = findViewById(R.id.tv_price);
        tagLabel = findViewById(R.id.tv_tag);
        nameLabel = findViewById(R.id.tv_name);
        tagLabel.setVisibility(View.GONE);
        timeLayout = findViewById(R.id.ll_time);
        countdownText = findViewById(R.id.tv_task_time);
        timeLayout.setVisibility(View.GONE);
        titleView = findViewById(R.id.v_title);
        titleView.setTitle("");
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
                showPopup(titleView.getRightView());
            }
        });
        // Starts the title bar transparent (alpha 0); the scroll listener raises the alpha as the
        // content moves.
        titleView.setDrak2(0, true);
        titleView.setTransStyle();
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        topLayout = findViewById(R.id.ll_top);
        backgroundImage = findViewById(R.id.img_bg);
        int width = ScreenUtil.getScreenWidth(activity);
        // Keeps the header image at a 375:135 aspect ratio; on a 1080-pixel-wide screen the height
        // is 1080 * 135 / 375 = 388 pixels after integer division.
        int height = width * 135 / 375;
        ScreenUtil.setViewSize(activity, backgroundImage, width, height);
        scrollThreshold = screenDensity;
        // The header is pushed down by the fade threshold plus 22 dp so its content starts below
        // the overlaid title bar.
        int topPadding = scrollThreshold + ScreenUtil.dp2px(activity, 22);
        ScreenUtil.dp2px(activity, 22);
        topLayout.setPadding(0, topPadding, 0, 0);
        scrollView = findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below the threshold the alpha scales linearly: with a threshold of 300 and
                // scrollY 150, alpha is 150 * 255 / 300 = 127. If the threshold were 0 this branch
                // never runs, since scrollY is never negative, so the division cannot be by zero.
                if (scrollY < scrollThreshold) {
                    int alpha = scrollY * 255 / scrollThreshold;
                    titleShown = false;
                    titleView.setDrak2(alpha, true);
                    titleView.setTitle("");
                    ImmersionBar.with(activity).reset().navigationBarColor(R.color.white).fitsSystemWindows(true).init();
                } else {
                    // Past the threshold, the bar is made opaque with the task title and dark
                    // status-bar icons only on the first crossing; scrolling back below resets
                    // titleShown so the next crossing restyles it again.
                    if (!titleShown) {
                        titleShown = true;
                        titleView.setDrak2(255, false);
                        if (detailTask != null) {
                            titleView.setTitle(detailTask.title);
                        }
                        ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();
                    }
                }
            }
        });
        taskItemsView = findViewById(R.id.v_task_items);
        // The first listener shows the loading dialog and the second stays silent; the step list
        // decides which one to use.
        taskItemsView.setListeners(taskListener, emptyTaskListener);
    }

    /**
     * Fetches the task detail for loadState. On success it stores the task, toggles the guide row,
     * seeds the countdown, refreshes status and header, and computes the displayed reward. Any
     * finish ends the pull-to-refresh, and an error still reveals the price row.
     */
    private void loadTaskDetail() {
        RGetTaskAsoDetailRequest request = new RGetTaskAsoDetailRequest(loadState);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(activity, TaskCpaDetailResult.class) {
            @Override
            public void onRequestFinish() {
                finishRefreshTask();
            }

            @Override
            public void onRequestError() {
                priceLayout.setVisibility(View.VISIBLE);
                ToastUtil.shortShow(appContext, "操作失败.");
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskCpaDetailResult res = (TaskCpaDetailResult) result;
                if (res != null && res.isSuccess() && res.data != null) {
                    detailTask = res.data;
                    // The guide key depends on the task's aimType, so it must be read again each
                    // time a new task arrives.
                    guideKey = PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType);
                    if (TextHelper.isNotNullOrZero(guideKey)) {
                        guideLayout.setVisibility(View.VISIBLE);
                    } else {
                        guideLayout.setVisibility(View.GONE);
                    }
                    LogUtils.e("da打印时------", detailTask.showStatus + "");
                    TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);
                    // remainingSeconds is the inherited countdown value; it is set before
                    // updateStatusView so the countdown message posted there starts from the
                    // server's time.
                    remainingSeconds = detailTask.remainTime;
                    updateStatusView();
                    ImageShowder.show((SimpleDraweeView) findViewById(R.id.iv_face), Uri.parse(detailTask.logo));
                    nameLabel.setText(detailTask.title);

                    // The reward shown is the first step's reward plus the progress bonus.
                    // adSteps.get(0) is read here only when the step list is not empty.
                    if (detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
                    // resetProgress reports the card bonus for the first step's type through the
                    // callback; the price and the card row are only set there, so they stay hidden
                    // until it answers.
                    TaskHelper.getInstance().resetProgress(activity, detailTask.adSteps.get(0).stepType, new com.cyrilia.task.callback.ProgressListener() {
                        @Override
                        public void onProgressUpdate(boolean success, float cardMoney) {
                            LogUtils.e("aso金额---", cardMoney + "");
                            // A bonus of zero or less hides the card row; a positive one shows it
                            // with one decimal place.
                            if (cardMoney > 0) {
                                cardLayout.setVisibility(View.VISIBLE);
                                cardLabel.setText("奖励卡已+" + TextHelper.formatDecimal(cardMoney, 1));
                            } else {
                                cardLayout.setVisibility(View.GONE);
                            }
                            try {
                                LogUtils.e("aso金额aaaa---tvPrice", detailTask.adSteps.get(0).reward + "");
                                String price = TextHelper.formatDecimal(detailTask.adSteps.get(0).reward + cardMoney, 2);
                                // Long amounts drop their fraction: a formatted "1234.56" has
                                // seven characters and becomes "1234", while "12.50" is left as it
                                // is.
                                if (price.length() > 6) {
                                    if (price.contains(".")) {
                                        price = price.substring(0, price.lastIndexOf("."));
                                    }
                                }
                                LogUtils.e("aso金额---tvPrice", price + "");
                                priceLabel.setText(price + "");
                                priceLayout.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                priceLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    }

                    // The tag is picked from the first step's type: 0 and 1 get their own labels,
                    // and 2 and any other value share the third label. The step list is set up in
                    // this same block, so it stays empty when there are no steps.
                    if (detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
                        tagLabel.setVisibility(View.VISIBLE);
                        switch (detailTask.adSteps.get(0).stepType) {
                            case 0:
                                tagLabel.setText("金牌");
                                break;
                            case 1:
                                tagLabel.setText("银牌");
                                break;
                            case 2:
                                tagLabel.setText("铜牌");
                                break;
                            default:
                                tagLabel.setText("铜牌");
                                break;
                        }
                        taskItemsView.setup(detailTask, new TaskUploadItemsView.UploadItemsCallback() {
                            @Override
                            public void onItemsLoaded(List<TaskUploadItemEntity> items) {
                            }

                        }, 1);
                    }
                } else {
                    ToastUtil.shortShow(appContext, "操作失败");
                }

            }

        });
    }

    //cpc 领取任务
    private void receiveTask() {
        showLoadingDialog(appContext);
        RReceiveUploadTaskRequest request = new RReceiveUploadTaskRequest(detailTask.adId);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(appContext, ReceiveTaskResult.class) {
            @Override
            public void onRequestFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                ReceiveTaskResult res = (ReceiveTaskResult) result;
                if (res != null) {
                    if (res.isSuccess()) {
                        // The page moves to the in-progress state locally instead of reloading,
                        // using the server's remaining time when the reply carries data.
                        detailTask.showStatus = 1;
                        if (res.data != null) {
                            remainingSeconds = res.data.remainTime;
                        }
                        updateStatusView();
                        // The search word is copied before the market opens, so the user can paste
                        // it straight into the market's search.
                        ScreenUtil.copyToClipboard(detailTask.copyContent, activity);

                        bindOpenAppListen();
                        // If the market app (marketPackageId) is installed, the market opens with
                        // the floating icon on top. Otherwise openAsoAd takes over. The countdown
                        // is scheduled in both cases.
                        if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.marketPackageId)) {
                            TaskHelper.getInstance().openMarket(activity, detailTask.marketPackageId, detailTask.copyContent);
                            showAsoIcon();
                            LogUtils.e("调用了显示悬浮开始", "开始");
                        } else {
                            TaskNavigatorImpl.getInstance().openAsoAd(activity, detailTask);
                        }
                        scheduleCountdown();
                    } else {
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
        });
    }

    /**
     * Opens the overflow menu under the title bar's right button, but only when none is open. The
     * dismiss listener restores the background, clears the field and rotates the arrow back, so
     * the next tap can open a new popup.
     */
    private void showPopup(View v) {
        if (popupWindow == null) {
            popupWindow = new ActionPopupSimple(activity, popupClickListener, true);
            popupWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, ScreenUtil.dp2px(activity, 10), ScreenUtil.dp2px(activity, 68));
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
     * Every menu tap first closes the popup and resets the arrow, then acts on the view id:
     * customer service, the guide page for the loaded task, or the give-up confirmation.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupWindow.dimBackground(activity, 1f);
            popupWindow.dismiss();
            popupWindow = null;
            titleView.onRotateAnim(false);
            int id = v.getId();
            if (id == R.id.tv_kefu) {
                TaskNavigatorImpl.getInstance().openCustomerService(activity);
            } else if (id == R.id.tv_gonglue && detailTask != null) {
                TaskNavigatorImpl.getInstance().openAnswerWeb(activity, PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType));
            } else if (id == R.id.tv_fangqi) {
                if (!giveUpInProgress) {
                    giveUpInProgress = true;
                    // The dialog's onShow callback is what sends the give-up request for
                    // loadState; its onClick callback does nothing.
                    final TaskConfirmDialog dialog = new TaskConfirmDialog(activity, new DialogActionListener() {
                        @Override
                        public void onClick() {

                        }

                        @Override
                        public void onShow() {
                            TaskRequests.forgetTask(activity, loadState);
                        }
                    });
                    // The dialog is only shown while the activity is alive. The guard flag is
                    // cleared only on this path, right after the texts are set.
                    if (!activity.isFinishing()) {
                        dialog.show();
                        dialog.setTitleText("要狠心放弃吗？");
                        dialog.setContextText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
                        giveUpInProgress = false;
                    }
                }
            }
        }
    };

    /**
     * Central step handler. Without both usage access and overlay permission it shows the
     * permission panel and does nothing else. Otherwise it acts on the step index and
     * detailTask.showStatus. Step 0 receives the task or reopens the market with the search word,
     * step 1 launches the target app, and step 2 only shows hints. Statuses other than -2, 1 and 3
     * are ignored.
     */
    private void handleStatusClick(int subIndex) {
        checkOverlayPermission();
        if (!usageAccessGranted || !overlayGranted) {
            firstDialogView.setVisibility(View.VISIBLE);
            updateRePanel();
        } else {
            if (detailTask != null) {
                switch (subIndex) {
                    case 0:
                        // The search word is copied on every step-0 tap with permissions granted,
                        // before the status is checked.
                        ScreenUtil.copyToClipboard(detailTask.copyContent, activity);
                        if (detailTask.showStatus == -2) {
                            // Receiving is refused while the target app (packageId) is already
                            // installed; the user is asked to uninstall it first and refresh.
                            if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.packageId)) {
                                ToastUtil.shortShow(activity, "请卸载本地任务APP后返回刷新～");
                            } else {
                                receiveTask();
                            }
                        } else if (detailTask.showStatus == 1) {
                            // 绑定应用打开监听服务
                            bindOpenAppListen();
                            if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.marketPackageId)) {

                                // A step-0 tap while in progress binds the icon service if it is
                                // not running, or calls hideAsoIcon if it is, then restarts the
                                // countdown and reopens the market.
                                if (!AsoIconService.isRunning) {
                                    showAsoIcon();
                                    LogUtils.e("调用了显示悬浮开始", "开始");
                                } else {
                                    hideAsoIcon();
                                }
                                scheduleCountdown();
                                TaskHelper.getInstance().openMarket(activity, detailTask.marketPackageId, detailTask.copyContent);
                            } else {
                                scheduleCountdown();
                                TaskNavigatorImpl.getInstance().openAsoAd(activity, detailTask);
                            }
                        } else if (detailTask.showStatus == 3) {
                            ToastUtil.shortShow(activity, "奖励已经发放～");
                        }
                        break;

                    case 1:
                        if (detailTask.showStatus == -2) {
                            ToastUtil.shortShow(activity, "请先完成第一步～");
                        } else if (detailTask.showStatus == 1) {
                            // Step 1 only launches the target app when it is installed, and
                            // schedules the countdown alongside. Otherwise the user is pointed
                            // back to step one.
                            if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.packageId)) {
                                TaskHelper.getInstance().launchPackage(activity, detailTask.packageId);
                                scheduleCountdown();
                            } else {
                                ToastUtil.shortShow(activity, "请先完成第一步～");
                            }
                        } else if (detailTask.showStatus == 3) {
                            ToastUtil.shortShow(activity, "奖励已经发放～");
                        }
                        break;
                    case 2:
                        if (detailTask.showStatus == -2) {
                            ToastUtil.shortShow(activity, "请先完成第一步～");
                        } else if (detailTask.showStatus == 1) {
                            ToastUtil.shortShow(activity, "请按要求完成任务～");
                        } else if (detailTask.showStatus == 3) {
                            ToastUtil.shortShow(activity, "奖励已经发放～");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Asks for phone-state and storage permissions before any data is loaded. The first load
     * happens only on grant, and a denial closes the page.
     */
    private void requestTaskPermissions() {
        List<PermissionEntity> pList = new ArrayList<>();
        pList.add(new PermissionEntity("读取手机状态", "android.permission.READ_PHONE_STATE"));
        pList.add(new PermissionEntity("读写文件", "android.permission.WRITE_EXTERNAL_STORAGE"));
        super.checkPermissions(pList, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                onRefresh();
            }

            @Override
            public void onDenied() {
                LogUtils.e("aaaa没有权限退出", "qqq");
                finish();
            }
        });
    }

    /**
     * Refreshes both inherited permission flags. Overlay permission exists only from API 23 and
     * usage access from API 21; older versions count as granted.
     */
    public void checkOverlayPermission() {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {

            if (!Settings.canDrawOverlays(this)) {
                overlayGranted = false;
            } else {
                overlayGranted = true;
            }
        } else {
            overlayGranted = true;
        }
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            if (hasUsageStats(activity)) {
                usageAccessGranted = true;
            } else {
                usageAccessGranted = false;
            }
        } else {
            usageAccessGranted = true;
        }
    }

    /**
     * Takes a package name and compares it with the task's packageId. Leaving the target app
     * before the time is done shows a keep-playing hint, and entering it for the first time shows
     * a play-as-required hint. Each call then records the match in packageMatched. A matching call
     * for a task that is neither rewarded nor unreceived asks the server how much trial time is
     * left.
     */
    public void checkTaskTime(String packageName) {
        if (detailTask != null) {
            LogUtils.e("aso---------", (!packageName.equals(detailTask.packageId)) + "||" + packageMatched);
            // Both hints depend on the previous call's packageMatched value, so the flag must be
            // updated only after these checks.
            if (!timeExpired && !packageName.equals(detailTask.packageId) && packageMatched) {
                ToastUtil.shortShow(activity, "时间还没到，再试玩一会儿吧~");
            } else if (!timeExpired && packageName.equals(detailTask.packageId) && !packageMatched) {
                ToastUtil.shortShow(activity, "请按要求试玩~");
            }
            if (packageName.equals(detailTask.packageId)) {
                packageMatched = true;
            } else {
                packageMatched = false;
            }
        }
        LogUtils.e("打印接口信息", packageName + "---" + detailTask.packageId + "----" + detailTask.showStatus + "---" + !timeExpired);
        // The time request only goes out for the target package, with a non-empty package id,
        // while the task is in progress and not yet expired. checkIntervalSeconds is sent as the
        // interval.
        if (detailTask != null && TextHelper.isNotNullOrZero(packageName) && TextHelper.isNotNullOrZero(detailTask.packageId) && packageName.equals(detailTask.packageId) && detailTask.showStatus != 3 && detailTask.showStatus != -2 && !timeExpired) {
            AsyncHttpHelper.executeRequest(new RGetTaskAsoDetailTimeRequest(loadState, checkIntervalSeconds, null), new JsonResponseHandler(appContext, TaskAsoDetailTimeResult.class) {
                @Override
                public void onRequestFinish() {
                }

                @Override
                public void onRequestSuccess(BaseResult result) {
                    TaskAsoDetailTimeResult res = (TaskAsoDetailTimeResult) result;
                    if (res != null && res.isSuccess() && res.data != null) {
                        // Server status 1 ends the trial: the flags stop further checks and queue
                        // the progress report for onResume, the page switches to the rewarded
                        // state and the icon is hidden.
                        if (res.data.status == 1) {
                            timeExpired = true;
                            rewardPending = true;
                            ToastUtil.shortShow(activity, "任务已完成，奖励已发放～");
                            detailTask.showStatus = 3;
                            updateStatusView();
                            stopAsoIcon();
                        } else {
                            // Any other status shows the remaining seconds from the server as a
                            // formatted duration.
                            String timeClick = TimeUtils.formatDurationChinese(res.data.remainderSec);
                            ToastUtil.shortShow(activity, "任务体验剩余时间：" + timeClick);
                        }
                    } else {
                        LogUtils.e("任务后台返回", "任务后台返回");
                        // A failed reply with a body sends the task back to the unreceived state
                        // and removes messages 10001, 10002 and 10003 from the handler.
                        if (res != null) {
                            ToastUtil.shortShow(activity, res.msg);
                            detailTask.showStatus = -2;
                            updateStatusView();
                            messageHandler.removeMessages(10001);
                            messageHandler.removeMessages(10002);
                            messageHandler.removeMessages(10003);
                        }
                    }
                }

                @Override
                public void onRequestError() {
                    ToastUtil.shortShow(appContext, "操作失败.");
                }
            });
        }
    }

    /**
     * Sets the loaded task's status to -1 and hands it to the step list; it does nothing before a
     * task is loaded.
     */
    public void resetTaskStatus() {
        if (detailTask != null) {
            detailTask.showStatus = -1;
            if (taskItemsView != null) {
                taskItemsView.setAdapterStatus(detailTask);
            }
        }
    }

    /**
     * Tears down in order: the receiver first, then queued handler messages, then the icon is
     * hidden while the binder is still held. Only after that are the services unbound. Each
     * connection is unbound only if it was created, since binding happens only after a task
     * starts.
     */
    @Override
    protected void onDestroy() {
        //注销广播
        unregisterReceiver(statusReceiver);
        LogUtils.e("service取消了", "ddddddd" + System.currentTimeMillis());
        super.onDestroy();
        messageHandler.removeCallbacksAndMessages(null);
        stopAsoIcon();
        //解绑服务
        if (asoIconConnection != null) {
            LogUtils.e("service取消了", "asoIconServiceConn" + System.currentTimeMillis());
            unbindService(asoIconConnection);
        } else {
            LogUtils.e("service取消了", "asoIconServiceConn =null" + System.currentTimeMillis());
        }
        if (openAppConnection != null) {
            unbindService(openAppConnection);
            LogUtils.e("service取消了", "asoOpenAppListenServiceConn" + System.currentTimeMillis());
        } else {
            LogUtils.e("service取消了", "asoOpenAppListenServiceConn =null" + System.currentTimeMillis());
        }
    }

    /**
     * Marks the page as left, so onResume knows to hide the floating icon and the receiver knows
     * not to keep it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Pull-to-refresh and first-load entry. It sets the inherited pendingRefreshCount to 1 and
     * calls fetchTaskDetail. The detail request runs only from its onCancel callback; onError does
     * nothing.
     */
    @Override
    public void onRefresh() {
        pendingRefreshCount = 1;
        TaskHelper.getInstance().fetchTaskDetail(activity, loadState, true, new StringResultListener() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onCancel() {
                loadTaskDetail();
            }
        });
    }

    /**
     * Shows the countdown row only for status 1. The pending 10003 message is removed before a new
     * one is posted 1000 ms later, so repeated calls keep a single message queued. The step list
     * always gets the current task.
     */
    public void updateStatusView() {
        if (detailTask != null) {
            if (detailTask.showStatus == 1) {
                messageHandler.removeMessages(10003);
                timeLayout.setVisibility(View.VISIBLE);
                messageHandler.sendEmptyMessageDelayed(10003, 1000);
            } else {
                timeLayout.setVisibility(View.GONE);
            }
            taskItemsView.setAdapterStatus(detailTask);
        }
    }

    /**
     * Acts only while the icon service is running and bound, and then calls the service's
     * showFloatIcon.
     */
    public void hideAsoIcon() {
        if (AsoIconService.isRunning) {
            if (asoIconBinder != null) {
                asoIconBinder.getService().showFloatIcon();
            }
        }
    }

    /**
     * Binds the icon service with the task as an extra, but only when it is not already running
     * and a task is loaded; binding failures are caught and logged. The binder arrives later in
     * AsoIconConnection, so hideAsoIcon and stopAsoIcon do nothing until it is connected.
     */
    public void showAsoIcon() {
        if (!AsoIconService.isRunning) {
            try {
                if (detailTask != null) {
                    asoIconConnection = new AsoIconConnection();
                    asoIconIntent = new Intent(activity, AsoIconService.class);
                    asoIconIntent.putExtra("com.belnelin.ttqw.key_data", detailTask);
                    bindService(asoIconIntent, asoIconConnection, BIND_AUTO_CREATE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.e("调用了显示悬浮开始", "失败");
        }
    }

    /**
     * Holds the icon service binder between connect and disconnect. Disconnect clears it, so later
     * calls skip the service instead of using a dead binder.
     */
    public class AsoIconConnection implements ServiceConnection {
        // 服务绑定成功时回调，保存服务传回的 Binder
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            asoIconBinder = (AsoIconService.LocalBinder) service;
        }

        // 服务意外断开时回调
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            asoIconBinder = null;
            LogUtils.e("service取消了asoIconBinder", "asoIconBinder");
        }
    }

    /**
     * Binds the second service with the task as an extra when it is not running and a task is
     * loaded. It is called both when the task is received and on in-progress step-0 taps, and the
     * isRunning check keeps a running service from being bound again.
     */
    public void bindOpenAppListen() {
        if (!OpenAppListenService.isRunning) {
            try {
                if (detailTask != null) {
                    openAppConnection = new OpenAppListenConnection();
                    openAppIntent = new Intent(activity, OpenAppListenService.class);
                    openAppIntent.putExtra("com.belnelin.ttqw.key_data", detailTask);
                    bindService(openAppIntent, openAppConnection, BIND_AUTO_CREATE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same binder lifecycle as AsoIconConnection, for the service bound by bindOpenAppListen.
     */
    public class OpenAppListenConnection implements ServiceConnection {
        // 服务绑定成功时回调，保存服务传回的 Binder
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            openAppBinder = (OpenAppListenService.LocalBinder) service;
        }

        // 服务意外断开时回调
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            openAppBinder = null;
            LogUtils.e("service取消了openAppListenBinder", "openAppListenBinder");
        }
    }

    /**
     * Shows the usage-access row, the overlay row, or both, according to which permission is
     * missing. When both are granted no branch runs and the rows keep their visibility.
     */
    @Override
    public void updateRePanel() {
        if (!usageAccessGranted && !overlayGranted) {
            reOneLayout.setVisibility(View.VISIBLE);
            reTwoLayout.setVisibility(View.VISIBLE);
        } else if (!usageAccessGranted) {
            reOneLayout.setVisibility(View.VISIBLE);
            reTwoLayout.setVisibility(View.GONE);
        } else if (!overlayGranted) {
            reOneLayout.setVisibility(View.GONE);
            reTwoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4047 is the overlay settings screen. The replay of the held-back
        // step click needs both the overlay grant and usage access.
        if (requestCode == 4047 && Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtil.shortShow(activity, "授权失败");
                updateRePanel();
            } else {
                overlayGranted = true;
                ToastUtil.shortShow(activity, "授权成功");
                if (overlayGranted && usageAccessGranted) {
                    firstDialogView.setVisibility(View.GONE);
                    handleStatusClick(pendingStatus);
                } else {
                    updateRePanel();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from settings: while usage access is still missing, both flags are checked
        // again. If both are now granted, the panel closes and the held step is replayed.
        if (!usageAccessGranted) {
            checkOverlayPermission();
            if (overlayGranted && usageAccessGranted) {
                firstDialogView.setVisibility(View.GONE);
                handleStatusClick(pendingStatus);
            } else {
                updateRePanel();
            }
        }
        // Called on every resume so the countdown row and step list match any status change made
        // while the page was in the background.
        updateStatusView();
        // The pending reward report is sent once with progress code 4 for the first step; the flag
        // is cleared first so a later resume does not send it again.
        if (detailTask != null && rewardPending) {
            rewardPending = false;
            LogUtils.e("奖励已发放1", "" + System.currentTimeMillis());
            TaskHelper.getInstance().onUploadProgress(activity, 4, detailTask.adSteps.get(0).stepId, 0, detailTask.adSteps, 0);
        }
        // Returning to the page hides the floating icon, which only needs to show while the user
        // is in the market or the target app.
        if (paused) {
            paused = false;
            LogUtils.e("调用了生命周期关闭悬浮", "8888");
            stopAsoIcon();
        }
    }

    /**
     * Calls the service's hideFloatIcon whenever a binder is held, whether or not the service
     * reports itself running. Only the not-running path catches exceptions.
     */
    public void stopAsoIcon() {
        if (AsoIconService.isRunning) {
            LogUtils.e("调用了生命周期关闭悬浮", "closeAsoIconWindodsk开启");
            if (asoIconBinder != null) {
                LogUtils.e("调用了生命周期关闭悬浮", "绑定开启");
                asoIconBinder.getService().hideFloatIcon();
            }
        } else {
            try {
                LogUtils.e("调用了生命周期关闭悬浮", "closeAsoIconWindodsk开启");
                if (asoIconBinder != null) {
                    LogUtils.e("调用了生命周期关闭悬浮", "绑定开启");
                    asoIconBinder.getService().hideFloatIcon();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the page's own clicks after the base class: the two panel rows open the usage-access
     * settings and request overlay permission, and the guide row opens the guide page only when a
     * guide key was found.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_one) {
            openUsageAccessSettings(activity);
        } else if (id == R.id.tv_two) {
            requestOverlayPermission(activity);
        } else if (id == R.id.ll_gognlue) {
            if (TextHelper.isNotNullOrZero(guideKey)) {
                TaskNavigatorImpl.getInstance().openUrlPage(activity, guideKey);
            }
        }
    }

}
