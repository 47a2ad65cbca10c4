/*
 * Handles the link and app-download callbacks of an ad's H5 page: a plain URL is opened in an
 * outside viewer, and an app link becomes a system DownloadManager job saved in the public
 * Downloads folder. Each download is tracked by a DownloadProcess, which holds its id, the APK
 * path and whichever receiver is currently registered for it. The steps run in a fixed order:
 * enqueue the job, register a completion receiver, then on success report it, swap in an install
 * receiver and hand the file to the package installer, after which InstallReceiver takes over. A
 * registered CoralADListener can take over either action by returning false from openH5 or
 * download.
 */
package coral.download.h5;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.tencent.ep.shanhuad.adpublic.H5BrowserListener;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.core.utils.FileUtil;
import com.tz.sdk.core.utils.LogUtil;
import com.tz.sdk.core.utils.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

public class CoralH5Listener implements H5BrowserListener {
    /**
     * Set by the caller; openAppDetailPage copies its position id (only when the new ad lacks one)
     * and its ad type onto each ad it builds.
     */
    public CoralAD coralAd;
    public RewardTask rewardTask;
    /**
     * Held weakly, so a cleared reference acts like no listener at all and the default open or
     * download always runs.
     */
    public WeakReference<CoralADListener> listenerRef;
    /**
     * Read by both receivers and InstallReceiver; if it is later set to null, no receiver is
     * registered and no install or launch is started.
     */
    public Context context;
    public DownloadManager downloadManager;

