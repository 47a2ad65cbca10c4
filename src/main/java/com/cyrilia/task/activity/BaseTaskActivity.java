/*
 * Serves as the shared base for task screens: it registers a broadcast receiver in onCreate and
 * unregisters it in onDestroy, tracks overlay and usage-access permission state, and drives three
 * timed loops through one main-thread Handler. Foreground polling alternates message 10002, which
 * starts a background lookup of the top package, and 10001, which receives that result, hands it
 * to the matching subclass and schedules the next lookup. Message 10003 counts remainingSeconds
 * down into countdownText once a second, while 300321 and 300322 show or remove the floating
 * window each second depending on whether the foreground package equals topPackageName.
 * Accelerometer readings and touch fields are kept in fields and uploaded with device info on
 * request, and subclasses must create the views and panels these methods touch before calling
 * them.
 */
package com.cyrilia.task.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.ActivityCallback;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.cash.OneCashActivity;
import com.cyrilia.task.cpl.activity.CplGameActivity;
import com.cyrilia.task.cpl.activity.CplGameRuleActivity;
import com.cyrilia.task.db.TaskDownApkDao;
import com.cyrilia.task.dialog.TaskMoreCapAnswerDialog;
import com.cyrilia.task.dialog.TaskMoreCapDialog;
import com.cyrilia.task.dialog.TaskOneAnswerStatusDialog;
import com.cyrilia.task.dialog.TaskOneCpaDialog;
import com.cyrilia.task.dialog.TaskPhotoDialog;
import com.cyrilia.task.dialog.TicketRewardDialog;
import com.cyrilia.task.dialog.PassedTaskDialog;
import com.cyrilia.task.entity.AdVideoEntity;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.SuspensionEntity;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskTimeEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.entity.XuanfuDataInfoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskTimeRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskTimeResult;
import com.cyrilia.task.invite.InviteTaskActivity;
import com.cyrilia.task.manager.FileUriProvider;
import com.cyrilia.task.manager.PermissionHelper;
import com.cyrilia.task.manager.TaskDownloadController;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.ui.dialog.FinishDialog;
import com.cyrilia.task.util.DeviceIdUtils;
import com.cyrilia.task.util.KeyboardLayoutFixer;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.MyProgressView;
import com.cyrilia.task.widget.TaskGuideHelper;
import com.cyrilia.task.widget.FloatWindowManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.dialog.LoadingDialog;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;
import com.umeng.analytics.MobclickAgent;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * onClick is left empty here, so the first-dialog views wired in initFirstDialogViews only react
 * in subclasses that override it; many public fields are plain shared state that the handler and
 * subclasses read and write directly.
 */
public class BaseTaskActivity extends AppCompatActivity implements ActivityCallback, View.OnClickListener {
    /**
     * Both references are assigned to this in onCreate and stay null before it, so no helper here
     * that uses them may run earlier.
     */
    protected Context appContext;
    protected Activity activity;
    protected int loadState;
    protected int pageSize = 10;
    public int pageType;
    public int taskKey;
    public AdVideoEntity adVideo;
    public List<TaskUploadStepEntity> uploadSteps;
    public List<TaskCpaFinishEntity> cpaFinishList;
    /**
     * 权限获取
     */
    public PermissionHelper permissionRequester;
    public TaskOneCpaDialog cpaDialog;
    public TaskMoreCapDialog moreCapDialog;
    public PassedTaskDialog passedDialog;
    public TaskOneAnswerStatusDialog answerStatusDialog;
    public TaskDownApkDao downApkDao;
    public TaskMoreCapAnswerDialog moreCapAnswerDialog;
    public TaskPhotoDialog photoDialog;
    public RelativeLayout reOneLayout;
    public RelativeLayout reTwoLayout;

    protected SwipeRefreshLayout refreshLayout;

    /**
     * Hold the latest accelerometer x, y and z values, frozen while sensorLocked is true, and are
     * sent by reportTaskAction.
     */
    public float sensorX;
    public float sensorY;
    public float sensorZ;
    public TextView tvOne;
    public TextView tvTwo;
    public TextView nameLabel; // tv_name
    public TextView tagLabel; // tv_tag
    public TextView desLabel; // tv_des
    public TextView taskUploadLabel; // tv_task_upload
    public int tabIndex = 0;
    public TextView taskOneLabel; // tv_task_one
    public TextView taskTwoLabel; // tv_task_two
    public TextView taskThreeLabel; // tv_task_three
    public boolean isTaskStarted;
    public TextView taskFourLabel; // tv_task_four
    public TextView cardLabel; // tv_card
    public TextView timeLabel;
    public TextView priceLabel; // tv_price
    public TextView tagTopLabel; // tv_tag_top
    public LinearLayout cardLayout; // layout_card
    public boolean flagL;
    public boolean otherUser; // user is not one of ours (TaskHelper.notifyNoData)
    public boolean guideChecked;
    public boolean flagS;
    public boolean btnCopy;
    public int counterR;

