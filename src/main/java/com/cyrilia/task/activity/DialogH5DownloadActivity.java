/*
 * Bottom dialog that downloads an APK from the URL given in the intent, shows the download
 * progress, copies the result into the app's APK directory and then offers to install it. onCreate
 * exits early without a URL; otherwise it binds the views and starts the download right away.
 * After a good download, the "key_phone_dialog" preference decides whether a tip dialog comes
 * first or installation starts at once. A tap on the progress button installs when apkPath is set,
 * or else asks for storage permission and downloads again; onDestroy cancels any download in
 * progress.
 */
package com.cyrilia.task.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.dialog.InstallTipDialog;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.manager.PermissionHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.AppDirectories;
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
import java.util.ArrayList;
import java.util.List;

public class DialogH5DownloadActivity extends BaseDialogActivity {


    /**
     * Kept so that onDestroy can cancel the request.
     */
    private RequestHandle downloadHandle;
    private MyProgressView progressView;
    /**
     * Set while a download is running so repeated taps or permission grants do not start a second
     * one; cleared on success and on failure.
     */
    private boolean downloading;
    /**
     * apkPath is set only after a download; it is null when the copy failed, which sends the next
     * button tap back to the permission request.
     */
    private String downloadUrl, localDir, apkPath;
    private int taskId;
    private InstallTipDialog confirmDialog;
    private String packageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadUrl = getIntent().getStringExtra("com.belnelin.ttqw.key_data");
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_id", 0);
        packageId = getIntent().getStringExtra("com.belnelin.ttqw.key_package_id");
        // Without a URL the activity finishes before any layout is set.
        if (!TextHelper.isNotNullOrZero(downloadUrl)) {
            finish();
            return;
        }
        setContentView(R.layout.dialog_h5_download);
        getWindow().setGravity(Gravity.BOTTOM);
        // Touches outside the dialog do not close it.
        setFinishOnTouchOutside(false);
        onInit();
        startDownload();
    }

    /**
     * Asks for write access to storage; on grant the download restarts, and on denial nothing
     * happens.
     */
    private void requestStoragePermission() {
        List<PermissionEntity> list = new ArrayList<>();
        list.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        requestPermissions(list, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startDownload();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    private void startDownload() {
        if (downloading) return;
        downloading = true;
        final String url = downloadUrl;
        localDir = AppDirectories.getApkDir(this);
        // The library handler writes the response to a temporary file, which is then copied into
        // the APK directory.
        downloadHandle = AsyncHttpHelper.postRequest(url, new FileAsyncHttpResponseHandler(this) {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
                downloading = false;
                LogUtils.e("onFailure", "" + statusCode);
                ToastUtil.shortShow(context, "下载失败，请稍后再试");
                // A failed download closes the dialog after the toast.
                finish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                downloading = false;
                LogUtils.e("onSuccess", file.getPath());
                // The file name after the last slash is kept when it ends in ".apk"; otherwise the
                // current time in milliseconds plus ".apk" is used.
                String apkName = url.substring(url.lastIndexOf("/") + 1);
                if (!apkName.endsWith(".apk")) {
                    apkName = System.currentTimeMillis() + ".apk";
                }
                // Names are joined with no separator; for example, package "com.a", task 7 and
                // "app.apk" give "com.a7app.apk" inside localDir.
                String localPath = localDir + packageId + taskId + apkName;
                LogUtils.e("localPath", localPath);
                try {
                    FileUtil2.copyFile(new File(file.getPath()), new File(localPath));
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                    file.delete();
                    // On a failed copy, both the temporary file and any partly written copy are
                    // deleted, and localPath becomes null.
                    FileUtil2.deleteFile(localPath);
                    localPath = null;
                    ToastUtil.shortShow(context, "手机储存空间不足，清理后再下载");
                }
                apkPath = localPath;
                progressView.setBtn("立即安装");
                // The preference defaults to false, so the tip dialog shows unless the flag was
                // saved as true.
                if (!PreferenceHelper.getInstance().getBoolean(DialogH5DownloadActivity.this, "key_phone_dialog", false)) {
                    showInstallDialog();
                } else {
                    if (!TextUtils.isEmpty(apkPath))
                        TaskHelper.getInstance().installApk(DialogH5DownloadActivity.this, apkPath);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // For example, 512000 of 2048000 bytes gives 25.
                int progress = (int) ((bytesWritten * 100) / totalSize);
                progressView.setProgress(progress);
            }
        });
        // The statistics call is made as soon as the request starts, before the result is known,
        // on every start including retries.
        TaskRequests.setStatisTaskDown(taskId);
    }

    /**
     * Builds the install tip dialog once and reuses it; its action dismisses it, clears the
     * reference and installs the APK. If showing the dialog throws, installation starts directly
     * instead.
     */
    private void showInstallDialog() {
        try {
            if (confirmDialog == null) {
                confirmDialog = new InstallTipDialog(context, new DialogActionListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onClick() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                            confirmDialog = null;
                        }
                        if (!TextUtils.isEmpty(apkPath))
                            TaskHelper.getInstance().installApk((Activity) context, apkPath);
                    }
                });
            }
            // The dialog is not shown once the activity is finishing.
            if (!isFinishing()) {
                confirmDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(apkPath))
                TaskHelper.getInstance().installApk((Activity) context, apkPath);
        }
    }

    @Override
    protected void onDestroy() {
        if (downloadHandle != null)
            downloadHandle.cancel(true);
        super.onDestroy();
    }

    @Override
    protected void onInit() {
        progressView = findViewById(R.id.tv_go);
        progressView.setOnClickListener(this);
        progressView.setProgress(0);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_go) {
            if (TextUtils.isEmpty(apkPath)) {
                requestStoragePermission();
                return;
            }
            if (!PreferenceHelper.getInstance().getBoolean(this, "key_phone_dialog", false)) {
                showInstallDialog();
            } else {
                if (!TextUtils.isEmpty(apkPath))
                    TaskHelper.getInstance().installApk(this, apkPath);
            }
        } else if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

    }
}
