/*
 * Decides, on power-connected, screen-off and screen-on broadcasts, whether to open
 * LockScreenActivity in charging mode or in news-feed mode, based on AppState flags, next-show
 * times and the SDK config's feed settings. Two seconds after a launch, a check of the top task
 * records either a failed start or a successful one, and feed mode also records its show. Paths
 * that do not launch log their reason instead.
 */
package com.teldalin.murphy.lock.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.text.TextUtils;

import com.teldalin.murphy.config.AppState;
import com.teldalin.murphy.device.ChannelLoader;
import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.http.model.config.LockFeedListInfo;
import com.teldalin.murphy.http.model.config.MurphySdkConfig;
import com.teldalin.murphy.prefs.AppPrefs;
import com.teldalin.murphy.ui.screen.LockScreenActivity;

import java.util.List;

public class LockScreenReceiver extends BroadcastReceiver {

    /**
     * Set while a delayed launch check is pending, so further broadcasts to this instance only log
     * and do not start the activity again.
     */
    private boolean isLaunching;

    private void launchLockScreen(final Context context, final long showTime, final boolean recordShow) {
        try {
            isLaunching = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isLaunching = false;
                    if (!isLockScreenShowing(context)) {
                        //统计锁屏页面调起失败次数
                        long openLockFailCount = AppPrefs.getOpenLockFailCount(context);
                        AppPrefs.setOpenLockFailCount(context, openLockFailCount + 1);
                        Logger.error("onReceive: 锁屏页面调起失败");
                    } else {
                        AppPrefs.setOpenLockFailCount(context, 0L);
                        // The charging path passes recordShow false, so only feed-mode shows are
                        // recorded, with showTime being the config interval in milliseconds.
                        if (recordShow) {
                            AppPrefs.recordLockShow(context, showTime);
                        }
                    }
                }
            }, 2000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isLockScreenShowing(Context context) {
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the single topmost task is read, and any top activity whose class name starts
            // with the app's ui package counts as showing, not just LockScreenActivity; exceptions
            // give false.
            List<ActivityManager.RunningTaskInfo> tasks = mActivityManager.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName cn = tasks.get(0).topActivity;
                return cn.getClassName().startsWith("com.teldalin.murphy.ui.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isCharging(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky battery intent returns the last battery
        // status without subscribing, and a full battery counts as charging too.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or a missing intent or action, is ignored without logging.
        if (intent == null || intent.getAction() == null
                || !(TextUtils.equals(intent.getAction(), Intent.ACTION_POWER_CONNECTED)
                || TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)
                || TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_ON))) {
            return;
        }

        String logMessage = "";
        if (isLaunching) {
            logMessage = "onReceive: 锁屏正在唤起中...";
        } else if (isLockScreenShowing(context)) {
            logMessage = "onReceive: 锁屏页面已打开";
        } else if (AppState.chargeEnabled && (TextUtils.equals(intent.getAction(), Intent.ACTION_POWER_CONNECTED) || isCharging(context))) {
            Logger.info("onReceive: 充电锁屏页准备");
            if (AppState.chargeShowNextTime <= System.currentTimeMillis()) {
                Intent lockIntent = new Intent(context, LockScreenActivity.class);
                // lockScreenType 1 selects charging mode here and 0 selects feed mode below;
                // NEW_TASK is required because a receiver context has no activity task.
                lockIntent.putExtra("lockScreenType", 1);
                lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(lockIntent);
                launchLockScreen(context, 0L, false);
                return;
            } else {
                logMessage = "onReceive: 充电锁屏页设置时间未到";
            }
        } else if (!AppState.lockEnabled) {
            logMessage = "onReceive: 信息流锁屏未开启";
        } else if (AppState.lockShowNextTime > System.currentTimeMillis()) {
            logMessage = "onReceive: 信息流锁屏设置时间未到";
        } else if (AppState.lockShowTime > System.currentTimeMillis()) {
            logMessage = "onReceive: 信息流锁屏设置时间间隔未到";
        } else {
            MurphySdkConfig murphySdkConfig = ChannelLoader.getSdkConfig(context);
            if (murphySdkConfig == null || murphySdkConfig.sdkConfigApiDTO == null ||
                    murphySdkConfig.sdkConfigApiDTO.sdkLockScreenConfig == null ||
                    murphySdkConfig.sdkConfigApiDTO.sdkLockScreenConfig.sdkLockScreenFeedConfig == null) {
                logMessage = "onReceive: 信息流锁屏相关设置不存在";
            } else {
                LockFeedListInfo lockFeedListInfo = murphySdkConfig.sdkConfigApiDTO.sdkLockScreenConfig.sdkLockScreenFeedConfig;
                if (lockFeedListInfo.channeSmartSecretDTO == null || lockFeedListInfo.channeSmartSecretDTO.contentType == null || TextUtils.isEmpty(lockFeedListInfo.channeSmartSecretDTO.id)) {
                    logMessage = "onReceive: 信息流锁屏主页面频道未设置成功";
                } else if (AppState.lockShowCount < lockFeedListInfo.showTimes) {
                    AppPrefs.setLockShowNextTime(context, 0L);
                    AppPrefs.setLockSetCloseDay(context, 0);
                    Intent lockIntent = new Intent(context, LockScreenActivity.class);
                    lockIntent.putExtra("lockScreenType", 0);
                    lockIntent.putExtra("newsScreenChannel", lockFeedListInfo.channeSmartSecretDTO);
                    lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    context.startActivity(lockIntent);
                    // intervalsTime is multiplied by 1000L, so 30 becomes 30000, which is handed
                    // to recordLockShow once the launch is confirmed.
                    launchLockScreen(context, lockFeedListInfo.intervalsTime * 1000L, true);
                    return;
                } else {
                    logMessage = "onReceive: 信息流锁屏当天显示次数以完成";
                }
            }
        }
        Logger.info(logMessage);
    }
}
