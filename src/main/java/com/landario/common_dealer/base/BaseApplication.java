/*
 * Keeps state that any code in the process can reach through static calls. This includes the
 * application instance, the feature switches and login state read from SPUtils, and the current
 * main tab. The instance also tracks open activities, so a page can close all of them or all but
 * the main page. A subclass supplies isFront and the debug flag.
 */
package com.landario.common_dealer.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.landario.common_dealer.BundleKey;
import com.landario.common_dealer.utils.SPUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base: the process-wide instance, the stack of open activities, the feature switches
 * the splash stores, and the main tab that is showing. Image loading (Fresco) starts here.
 */
public class BaseApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance() and getContext() return null if called before the
     * application is created.
     */
    private static BaseApplication instance;
    /** Main tab showing now (Constant.ONE_CALL_FLAG ... FIVE_MINE_FLAG). */
    private static int nowFragment;
    public static IWXAPI mWxApi;

    /** Written by the subclass's activity counter: true while any activity is started. */
    protected boolean isFront;
    /**
     * Stays false until a subclass calls initBuildConfig.
     */
    private boolean buildConfig;
    /** Open activities, oldest first (the bottom one is the main page). */
    private final List<Activity> activityStack = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** Debug flag of the build, read back through getBuildConfig(). */
    protected void initBuildConfig(boolean debug) {
        buildConfig = debug;
    }

    public boolean getBuildConfig() {
        return buildConfig;
    }

    /**
     * Reads as in background (true) until the subclass first sets isFront.
     */
    public boolean getIsRunInBackground() {
        return !isFront;
    }

    public void addActivity(Activity activity) {
        // The duplicate check keeps each activity in the list once, so the single remove in
        // popActivity is enough to drop it.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes every open activity. */
    public void removeAllActivity() {
        // Iterates over a copy so the list can change during the loop, for example by popActivity,
        // without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** Finishes every open activity but the bottom one (the main page). */
    public void removeOtherActivity() {
        // Walks from the top down to index 1 and leaves index 0. Removing from the end keeps the
        // lower indexes valid. With zero or one entry, the loop does not run.
        for (int i = activityStack.size() - 1; i > 0; i--) {
            Activity activity = activityStack.remove(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Feature switches stored by the splash screen: 0 all, 1 ads, 2 ringtones, 3 news feed,
     * 4 lucky draw, 5 earn money, 6 find. Off until the splash has stored them.
     */
    public static boolean isOpen(int flag) {
        String key;
        switch (flag) {
            case 0:
                key = BundleKey.SP_IS_OPEN;
                break;
            case 1:
                key = BundleKey.SP_IS_OPEN_ADV;
                break;
            case 2:
                key = BundleKey.SP_IS_OPEN_RING;
                break;
            case 3:
                key = BundleKey.SP_IS_OPEN_NEW;
                break;
            case 4:
                key = BundleKey.SP_IS_OPEN_LUCKY;
                break;
            case 5:
                key = BundleKey.SP_IS_OPEN_EARN_MONEY;
                break;
            case 6:
                key = BundleKey.SP_IS_OPEN_FIND;
                break;
            // An unknown flag, such as 7 or -1, returns false without reading preferences.
            default:
                return false;
        }
        return SPUtils.getInstance().getAccountData(getContext(), key, false);
    }

    public static void setNowFragment(int fragment) {
        nowFragment = fragment;
    }

    public static int getNowFragment() {
        return nowFragment;
    }

    /** A user is logged in when the stored user bean has a userId other than 0. */
    public static boolean isLoginUser() {
        // An empty or missing stored string means logged out without parsing.
        String data = SPUtils.getInstance().getAccountData(getContext(), BundleKey.SP_USER_BEAN);
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        // {"userId":12} gives true and {"userId":0} gives false. For {"userId":"abc"}, getAsInt
        // throws NumberFormatException; malformed JSON throws JsonSyntaxException. Both are caught
        // here and give false.
        try {
            JsonObject user = new Gson().fromJson(data, JsonObject.class);
            JsonElement userId = user != null ? user.get("userId") : null;
            return userId != null && !userId.isJsonNull() && userId.getAsInt() != 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
