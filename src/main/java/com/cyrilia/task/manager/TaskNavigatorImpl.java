/*
 * Routes the task app's navigation requests: each method builds an explicit Intent with
 * string-keyed extras and starts a screen, a dialog-styled activity, a web page inside
 * HelpActivity, or a third-party ad wall. One shared instance comes from getInstance, and it also
 * caches the single recommendation dialog. Task entry points (openTaskDetail, openJump,
 * openJumpData, openInviteTask) first go through TaskRequests.requireLogin and do their routing
 * only inside the logged-in callback. Jump payloads flow from openJump or openJumpData to
 * handleJumpData or openAim, and the "exp_random" case builds a TaskEntity and re-enters
 * openTaskDetail. Every receiving screen must read the same extra keys and value types that are
 * written here.
 */
package com.cyrilia.task.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.ActivityCallback;
import com.cyrilia.task.R;
import com.cyrilia.task.activity.ASoDialogActivity;
import com.cyrilia.task.activity.AnswerPhotoActivity;
import com.cyrilia.task.activity.AnswerWebActivity;
import com.cyrilia.task.activity.AsoAdActivity;
import com.cyrilia.task.activity.CardTicketActivity;
import com.cyrilia.task.activity.CpaPhotoDialogActivity;
import com.cyrilia.task.activity.CplCardDialogActivity;
import com.cyrilia.task.activity.DetailAnswerActivity;
import com.cyrilia.task.activity.DetailAnswerUrlActivity;
import com.cyrilia.task.activity.DetailAsoTaskActivity;
import com.cyrilia.task.activity.DetailCpaActivity;
import com.cyrilia.task.activity.DetailCpaAfterActivity;
import com.cyrilia.task.activity.DetailCpaUrlActivity;
import com.cyrilia.task.activity.DetailCplActivity;
import com.cyrilia.task.activity.DetailCplAndCpaActivity;
import com.cyrilia.task.activity.DetailTaskTypeMoreActivity;
import com.cyrilia.task.activity.DetailUploadManystepsActivity;
import com.cyrilia.task.activity.DetailUploadOnestepActivity;
import com.cyrilia.task.activity.GalleryActivity;
import com.cyrilia.task.activity.GonglueAcitivty;
import com.cyrilia.task.activity.HelpActivity;
import com.cyrilia.task.activity.MyHongbaoActivity;
import com.cyrilia.task.activity.WallActivity;
import com.cyrilia.task.activity.XianwanCardDialogActivity;
import com.cyrilia.task.cash.OneCashActivity;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.cpl.activity.CplGameActivity;
import com.cyrilia.task.dialog.TaskRewardDialog;
import com.cyrilia.task.dialog.TaskStepDialog;
import com.cyrilia.task.entity.ImgEntity;
import com.cyrilia.task.entity.JumpDataEntity;
import com.cyrilia.task.entity.JumpEntity;
import com.cyrilia.task.entity.SignHongbaoEntity;
import com.cyrilia.task.entity.TaskCplGonglueEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.everydayhongbao.EveryDayHongBaoActivity;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.invite.InviteTaskActivity;
import com.cyrilia.task.invite.disciple.DiscipleDetailsActivity;
import com.cyrilia.task.tasknotdone.TaskNotDoneActivity;
import com.cyrilia.task.taskrecord.MyTaskRecordActivity;
import com.cyrilia.task.util.DeviceIdUtils;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.utils.LogUtils;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.jaltetix.img_selecter.view.ImageSelectorActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 任务页面跳转的实现类。
 */
public class TaskNavigatorImpl implements ActivityCallback {
    /**
     * Lazily created single instance, assigned once under the lock in getInstance.
     */
    private static TaskNavigatorImpl instance;
    /**
     * Recommendation dialog kept between showGuideDialog calls; onGuideDismiss clears it so the
     * next call builds a fresh one.
     */
    private TaskRewardDialog guideDialog;

    /**
     * Private so that instances come only from getInstance.
     */
    private TaskNavigatorImpl() {}

