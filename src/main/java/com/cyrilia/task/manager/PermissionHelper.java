/*
 * Checks and requests Android runtime permissions around a shared list of still-missing
 * permissions. checkPermissions fills that list with the ungranted entries it is given and calls
 * onGranted when the list is empty. Otherwise it shows an explanation dialog whose confirm button
 * issues the system request. onRequestPermissionsResult handles the outcome: it either reports
 * onDenied or shows a dialog leading to this app's settings page. recheckPermissions re-reads the
 * same list after the user returns from settings. It re-shows the settings dialog if anything is
 * still missing, or dismisses the tracked dialog if everything is granted.
 */
package com.cyrilia.task.manager;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cyrilia.task.R;
import com.cyrilia.task.dialog.ButtonCallback;
import com.cyrilia.task.dialog.DialogButton;
import com.cyrilia.task.dialog.MessageDialog;
import com.cyrilia.task.entity.PermissionEntity;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {


    /**
     * Holds the most recent settings dialog so recheckPermissions can dismiss it. The request
     * dialog uses a local variable, so it is never stored here.
     */
    private MessageDialog dialog;
    //所请求的权限
    private List<PermissionEntity> permissions = new ArrayList<>();
    private Activity activity;
    private PermissionCallback callback;

    public PermissionHelper(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 请求权限后回调的方法
     *
     * @param permissions  是一个数组包含了申请的权限
     * @param grantResults 是同意或拒绝的返回结果
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        // Runtime permissions do not exist below Android M, so there is nothing to handle.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // An empty result array returns without calling either callback.
        if (grantResults.length <= 0) {//返回结果数为0说明用户取消了授权
            return;
        }

        //有权限被拒绝了 grantResults[0]一般代表第一个权限的申请结果
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // Only the first result decides denial. showTip stays true only if every requested
            // permission still allows a rationale. Any permission for which Android returns false,
            // as it does after "don't ask again", routes to the settings dialog instead of
            // onDenied.
            boolean showTip = true;
            for (String permission : permissions) {
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    showTip = false;
                    break;
                }
            }

            if (showTip) {
                callback.onDenied();
            } else {
                showSettingDialog();
            }
            return;
        }

        // On success the user sees a toast and then the caller gets onGranted.
        ToastUtil.shortShow(activity, "权限获取成功");
        callback.onGranted();
    }

    public PermissionCallback getCallback() {
        return callback;
    }

    @SuppressLint("StringFormatInvalid")
    public void showSettingDialog() {//引导用户打开权限页面
        // This overwrites the field, so a later recheckPermissions dismisses this dialog.
        dialog = new MessageDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        String text = "";
        // Each name goes on its own line. Names A and B give "A\nB\n", which is formatted into the
        // req_permission_setting string.
        for (PermissionEntity permission : permissions) {
            text += permission.name + "\n";
        }
        dialog.setBodyText(activity.getString(R.string.req_permission_setting, text));
        dialog.addButtons(new DialogButton(activity.getString(R.string.cancel), new ButtonCallback() {
            @Override
            public void onClick() {
                dialog.dismiss();
                // Cancelling counts as a denial for the caller.
                callback.onDenied();
            }
        }), new DialogButton(activity.getString(R.string.sure), activity.getResources().getColor(R.color.soft), new ButtonCallback() {
            @Override
            public void onClick() {
                dialog.dismiss();
                // Opens the app details page with request code 16432, which the activity receives
                // when the user comes back.
                openAppDetailSettings();
            }
        }));

        // The dialog is not shown on an activity that is finishing, because a dialog cannot be
        // attached to a window that is being torn down.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * This matches showSettingDialog except that confirming launches settings with request code
     * 16469. The activity can then tell the two return paths apart.
     */
    public void showSettingDialogFromDialog() {//引导用户打开权限页面
        dialog = new MessageDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        String text = "";
        for (PermissionEntity permission : permissions) {
            text += permission.name + "\n";
        }
        dialog.setBodyText(activity.getString(R.string.req_permission_setting, text));
        dialog.addButtons(new DialogButton(activity.getString(R.string.cancel), new ButtonCallback() {
            @Override
            public void onClick() {
                dialog.dismiss();
                callback.onDenied();
            }
        }), new DialogButton(activity.getString(R.string.sure), activity.getResources().getColor(R.color.soft), new ButtonCallback() {
            @Override
            public void onClick() {
                dialog.dismiss();
                openAppDetailSettingsFromDialog();
            }
        }));

        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    public void showRequestDialog() {//提示用户授权
        // This local shadows the field, so recheckPermissions cannot dismiss this dialog.
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        String text = "";
        for (PermissionEntity permission : permissions) {
            // Each name is placed on a new line inside brackets.
            text += "\n[ " + permission.name + " ]";
        }
        dialog.setTitleText(activity.getString(R.string.tips));
        dialog.setBodyText(activity.getString(R.string.req_permission, text));
        dialog.addButtons(new DialogButton(activity.getString(R.string.cancel), new ButtonCallback() {
            @Override
            public void onClick() {
                dialog.dismiss();
                callback.onDenied();

            }
        }), new DialogButton("立即授权", activity.getResources().getColor(R.color.soft), new ButtonCallback() {
            @Override
            public void onClick() {
                dialog.dismiss();

                // Permission keys are copied in list order. An empty list shows a toast instead of
                // issuing a request.
                int len = permissions.size();
                String[] requestPermissions = new String[len];
                for (int i = 0; i < permissions.size(); i++) {
                    requestPermissions[i] = permissions.get(i).key;
                }
                if (len == 0) {
                    ToastUtil.shortShow(activity, "请求授权失败，请在系统设置中开启权限");
                } else {
                    // Request code 16425 identifies this request when its results come back
                    // through the system callback.
                    ActivityCompat.requestPermissions(activity, requestPermissions, 16425);
                }
            }
        }));
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Replaces the list with one entry, so the settings dialogs and recheckPermissions can work
     * without a prior checkPermissions call.
     */
    public void setSinglePermission(PermissionEntity singlePermission) {
        permissions.clear();
        permissions.add(singlePermission);
    }

    /**
     * 跳转应用的权限页面
     */
    private void openAppDetailSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The URI takes the form package:<this app's package name>, which points the details
        // screen at this app.
        activity.startActivityForResult(intent, 16432);
    }

    private void openAppDetailSettingsFromDialog() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 16469);
    }

    public void checkPermissions(List<PermissionEntity> permissions2) {
        // The list is cleared first, so it holds only the permissions still missing from this
        // call.
        permissions.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (PermissionEntity permission : permissions2) {
                int status = ContextCompat.checkSelfPermission(activity, permission.key);
                if (status != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }

            if (permissions.size() == 0) {
                callback.onGranted();
            } else {
                showRequestDialog();
            }
        } else {
            // Before Android M, permissions are granted at install time, so the caller is told
            // they are granted right away.
            callback.onGranted();
        }
    }

    public void recheckPermissions() {
        // Starting from "granted" means an empty list counts as granted. The loop stops at the
        // first missing permission, which leaves status as denied.
        int status = PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (PermissionEntity permission : permissions) {
                status = ContextCompat.checkSelfPermission(activity, permission.key);
                if (status != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }

            if (status != PackageManager.PERMISSION_GRANTED) {
                showSettingDialog();
            } else {
                // When everything is granted, any settings dialog still open is closed. The user
                // gets only a toast, and no callback is invoked.
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.shortShow(activity, "权限获取成功");
            }
        }
    }

    /**
     * Receives the final outcome from checkPermissions, the result handler, and the dialog cancel
     * buttons.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
