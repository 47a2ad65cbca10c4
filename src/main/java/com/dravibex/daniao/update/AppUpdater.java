/*
 * Compares a server-supplied version with the running build and, when it is newer, offers an
 * update dialog, downloads the APK on a background thread and hands it to the system installer.
 * checkVersion must be called first, because it sets the context and the file name that
 * startDownload and installApk use. The download thread reports through the handler with message 1
 * for progress, 2 for completion and 3 for failure, sharing the progress and saveDir fields with
 * it. Installation goes ahead only when the downloaded archive carries the same signatures as the
 * installed app. One shared instance is kept through getInstance.
 */
package com.dravibex.daniao.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.landario.common_dealer.callback.DialogCallBack;
import com.landario.common_dealer.entity.VersionBean;
import com.landario.common_dealer.utils.SPUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.dravibex.daniao.BuildConfig;
import com.dravibex.daniao.dialog.DownloadProgressDialog;
import com.dravibex.daniao.dialog.UpdateTipsDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class AppUpdater {
    private String saveDir;
    private String fileName;
    private int progress;
    private boolean cancelled = false;
    private DownloadProgressDialog progressDialog;
    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that first
     * creates the singleton; download-thread messages are handled there, where the dialogs are
     * touched.
     */
    private Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:

                    if (progressDialog != null) {
                        // Reads the shared progress field, so the dialog shows whatever percentage
                        // the download thread last wrote, not a value carried in the message.
                        progressDialog.setProgress(progress);
                    }

                    break;
                case 2:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    installApk();

                    break;
                case 3:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The context is the one passed to the latest checkVersion call.
                    ToastUtil.shortShow(context, "下载失败");

                    break;
                default:
                    break;
            }
        };
    };

    private Context context;
    private static AppUpdater instance;

    public static AppUpdater getInstance() {
        // The lock covers both the null check and the construction, so concurrent first calls
        // create only one instance.
        synchronized (AppUpdater.class) {
            if (instance == null) {
                instance = new AppUpdater();
            }
        }
        return instance;
    }

    /**
     * Returns without a word when no save folder was set, the file is missing or the signatures
     * differ, so in those cases the progress dialog closes and no installer appears.
     */
    private void installApk() {

        if (TextUtils.isEmpty(saveDir)) {
            return;
        }

        File apkFile = new File(saveDir,fileName);
        if (!apkFile.exists()) {
            return;
        }
        if (!hasInstalledAppSignature(apkFile)) {
            return;
        }
        Intent apkIntent = new Intent(Intent.ACTION_VIEW);
        apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.dravibex.daniao.fileprovider", apkFile);
            apkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            apkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
            apkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        }

        apkIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Null is written for this account key before the installer is launched.
        SPUtils.getInstance().setAccountData(context, "com.dravibex.daniaosp_user_bean", null);
        context.startActivity(apkIntent);
    }

    /**
     * Compares the signature arrays of the downloaded archive and the installed package element by
     * element; an unreadable archive, missing signatures or an unknown package name all count as a
     * mismatch.
     */
    private boolean hasInstalledAppSignature(File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 检测是否允许安装apk
     *
     * @param context
     * @return true : 已允许 | false : 未允许
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean canInstallPackages(Context context) {
        if (context == null)
            return false;

        return context.getPackageManager().canRequestPackageInstalls();
    }

    private void downloadFile(String url) {
        InputStream is;
        HttpURLConnection conn;
        try {
            URL downloadUrl;
            File file;
            // Without mounted external storage nothing is downloaded and no message reaches the
            // handler.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                String sdpath = Environment.getExternalStorageDirectory() + "/";
                // The APK goes into a folder named after the package at the storage root; mkdir
                // creates only that last level.
                saveDir = sdpath + "com.dravibex.daniao";
                file = new File(saveDir);
                if (!file.exists()) {
                    file.mkdir();
                }
            } else {
                return;
            }
            downloadUrl = new URL(url);
            conn = (HttpURLConnection) downloadUrl.openConnection();
            conn.connect();
            is = conn.getInputStream();
            int fileLength = conn.getContentLength();
            file = new File(saveDir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buff = new byte[1024];

            int total = 0;
            int len;
            while (!cancelled) {
                len = is.read(buff);
                total += len;
                // Percentage of bytes read so far: with 512 of 1024 bytes, 512 / 1024 * 100 gives
                // 50; float division keeps the fraction until the cast to int truncates it.
                float value = (float) total / fileLength * 100;
                progress = (int) value;


                // A progress message is posted after every read of up to 1024 bytes, including the
                // last one.
                handler.sendEmptyMessage(1);
                // 读到流末尾时下载完成，通知安装
                if (len < 0) {
                    handler.sendEmptyMessage(2);
                    break;
                }
                fos.write(buff, 0, len);
            }

            fos.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure in connecting, reading or writing is reported as message 3, which closes
            // the dialog and shows a failure toast.
            handler.sendEmptyMessage(3);
        }
    }

    /**
     * 打开"安装未知应用权限"界面
     *
     * @param context
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallSettings(Context context) {

        if (context == null)
            return;

        Uri packageUri = Uri.parse("package:" + this.context.getPackageName());
        Intent installSettings = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        ((Activity) context).startActivityForResult(installSettings, 345);
    }

    /**
     * 版本检测更新
     *
     * @param context 上下文
     */
    public void checkVersion(Context context, VersionBean version, UpdateCancelListener listener) {
        this.context = context;
        // The version code becomes the APK file name, so each version downloads to its own file;
        // code 12, for example, is saved as "12".
        fileName = "" + version.getCode();
        if (version.getCode() > BuildConfig.VERSION_CODE) {
            // 需要强制更新
            if (version.getHard() == 1) {
                UpdateTipsDialog dialog = new UpdateTipsDialog(context, Gravity.CENTER, new DialogCallBack() {

                    @Override
                    public void onDismiss(int code) {
                    }

                    @Override
                    public void onClick(Object data) {
                        // Data 1 starts the download when the version carries a URL, and any other
                        // value calls the listener's onCancel; both sides of the SDK check make
                        // the same call.
                        if ((int) data == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (!TextUtils.isEmpty(version.getUrl())) {
                                    startDownload(version.getUrl());
                                }
                            } else {
                                if (!TextUtils.isEmpty(version.getUrl())) {
                                    startDownload(version.getUrl());
                                }
                            }
                        } else {
                            listener.onCancel();
                        }
                    }
                });
                // The cast means checkVersion needs an Activity context; the dialog is shown only
                // while that activity is not finishing.
                if (!((Activity)context).isFinishing()){
                    dialog.show();
                    dialog.setTips(version.getTips(), false);
                }

            } else {
                UpdateTipsDialog dialog = new UpdateTipsDialog(context, Gravity.CENTER, new DialogCallBack() {

                    @Override
                    public void onDismiss(int code) {
                    }

                    @Override
                    public void onClick(Object data) {
                        if ((int) data == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (!TextUtils.isEmpty(version.getUrl())) {
                                    startDownload(version.getUrl());
                                }
                            } else {
                                if (!TextUtils.isEmpty(version.getUrl())) {
                                    startDownload(version.getUrl());
                                }
                            }
                        } else {
                            listener.onCancel();
                        }
                    }
                });
                if (!((Activity)context).isFinishing()) {
                    dialog.show();
                    dialog.setTips(version.getTips(), true);
                }
            }
        } else {
            ToastUtil.shortShow(context,"当前已是最新版本");

        }
    }

    public void startDownload(String downloadUrl) {
        progressDialog = new DownloadProgressDialog(context, Gravity.CENTER, new DialogCallBack() {
            @Override
            public void onDismiss(int code) {
            }

            @Override
            public void onClick(Object data) {
            }
        });
        // If the activity is finishing, neither the dialog nor the download starts.
        if (!((Activity)context).isFinishing()) {
            progressDialog.show();
            startDownloadThread(downloadUrl);
        }

    }

    private void startDownloadThread(final String url) {
        // Each call starts a new thread, keeping the network work off the main thread; results
        // come back only through the handler.
        final Thread thread = new Thread(() -> downloadFile(url));
        thread.start();
    }

    public interface UpdateCancelListener{
        void onCancel();
    }


}
