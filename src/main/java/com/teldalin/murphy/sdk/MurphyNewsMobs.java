/*
 * init runs in a fixed order. It sets static identity fields in AppConfig and AppState, restores
 * today's lock-screen counters from preferences, applies the last stored SDK config at once, and
 * finally fetches a fresh config whose successful reply is saved and applied again. Applying a
 * config fills AppState, may start Pangle, and starts LockScreenService when the lock or charge
 * screen is on. All of this state is static, so calling init again overwrites it.
 */
package com.teldalin.murphy.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.teldalin.murphy.config.AppConfig;
import com.teldalin.murphy.config.AppState;
import com.teldalin.murphy.device.ChannelLoader;
import com.teldalin.murphy.device.DeviceIdUtil;
import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.device.TimeFormatter;
import com.teldalin.murphy.http.model.Messages;
import com.teldalin.murphy.http.model.config.LockFeedConfig;
import com.teldalin.murphy.http.model.config.MurphySdkConfig;
import com.teldalin.murphy.lock.service.LockScreenService;
import com.teldalin.murphy.net.ApiClient;
import com.teldalin.murphy.prefs.AppPrefs;

/**
 * SDK entry: sets the identity sent to the news API, restores the lock-screen counters, then
 * fetches the SDK config that switches the lock and charge screens and the ad platforms (Pangle
 * is started here when the app has not started it).
 */
public class MurphyNewsMobs {

    public static void init(Application application, NewsSdkConfig config) {
        AppConfig.appId = config.appId;
        AppConfig.appSecret = config.appSecret;
        // versionName gives an empty string when the package lookup fails.
        AppConfig.appVersion = versionName(application);
        AppConfig.deviceId = DeviceIdUtil.getDeviceId2(application);
        AppConfig.deviceType = Build.MODEL;
        AppConfig.osType = "ANDROID";
        AppConfig.osVersion = Build.VERSION.RELEASE;

        // The device id also serves as the user id.
        AppState.deviceId = AppConfig.deviceId;
        AppState.userId = AppConfig.deviceId;
        AppState.networkEnabled = true;
        restoreLockState(application);

        // Applying the stored config first makes the lock and charge switches work before the
        // network reply arrives, or without it; a later fresh reply overwrites the same fields.
        applySdkConfig(application, ChannelLoader.getSdkConfig(application));
        // The application context is captured because the callback can run after init has
        // returned.
        final Context context = application.getApplicationContext();
        ApiClient.fetchMurphyConfig(new ApiClient.ResultCallback<Messages.MURPHY_CONFIG>() {
            @Override
            public void onResult(Messages.MURPHY_CONFIG result, String hint) {
                // A failed or empty reply leaves the stored config, and the state it set, in
                // place.
                if (result != null && result.isSuccess() && result.data != null) {
                    ChannelLoader.saveSdkConfig(context, result.data);
                    applySdkConfig(context, result.data);
                } else {
                    Logger.error("MurphyNewsMobs: sdk config failed, " + hint);
                }
            }
        });
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The stored "date&count&nextTime" counts only for today.
     */
    private static void restoreLockState(Context context) {
        // Next-show times are restored as stored. Count and time start at zero and are taken from
        // the record only when it was written today.
        AppState.lockShowNextTime = AppPrefs.getLockShowNextTime(context);
        AppState.chargeShowNextTime = AppPrefs.getChargeShowNextTime(context);
        AppState.lockShowCount = 0;
        AppState.lockShowTime = 0;
        // Example: with today's key K, the record K&3&1700 gives count 3 and time 1700. A record
        // from another day, or one that does not split into exactly three parts, leaves both at 0.
        String[] parts = AppPrefs.getLockShowCountOrTime(context).split("&");
        if (parts.length == 3 && TextUtils.equals(parts[0], TimeFormatter.getTodayKey())) {
            // If the count parses but the time does not, the count keeps its parsed value and only
            // the time stays 0.
            try {
                AppState.lockShowCount = Integer.parseInt(parts[1]);
                AppState.lockShowTime = Long.parseLong(parts[2]);
            } catch (NumberFormatException e) {
                Logger.error("MurphyNewsMobs: bad lock record " + e.getMessage());
            }
        }
    }

    private static void applySdkConfig(Context context, MurphySdkConfig config) {
        // Returning here, before AppState is touched, leaves earlier values in effect, including
        // those set from the stored config.
        if (config == null || config.sdkConfigApiDTO == null) {
            return;
        }
        // This is assigned even when null, so a config without ad platform info clears the earlier
        // info.
        AppState.adPlatFormInfo = config.sdkConfigApiDTO.sdkAdPlatFormInfo;
        // Pangle is started only when there is an app id and getAdManager returns null, which is
        // taken to mean the app has not started it.
        if (AppState.adPlatFormInfo != null && !TextUtils.isEmpty(AppState.adPlatFormInfo.touTiaoAppId)
                && TTAdSdk.getAdManager() == null) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(AppState.adPlatFormInfo.touTiaoAppId).build());
        }
        LockFeedConfig lockConfig = config.sdkConfigApiDTO.sdkLockScreenConfig;
        // The switches are copied only when the basic config exists; otherwise the previous values
        // stay.
        if (lockConfig != null && lockConfig.sdkLockScreenBasicConfig != null) {
            AppState.lockEnabled = lockConfig.sdkLockScreenBasicConfig.lockScreenOpen;
            AppState.chargeEnabled = lockConfig.sdkLockScreenBasicConfig.chargeScreenOpen;
            // chargeScreenOpen mirrors chargeEnabled.
            AppState.chargeScreenOpen = AppState.chargeEnabled;
            AppState.lockScreenOpen = lockConfig.sdkLockScreenBasicConfig.gameCenterOpen;
        }
        if (lockConfig != null && lockConfig.sdkLockScreenFeedConfig != null
                && lockConfig.sdkLockScreenFeedConfig.channeSmartSecretDTO != null) {
            AppState.channelId = lockConfig.sdkLockScreenFeedConfig.channeSmartSecretDTO.id;
        }
        // Either switch starts the service. The start repeats on every apply, and the service's
        // onCreate runs once per instance.
        if (AppState.lockEnabled || AppState.chargeEnabled) {
            LockScreenService.start(context);
        }
    }
}
