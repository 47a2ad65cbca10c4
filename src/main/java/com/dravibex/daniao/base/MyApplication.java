/*
 * Application subclass that sets up, at process start, crash recovery, advertising, analytics,
 * screen-size adaptation, a news SDK, a task database, a file provider authority and a second ad
 * SDK, in the fixed order of onCreate. It counts started activities to keep the inherited isFront
 * flag in step with whether any activity is visible. It also adds each activity to the base
 * application on create and removes it on destroy. A crash callback stores two stack-trace strings
 * in fields and writes them, with the exception summary, to a timestamped log file. Two static
 * helpers read the logged-in user from stored account JSON.
 */
package com.dravibex.daniao.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.bun.miitmdid.core.JLibrary;
import com.teldalin.murphy.sdk.MurphyNewsMobs;
import com.teldalin.murphy.sdk.NewsSdkConfig;
import com.cyrilia.task.db.TaskDbManager;
import com.google.gson.Gson;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.manager.CSJAdManager;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.PathUtils;
import com.landario.common_dealer.utils.SPUtils;
import com.pceggs.workwall.config.FileProviderConfig;
import com.qq.e.comm.managers.GDTADManager;
import com.dravibex.daniao.ui.main.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zxy.recovery.core.Recovery;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class MyApplication extends BaseApplication {

    /**
     * Filled by the recovery callback's stackTrace and cause hooks and read when exception()
     * writes the crash log; until those hooks run, they are null and are written as the text
     * "null".
     */
    private String secondStackTrace;
    private String firstStackTrace;

    /**
     * 判断用户是否在前台，如果无页面处于前台，则为后台运行状态
     */
    private int activityCount;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // InitEntry is wrapped so that a failure in the device-identifier library is printed and
        // does not stop multidex from installing.
        try {
            //初始化获取oaid工具
            JLibrary.InitEntry(base);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //分包
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initBuildConfig(false);
        // Silent mode restarts the top activity instead of showing a recovery page. MainActivity
        // is the main page given to Recovery, and RecoveryCallback receives the crash details.
        Recovery.getInstance()
                .debug(false)
                .recoverInBackground(false)
                .recoverStack(true)
                .mainPage(MainActivity.class)
                .recoverEnabled(true)
                .callback(new RecoveryCallback())
                .silent(true, Recovery.SilentMode.RECOVER_TOP_ACTIVITY)
                .init(this);

        initAdManager();
        initUmeng();
        registerActivityCallbacks();
        initAutoSize();
        initMurphySdk();
        TaskDbManager.getInstance().initSession();
        initFileProvider();
        initGdtAds();
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                BaseApplication.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Example: moving from activity A to B starts B (count 2) before A stops (count
                // 1), so isFront stays true across the switch and drops to false only when the
                // last visible activity stops.
                activityCount++;
                if (activityCount > 0) {
                    isFront = true;
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                activityCount--;
                if (activityCount <= 0) {
                    isFront = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                BaseApplication.getInstance().popActivity(activity);
            }
        });
    }

    private void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);
        // Adaptation uses millimetre subunits only, with dp and sp adaptation off and the system
        // font scale ignored. Custom fragment adaptation is on, and the adapt strategy passed is a
        // lambda with an empty body.
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                .setExcludeFontScale(true)
                .setAutoAdaptStrategy((target, activity) -> {

                })
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
    }

    private void initAdManager() {
        CSJAdManager.initAppId(this);
    }

    private void initFileProvider() {
        FileProviderConfig.init(this);
        // A FileProvider authority has to match the provider declared for the app, or URIs built
        // through FileProviderConfig will not resolve.
        FileProviderConfig.setFileProviderAuthority("com.dravibex.daniao.fileprovider");
    }

    private void initMurphySdk() {
        MurphyNewsMobs.init(this, new NewsSdkConfig.Builder()
                .appId("YOUR_MURPHY_APP_ID")
                .appSecret("YOUR_MURPHY_APP_SECRET").build());
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(true);
        // Initialised for the phone device type with an empty push secret; log output is on and
        // page views are collected automatically.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广点通广告SDK
     */
    private void initGdtAds() {
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
    }

    /**
     * stackTrace and cause only log and store their string. exception writes the file from
     * whatever the two fields hold at that moment, so if this crash's hooks have not run yet, the
     * log carries null or an earlier crash's traces.
     */
    private class RecoveryCallback implements com.zxy.recovery.callback.RecoveryCallback {
        @Override
        public void stackTrace(String stackTrace) {
            LogUtils.e("recovery_stackTrace", stackTrace);
            firstStackTrace = stackTrace;
        }

        @Override
        public void cause(String stackTrace) {
            LogUtils.e("recovery_stackTrace", stackTrace);
            secondStackTrace = stackTrace;
        }

        @Override
        public void exception(String exceptionType, String throwClassName, String throwMethodName, int throwLineNumber) {
            // Log body: exception type, throwing class, method and line joined by slashes, then
            // the first and second stored traces.
            saveCrashLog("异常信息" + exceptionType + "/" + throwClassName + "/" + throwMethodName + "/" + throwLineNumber
                    + "/第一个数据" + firstStackTrace + "/第二个数据" + secondStackTrace);

            LogUtils.e("recovery_stackTrace", exceptionType + "/" + throwClassName + "/" + throwMethodName + "/" + throwLineNumber);
        }

        @Override
        public void throwable(Throwable throwable) {
        }
    }

    /**
     * Returns 0 when nothing is stored or the JSON parses to null. Otherwise userId is returned as
     * stored. (Not named getUserId: the framework's Context has an instance getUserId() that a
     * static method cannot hide.)
     */
    public static int getLoginUserId() {
        // Uses the same preference key as getUserBean, so both read one stored account JSON; Gson
        // throws on malformed JSON, and nothing here catches it.
        String userInfo = SPUtils.getInstance().getAccountData(getContext(), "com.dravibex.daniaosp_user_bean");
        if (!TextUtils.isEmpty(userInfo)) {
            UserBean userBean = new Gson().fromJson(userInfo, UserBean.class);
            return userBean != null ? userBean.userId : 0;
        } else {
            return 0;
        }
    }

    /**
     * Unlike getLoginUserId, a stored bean with userId 0 counts as no user and gives null.
     */
    public static UserBean getUserBean() {
        String data = SPUtils.getInstance().getAccountData(getContext(), "com.dravibex.daniaosp_user_bean");
        if (!TextUtils.isEmpty(data)) {
            // A new Gson is built and storage is read again on every call; nothing is cached.
            Gson gson = new Gson();
            UserBean userBean = gson.fromJson(data, UserBean.class);
            if (userBean != null && userBean.userId != 0) {
                return userBean;
            }
        }
        return null;
    }

    private void saveCrashLog(String stackTrace) {
        try {
            // The name has one-second resolution and FileWriter opens without append, so two
            // crashes within the same second write one file and the later replaces the earlier.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
            String format = dateFormat.format(new Date());
            String fileName = "crash-" + format + ".log";
            // The path is getApkCash's result with the file name appended directly; no separator
            // is added.
            File crashLogFile = new File(PathUtils.getApkCash(this) + fileName);
            if (!crashLogFile.exists()) {
                crashLogFile.createNewFile();
            }
            FileWriter fileWriter = new FileWriter(crashLogFile);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(stackTrace);

            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (Exception e) {
            e.toString();
        }
    }
}