    /**
     * Double-checked creation: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * instance. The lock object is the TaskHelper class, so it is shared with any other code that
     * synchronizes on that class.
     */
    public static TaskNavigatorImpl getInstance() {
        if (instance == null) {
            synchronized (TaskHelper.class) {
                if (instance == null) {
                    instance = new TaskNavigatorImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the FAQ URL from TaskHelper in HelpActivity with the customer-service flag set and an
     * empty title.
     */
    @Override
    public void openCustomerService(Activity args) {
        Activity activity = args;
        // When the caller is already a HelpActivity it is finished, so the new page replaces it
        // instead of stacking another copy; finish only schedules the close, so the same activity
        // can still start the intent below.
        if (activity instanceof HelpActivity) activity.finish();

        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_url", TaskHelper.getInstance().getHelpFaqUrl());
        intent.putExtra("com.belnelin.ttqw.key_kefu", true);
        intent.putExtra("com.belnelin.ttqw.key_title", "");
        activity.startActivity(intent);
    }

    /**
     * 打开帮助页面，没有地址时转到客服
     */
    public void openSupportPage(Activity activity) {
        // Same replace-instead-of-stack rule as openCustomerService.
        if (activity instanceof HelpActivity) {
            activity.finish();
        }

        // Reads the teaching-video URL stored under index 1; if isNotNullOrZero rejects it the
        // user is sent to customer service instead, so both branches end by starting a
        // HelpActivity.
        String videoUrl = PreferenceHelper.getInstance().getTeachVideo(1);
        if (TextHelper.isNotNullOrZero(videoUrl)) {
            Intent intent = new Intent(activity, HelpActivity.class);
            intent.putExtra("com.belnelin.ttqw.key_url", videoUrl);
            intent.putExtra("com.belnelin.ttqw.key_title", "");
            activity.startActivity(intent);
        } else {
            openCustomerService(activity);
        }
    }

    @Override
    public void openMyHongbao(Activity activity) {
        Intent intent = new Intent(activity, MyHongbaoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openMyTaskRecord(Activity activity) {
        Intent intent = new Intent(activity, MyTaskRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void openOneCash(Activity activity) {
        Intent intent = new Intent(activity, OneCashActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开图片选择器
     */
    public void openImageSelector(Activity activity, int maxSelectNum, int selectMode, boolean showCamera, boolean enablePreview, boolean enableCrop, boolean directCamara, boolean resize) {
        // The selector only sees values under these exact extra names, including the spelling
        // "directCamara", so a key renamed here alone is silently lost.
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra("maxSelectNum", maxSelectNum);
        intent.putExtra("SelectMode", selectMode);
        intent.putExtra("ShowCamera", showCamera);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);
        intent.putExtra("directCamara", directCamara);
        intent.putExtra("resize", resize);
        // The result comes back to the caller's onActivityResult with request code 66, which the
        // calling activity must check to handle the selector's result.
        activity.startActivityForResult(intent, 66);
    }

    /**
     * 打开网页
     */
    public void openWebUrl(Activity activity, String url) {
        // Same HelpActivity replace rule; unlike openUrlPageTitled no title extra is sent, so the
        // receiver sees no value for that key.
        if (activity instanceof HelpActivity) {
            activity.finish();
        }
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_url", url);
        activity.startActivity(intent);
    }

    /**
     * 登录后按任务类型打开任务详情
     */
    public void openTaskDetail(final Activity activity, final TaskEntity taskEntity, String jumpData) {

        // All routing runs inside onLoggedIn, so nothing opens until requireLogin calls back;
        // jumpData is passed to requireLogin unchanged.
        TaskRequests.requireLogin(activity, new TaskRequests.LoginCallback() {
            @Override
            public void onLoggedIn() {
                // Three sources are handled: 0 for local tasks, 1 for the XWADPage SDK and 10 for
                // PceggsWallUtils; any other sourceType opens nothing.
                int sourceType = taskEntity.sourceType;
                if (sourceType == 0) {
                    // 本地任务
                    int dataType = taskEntity.dataType;
                    // Local tasks dispatch on dataType: 1 and 3 open the CPL screens, 2 branches
                    // further on aimType, and any other value opens nothing.
                    if (dataType == 1) {
                        // CPL 类型
                        Intent intent = new Intent(activity, DetailCplActivity.class);
                        // Detail screens get the ad id under key_data and dialogType under
                        // key_data2; every detail branch below uses the same pair except
                        // DetailCpaAfterActivity, which gets only the id.
                        intent.putExtra("com.belnelin.ttqw.key_data", taskEntity.adId);
                        intent.putExtra("com.belnelin.ttqw.key_data2", taskEntity.dialogType);
                        activity.startActivity(intent);
                    } else if (dataType == 3) {
                        // CPL 与 CPA 组合
                        Intent intent = new Intent(activity, DetailCplAndCpaActivity.class);
                        intent.putExtra("com.belnelin.ttqw.key_data", taskEntity.adId);
                        intent.putExtra("com.belnelin.ttqw.key_data2", taskEntity.dialogType);
                        activity.startActivity(intent);
                    } else if (dataType == 2) {
                        int aimType = taskEntity.aimType;
                        // aimType 13 is tested first, 9 to 12 go to openTaskTypeMore, and the
                        // remaining values pick among the CPA, ASO, answer and upload screens.
                        if (aimType == 13) {
                            // CPA 详情 URL
                            openCpaUrlDetail(activity, taskEntity);
                        } else if (aimType != 9 && aimType != 10 && aimType != 11 && aimType != 12) {
                            if (aimType == 5) {
                                // Cpa 详情后
                                if (taskEntity.toCpaDetailAfter) {
                                    // toCpaDetailAfter selects the follow-up CPA screen for
                                    // aimType 5.
                                    Intent intent = new Intent(activity, DetailCpaAfterActivity.class);
                                    intent.putExtra("com.belnelin.ttqw.key_data", taskEntity.adId);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, DetailCpaActivity.class);
                                    intent.putExtra("com.belnelin.ttqw.key_data", taskEntity.adId);
                                    intent.putExtra("com.belnelin.ttqw.key_data2", taskEntity.dialogType);
                                    activity.startActivity(intent);
                                }
                            } else if (aimType == 8) {
                                // ASO 任务
                                Intent intent = new Intent(activity, DetailAsoTaskActivity.class);
                                intent.putExtra("com.belnelin.ttqw.key_data", taskEntity.adId);
                                intent.putExtra("com.belnelin.ttqw.key_data2", taskEntity.dialogType);
                                activity.startActivity(intent);
                            } else if (aimType == 6) {
                                openAnswerDetail(activity, taskEntity);
                            } else if (aimType == 7) {
                                openAnswerUrlDetail(activity, taskEntity);
                            } else {
                                // 判断是否需要一步或多步上传，或者跳到小程序
                                if (taskEntity.stepNum <= 1) {
                                    // The one-step path needs stepNum at most 1 and adSteps null
                                    // or holding at most one step; failing either check reaches
                                    // DetailUploadManystepsActivity below. For example stepNum 1
                                    // with three adSteps opens the many-steps screen, and stepNum
                                    // 2 does so without looking at adSteps.
                                    List<TaskUploadStepEntity> adSteps = taskEntity.adSteps;
                                    if (adSteps == null || adSteps.size() <= 1) {
                                        // aimType 4 inside the one-step path launches a mini
                                        // program through TaskHelper instead of a screen; the
                                        // explicit returns keep the many-steps intent from also
                                        // being started.
                                        if (taskEntity.aimType == 4) {
                                            String userId = "" + PreferenceHelper.getInstance().getUser(activity).userId;
                                            String url = "" + taskEntity.adId;
                                            // downUrl is a template: ${1} becomes the user id and
                                            // ${2} the ad id, so "p?u=${1}&a=${2}" with user 42
                                            // and ad 7 gives "p?u=42&a=7". The mini-program id is
                                            // read from the "wxMiniAppId" config value.
                                            String finalUrl = taskEntity.downUrl.replace("${1}", userId).replace("${2}", url);

                                            TaskHelper.getInstance().launchMiniProgram(activity,
                                                    TaskHelper.getInstance().getConfigValue("wxMiniAppId"), taskEntity.apiChannel, finalUrl);
                                            return;
                                        }
                                        Intent intent = new Intent(activity, DetailUploadOnestepActivity.class);
                                        intent.putExtra("com.belnelin.ttqw.key_data", taskEntity.adId);
                                        intent.putExtra("com.belnelin.ttqw.key_data2", taskEntity.dialogType);
                                        activity.startActivity(intent);
                                        return;
                                    }
                                }
                                Intent intent = new Intent(activity, DetailUploadManystepsActivity.class);
                                intent.putExtra("com.belnelin.ttqw.key_data", taskEntity.adId);
                                intent.putExtra("com.belnelin.ttqw.key_data2", taskEntity.dialogType);
                                activity.startActivity(intent);
                            }
                        } else {
                            // 其他类型的 CPA
                            openTaskTypeMore(activity, taskEntity);
                        }
                    }
                } else if (sourceType == 1) {
                    // 闲玩任务
                    TaskRequests.setStatisTaskDown(taskEntity.adId);
                    // Recorded under "sp_key_xw_zong", the same key openXianwanAd uses, after
                    // setStatisTaskDown has been given this ad's id.
                    AnalyticsHelper.recordEventOncePerDay(activity, "sp_key_xw_zong");
                    com.landario.common_dealer.entity.UserBean user = PreferenceHelper.getInstance().getUser(activity);
                    // With no stored user the SDK page is not opened, although the statistic and
                    // event calls above have already run.
                    if (user != null) {
                        int userId = user.userId;
                        String imei = PreferenceHelper.getInstance().getString(activity, "com.dravibex.daniao.sp_android_imei");
                        // pageType 1 with advertID opens a single ad inside the SDK, whereas
                        // openXianwanAd uses pageType 0 without an id; the stored device-id
                        // preference is passed as the OAID.
                        XWADPageConfig cfg = new XWADPageConfig.Builder(""+ userId)
                                .pageType(1)
                                .actionBarBackImageRes(R.mipmap.back_dark)
                                .msaOAID(imei)
                                .advertID("" + taskEntity.adId)
                                .build();
                        XWADPage.jumpToAD(cfg);
                    }
                } else if (sourceType == 10) {
                    // 打开任务墙
                    if (TextHelper.isNotNullOrZero(taskEntity.downUrl)) {
                        // A non-empty downUrl is loaded directly in the wall after the statistic
                        // call; otherwise the method falls back to openWorkWall.
                        TaskRequests.setStatisTaskDown(taskEntity.adId);
                        com.pceggs.workwall.util.PceggsWallUtils.loadTaskUrl(activity, taskEntity.downUrl);
                    } else {
                        openWorkWall(activity);
                    }
                }
            }
        }, jumpData);
    }

    /**
     * Reached from openTaskDetail for CPA aimTypes 9 to 12; receives the same id and dialogType
     * pair as the other detail screens.
     */
    @Override
    public void openTaskTypeMore(Activity activity, TaskEntity taskEntity) {
        Intent intent = new Intent(activity, DetailTaskTypeMoreActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_data", taskEntity.adId);
        intent.putExtra("com.belnelin.ttqw.key_data2", taskEntity.dialogType);
        activity.startActivity(intent);
    }

    /**
     * Delegates to showGuideDialog, as showTuijianDialogIndexed below also does.
     */
    @Override
    public void showTuijianDialog(Activity activity) {
        showGuideDialog(activity);
    }

    @Override
    public void showTuijianDialogIndexed(Activity activity, int version) {
        showGuideDialog(activity);
    }

    /**
     * At run time the list must be a serializable implementation such as ArrayList, otherwise the
     * cast to Serializable throws ClassCastException.
     */
    @Override
    public void openGonglue(Activity activity, List<TaskCplGonglueEntity> gonglueEntities) {
        Intent intent = new Intent(activity, GonglueAcitivty.class);
        intent.putExtra("com.belnelin.ttqw.key_data", (Serializable) gonglueEntities);
        activity.startActivity(intent);
    }

    @Override
    public void openTaskNotDone(Activity activity) {
        Intent intent = new Intent(activity, TaskNotDoneActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Sign screens are started by class name within this app's package, so they resolve only at
     * run time; a signType of "签到" picks TaskSignActivity and any other value
     * TaskSignFiveActivity. signType must not be null because equals is called on it.
     */
    @Override
    public void openSign(Activity activity, String signType, SignHongbaoEntity signEntity) {
        Intent intent = new Intent();
        intent.putExtra("com.belnelin.ttqw.key_sign_type", signType);
        intent.putExtra("com.belnelin.ttqw.key_data", signEntity);
        if (signType.equals("签到")) {
            intent.setClassName(activity.getPackageName(), "com.belnelin.moudle_sign.activity.TaskSignActivity");
        } else {
            intent.setClassName(activity.getPackageName(), "com.belnelin.moudle_sign.activity.TaskSignFiveActivity");
        }
        activity.startActivity(intent);
    }

    /**
     * The result returns with request code 16453, which the caller must match in onActivityResult.
     */
    @Override
    public void openTaskStepDialog(Activity activity, String url) {
        Intent intent = new Intent(activity, TaskStepDialog.class);
        intent.putExtra("com.belnelin.ttqw.key_data", url);
        activity.startActivityForResult(intent, 16453);
    }

    @Override
    public void openWall(Activity activity) {
        Intent intent = new Intent(activity, WallActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same replace rule and URL key as openWebUrl; openUrlPageTitled below adds the title extra.
     */
    @Override
    public void openUrlPage(Activity args, String url) {
        Activity activity = args;
        if (activity instanceof HelpActivity) {
            activity.finish();
        }
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_url", url);
        activity.startActivity(intent);
    }

    @Override
    public void openUrlPageTitled(Activity args, String url, String title) {
        Activity activity = args;
        if (activity instanceof HelpActivity) {
            activity.finish();
        }
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_url", url);
        intent.putExtra("com.belnelin.ttqw.key_title", title);
        activity.startActivity(intent);
    }

    /**
     * 打开任务墙
     */
    public void openWorkWall(Activity activity) {
        // Without a stored user the wall is not opened and no statistic is sent.
        UserBean user = PreferenceHelper.getInstance().getUser(activity);
        if (user != null) {
            TaskRequests.setStatisTaskDown(1);
            String userId = "" + user.userId;
            // From API 29 on, where the platform limits access to hardware identifiers, the stored
            // device-id preference fills both id arguments; older versions pass
            // DeviceIdUtils.getDeviceId and one comma-joined string of slot 0 IMEI, slot 1 IMEI
            // and MEID, shaped like "a,b,c".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String imeiOrAdid = PreferenceHelper.getInstance().getString(activity, "com.dravibex.daniao.sp_android_imei");
                com.pceggs.workwall.util.PceggsWallUtils.loadAd(activity, "", "", userId, imeiOrAdid, imeiOrAdid);
            } else {
                String imiCombined = DeviceIdUtils.getImeiBySlot(activity, 0)
                        + "," + DeviceIdUtils.getImeiBySlot(activity, 1)
                        + "," + DeviceIdUtils.getMeid(activity);
                com.pceggs.workwall.util.PceggsWallUtils.loadAd(activity, "", "",
                        userId, DeviceIdUtils.getDeviceId(), imiCombined);
            }
        }
    }

    /**
     * Tickets go under key_data4 and the platform type under key_data; the list must be
     * serializable at run time for the cast.
     */
    @Override
    public void openXianwanCards(Context ctx, List<TicketEntity> tickets, int platformType) {
        Intent intent = new Intent(ctx, XianwanCardDialogActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_data4", (Serializable) tickets);
        intent.putExtra("com.belnelin.ttqw.key_data", platformType);
        ctx.startActivity(intent);
    }

    /**
     * 登录后处理跳转实体
     */
    public void openJump(Activity activity, final JumpEntity jump, String msg) {
        // The outer entity's aimType and aim must both be present, even when routing later uses
        // only the nested jumpData.
        if (jump == null) return;
        if (jump.aimType == null || jump.aim == null) return;

        TaskRequests.requireLogin(activity, new TaskRequests.LoginCallback() {
            @Override
            public void onLoggedIn() {
                // 先判断 jumpData 是否为更复杂的 JSON
                if (TextHelper.isNotNullOrZero(jump.jumpData)) {
                    // A non-empty jumpData takes over from the outer entity: it is parsed with
                    // fastjson and its own aimType and aim are required, otherwise nothing opens.
                    // A parse exception here is not caught inside the callback, unlike in
                    // openJumpData.
                    JumpDataEntity jd = JSON.parseObject(jump.jumpData, JumpDataEntity.class);
                    if (jd == null || jd.aimType == null || jd.aim == null) return;
                    // "outer" is tested on aimType while "exp_random" is tested on aim, so an
                    // outer link wins even when its aim reads exp_random.
                    if (jd.aimType.equals("outer")) {
                        if (activity instanceof HelpActivity) activity.finish();
                        Intent intent = new Intent(activity, HelpActivity.class);
                        // The target URL is passed through TaskHelper.appendQueryParams(0, …)
                        // before loading; title, status-bar flag and status-bar colour travel with
                        // it.
                        String url = TaskHelper.getInstance().appendQueryParams(0, jd.aim);
                        intent.putExtra("com.belnelin.ttqw.key_url", url);
                        intent.putExtra("com.belnelin.ttqw.key_title", jd.title);
                        intent.putExtra("com.belnelin.ttqw.key_data", jd.statusBarBool);
                        intent.putExtra("com.belnelin.ttqw.key_status_bar_color", jd.statusBarColor);
                        activity.startActivity(intent);
                    } else if (jd.aim.equals("exp_random")) {
                        try {
                            // param must parse as a positive ad id: "123" builds a TaskEntity with
                            // adId 123 and this payload's task fields, while "abc" or "0" opens
                            // nothing, the parse error being swallowed.
                            int adId = Integer.parseInt(jd.param);
                            if (adId > 0) {
                                TaskEntity entity = new TaskEntity();
                                entity.adId = adId;
                                entity.aimType = jd.adAimType;
                                entity.stepNum = jd.stepNum;
                                entity.dataType = jd.dataType;
                                entity.sourceType = jd.sourceType;
                                entity.downUrl = jd.downUrl;
                                entity.apiChannel = jd.apiChannel;
                                entity.dialogType = jd.dialogType;
                                // openTaskDetail runs its own requireLogin, here with an empty
                                // jumpData.
                                openTaskDetail(activity, entity, "");
                            }
                        } catch (Exception ignored) { }
                    } else {
                        // 用 AIM 逻辑进一步判断
                        openAim(jd.indexPos, jd.aim, activity);
                    }

                } else {
                    // jumpData 为空，根据 jump.aimType 分发
                    if (jump.aimType.equals("outer")) {
                        // Same three-way dispatch as the jumpData branch, but using the outer
                        // entity's fields.
                        if (activity instanceof HelpActivity) activity.finish();
                        Intent intent = new Intent(activity, HelpActivity.class);
                        String url = TaskHelper.getInstance().appendQueryParams(0, jump.aim);
                        intent.putExtra("com.belnelin.ttqw.key_url", url);
                        intent.putExtra("com.belnelin.ttqw.key_title", jump.title);
                        intent.putExtra("com.belnelin.ttqw.key_status_bar_color", jump.statusBarColor);
                        intent.putExtra("com.belnelin.ttqw.key_data", jump.statusBarBool);
                        activity.startActivity(intent);
                    } else if (jump.aim.equals("exp_random")) {
                        try {
                            int adId = Integer.parseInt(jump.param);
                            if (adId > 0) {
                                TaskEntity entity = new TaskEntity();
                                entity.adId = adId;
                                entity.aimType = jump.adAimType;
                                entity.stepNum = jump.stepNum;
                                entity.dataType = jump.dataType;
                                entity.sourceType = jump.sourceType;
                                entity.downUrl = jump.downUrl;
                                entity.apiChannel = jump.apiChannel;
                                entity.dialogType = jump.dialogType;
                                openTaskDetail(activity, entity, "");
                            }
                        } catch (Exception ignored) { }
                    } else {
                        // Falls back to openAim with scene index 0.
                        openAim(0, jump.aim, activity);
                    }
                }
            }
        }, msg);
    }

    /**
     * 解析 JSON 并分发跳转
     */
    public void openJumpData(Activity activity, String jsonData, String msg) {
        // Parse failures, including malformed JSON, are caught and printed, so a bad payload opens
        // nothing; requireLogin is called only when aimType and aim are both present.
        try {
            JumpDataEntity jd = JSON.parseObject(jsonData, JumpDataEntity.class);
            if (jd != null && jd.aimType != null && jd.aim != null) {
                // The lambda defers handleJumpData until login succeeds; jd can be captured
                // because it is effectively final.
                TaskRequests.requireLogin(activity, () -> handleJumpData(jd, activity), msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分发解析后的跳转数据
     */
    private void handleJumpData(JumpDataEntity jd, Activity activity) {
        // Mirrors the jumpData branch of openJump; aimType and aim are non-null here because
        // openJumpData checked them before calling.
        if (jd.aimType.equals("outer")) {
            if (activity instanceof HelpActivity) activity.finish();
            Intent intent = new Intent(activity, HelpActivity.class);
            String url = TaskHelper.getInstance().appendQueryParams(0, jd.aim);
            intent.putExtra("com.belnelin.ttqw.key_url", url);
            intent.putExtra("com.belnelin.ttqw.key_title", jd.title);
            intent.putExtra("com.belnelin.ttqw.key_status_bar_color", jd.statusBarColor);
            intent.putExtra("com.belnelin.ttqw.key_data", jd.statusBarBool);
            activity.startActivity(intent);
        } else if (jd.aim.equals("exp_random")) {
            // A non-numeric param throws NumberFormatException, which is swallowed, and a value of
            // 0 or less is skipped, so either case opens nothing.
            try {
                int adId = Integer.parseInt(jd.param);
                if (adId > 0) {
                    TaskEntity entity = new TaskEntity();
                    entity.adId = adId;
                    entity.aimType = jd.adAimType;
                    entity.stepNum = jd.stepNum;
                    entity.dataType = jd.dataType;
                    entity.sourceType = jd.sourceType;
                    entity.downUrl = jd.downUrl;
                    entity.apiChannel = jd.apiChannel;
                    entity.dialogType = jd.dialogType;
                    openTaskDetail(activity, entity, "");
                }
            } catch (Exception ignored) { }
        } else {
            openAim(jd.indexPos, jd.aim, activity);
        }
    }

    /**
     * 根据 jumpData 的 “aim” 字段分发到具体页面
     */
    public void openAim(int sceneIndex, String aim, Activity activity) {
        // aim must not be null because equals is called on it; both callers in this class check
        // that first. Aims in the empty branches are recognised but open nothing, and an unknown
        // aim also falls through with no action.
        if (aim.equals("invite_more")) {
            openInviteTask(activity);
        } else if (aim.equals("exp_highreward") || aim.equals("")) {
            // 不处理
        } else if (aim.equals("exp_playing")) {
            // Some aims only send a broadcast with an action string, so whichever receiver is
            // registered for that action does the actual switch and the action names must stay in
            // step with it.
            activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        } else if (aim.equals("luck_turntable")) {
            // The turntable page opens only when getHuDongAdText returns a non-empty URL;
            // TextUtils.isEmpty treats null as empty too.
            String adText = TaskHelper.getInstance().getHuDongAdText();
            if (!TextUtils.isEmpty(adText)) {
                Intent intent = new Intent(activity, HelpActivity.class);
                intent.putExtra("com.belnelin.ttqw.key_url", adText);
                intent.putExtra("com.belnelin.ttqw.key_title", "");
                activity.startActivity(intent);
            }
        } else if (aim.equals("task_newuser") || aim.equals("vip") || aim.equals("threego")) {
            // 不处理
        } else if (aim.equals("reward_qingsong")) {
            activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        } else if (aim.equals("")) {
            activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_star"));
        } else if (aim.equals("kefu")) {
            // "kefu" opens customer service, which itself finishes any current HelpActivity.
            openCustomerService(activity);
        } else if (aim.equals("daka_web") || aim.equals("my_task_record")
                || aim.equals("my_account_record") || aim.equals("card_ticket01")
                || aim.equals("card_ticket02") || aim.equals("invite_disciple")
                || aim.equals("invite_reward") || aim.equals("") || aim.equals("sign_sevenday")
                || aim.equals("sign") || aim.equals("") || aim.equals("home_look_video")) {
            // 不处理
        } else if (aim.equals("home_tuijian_dialog")) {
            showTuijianDialog(activity);
        } else if (aim.equals("home_tab_home")) {
            // 不处理
        } else if (aim.equals("cpl_game_activity")) {
            openCplGame(activity);
        } else if (aim.equals("cpl_game_activity_rule")) {
            // The rule page starts directly, with no login step.
            activity.startActivity(new Intent(activity, com.cyrilia.task.cpl.activity.CplGameRuleActivity.class));
        } else if (aim.equals("every_day_hongbao")) {
            // 不处理
        } else if (aim.equals("")) {
            openMyHongbao(activity);
        }
    }

    /**
     * 打开闲玩广告列表页
     */
    public void openXianwanAd(Activity activity) {
        // Requires a stored user; with none, no statistic, event or SDK page.
        UserBean user = PreferenceHelper.getInstance().getUser(activity);
        if (user != null) {
            TaskRequests.setStatisTaskDown(0);
            AnalyticsHelper.recordEventOncePerDay(activity, "sp_key_xw_zong");

            int userId = user.userId;
            String imei = PreferenceHelper.getInstance().getString(activity, "com.dravibex.daniao.sp_android_imei");
            // pageType 0 without an advert id opens the SDK's list, unlike the single-ad page
            // opened from openTaskDetail.
            XWADPageConfig cfg = new XWADPageConfig.Builder("" + userId)
                    .pageType(0)
                    .actionBarBackImageRes(R.mipmap.back_dark)
                    .msaOAID(imei)
                    .build();
            XWADPage.jumpToAD(cfg);
        }
    }

    /**
     * 显示「推荐引导」弹窗
     */
    public void showGuideDialog(Activity activity) {
        // A new dialog is built when none is cached or the cached one belongs to another activity,
        // because a dialog is tied to the context that created it.
        if (guideDialog == null || guideDialog.context != activity) {
            guideDialog = new TaskRewardDialog(activity, new SimpleActionListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // Shown only while the activity is not finishing, as showing a dialog on a finishing
        // activity can raise a window-token error, and not shown a second time while already
        // visible.
        if (!activity.isFinishing() && !guideDialog.isShowing()) {
            guideDialog.show();
            // showLoading runs after show, on the visible dialog.
            guideDialog.showLoading();
        }
        // The dismiss listener is set on every call, even when the dialog was not shown, so any
        // dismissal clears the cache.
        guideDialog.setOnDismissListener(i -> onGuideDismiss(i));
    }

    private void onGuideDismiss(DialogInterface dlg) {
        // Dropping the reference makes the next showGuideDialog build a new dialog.
        guideDialog = null;
    }

    /**
     * 打开答题图片页面
     */
    public void openAnswerPhoto(Activity activity, String url) {
        // A url that isNotNullOrZero rejects opens nothing.
        if (TextHelper.isNotNullOrZero(url)) {
            Intent intent = new Intent(activity, AnswerPhotoActivity.class);
            intent.putExtra("com.belnelin.ttqw.key_data", url);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开「答题网页」
     */
    public void openAnswerWeb(Activity activity, String url) {
        if (TextHelper.isNotNullOrZero(url)) {
            Intent intent = new Intent(activity, AnswerWebActivity.class);
            // Uses the key "key_answer_url" rather than the shared key_data naming, so the
            // receiver must read that name.
            intent.putExtra("key_answer_url", url);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开 ASO 广告页面
     */
    public void openAsoAd(Activity activity, TaskEntity entity) {
        Intent intent = new Intent(activity, AsoAdActivity.class);
        // Sends the whole TaskEntity; this putExtra overload compiles only because TaskEntity is
        // Serializable or Parcelable.
        intent.putExtra("com.belnelin.ttqw.key_data", entity);
        activity.startActivity(intent);
    }

    /**
     * 显示 ASO 弹窗
     */
    public void openASoDialog(Context ctx, List<TaskUploadStepEntity> steps,
                              int currentStep, float amount,
                              List<TicketEntity> tickets, int isMultiStep,
                              List<TicketEntity> extraTickets) {
        // Logs the current time in milliseconds with an empty tag.
        LogUtils.e("", "" + System.currentTimeMillis());
        Intent intent = new Intent(ctx, ASoDialogActivity.class);
        // key_data to key_data6 carry steps, current step, amount, tickets, the multi-step flag
        // and extra tickets in that order; the CPA and CPL card dialogs use a different layout,
        // with the flag in key_data3 and the lists in key_data4 and key_data5.
        intent.putExtra("com.belnelin.ttqw.key_data", (Serializable) steps);
        intent.putExtra("com.belnelin.ttqw.key_data2", currentStep);
        intent.putExtra("com.belnelin.ttqw.key_data3", amount);
        intent.putExtra("com.belnelin.ttqw.key_data4", (Serializable) tickets);
        intent.putExtra("com.belnelin.ttqw.key_data5", isMultiStep);
        intent.putExtra("com.belnelin.ttqw.key_data6", (Serializable) extraTickets);
        ctx.startActivity(intent);
    }

    /**
     * 打开卡券页面
     */
    public void openCardTicket(Activity activity, int templetId) {
        Intent intent = new Intent(activity, CardTicketActivity.class);
        // The template id travels as an int under key_data.
        intent.putExtra("com.belnelin.ttqw.key_data", templetId);
        activity.startActivity(intent);
    }

    /**
     * 打开通用签到页面
     */
    public void openCommonSign(Activity activity) {
        Intent intent = new Intent();
        // Started by class name, like the sign screens in openSign, so the target resolves only at
        // run time.
        intent.setClassName(activity.getPackageName(), "com.belnelin.moudle_sign.activity.CommenSignActivity");
        activity.startActivity(intent);
    }

    /**
     * 显示 CPA 截图弹窗
     */
    public void openCpaPhotoDialog(Context ctx, float baseReward, float extraReward,
                                   List<TicketEntity> tickets, int isMultiStep,
                                   List<TicketEntity> extraTickets) {
        Intent intent = new Intent(ctx, CpaPhotoDialogActivity.class);
        // Both rewards are floats under key_data and key_data2; this method and openCplCardDialog
        // write the same layout, so a key change for one receiver should be checked against the
        // other.
        intent.putExtra("com.belnelin.ttqw.key_data", baseReward);
        intent.putExtra("com.belnelin.ttqw.key_data2", extraReward);
        intent.putExtra("com.belnelin.ttqw.key_data3", isMultiStep);
        intent.putExtra("com.belnelin.ttqw.key_data4", (Serializable) tickets);
        intent.putExtra("com.belnelin.ttqw.key_data5", (Serializable) extraTickets);
        ctx.startActivity(intent);
    }

    /**
     * 显示 CPL 卡券弹窗
     */
    public void openCplCardDialog(Context ctx, float baseReward, float extraReward,
                                  List<TicketEntity> tickets, int isMultiStep,
                                  List<TicketEntity> extraTickets) {
        // Same extra layout as openCpaPhotoDialog, aimed at the CPL dialog.
        Intent intent = new Intent(ctx, CplCardDialogActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_data", baseReward);
        intent.putExtra("com.belnelin.ttqw.key_data2", extraReward);
        intent.putExtra("com.belnelin.ttqw.key_data3", isMultiStep);
        intent.putExtra("com.belnelin.ttqw.key_data4", (Serializable) tickets);
        intent.putExtra("com.belnelin.ttqw.key_data5", (Serializable) extraTickets);
        ctx.startActivity(intent);
    }

    /**
     * 打开 CPL 游戏页面
     */
    public void openCplGame(Activity activity) {
        Intent intent = new Intent(activity, CplGameActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开 Answer 详情页面
     */
    public void openAnswerDetail(Activity activity, TaskEntity entity) {
        Intent intent = new Intent(activity, DetailAnswerActivity.class);
        // Reached for aimType 6 from openTaskDetail, with the shared id and dialogType pair.
        intent.putExtra("com.belnelin.ttqw.key_data", entity.adId);
        intent.putExtra("com.belnelin.ttqw.key_data2", entity.dialogType);
        activity.startActivity(intent);
    }

    /**
     * Reached for aimType 7 from openTaskDetail, with the same two extras.
     */
    public void openAnswerUrlDetail(Activity activity, TaskEntity entity) {
        Intent intent = new Intent(activity, DetailAnswerUrlActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_data", entity.adId);
        intent.putExtra("com.belnelin.ttqw.key_data2", entity.dialogType);
        activity.startActivity(intent);
    }

    /**
     * 打开 CPA 详情 URL（type 13）
     */
    public void openCpaUrlDetail(Activity activity, TaskEntity entity) {
        // Reached for aimType 13, which openTaskDetail tests before any other aimType.
        Intent intent = new Intent(activity, DetailCpaUrlActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_data", entity.adId);
        intent.putExtra("com.belnelin.ttqw.key_data2", entity.dialogType);
        activity.startActivity(intent);
    }

    /**
     * 打开 DiscipleDetails 页面
     */
    public void openDiscipleDetails(Activity activity, int userId) {
        Intent intent = new Intent(activity, DiscipleDetailsActivity.class);
        // The user id goes under "key_discple_details", spelled as the receiver reads it.
        intent.putExtra("key_discple_details", userId);
        activity.startActivity(intent);
    }

    /**
     * 打开「每日红包」任务
     */
    public void openEveryDayHongbao(Activity activity) {
        Intent intent = new Intent(activity, EveryDayHongBaoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开相册 GalleryActivity
     */
    public void openGallery(Activity activity, List<ImgEntity> imgList, int selectedIndex) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        // The image list must be serializable at run time, and selectedIndex goes under key_index.
        intent.putExtra("com.belnelin.ttqw.key_data", (Serializable) imgList);
        intent.putExtra("com.belnelin.ttqw.key_index", selectedIndex);
        activity.startActivity(intent);
    }

    /**
     * 打开「邀请好友任务」页面
     */
    public void openInviteTask(Activity activity) {
        // Login is required first, with "to_invite_activity" as the message for requireLogin;
        // openAim's "invite_more" also arrives here.
        TaskRequests.requireLogin(activity, new TaskRequests.LoginCallback() {
            @Override
            public void onLoggedIn() {
                Intent intent = new Intent(activity, InviteTaskActivity.class);
                activity.startActivity(intent);
            }
        }, "to_invite_activity");
    }
}