    public CoralH5Listener(@NonNull Context context) {
        this.context = context;
        // Fetched once and reused for the enqueue, the status query and the downloaded-file URI.
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public void openH5(String url) {
        LogUtil.debug("TZSDK_CoralH5Listener_openH5", "url = " + url, true);
        // The default action runs when there is no live listener or its openH5 returns true; a
        // false return leaves the URL to the listener, and no reward task is submitted.
        if ((listenerRef == null || listenerRef.get() == null || listenerRef.get().openH5(coralAd, url))
                && context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the start comes from the application context rather
            // than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.getApplicationContext().startActivity(intent);
            // 提交任务
            if (rewardTask != null) {
                // The reward task is submitted only after the viewer is started, and only on the
                // default path.
                rewardTask.submit(context, coralAd, listenerRef != null ? listenerRef.get() : null);
            } else {
                LogUtil.error("TZSDK_CoralH5Listener_openH5", "submit task failed: RewardTask is null", false);
            }
        }
    }

    @Override
    public void openAppDetailPage(AdMetaInfo adMetaInfo, AdDisplayModel adDisplayModel) {
        // An ad built from the display model is preferred; the meta info is used only when that
        // model is null.
        CoralAD coralAD = adDisplayModel != null ? new CoralAD(adDisplayModel) :
                new CoralAD(adMetaInfo);
        LogUtil.debug("TZSDK_CoralH5Listener_openAppDetailPage", "CoralAD = " + coralAD.toString(),
                true);
        if (coralAd != null) {
            if (TextUtils.isEmpty(coralAD.getPositionId())) {
                coralAD.setPositionId(coralAd.getPositionId());
            }
            coralAD.setAdType(coralAd.getAdType());
        }
        DownloadProcess process = new DownloadProcess(context, coralAD, adMetaInfo, adDisplayModel, rewardTask,
                listenerRef != null ? listenerRef.get() : null);

        // 开始下载
        if (!TextUtils.isEmpty(coralAD.getDownloadUrl()) && (listenerRef == null
                || listenerRef.get() == null || listenerRef.get().download(process))) {
            // 配置下载通知和下载目录
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(
                        process.getDownloadUrl()));
                request.setTitle(process.getCoralAd().getTitle());
                request.setDescription(process.getCoralAd().getDescription());
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The name joins an MD5 of the URL, an underscore and the current milliseconds,
                // then .apk, so repeated downloads of the same URL get separate files.
                String appStoreName = String.format("%s_%d.apk",
                        StringUtil.toMD5(process.getDownloadUrl()), System.currentTimeMillis());
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, appStoreName);
                long id = downloadManager.enqueue(request);
                // Built from the external storage root plus Downloads and the same name, so it
                // points at the request's destination; it is passed on in the success report.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator +
                        appStoreName;
                process.setId(id);
                process.apkPath = path;
                // 注册下载完成之后的广播接收者
                registerDownloadReceiver(process);
                LogUtil.debug("TZSDK_CoralH5Listener_download", "start download app: " + process.toString(), true);
                process.reportDownloadStart(false);
            } catch (NullPointerException | IllegalArgumentException | IllegalStateException exception) {
                exception.printStackTrace();
                LogUtil.error("TZSDK_CoralH5Listener_download", "app download failed: " + exception.getLocalizedMessage(), false);
            }
        }
    }

    /**
     * Creates a one-shot receiver for download-complete broadcasts and stores it in
     * process.receiver, which is the handle used to unregister it.
     */
    public final void registerDownloadReceiver(DownloadProcess process) {
        // 注册下载完成之后的广播接收者
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id;
                try {
                    // A broadcast without extras is logged and ignored, leaving the receiver
                    // registered.
                    id = Objects.requireNonNull(intent.getExtras()).getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                } catch (NullPointerException exception) {
                    exception.printStackTrace();
                    LogUtil.error("TZSDK_CoralH5Listener_registerDownloadReceiver", exception.getLocalizedMessage(), false);
                    return;
                }
                // Completion broadcasts for every download reach this receiver, so other ids are
                // skipped and it keeps waiting.
                if (id != process.getId()) {
                    return;
                }
                if (context != null) {
                    // Unregistered before the status check, so a failed download also ends the
                    // wait, and before registerInstallReceiver overwrites process.receiver.
                    context.unregisterReceiver(process.receiver);
                }
                // The completion broadcast is also sent for failed or cancelled downloads, hence
                // the explicit status query.
                if (CoralH5Listener.this.context != null && isDownloadSuccessful(process.getId())) {
                    LogUtil.debug("TZSDK_CoralH5Listener_registerDownloadReceiver", "download success: " + process.toString(), true);
                    process.reportDownloadSuccess(process.apkPath, false);
                    // Registered before the installer starts so the package broadcast isn't
                    // missed.
                    registerInstallReceiver(process);
                    // 安装应用
                    Uri contentUri = downloadManager.getUriForDownloadedFile(process.getId());
                    install(CoralH5Listener.this.context, contentUri);
                }
            }
        };
        process.receiver = receiver;
        if (context != null) {
            context.getApplicationContext()
                    .registerReceiver(process.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * True only when the row exists and its status is STATUS_SUCCESSFUL; a null cursor or empty
     * result counts as failure, and the cursor is always closed.
     */
    private boolean isDownloadSuccessful(long id) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(
                    DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces process.receiver with an InstallReceiver for package added and replaced broadcasts;
     * those broadcasts carry package: data, so the filter needs that scheme to match them.
     */
    private void registerInstallReceiver(DownloadProcess processInfo) {
        BroadcastReceiver receiver = new InstallReceiver(this, processInfo);
        processInfo.receiver = receiver;
        if (context != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addDataScheme("package");
            context.getApplicationContext().registerReceiver(processInfo.receiver, intentFilter);
        }
    }

    /**
     * Does nothing when the URI or context is null or the resolved file is gone.
     */
    private void install(Context context, Uri contentUri) {
        if (contentUri == null || context == null) {
            return;
        }
        File file = new File(FileUtil.getRealFilePath(context, contentUri));
        if (!file.exists()) {
            return;
        }
        Intent installIntent = new Intent();
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N a file URI can't be passed to another app, so the file is shared through
        // a FileProvider named after the package plus .tzprovider, with a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = null;
            try {
                fileUri = FileProvider.getUriForFile(context,
                        context.getApplicationContext().getPackageName() + ".tzprovider", file);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } catch (Exception ex) {
                ex.printStackTrace();
                LogUtil.error("TZSDK_CoralH5Listener_install", ex.getLocalizedMessage(), false);
            }
        } else {
            installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        try {
            LogUtil.debug("TZSDK_CoralH5Listener_install", "start install app: " + file.getAbsolutePath(), true);
            // A missing installer activity is only logged.
            context.startActivity(installIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            LogUtil.error("TZSDK_CoralH5Listener_install", "install app failed: " + e.getLocalizedMessage(), false);
        }
    }
}
