/*
 * Waits for the system broadcast that the downloaded package was installed or replaced, then
 * reports the install, opens the app and reports activation. CoralH5Listener registers it after a
 * successful download and stores it in process.receiver, which is the handle used here to
 * unregister once the right package shows up.
 */
package coral.download.h5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.core.utils.LogUtil;

import java.util.Objects;

public class InstallReceiver extends BroadcastReceiver {
    public final DownloadProcess process;
    public final CoralH5Listener listener;

    public InstallReceiver(CoralH5Listener listener, DownloadProcess process) {
        this.listener = listener;
        this.process = process;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = process.getPackageName();
        // Holds the package: URI naming the package in the broadcast.
        String data = intent.getDataString();
        //判断intent中的包名
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(data) || !data.contains(packageName)) {
            return;
        }
        if (context != null) {
            // Goes through the application context, the same one CoralH5Listener registered it
            // with.
            context.getApplicationContext().unregisterReceiver(process.receiver);
        }
        // Both the install report and the launch depend on the listener's context still being set.
        if (listener.context != null) {
            LogUtil.debug("TZSDK_CoralH5Listener_registerInstallReceiver", "install success: " + process.toString(), true);
            process.reportInstallSuccess(false);
            // 启动App
            try {
                if (listener.context != null) {
                    PackageManager pm = listener.context.getApplicationContext().getPackageManager();
                    Intent launchIntent = pm.getLaunchIntentForPackage(
                            Objects.requireNonNull(process.getPackageName()));
                    // An app without a launcher activity gets no launch intent, but activation is
                    // still reported.
                    if (launchIntent != null) {
                        // 打开应用
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        listener.context.getApplicationContext().startActivity(launchIntent);
                    }
                    LogUtil.debug("TZSDK_CoralH5Listener_launchApp", "launch app success: " + process.getPackageName(), true);
                    process.reportAppActivated();
                }
            } catch (NullPointerException exception) {
                exception.printStackTrace();
                LogUtil.error("TZSDK_CoralH5Listener_launchApp", "launch app failed: " +
                        exception.getLocalizedMessage(), false);
            }
        }
    }
}
