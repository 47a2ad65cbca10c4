/*
 * Drives the download-and-install button for one task. It works out whether the task's app is
 * installed with a matching channel, already downloaded, or still to be fetched, then draws the
 * matching button on a MyProgressView and acts on clicks. Download progress lives in a TaskDownApk
 * database row keyed by adId, which lets refreshButton tell a complete file from a partial one and
 * offer to continue. refreshButton or refreshMarketButton must run after a task is set, because it
 * computes downloadFilePath and state, and the click handlers and download methods read both. The
 * flags downloading, started and finished, and the values progress and totalSize, are shared
 * between the click path and the HTTP callbacks.
 */
package com.cyrilia.task.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrilia.task.ActivityCallback;
import com.cyrilia.task.R;
import com.cyrilia.task.activity.DetailAnswerActivity;
import com.cyrilia.task.activity.DetailAnswerUrlActivity;
import com.cyrilia.task.activity.DetailCpaActivity;
import com.cyrilia.task.activity.DetailCpaUrlActivity;
import com.cyrilia.task.activity.DetailTaskTypeMoreActivity;
import com.cyrilia.task.activity.DetailUploadManystepsActivity;
import com.cyrilia.task.activity.DetailUploadOnestepActivity;
import com.cyrilia.task.activity.HelpActivity;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.db.TaskDbManager;
import com.cyrilia.task.db.TaskDownApk;
import com.cyrilia.task.db.TaskDownApkDao;
import com.cyrilia.task.dialog.InstallTipDialog;
import com.cyrilia.task.entity.TaskCplAccountEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskCplAccountRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskCplAccountResult;
import com.cyrilia.task.util.AppDirectories;
import com.cyrilia.task.util.DeviceIdUtils;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.FileUtil2;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.MyProgressView;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * 任务下载与状态处理控制
 *
 */
public class TaskDownloadController implements ActivityCallback {
    /**
     * 任务实体
     */
    private TaskEntity task;
    /**
     * activity
     */
    private Activity activity;
    /**
     * packageId(点替换为下划线)+"_"+任务id
     */
    private String fileKey;
    /**
     * 任务存放目录
     */
    private String downloadDir;
    /**
     * 下载文件路径 downloadDir+fileKey+下载地址最后一段
     */
    private String downloadFilePath;
    /**
     * http下载请求句柄
     */
    private RequestHandle downloadHandle;
    /**
     * 进度条
     */
    private MyProgressView progressView;
    /**
     * 文件总大小
     */
    private long totalSize;
    /**
     * 当前下载进度
     */
    private int progress;
    /**
     * 下载已完成
     */
    private boolean finished;
    /**
     * 为0时刷新按钮后显示状态提示, -1:绑定任务后不再提示
     */
    private int pendingAction;
    /**
     * 是否已绑定试玩账号
     */
    private boolean accountBound;
    /**
     * 下载任务保存数据库对象
     */
    private TaskDownApk taskDownApk;
    /**
     * 下载任务保存数据库控制对象
     */
    private TaskDownApkDao taskDownApkDao;
    /**
     * 任务状态: 1:已安装但渠道不符, 2:可打开, 3:未下载或未下载完全, 4:已下载待安装
     */
    private int state;
    /**
     * 是否跳过引导页
     */
    private boolean skipGuide;
    /**
     * 已下载完成的文件路径
     */
    private String apkPath;
    /**
     * 是否已保存下载记录
     */
    private boolean started;
    /**
     * 是否正在下载
     */
    private boolean downloading;
    /**
     * Install prompt. showInstallDialog builds it on first use, and its own click handler sets it
     * back to null after dismissing it.
     */
    private InstallTipDialog phoneDialog;