    public boolean isDownloading;
    public boolean isInstalled;
    public boolean isFirstLoad;
    public float progressPercent;
    /**
     * Seconds left in the countdown driven by message 10003; each tick shows the value, then
     * decrements it by one.
     */
    public int remainingSeconds;
    /**
     * Delay between foreground-package checks, multiplied by 1000 when posted, so the default 10
     * gives a 10000 ms gap.
     */
    public int checkIntervalSeconds = 10;
    public int retryCount;

    public ImageView imgText;
    public SimpleDraweeView coverImage;
    public TitleView titleView;

    public SensorManager sensorManager;
    public Sensor accelerometer;
    /**
     * While true the sensor listener skips updates, so the values captured at that moment are what
     * gets uploaded.
     */
    public boolean sensorLocked;
    /**
     * Kept as a String, unlike touchX and touchY, because it is passed as-is to uploadDeviceInfo.
     */
    public String touchDownX;
    public int touchY;
    public int touchX;
    /**
     * Filled in onCreate and used by initFirstDialogViews to size the permission panels.
     */
    public int screenHeight;
    /**
     * Registered in onCreate for many actions, but only the five matched below change anything;
     * any other registered action is only logged.
     */
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.e("onReceive", intent.getAction() + "");
            // The close-app action finishes every screen built on this base, whatever its
            // subclass.
            if (intent.getAction().equals("com.belnelin.ttqw.action_close_app")) {
                finish();
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_close_answer_activity")) {
                // Only the answer screen closes on this action; other subclasses ignore it.
                if (BaseTaskActivity.this instanceof DetailAnswerActivity) {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_to_task_activity")) {
                // Closes the four CPA, CPL and answer detail screens so the task list can come to
                // the front.
                if (BaseTaskActivity.this instanceof DetailCpaActivity || BaseTaskActivity.this instanceof DetailCplActivity || BaseTaskActivity.this instanceof DetailAnswerActivity || BaseTaskActivity.this instanceof DetailAnswerUrlActivity) {
                    finish();
                }
            } else if (intent.getAction().equals("com.belnelin.ttqw.action_xuanfu_view")) {
                // The subclass check only adds a log entry; the floating-window check below is
                // restarted for every subclass.
                if (BaseTaskActivity.this instanceof DetailCpaActivity || BaseTaskActivity.this instanceof DetailAnswerActivity || BaseTaskActivity.this instanceof DetailAnswerUrlActivity || BaseTaskActivity.this instanceof DetailUploadOnestepActivity ||
                        BaseTaskActivity.this instanceof TaskUploadItemActivity || BaseTaskActivity.this instanceof DetailCpaUrlActivity || BaseTaskActivity.this instanceof DetailUploadManystepsActivity) {
                    LogUtils.e(activityName, "ACTION_XUANFU_VIEW");
                }
                // Removing before posting keeps a single pending 300321, so repeated broadcasts do
                // not stack several one-second loops.
                messageHandler.removeMessages(300321);
                messageHandler.sendEmptyMessageDelayed(300321, 1000);
            } else if (intent.getAction().equals("action_show_task_shanhu_finish")) {
                showFinishDialog();
            }
        }
    };
    public int screenDensity;
    protected Fragment currentFragment = null;
    protected List<Fragment> fragmentList;
    protected int fragmentIndex = -1;
    private boolean backFlag = false;

    /**
     * The three visibility helpers skip null entries, so views a layout lacks can be passed
     * without a check.
     */
    public void showViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void goneViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void invisibleViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Default does nothing; subclasses that request tickets override it to receive the list and
     * the card.
     */
    public void onTicketLoaded(boolean otherUser, List<TicketEntity> ticketList,
                               CardTomorrowEntity card) {
        // 子类重写此方法处理小票结果
    }

    public boolean immersionEnabled = true;
    protected int pendingRefreshCount = 0; // 待完成的刷新任务计数

    /**
     * Each finished refresh task lowers the counter and only the last one stops the spinner and
     * loading dialog; with pendingRefreshCount set to 2, the first call leaves it at 1 and does
     * nothing, the second brings it to 0 and stops both. refreshLayout must already be set.
     */
    public void finishRefreshTask() {
        pendingRefreshCount--;
        if (pendingRefreshCount <= 0) {
            refreshLayout.setRefreshing(false);
            dismissLoadingDialog();
        }
    }

    /**
     * Exceptions from dismissing, such as a window that is already gone, are swallowed so cleanup
     * never stops the caller.
     */
    protected void dismissLoadingDialog() {
        try {
            Dialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dismiss();
                // Clearing the reference makes the next showLoadingDialog build a new dialog; a
                // dialog that was not showing keeps its reference and is reused.
                loadingDialog = null;
            }
        } catch (Exception ignored) {
        }
    }

    public LinearLayout bottomLayout;
    public TextView rewardLabel;
    public MyProgressView progressView;
    public float progressAlpha = 0;
    public FinishDialog finishDialog;
    public String topPackageName;
    protected String extraTag = "";
    protected boolean refreshing = false;
    public View firstDialogView;
    public int firstDialogImageHeight;

    public TextView operateLabel;
    public LoadingDialog loadingDialog;
    public boolean dialogShown;
    public boolean overlayGranted;

    public TextView titleLabel;
    public boolean usageAccessGranted;

    /**
     * The dialog is reused while it exists; the dismiss listener clears it so the next call builds
     * a new one from the task data currently held in PreferenceHelper.
     */
    private void showFinishDialog() {
        if (finishDialog == null) {
            finishDialog = new FinishDialog(activity, PreferenceHelper.getInstance().getTaskData(activity), null);
        }
        // Showing a dialog on a finishing activity would fail to attach its window, and a second
        // show on a visible dialog is skipped.
        if (!activity.isFinishing() && !finishDialog.isShowing()) {
            finishDialog.show();
        }
        finishDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finishDialog = null;
            }
        });
    }

    public TextView topListLabel;

    public String currentTopPackage;

    /**
     * Empty hooks that subclasses override; this base never calls them itself.
     */
    protected void initData2() {
    }

    protected void initListeners() {
    }

    public void onCountChanged(int count) {
    }

    public void loadData() {
    }

    public int firstDialogPanelHeight;

    /**
     * Needs screenHeight from onCreate and a layout holding these ids, so it must run after
     * setContentView. Both sizes keep fixed ratios with integer division: if screenHeight is 1920
     * and 198 dp is 594 px, the image value is 1326 and 1326 * 21 / 179 gives 155; with 50 dp as
     * 150 px the panel value is 1770 and 1770 * 200 / 325 gives 1089.
     */
    public void initFirstDialogViews() {
        firstDialogImageHeight = screenHeight - ScreenUtil.dpToPx(activity, 198);
        firstDialogPanelHeight = screenHeight - ScreenUtil.dpToPx(activity, 50);
        firstDialogView = findViewById(R.id.rl_first_dialog);
        imgText = (ImageView) findViewById(R.id.img_text);
        reOneLayout = (RelativeLayout) findViewById(R.id.re_one);
        reTwoLayout = (RelativeLayout) findViewById(R.id.re_two);
        tvOne = (TextView) findViewById(R.id.tv_one);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        // Clicks land in onClick, which does nothing in this base and must be overridden to act on
        // them.
        tvOne.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        firstDialogView.setOnClickListener(this);
        ScreenUtil.setViewSize(activity, imgText, firstDialogImageHeight, (firstDialogImageHeight * 21 / 179));
        ScreenUtil.setViewSize(activity, reOneLayout, firstDialogPanelHeight, (firstDialogPanelHeight * 200 / 325));
        ScreenUtil.setViewSize(activity, reTwoLayout, firstDialogPanelHeight, (firstDialogPanelHeight * 200 / 325));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The flag is set before launching, so it is true even when no settings screen exists and the
     * launch fails; NEW_TASK lets the passed context be a non-activity one.
     */
    public void openUsageAccessSettings(Context context) {
        usageAccessRequested = true;
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("获取权限失败", "Start usage access settings activity fail!");
        }
    }

    /**
     * Only needed from Marshmallow on, where overlays require a grant; the result returns with
     * code 4047 and is handled by refreshOverlayState in onActivityResult. The package comes from
     * this activity, not from the passed context.
     */
    public void requestOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 4047);
            }
        }
    }

    /**
     * The helper is built once with the first callback; later calls reuse that instance, so a
     * callback passed on a later call is not handed to it.
     */
    public void checkPermissions(List<PermissionEntity> permissions, PermissionHelper.PermissionCallback callback) {
        if (permissionRequester == null) {
            permissionRequester = new PermissionHelper(this, callback);
        }
        permissionRequester.checkPermissions(permissions);
    }

    /**
     * The lookup runs on a new thread and its result goes back through sendTopActivityMessage to
     * the main-thread handler as message 10001. Before Lollipop the package comes from the top
     * activity of the first running task.
     */
    public void checkTopActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    currentTopPackage = TaskHelper.getInstance().getTopAppPackage(activityName, activity);
                    sendTopActivityMessage(currentTopPackage);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
                    ComponentName componentName = runningTaskInfo.topActivity;
                    currentTopPackage = componentName.getPackageName();
                    sendTopActivityMessage(currentTopPackage);
                }
            }).start();
        }
    }

    /**
     * Same lookup as checkTopActivity, but the result is posted as 300322 for the floating-window
     * loop, and on Lollipop and later the application context is used.
     */
    public void checkTopActivityForFloat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    currentTopPackage = TaskHelper.getInstance().getTopAppPackage(activityName, BaseApplication.getInstance());
                    sendFloatPackageMessage(currentTopPackage);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
                    ComponentName componentName = runningTaskInfo.topActivity;
                    currentTopPackage = componentName.getPackageName();
                    sendFloatPackageMessage(currentTopPackage);
                }
            }).start();
        }
    }

    /**
     * Registers only while sensorManager is null, so repeated calls add no second listener;
     * onDestroy unregisters and clears it, allowing a later registration.
     */
    public void registerSensor() {
        if (sensorManager == null) {
            sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * For an accelerometer event, values 0, 1 and 2 are the x, y and z accelerations.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            if (!sensorLocked) {
                sensorX = values[0];
                sensorY = values[1];
                sensorZ = values[2];
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public TaskEntity task;
    public int stepCount;

    /**
     * Sends the last touch fields and accelerometer values with the device info; the outcome is
     * delivered to resultListener.
     */
    public void reportTaskAction(Activity activity, StringResultListener resultListener) {
        TaskHelper.getInstance().uploadDeviceInfo(activity, touchDownX, touchX, sensorX, sensorY, sensorZ,
                resultListener);
    }

    /**
     * timeRequestPending is cleared in onRequestFinish but never set here, so callers raise it
     * before calling if they use it as a guard.
     */
    public void requestTaskTime(final int code, int taskId) {
        AsyncHttpHelper.executeRequest(new RGetTaskTimeRequest(taskId, code),
                new JsonResponseHandler(activity, TaskTimeResult.class) {

                    @Override
                    public void onRequestFinish() {
                        super.onRequestFinish();
                        BaseTaskActivity.this.timeRequestPending = false;
                    }

                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        super.onRequestSuccess(result);
                        TaskTimeResult timeResult = (TaskTimeResult) result;
                        // A toast appears only when the request succeeded, status is not 1 and
                        // seconds remain.
                        if (timeResult != null && timeResult.success && timeResult.data != null && timeResult.data.status != 1) {
                            if (timeResult.data.remainderSec > 0) {
                                // Minutes are rounded up: 150 seconds gives min 2 with 30 left
                                // over, so the toast asks for 3 minutes, while 120 seconds asks
                                // for exactly 2.
                                int min = timeResult.data.remainderSec / 60;
                                if (timeResult.data.remainderSec % 60 == 0) {
                                    ToastUtil.shortShow(BaseTaskActivity.this.activity, "时间还没到，请按要求再体验" + min + "分钟哦～");
                                } else {
                                    ToastUtil.shortShow(BaseTaskActivity.this.activity, "时间还没到，请按要求再体验" + (min + 1) + "分钟哦～");
                                }
                            }
                        }
                    }
                });
    }

    public boolean timeRequestPending;

    public int currentStep;

    public boolean usageAccessRequested;
    public XuanfuDataInfoEntity floatData;

    public TaskDownloadController taskPanel;
    public boolean finishHandled;
    public String activityName;

    /**
     * On Lollipop and later the state is refreshed and taskPanel is called without a null check,
     * so it must exist; below Lollipop the guide is skipped outright.
     */
    public void updateTaskPanelForSdk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            refreshPermissionState();
            if (overlayGranted && usageAccessGranted) {
                taskPanel.setSkipGuide(true);
            } else {
                taskPanel.setSkipGuide(false);
            }
        } else {
            if (taskPanel != null) {
                taskPanel.setSkipGuide(true);
            }
        }
    }

    /**
     * Uses the cached flags without refreshing them, so call refreshPermissionState first when the
     * state may have changed.
     */
    public void applyPermissionState() {
        if (usageAccessGranted && overlayGranted) {
            if (taskPanel != null) {
                taskPanel.setSkipGuide(true);
            }
        } else {
            if (taskPanel != null) {
                taskPanel.setSkipGuide(false);
            }
        }
    }

    /**
     * Below Marshmallow overlays need no runtime grant and below Lollipop usage stats are not
     * checked, so both count as granted there.
     */
    public void refreshPermissionState() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            overlayGranted = Settings.canDrawOverlays(this);
        } else {
            overlayGranted = true;
        }
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            usageAccessGranted = hasUsageStats(activity);
        } else {
            usageAccessGranted = true;
        }
    }

    /**
     * Runs when the overlay settings screen returns; firstDialogView must already be found by
     * initFirstDialogViews.
     */
    public void refreshOverlayState() {
        refreshPermissionState();
        if (overlayGranted && usageAccessGranted) {
            firstDialogView.setVisibility(View.GONE);
            if (taskPanel != null) {
                taskPanel.setSkipGuide(true);
            }
        } else {
            updateRePanel();
        }
    }

    // reOneLayout 对应使用情况访问权限，reTwoLayout 对应悬浮窗权限
    public void updateRePanel() {
        // Acts only while the permission panel is visible: each missing permission shows its
        // layout, and when both are granted the whole panel is hidden.
        if (firstDialogView.getVisibility() == View.VISIBLE) {
            if (!usageAccessGranted && !overlayGranted) {
                reOneLayout.setVisibility(View.VISIBLE);
                reTwoLayout.setVisibility(View.VISIBLE);
            } else if (!usageAccessGranted) {
                reOneLayout.setVisibility(View.VISIBLE);
                reTwoLayout.setVisibility(View.GONE);
            } else if (!overlayGranted) {
                reOneLayout.setVisibility(View.GONE);
                reTwoLayout.setVisibility(View.VISIBLE);
            } else {
                firstDialogView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With both permissions granted the task action runs at once; otherwise the panel opens with
     * the layouts for the missing grants.
     */
    public void showPermissionGuide() {
        refreshPermissionState();
        if (overlayGranted && usageAccessGranted) {
            if (taskPanel != null) {
                taskPanel.setSkipGuide(true);
                taskPanel.performAction();
            }
        } else {
            firstDialogView.setVisibility(View.VISIBLE);
            updateRePanel();
        }
    }

    /**
     * Relies on the cached overlayGranted and hides the usage-access layout so only the overlay
     * step is shown.
     */
    public void showOverlayGuide() {
        if (!overlayGranted) {
            reOneLayout.setVisibility(View.GONE);
            reTwoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The context argument is not used; the dialog is bound to this activity and is not shown
     * while the activity is finishing.
     */
    public void showLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        if (!activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The first entry whose stepId matches decides the result; an empty list or no match gives 0.
     * For entries with stepId 3 and todayTaskDone 1, asking for step 3 returns 1 and for step 5
     * returns 0. A null list throws.
     */
    public int findTodayTaskDone(int stepId, List<TaskCpaFinishEntity> list) {
        for (TaskCpaFinishEntity entity : list) {
            if (entity.stepId == stepId) {
                return entity.todayTaskDone;
            }
        }
        return 0;
    }

    /**
     * Built during construction on the main thread, so every message, including results posted
     * from the lookup threads, is handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String text = "";
            if (msg.what == 10001) {
                // 收到前台应用包名，并安排下一次检测
                String pakageName = (String) msg.obj;
                // The next check is scheduled before the result is examined, so the polling loop
                // keeps running even when the lookup returned an empty package.
                messageHandler.sendEmptyMessageDelayed(10002, checkIntervalSeconds * 1000);
                // Empty results are dropped; otherwise the package goes to whichever supported
                // detail subclass this is, and other subclasses ignore it.
                if (TextHelper.isNotNullOrZero(pakageName)) {
                    if (activity instanceof DetailCpaActivity) {
                        ((DetailCpaActivity) activity).onForegroundPackageChanged(pakageName);
                    } else if (activity instanceof DetailAnswerActivity) {
                        ((DetailAnswerActivity) activity).checkPackage(pakageName);
                    } else if (activity instanceof DetailAsoTaskActivity) {
                        ((DetailAsoTaskActivity) activity).checkTaskTime(pakageName);
                    } else if (activity instanceof DetailTaskTypeMoreActivity) {
                        ((DetailTaskTypeMoreActivity) activity).onPackageChecked(pakageName);
                    } else if (activity instanceof DetailCpaUrlActivity) {
                        ((DetailCpaUrlActivity) activity).checkInstalledPackage(pakageName);
                    } else if (activity instanceof DetailAnswerUrlActivity) {
                        ((DetailAnswerUrlActivity) activity).checkPackageInstalled(pakageName);
                    }
                }
            } else if (msg.what == 10002) {
                // Each 10002 starts a new foreground lookup, which posts back a 10001. Together
                // they form the polling cycle.
                if (activity instanceof DetailCpaActivity) {
                    checkTopActivity();
                } else if (activity instanceof DetailAnswerActivity) {
                    checkTopActivity();
                } else if (activity instanceof DetailAsoTaskActivity) {
                    checkTopActivity();
                } else if (activity instanceof DetailTaskTypeMoreActivity) {
                    checkTopActivity();
                } else if (activity instanceof DetailCpaUrlActivity) {
                    checkTopActivity();
                } else if (activity instanceof DetailAnswerUrlActivity) {
                    checkTopActivity();
                }
            } else if (msg.what == 10003) {
                // 任务倒计时，每秒刷新一次
                if (remainingSeconds <= 0) {
                    // Once the time is up, the subclass resets its task and the expired message is
                    // shown; no further 10003 is posted, so the countdown stops. A subclass not
                    // listed leaves text empty, which blanks the label.
                    if (activity instanceof DetailCpaActivity) {
                        ((DetailCpaActivity) activity).onRefresh();
                        text = "已经到达任务截止时间，请重新开始";
                    } else if (activity instanceof DetailAnswerActivity) {
                        ((DetailAnswerActivity) activity).onRefresh();
                        text = "已经到达任务截止时间，请重新开始";
                    } else if (activity instanceof DetailAsoTaskActivity) {
                        ((DetailAsoTaskActivity) activity).resetTaskStatus();
                        text = "已过期请重新开始";
                    } else if (activity instanceof DetailTaskTypeMoreActivity) {
                        ((DetailTaskTypeMoreActivity) activity).resetShowStatus();
                        text = "已过期请重新开始";
                    } else if (activity instanceof DetailCpaUrlActivity) {
                        ((DetailCpaUrlActivity) activity).onRefresh();
                        text = "已过期请重新开始";
                    }
                } else {
                    // 125 seconds shows minutes and seconds as 2 and 5, then drops to 124 and
                    // reposts one second later; below 60 only the seconds part is shown.
                    text = "剩余时间：";
                    if (remainingSeconds >= 60) {
                        text = text + remainingSeconds / 60 + "分";
                    }
                    text = text + remainingSeconds % 60 + "秒";
                    remainingSeconds--;
                    messageHandler.sendEmptyMessageDelayed(10003, 1000);
                }
                // countdownText must be set by the subclass before any 10003 is posted, as every
                // branch writes to it.
                countdownText.setText(text);
            } else if (msg.what == 300321) {
                LogUtils.e("是否显示悬浮", topPackageName + "");
                // With no topPackageName nothing is looked up and nothing reschedules, so the
                // floating-window loop stops.
                if (TextHelper.isNotNullOrZero(topPackageName)) {
                    checkTopActivityForFloat();
                }
            } else if (msg.what == 300322) {
                // 根据前台应用包名显示或关闭悬浮窗
                String pakageName = (String) msg.obj;
                LogUtils.e("悬浮的包名===", pakageName);
                // The window is shown when the foreground package is the task's target package and
                // not this app, or when the lookup reports the system package android.
                if ((TextHelper.isNotNullOrZero(pakageName) && !pakageName.equals("com.belnelin.ttqw") && topPackageName.equals(pakageName)) ||
                           pakageName.equals("android")) {
                    if (null != floatWindow) {
                        // Building happens only while the window is hidden, so the once-a-second
                        // ticks do not rebuild a window that is already showing.
                        if (!floatWindow.isVisible()) {
                            // Layout params and data are applied before showSmallView, so that the
                            // small view is built with the current floatData.
                            floatWindow.initLayoutParams(null);
                            if (null != floatData) {
                                floatWindow.setData(floatData);
                            }
                            floatWindow.removeViews();
                            floatWindow.showSmallView();
                            LogUtils.e("悬浮aaa", "aaaa");
                        } else {

                            LogUtils.e("悬浮ccccc", "ccccc");
                        }
                    }
                    // Both outcomes post 300321 one second later, so the loop keeps checking until
                    // topPackageName is empty or onDestroy clears the handler.
                    messageHandler.removeMessages(300321);
                    messageHandler.sendEmptyMessageDelayed(300321, 1000);
                } else {
                    LogUtils.e("悬浮关闭bbbbb", "bbbbb");
                    if (floatWindow != null) {
                        floatWindow.removeViews();
                    } else {
                        // After onDestroy nulls floatWindow the shared instance is used, so views
                        // are still removed.
                        FloatWindowManager.getInstance(activity).removeViews();
                    }
                    messageHandler.removeMessages(300321);
                    messageHandler.sendEmptyMessageDelayed(300321, 1000);
                }
            }
        }
    };

    /**
     * Called from the lookup thread; dropping a pending 300322 first means only the newest package
     * is handled.
     */
    public void sendFloatPackageMessage(String pakageName) {
        messageHandler.removeMessages(300322);
        Message msg = new Message();
        msg.obj = pakageName;
        msg.what = 300322;
        messageHandler.sendMessage(msg);
    }

    /**
     * Called from the lookup thread; a pending 10001 is replaced so the handler sees only the
     * latest foreground package.
     */
    public void sendTopActivityMessage(String pakageName) {
        messageHandler.removeMessages(10001);
        Message msg = new Message();
        msg.obj = pakageName;
        msg.what = 10001;
        messageHandler.sendMessage(msg);
    }

    /**
     * Posts 10002 one second later, which starts the foreground polling loop; the 10003 countdown
     * is not started by this method.
     */
    public void scheduleCountdown() {
        messageHandler.removeMessages(10002);
        messageHandler.sendEmptyMessageDelayed(10002, 1000);
    }

    public boolean overlayRequested;
    public FloatWindowManager floatWindow;
    public List<SuspensionEntity> suspensionList;
    public boolean suspensionLoaded;
    public TicketRewardDialog suspensionDialog;
    public TextView countdownText;

    /**
     * dialogShown is set before the guide opens, marking it as shown even if the guide never
     * displays.
     */
    public void showTaskDialog(GuideStepListener listener) {
        dialogShown = true;
        TaskGuideHelper.getInstance().showForgetGuide(activity, listener);
    }

    /**
     * Subclass field initializers run before onCreate, so a subclass can set immersionEnabled or
     * extraTag there and have them used below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RichText.initCacheDir(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.belnelin.ttqw.action_close_app");
        intentFilter.addAction("com.belnelin.ttqw.action_lose_account");
        intentFilter.addAction("com.belnelin.ttqw.action_login_changed");
        intentFilter.addAction("com.belnelin.ttqw.action_to_cpl");
        intentFilter.addAction("com.belnelin.ttqw.action_to_doing");
        intentFilter.addAction("com.belnelin.ttqw.action_to_upload");
        intentFilter.addAction("com.belnelin.ttqw.action_to_star");
        intentFilter.addAction("com.belnelin.ttqw.action_to_my");
        intentFilter.addAction("com.belnelin.ttqw.action_to_daka_shapr");
        intentFilter.addAction("com.belnelin.ttqw.action_to_daka_success");
        intentFilter.addAction("com.belnelin.ttqw.action_to_daren_dialog");
        intentFilter.addAction("com.belnelin.ttqw.action_close_answer_activity");
        intentFilter.addAction("com.belnelin.ttqw.action_jingcai_activity");
        intentFilter.addAction("com.belnelin.ttqw.action_jingcai_activity1");

        intentFilter.addAction("com.belnelin.ttqw.action_to_main");
        intentFilter.addAction("com.belnelin.ttqw.action_to_task_activity");
        intentFilter.addAction("com.belnelin.ttqw.action_xuanfu_view");
        intentFilter.addAction("com.belnelin.ttqw.action_to_everyday_hongbao");
        intentFilter.addAction("action_show_task_shanhu_finish");
        // Matched by unregisterReceiver in onDestroy; every action the receiver tests is in this
        // filter.
        registerReceiver(closeReceiver, intentFilter);
        if (KeyboardLayoutFixer.hasNavigationBar(this)) {
            KeyboardLayoutFixer.fixKeyboardLayout(this.findViewById(android.R.id.content));
        }
        appContext = this;
        activity = this;
        floatWindow = FloatWindowManager.getInstance(this);
        screenDensity = FileUriProvider.getScreenDensity(activity);
        screenHeight = ScreenUtil.getScreenHeight(activity);
        activityName = this.getClass().getName();
        // Keeps the simple class name, so a fully qualified name ending in DetailCpaActivity
        // becomes DetailCpaActivity before it is stored and reported with type 1.
        activityName = activityName.substring(activityName.lastIndexOf(".") + 1);
        PreferenceHelper.getInstance().putString(activity, "ACTIVITYNAME", activityName);
        TaskRequests.setStatis(this, activityName, 1, extraTag);
        if (immersionEnabled) {
            if (this instanceof DetailAnswerActivity
                    || this instanceof DetailCpaActivity
                    || this instanceof DetailUploadManystepsActivity
                    || this instanceof DetailUploadOnestepActivity
                    || this instanceof DetailCplActivity
                    || this instanceof DetailCplAndCpaActivity
                    || this instanceof DetailCpaAfterActivity
                    || this instanceof DetailAnswerUrlActivity
                    || this instanceof GonglueAcitivty
                    || this instanceof DetailAsoTaskActivity
                    || this instanceof DetailTaskTypeMoreActivity
                    || this instanceof OneCashActivity
                    || this instanceof InviteTaskActivity
                    || this instanceof CplGameActivity
                    || this instanceof CplGameRuleActivity
            ) {
                // Detail and game screens draw under a transparent bar with light icons; the photo
                // screen hides the bars, HelpActivity keeps the system default, and every other
                // screen gets a white bar with dark icons.
                ImmersionBar.with(this).reset()
                        .statusBarDarkFont(false, 0.5f).fitsSystemWindows(false).init();
            } else if (this instanceof AnswerPhotoActivity) {
                ImmersionBar.with(this).reset()
                        .hideBar(BarHide.FLAG_HIDE_BAR).fitsSystemWindows(true).init();
            } else if (!(this instanceof HelpActivity)) {
                ImmersionBar.with(this).reset()
                        .statusBarColor(R.color.white)
                        .statusBarDarkFont(true, 0.5f).keyboardEnable(true)
                        .navigationBarColor(R.color.black)
                        .fitsSystemWindows(true).init();
            }
        }
    }

    /**
     * Treats a non-empty usage list from time 0 to now as proof of access, since the system
     * returns no entries when this app lacks usage access.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean hasUsageStats(Context context) {
        long currentTimeInMillis = System.currentTimeMillis();
        UsageStatsManager usageStatsManager;
        usageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);

        List<UsageStats> list = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, currentTimeInMillis);
        if (list == null || list.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        AsyncHttpHelper.init(activity);
        // Unregistered before super.onDestroy, pairing with the registration in onCreate.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
        // Removes the floating views and drops the reference so later handler work falls back to
        // the shared instance.
        FloatWindowManager.getInstance(activity).removeViews();
        floatWindow = null;
        if (messageHandler != null) {
            // Clearing all messages ends the polling, countdown and floating-window loops at once.
            messageHandler.removeCallbacksAndMessages(null);
        }
        RichText.recycle();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
            sensorManager = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 16425 is the permission request code whose results are forwarded to the helper.
        if (requestCode == 16425) {
            // 权限请求结果回调
            if (permissionRequester != null) {
                permissionRequester.onRequestPermissionsResult(permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16432 marks a return from a settings screen, so the helper checks its permissions again.
        if (requestCode == 16432) {
            // 设置界面返回，重新检查权限
            if (permissionRequester != null) {
                permissionRequester.recheckPermissions();
            }
        } else if (requestCode == 16469) {
            // 设备id，重新检查
            PermissionHelper.PermissionCallback callback = permissionRequester.getCallback();
            if (TextHelper.isNotNullOrZero(DeviceIdUtils.getDeviceId(activity))) {
                // 检查成功
                if (callback != null) {
                    callback.onGranted();
                }
            } else {
                // 检查失败
                if (callback != null) {
                    callback.onDenied();
                }
            }
        } else if (requestCode == 4047) {
            //悬浮权限判断
            refreshOverlayState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // resumed is reset on every resume, and floating views are removed through both references
        // so no overlay stays over this screen while it is in front.
        resumed = false;
        if (floatWindow != null) {
            floatWindow.removeViews();
        }
        FloatWindowManager.getInstance(activity).removeViews();
    }

    public boolean resumed;

}
