/*
 * Reads telephony identifiers and SIM state for the device. Lookups run inside try blocks and fall
 * back to an empty string or false instead of throwing. The device ID and SIM-ready methods also
 * give up early when READ_PHONE_STATE is not granted. The slot IMEI and MEID readers call
 * TelephonyManager by reflection, and isDualSim relies on SimInfoUtils and TextHelper.
 */
package com.cyrilia.task.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.landario.common_dealer.base.BaseApplication;

import java.lang.reflect.Method;

public class DeviceIdUtils {

    /**
     * Uses the application context from BaseApplication. It returns an empty string when the
     * permission is missing, when the lookup throws, or when TextHelper.isNotNullOrZero rejects
     * the result. If that check itself throws, the raw value is returned.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getContext().getSystemService(
                    Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(BaseApplication.getContext().getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // 未获取到读取权限的话，返回空
                return "";
            }
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            return "";
        }
        try {
            if (!TextHelper.isNotNullOrZero(deviceId)) {
                return "";
            }
        } catch (Exception e) {
        }
        return deviceId;
    }

    /**
     * Same steps as getDeviceId(), but the service and the permission check come from the given
     * activity.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Activity activity) {

        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(
                    Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // 未获取到读取权限的话，返回空
                return "";
            }
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            return "";
        }
        try {
            if (!TextHelper.isNotNullOrZero(deviceId)) {
                return "";
            }
        } catch (Exception e) {
        }
        return deviceId;
    }

    /**
     * Looks up getImei(int) by name on the manager's runtime class and calls it with slotId. Any
     * exception, including a missing method, yields an empty string, while a null return comes
     * back as null. No permission check runs first.
     */
    public static String getImeiBySlot(Context context, int slotId) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method method = tm.getClass().getMethod("getImei", Integer.TYPE);

            imei = (String) method.invoke(tm, slotId);
        } catch (Exception e) {
            imei = "";
        }
        return imei;
    }

    /**
     * 通过反射获取设备 MEID，获取失败时返回 ""。
     */
    public static String getMeid(Context context) {
        String result = "";

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        try {
            // getDeclaredMethod finds only a method declared on the runtime class itself, not an
            // inherited one. When the lookup fails or the call returns null, result stays empty.
            // Catching Throwable absorbs errors as well as exceptions.
            Method meidMethod = telephonyManager.getClass().getDeclaredMethod("getMeid");
            Object o = meidMethod.invoke(telephonyManager);
            if (o != null) {
                result = (String) o;
            }
        } catch (Throwable e) {
        }
        return result;
    }

    public static boolean isSimReady(Context context) {
        boolean result = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);

            // 未获取到读取权限的话，返回 false
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return result;
            }
            int simState = telephonyManager.getSimState();
            // Any state other than absent or unknown counts as ready. For example, a SIM that is
            // waiting for its PIN returns true.
            if (simState != TelephonyManager.SIM_STATE_ABSENT && simState
                    != TelephonyManager.SIM_STATE_UNKNOWN) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean isDualSim(Context mContext) {
        try {
            // Returns true when slot 0 or slot 1 gives a value that passes
            // TextHelper.isNotNullOrZero; one filled slot is enough.
            if (TextHelper.isNotNullOrZero(SimInfoUtils.getSimSlotInfo(mContext, 0)) || TextHelper.isNotNullOrZero(SimInfoUtils.getSimSlotInfo(mContext, 1))) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