    /**
     * Constructor without a hint view. Because hintView stays null, queryAccountStatus does
     * nothing for controllers made here. A click before a task is set only shows a wait toast.
     */
    public TaskDownloadController(Activity activity, int pendingAction,
                                  MyProgressView progressView, TextView statusText) {
        this.activity = activity;
        this.progressView = progressView;
        this.progressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TaskDownloadController.this.task == null) {
                    ToastUtil.shortShow(TaskDownloadController.this.activity, TaskDownloadController.this.activity.getString(R.string.wait));
                    return;
                }
                performAction();
            }
        });
        this.statusText = statusText;
        // A pendingAction of 0 makes every refreshButton call end with showStatusTip. bindTask
        // later sets it to -1, which turns that tip off.
        this.pendingAction = pendingAction;

        downloadDir = AppDirectories.getApkDir(TaskDownloadController.this.activity);
        // Fetches the DAO once; later initDao calls reuse it.
        initDao();
    }

    /**
     * Same as the first constructor but also keeps hintView. Only this constructor supplies both
     * views that queryAccountStatus needs.
     */
    public TaskDownloadController(Activity activity, int pendingAction,
                                  MyProgressView progressView, TextView statusText, TextView hintView) {
        this.activity = activity;
        this.progressView = progressView;
        this.statusText = statusText;
        this.hintView = hintView;
        this.progressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TaskDownloadController.this.task == null) {
                    ToastUtil.shortShow(TaskDownloadController.this.activity, TaskDownloadController.this.activity.getString(R.string.wait));
                    return;
                }
                performAction();
            }
        });
        this.pendingAction = pendingAction;
        downloadDir = AppDirectories.getApkDir(TaskDownloadController.this.activity);
        initDao();
    }

    /**
     * Builds a controller with no views. progressView must come from bindTask before
     * refreshButton, performAction or setProgressVisibility is used, because all three draw on it.
     */
    public TaskDownloadController(Activity activity) {
        this.activity = activity;
        downloadDir = AppDirectories.getApkDir(activity);
        initDao();
    }

    /**
     * 市场下载
     */
    public TaskDownloadController(Activity activity, MyProgressView progressView) {
        // Only marketProgressView is set, so this controller is driven through refreshMarketButton
        // and performMarketAction. The regular methods draw on progressView, which stays null
        // here.
        this.activity = activity;
        this.marketProgressView = progressView;
        this.marketProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TaskDownloadController.this.task == null) {
                    ToastUtil.shortShow(TaskDownloadController.this.activity, TaskDownloadController.this.activity.getString(R.string.wait));
                    return;
                }
                performMarketAction();
            }
        });

        downloadDir = AppDirectories.getApkDir(TaskDownloadController.this.activity);
        initDao();
    }

    /**
     * 查询试玩账号状态
     */
    private void queryAccountStatus() {
        // Runs only when both the hint view and the status view exist. The request sends the
        // device id together with the task's phone and adId.
        if (hintView != null && statusText != null) {
            final String deviceId = DeviceIdUtils.getDeviceId(activity);
            AsyncHttpHelper.executeRequest(new RGetTaskCplAccountRequest(deviceId, task.phone, task.adId), new JsonResponseHandler(activity, TaskCplAccountResult.class) {
                @Override
                public void onRequestError() {
                    // Once an account message has been shown, a later failed query keeps it
                    // instead of replacing it with the registration prompt.
                    if (!accountBound) {
                        hintView.setVisibility(View.VISIBLE);
                        DisplayHelper
                                .loadRichTextWithOpen(
                                        activity,
                                        statusText,
                                        "<strong><span style=\"color:#7F543E!important;\">还未注册 </span></strong>下载安装并注册新账号，<strong><span style=\"color:#FC3C35!important\">若刷新仍未显示游戏信息，请不要继续试玩   !!!  </span></strong>  <a href='{\"aimType\":\"inner\",\"aim\":\"kefu\",statusBarColor:\"#cccccc\",title:\"客服\",\"dataType\":\"0\",\"downUrl\":\"downUrl\",\"param\":\"0\",\"sourceType\":\"0\", \"stepNum\":\"0\",\"jumpData\":{\"aimType\":\"inner\",\"aim\":\"kefu\",statusBarColor:\"#cccccc\",title:\"客服\",\"dataType\":\"0\",\"downUrl\":\"downUrl\",\"param\":\"0\",\"sourceType\":\"0\", \"stepNum\":\"0\"}}' style=\"text-decoration:underline;\">联系客服</a>");
                    }
                }

                @Override
                public void onRequestSuccess(BaseResult result) {
                    TaskCplAccountResult ret = (TaskCplAccountResult) result;
                    // A non-empty accountMsg counts as a bound account: the hint is hidden,
                    // accountBound is latched to true, the message is shown and a broadcast is
                    // sent. Any other response falls through to the prompt below.
                    if (ret != null && ret.isSuccess()) {
                        TaskCplAccountEntity data = ret.data;
                        if (data != null && TextHelper.isNotNullOrZero(data.accountMsg)) {
                            hintView.setVisibility(View.GONE);
                            accountBound = true;
                            statusText.setText(ret.data.accountMsg);
                            activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_task_cpl"));
                            return;
                        }
                    }
                    if (!accountBound) {
                        hintView.setVisibility(View.VISIBLE);
                        DisplayHelper
                                .loadRichTextWithOpen(
                                        activity,
                                        statusText,
                                        "<strong><span style=\"color:#7F543E!important;\">还未注册 </span></strong>下载安装并注册新账号，<strong><span style=\"color:#FC3C35!important\">若刷新仍未显示游戏信息，请不要继续试玩   !!!  </span></strong>  <a href='{\"aimType\":\"inner\",\"aim\":\"kefu\",statusBarColor:\"#cccccc\",title:\"客服\",\"dataType\":\"0\",\"downUrl\":\"downUrl\",\"param\":\"0\",\"sourceType\":\"0\", \"stepNum\":\"0\",\"jumpData\":{\"aimType\":\"inner\",\"aim\":\"kefu\",statusBarColor:\"#cccccc\",title:\"客服\",\"dataType\":\"0\",\"downUrl\":\"downUrl\",\"param\":\"0\",\"sourceType\":\"0\", \"stepNum\":\"0\"}}' style=\"text-decoration:underline;\">联系客服</a>");
                    }
                }
            });
        }
    }

    /**
     * 解析状态
     */
    private void resolveState() {
        // An installed app gets state 2 when the channel check passes, otherwise 1. Example: the
        // package is installed but isChannelMatch fails, so state is 1 and refreshButton shows an
        // ineligible label.
        if (TaskHelper.getInstance().isPackageInstalled(activity, task.packageId)) {
            if (TaskHelper.getInstance().isChannelMatch(activity,
                    task.packageId, task.channelClassName, task.channelKey, task.channel)) {
                state = 2;
            } else {
                state = 1;
            }
        } else {

            // For these four aimTypes the channel check decides the state even when the package is
            // not installed, so they never reach state 3 or 4 here. All other types use apkPath,
            // which refreshButton sets only for a complete file.
            if (task.aimType == 10 || task.aimType == 13 || task.aimType == 7 || task.aimType == 12) {
                if (TaskHelper.getInstance().isChannelMatch(activity, task.packageId, task.channelClassName, task.channelKey, task.channel)) {
                    state = 2;
                } else {
                    state = 1;
                }
            } else {
                if (TextUtils.isEmpty(apkPath)) {
                    state = 3;
                } else {
                    state = 4;
                }
            }
        }
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Guards against a second request while one is running. downloading is cleared in
        // onFailure, in onSuccess, or when a click pauses the download in performAction.
        if (downloading) {
            return;
        }
        downloading = true;

        // The saved percentage only seeds the bar. downloadFilePath, used as the target file
        // below, is set by refreshButton, which must have run for this task first.
        progress = getSavedProgress();
        if (progress > 0) {
            progressView.setProgressWithText(false, "", progress);
        } else {
            progressView.setProgress(0);
        }

        downloadHandle = AsyncHttpHelper.getRequest(task.downUrl,
                new FileAsyncHttpResponseHandler(
                        new File(downloadFilePath)) {
                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        super.onProgress(bytesWritten, totalSize);
                        // bytesWritten is a long, so the multiplication stays in long arithmetic
                        // before the cast. Example: 2,500,000 of 10,000,000 bytes gives
                        // 250,000,000 / 10,000,000 = 25.
                        progress = (int) ((bytesWritten * 100) / totalSize);
                        LogUtils.e("进度条", progress + "");
                        TaskDownloadController.this.totalSize = totalSize;
                        // After a pause clears downloading, late progress callbacks still update
                        // the fields but no longer move the bar, which is showing the
                        // continue-download text.
                        if (downloading) {
                            progressView.setProgress(progress);
                        }
                        // started makes only the first callback with a known size save, and that
                        // save creates the database row. After that, progress is written by
                        // saveProgress only on failure or cancel.
                        if (!started && totalSize > 0) {
                            started = true;
                            saveProgress();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, File file) {
                        LogUtils.e("onFailure", statusCode + "");
                        // Progress is stored before downloading is cleared, so refreshButton,
                        // called last, reads the saved percentage and offers to continue.
                        saveProgress();
                        ToastUtil.shortShow(activity, "下载失败，请稍后再试");
                        downloading = false;
                        progressView.resetHasProgress();
                        progressView.setEnabled(true);
                        refreshButton();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File response) {
                        LogUtils.e("onSuccess", response.getPath());
                        downloading = false;
                        // finished is set before markFinished so that any later saveProgress
                        // leaves the completed row alone. refreshButton runs before apkPath is
                        // assigned here, but it recomputes apkPath from the file on disk anyway.
                        finished = true;
                        markFinished();
                        refreshButton();
                        apkPath = response.getPath();
                        // The key_phone_dialog preference chooses between the tip dialog and
                        // installing straight away. When the preference is unset, the dialog is
                        // shown.
                        if (!PreferenceHelper.getInstance().getBoolean(activity, "key_phone_dialog", false)) {
                            showInstallDialog();
                        } else {
                            if (!TextUtils.isEmpty(apkPath)) {
                                TaskHelper.getInstance().installApk(activity, apkPath);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Re-enables the button once the request ends, after either success or
                        // failure.
                        progressView.setEnabled(true);
                    }
                });

        // Called right after the request is issued, not when it completes.
        TaskRequests.setStatisTaskDown(task.adId);
    }

    /**
     * 解析启动状态
     */
    private void resolveLaunchState() {
        // Tasks flagged isOtherchannel are always treated as installed with a mismatched channel,
        // and the device is not checked.
        if (!task.isOtherchannel) {
            resolveState();
        } else {
            state = 1;
        }
    }

    /**
     * 引导页提示
     */
    private void showStatusTip() {
        // With no status view there is nowhere to show the tip, as with the market and view-less
        // constructors.
        if (statusText == null) {
            return;
        }

        // aimType 2 always gets the same hint. Every aimType other than 1 and 2 gets none.
        if (task.aimType == 2) {
            statusText.setText("请按要求体验");
            return;
        }
        if (task.aimType != 1) {
            return;
        }
        // For aimType 1, state 1 gets a fixed mismatch text. State 2 with dataType 2 gets the
        // experience hint, and with dataType 1 or 3 it asks the server for the account. States 3
        // and 4 always ask.
        switch (state) {
            case 1:
                statusText.setText("您安装的包不是通过天天趣玩下载，无法给您带来奖励");
                break;
            case 2:
                if (task.dataType == 2) {
                    statusText.setText("请按要求体验");
                } else if (task.dataType == 1 || task.dataType == 3) {
                    queryAccountStatus();
                }
                break;
            default:
                queryAccountStatus();
                break;
        }
    }

    private TextView statusText;

    private TextView hintView;

    /**
     * 市场下载进度条
     */
    private MyProgressView marketProgressView;


    /**
     * 显示安装弹框
     */
    private void showInstallDialog() {
        try {
            // When the activity is gone or closing, the dialog cannot be shown, so any old dialog
            // is dismissed and installation starts directly.
            if (activity == null || activity.isFinishing()) {
                if (null != phoneDialog) {
                    phoneDialog.dismiss();
                }
                if (!TextUtils.isEmpty(apkPath)) {
                    TaskHelper.getInstance().installApk(activity, apkPath);
                    activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_xuanfu_view"));
                }
                return;
            } else {
                // The dialog is built once and reused. Its click handler dismisses it, clears the
                // field, then installs whatever apkPath holds at click time.
                if (null == phoneDialog) {
                    phoneDialog = new InstallTipDialog(activity, new DialogActionListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onClick() {
                            if (null != phoneDialog) {
                                phoneDialog.dismiss();
                                phoneDialog = null;
                            }
                            if (!TextUtils.isEmpty(apkPath)) {
                                TaskHelper.getInstance().installApk(activity, apkPath);
                                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_xuanfu_view"));

                            }
                        }
                    });
                }
                if (!activity.isFinishing()) {
                    phoneDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 弹框异常时直接安装
            if (!TextUtils.isEmpty(apkPath)) {
                TaskHelper.getInstance().installApk(activity, apkPath);
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_xuanfu_view"));
            }
        }
    }

    /**
     * Loads the row for the current task's adId and returns its stored percentage, or 0 when no
     * row exists; task must already be set. Example: a row saved at 37 makes refreshButton show
     * continue-download at 37.
     */
    public int getSavedProgress() {
        initDao();
        loadApkRecord();
        if (taskDownApk == null) {
            return 0;
        } else {
            return (int) taskDownApk.progress;
        }
    }

    /**
     * 是否有下载保存的数据库对象
     */
    public boolean hasApkRecord() {
        // Reflects the row from the most recent loadApkRecord call, not a fresh query.
        return (taskDownApk != null);
    }

    /**
     * While this is false, performAction first shows the permission guide on the supported detail
     * screens.
     */
    public boolean isSkipGuide() {
        return skipGuide;
    }

    /**
     * Lazy, so any public method can call it before touching the DAO.
     */
    public void initDao() {
        if (taskDownApkDao == null) {
            taskDownApkDao = TaskDbManager.getInstance().getSession()
                    .getTaskDownApkDao();
        }
    }

    public void loadApkRecord() {
        // Replaces taskDownApk with the row whose AdId equals task.adId, or with null. unique()
        // expects at most one such row, and saveProgress keeps that true by inserting only when no
        // row is found.
        taskDownApk = taskDownApkDao.queryBuilder()
                .where(TaskDownApkDao.Properties.AdId.eq(task.adId)).unique();
    }

    public TaskEntity getTask() {
        return this.task;
    }

    /**
     * 市场下载
     */
    public void startMarketDownload() {
        // Mirrors startDownload but reads task.marketDownUrl and draws on marketProgressView. It
        // shares the downloading flag, the database row and the target path with the regular path.
        if (downloading) {
            return;
        }
        downloading = true;

        progress = getSavedProgress();
        if (progress > 0) {
            marketProgressView.setProgressWithText(false, "", progress);
        } else {
            marketProgressView.setProgress(0);
        }

        // downloadFilePath here is set by refreshMarketButton, which must have run for this task
        // first.
        downloadHandle = AsyncHttpHelper.getRequest(task.marketDownUrl,
                new FileAsyncHttpResponseHandler(
                        new File(downloadFilePath)) {
                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        super.onProgress(bytesWritten, totalSize);
                        progress = (int) ((bytesWritten * 100) / totalSize);
                        LogUtils.e("进度条", progress + "");
                        TaskDownloadController.this.totalSize = totalSize;
                        if (downloading) {
                            marketProgressView.setProgress(progress);
                        }
                        if (!started && totalSize > 0) {
                            started = true;
                            saveProgress();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, File file) {
                        LogUtils.e("onFailure", statusCode + "");
                        // Saves before clearing downloading so that refreshMarketButton shows the
                        // continue-download percentage.
                        saveProgress();
                        ToastUtil.shortShow(activity, "下载失败，请稍后再试");
                        downloading = false;
                        marketProgressView.resetHasProgress();
                        refreshMarketButton();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, File response) {
                        LogUtils.e("onSuccess", response.getPath());
                        downloading = false;
                        finished = true;
                        // Marks the row complete, then installs directly. The market path never
                        // shows the install dialog.
                        markFinished();
                        refreshMarketButton();
                        apkPath = response.getPath();
                        if (!TextUtils.isEmpty(apkPath)) {
                            TaskHelper.getInstance().installApk(activity, apkPath);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });

        TaskRequests.setStatisTaskDown(task.adId);
    }

    /**
     * 按钮点击处理
     */
    public void performAction() {
        // While skipGuide is false, a click on one of these detail screens on API 21 or above only
        // opens the permission guide. Until setSkipGuide(true) is called, every such click stops
        // here.
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (!skipGuide) {

            if (activity instanceof DetailCpaActivity && currentAPIVersion >= 21) {
                ((DetailCpaActivity) activity).showPermissionGuide();
                return;
            }
            if (activity instanceof DetailAnswerActivity && currentAPIVersion >= 21) {
                ((DetailAnswerActivity) activity).showPermissionGuide();
                return;
            }
            if (activity instanceof DetailTaskTypeMoreActivity && currentAPIVersion >= 21) {
                ((DetailTaskTypeMoreActivity) activity).showPermissionGuide();
                return;
            }
            if (activity instanceof DetailCpaUrlActivity && currentAPIVersion >= 21) {
                ((DetailCpaUrlActivity) activity).showPermissionGuide();
                return;
            }
            if (activity instanceof DetailAnswerUrlActivity && currentAPIVersion >= 21) {
                ((DetailAnswerUrlActivity) activity).showPermissionGuide();
                return;
            }
            if (activity instanceof DetailUploadManystepsActivity && currentAPIVersion >= 21) {
                ((DetailUploadManystepsActivity) activity).showPermissionGuide();
                return;
            }
            if (activity instanceof DetailUploadOnestepActivity && currentAPIVersion >= 21) {
                ((DetailUploadOnestepActivity) activity).showPermissionGuide();
                return;
            }
        }
        // The task check comes after the guide, so a click with no task can still open the guide.
        if (task == null) {
            return;
        }

        // aimType 2 ignores state. It launches the app when a real package id (not "1") is
        // installed, and otherwise opens HelpActivity with downUrl and title.
        if (task.aimType == 2) {
            if (TextHelper.isNotNullOrZero(task.packageId) &&
                    !task.packageId.equals("1") &&
                    TaskHelper.getInstance()
                            .isPackageInstalled(activity, task.packageId)) {
                TaskHelper.getInstance().launchPackage(activity, task.packageId);
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_xuanfu_view"));
            } else {
                Intent intent = new Intent(activity, HelpActivity.class);
                intent.putExtra("com.belnelin.ttqw.key_url", task.downUrl);
                intent.putExtra("com.belnelin.ttqw.key_title", task.title);
                activity.startActivity(intent);
            }
            return;
        }

        switch (state) {
            // These aim and data types only get a toast. Other types with a mismatched install are
            // sent to uninstall, after which a refresh can reach the download states.
            case 1: // 已安装但渠道不符
                if ((task.aimType == 5 || task.aimType == 6
                        || task.dataType == 2
                        || task.aimType == 9 || task.aimType == 12
                        || task.aimType == 11 || task.aimType == 13 || task.aimType == 7)) {
                    ToastUtil.shortShow(activity, "您暂时无法体验这个任务");

                } else {
                    if (TaskHelper.getInstance()
                            .isPackageInstalled(activity, task.packageId)) {
                        TaskHelper.getInstance()
                                .uninstallPackage(activity, task.packageId);
                    }
                }
                break;
            case 2: // 已安装
                // For these four aimTypes, state 2 can come from the channel check without an
                // install, so installation is checked again. The app is launched if present;
                // otherwise HelpActivity opens with the task's id and package.
                if (task.aimType == 10 || task.aimType == 13 || task.aimType == 7 || task.aimType == 12) {
                    if (TextHelper.isNotNullOrZero(task.packageId) &&
                            !task.packageId.equals("1") &&
                            TaskHelper.getInstance()
                                    .isPackageInstalled(activity, task.packageId)) {
                        TaskHelper.getInstance().launchPackage(activity, task.packageId);
                    } else {
                        Intent intent = new Intent(activity, HelpActivity.class);
                        intent.putExtra("com.belnelin.ttqw.key_url", task.downUrl);
                        intent.putExtra("com.belnelin.ttqw.key_title", task.title);
                        intent.putExtra("com.belnelin.ttqw.key_id", task.adId);
                        intent.putExtra("com.belnelin.ttqw.key_package_id", task.packageId);
                        activity.startActivity(intent);
                    }
                } else {
                    TaskHelper.getInstance()
                            .launchPackage(activity, task.packageId);
                }
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_xuanfu_view"));
                break;
            // aimType 10 opens the help page instead of downloading. For other types the same
            // click toggles: a running download is cancelled with its progress saved, and an idle
            // one starts.
            case 3: // 未下载或下载未完成
                if (task.aimType == 10) {
                    Intent intent = new Intent(activity, HelpActivity.class);
                    intent.putExtra("com.belnelin.ttqw.key_url", task.downUrl);
                    intent.putExtra("com.belnelin.ttqw.key_title", task.title);
                    intent.putExtra("com.belnelin.ttqw.key_id", task.adId);
                    intent.putExtra("com.belnelin.ttqw.key_package_id", task.packageId);
                    activity.startActivity(intent);
                } else if (downloading) {
                    // downloading is cleared only after cancelDownload has saved progress. The
                    // label is set here directly because nothing refreshes the button at this
                    // point.
                    cancelDownload();
                    progressView.setPreStr(true, "继续下载");
                    downloading = false;
                } else {
                    startDownload();
                }
                break;
            case 4:
                // Same preference check as after a download finishes: the dialog when unset, a
                // direct install otherwise.
                if (!PreferenceHelper.getInstance().getBoolean(activity, "key_phone_dialog", false)) {
                    showInstallDialog();
                } else {
                    if (!TextUtils.isEmpty(apkPath)) {
                        TaskHelper.getInstance().installApk(activity, apkPath);
                    }
                }
                break;
            default:
                break;
        }
        // After any click that gets past the guide, these five screen types have their countdown
        // scheduled. The two upload screens are not included.
        if (activity instanceof DetailCpaActivity) {
            ((DetailCpaActivity) activity).scheduleCountdown();
        } else {
            if (activity instanceof DetailAnswerActivity) {
                ((DetailAnswerActivity) activity).scheduleCountdown();
            } else {
                if (activity instanceof DetailTaskTypeMoreActivity) {
                    ((DetailTaskTypeMoreActivity) activity).scheduleCountdown();
                } else {
                    if (activity instanceof DetailCpaUrlActivity) {
                        ((DetailCpaUrlActivity) activity).scheduleCountdown();
                    } else {
                        if (activity instanceof DetailAnswerUrlActivity) {
                            ((DetailAnswerUrlActivity) activity).scheduleCountdown();
                        }
                    }
                }
            }
        }
    }

    /**
     * 市场下载
     */
    public void performMarketAction() {
        // Acts on the state last computed. It launches marketPackageId, and installs from the
        // apkPath that refreshMarketButton found.
        switch (state) {
            case 2: // 已安装
                TaskHelper.getInstance()
                        .launchPackage(activity, task.marketPackageId);
                break;
            case 3: // 未下载或下载未完成
                if (downloading) {
                    cancelDownload();
                    marketProgressView.setPreStr(true, "继续下载");
                    downloading = false;
                } else {
                    startMarketDownload();
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(apkPath)) {
                    TaskHelper.getInstance().installApk(activity, apkPath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // cancel(true) asks the HTTP client to interrupt the running request. Progress is then
        // stored so the button can show how far it got.
        if (downloadHandle != null) {
            downloadHandle.cancel(true);
        }
        saveProgress();
    }

    public void setSkipGuide(boolean skipGuide) {
        this.skipGuide = skipGuide;
    }

    public void saveProgress() {
        // Nothing is saved until a progress callback has reported a positive total size.
        if (totalSize <= 0) {
            return;
        }
        initDao();
        try {
            loadApkRecord();
            // The first save inserts one row per adId. Later saves update its progress under the
            // row object's lock, but not once finished is true, so the values written by
            // markFinished stay.
            if (taskDownApk == null) {
                taskDownApk = new TaskDownApk(null, task.adId,
                        totalSize, true, 0, task.title, System.currentTimeMillis());
                taskDownApkDao.insertInTx(taskDownApk);
            } else {
                if (finished) {
                    return;
                }
                synchronized (taskDownApk) {
                    taskDownApk.setProgress(progress);
                    taskDownApkDao.update(taskDownApk);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the stored percentage to 0 and sets status, so a finished file later shows install
     * rather than continue. If no row exists, nothing is written.
     */
    public void markFinished() {
        try {
            initDao();
            loadApkRecord();
            if (taskDownApk != null) {
                taskDownApk.setProgress(0);
                taskDownApk.status = true;

                taskDownApkDao.update(taskDownApk);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTask(TaskEntity task) {
        this.task = task;
        // Example: packageId com.example.game with adId 42 gives com_example_game_42. Unlike
        // bindTask, this does not refresh the button.
        this.fileKey = task.packageId.replace(".", "_") + "_" + task.adId;
    }

    public void bindTask(TaskEntity task, MyProgressView progressView) {
        // Binding any task turns off the refresh-time status tip.
        pendingAction = -1;
        // While a download runs, the current task and view are kept. A different adId only gets a
        // toast; the same adId goes to performAction, which in state 3 pauses it.
        if (downloading) {
            if (this.task == null || this.task.adId != task.adId) {
                ToastUtil.shortShow(activity, "有任务下载中，请等待");
            } else {
                performAction();
            }
            return;
        }
        // Binding refreshes, which computes state and the file path, then acts at once as if the
        // button had been clicked.
        this.progressView = progressView;
        this.task = task;
        fileKey = task.packageId.replace(".", "_") + "_" + task.adId;
        refreshButton();
        performAction();
    }

    /**
     * 设置进度条可见性
     */
    public void setProgressVisibility(int visibility) {
        // Needs a progress view from a constructor or from bindTask.
        progressView.setVisibility(visibility);
    }

    public void refreshButton() {
        // Returns early while downloading, so a half-written file is not checked and the live bar
        // is not redrawn.
        if (task == null) {
            return;
        }
        if (downloading) {
            return;
        }
        // Example: a downUrl ending in /a/game.apk with fileKey com_example_game_42 gives
        // downloadDir + com_example_game_42game.apk. No separator is added between the key and the
        // file name.
        downloadFilePath = downloadDir + fileKey
                + task.downUrl.substring(task.downUrl.lastIndexOf("/") + 1);
        // 判断文件是否存在
        if (FileUtil2.exists(downloadFilePath)) {
            // A file counts as complete only if a row exists and the file is at least the row's
            // content length. Example: 9,000,000 bytes against 10,000,000 leaves apkPath empty,
            // which resolveState turns into state 3.
            initDao();
            loadApkRecord();
            if (taskDownApk != null) {
                if (FileUtil2.getFile(downloadFilePath).length() >= taskDownApk
                        .getContentLength()) {
                    apkPath = downloadFilePath;
                } else {
                    apkPath = "";
                }
            } else {
                apkPath = "";
            }
        } else {
            apkPath = "";
        }

        // aimType 2 and 3 do not recompute state, so it keeps its previous value, which is 0 on a
        // new controller.
        if (task.aimType == 2) {
            progressView.setBtn("打开");
        } else if (task.aimType == 3) {
            progressView.setVisibility(View.GONE);
        } else if (task.aimType == 1) {
            // dataType 1 checks the device even for isOtherchannel tasks. Other data types honour
            // that flag.
            if (task.dataType == 1) {
                resolveState();
            } else {
                resolveLaunchState();
            }
        } else if (task.aimType == 5 || task.aimType == 6 ||
                task.aimType == 7 ||
                task.aimType == 9 || task.aimType == 10
                || task.aimType == 12 || task.aimType == 11 || task.aimType == 13) {
            resolveLaunchState();
        }

        switch (state) {
            case 1: // 已安装但渠道不符
                // In state 1, these aimTypes always get the ineligible label. Other types get
                // uninstall advice only for dataType 1.
                if ((task.aimType == 5 || task.aimType == 6
                        || task.aimType == 7
                        || task.aimType == 9 || task.aimType == 10 || task.aimType == 12
                        || task.aimType == 11 || task.aimType == 13)) {
                    progressView.setBtn("已安装过，不符合试玩条件");
                } else {
                    if (task.dataType == 1) {
                        progressView.setBtn("非本期安装包,卸载重新安装");
                    } else {
                        progressView.setBtn("已安装过，不符合试玩条件");
                    }
                }
                break;
            case 2:
                // aimType 5 with showStatus 2 or 3 shows reward paid instead of open.
                if (task.aimType == 5) {
                    if (task.showStatus == 2 || task.showStatus == 3) {
                        progressView.setBtn("奖励已发放");
                    } else {
                        progressView.setBtn("打开");
                    }
                } else {
                    progressView.setBtn("打开");
                }
                break;
            case 3:
                // Reloads the saved percentage. A positive value shows continue-download with that
                // percentage, and zero shows the start label.
                progress = getSavedProgress();
                if (progress > 0) {
                    if (downloading) {
                        progressView.setProgress(progress);
                    } else {
                        progressView.setProgressWithText(true, "继续下载", progress);
                    }
                } else {
                    progressView.setBtn("立即下载");
                }
                break;
            case 4:
                progressView.setBtn("立即安装");
                break;
            default:
                break;
        }
        // The tip runs last because showStatusTip reads the state settled above.
        if (pendingAction == 0) {
            showStatusTip();
        }
    }

    /**
     * 刷新市场下载按钮
     */
    public void refreshMarketButton() {
        // Same early returns and completeness check as refreshButton, but the file name comes from
        // marketDownUrl.
        if (task == null) {
            return;
        }
        if (downloading) {
            return;
        }
        downloadFilePath = downloadDir + fileKey
                + task.marketDownUrl.substring(task.marketDownUrl.lastIndexOf("/") + 1);
        // 判断文件是否存在
        if (FileUtil2.exists(downloadFilePath)) {
            initDao();
            loadApkRecord();
            if (taskDownApk != null) {
                if (FileUtil2.getFile(downloadFilePath).length() >= taskDownApk
                        .getContentLength()) {
                    apkPath = downloadFilePath;
                } else {
                    apkPath = "";
                }
            } else {
                apkPath = "";
            }
        } else {
            apkPath = "";
        }

        // The market path never looks at installation: state is only 3 or 4, depending on whether
        // a complete file exists.
        if (TextUtils.isEmpty(apkPath)) {
            state = 3;
        } else {
            state = 4;
        }

        switch (state) {
            case 2:
                marketProgressView.setBtn("打开");
                break;
            case 3:
                progress = getSavedProgress();
                if (progress > 0) {
                    if (downloading) {
                        marketProgressView.setProgress(progress);
                    } else {
                        marketProgressView.setProgressWithText(true, "继续下载", progress);
                    }
                } else {
                    marketProgressView.setBtn("立即下载");
                }
                break;
            case 4:
                marketProgressView.setBtn("立即安装");
                break;
            default:
                break;
        }
    }

    public int getState() {
        return state;
    }

    /**
     * True from the start of a download until success, failure or a pause from the button.
     */
    public boolean isDownloading() {
        return downloading;
    }
}
