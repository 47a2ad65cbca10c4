/*
 * Bound service that, once created, checks every second on a background thread whether the bound
 * task's app or its market app is installed. onBind stores the TaskEntity from the intent, and the
 * loop reads it on each tick. If packageId is installed, the loop broadcasts
 * action_to_aso_stop_service; otherwise, if marketPackageId is installed, it broadcasts
 * action_to_aso_star_service. onDestroy clears the static keepPolling flag and the task, which
 * ends the loop.
 */
package com.cyrilia.task.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.landario.common_dealer.utils.LogUtils;

/**
 * 轮询监听应用及应用市场的安装状态
 */
public class OpenAppListenService extends Service implements com.cyrilia.task.DialogCallback {

    public static boolean isRunning;
    public Context context;
    public TaskEntity taskEntity;
    /**
     * Class name used as the log tag for the loop message.
     */
    private String tag = getClass().getName();
    /**
     * Static, so it is shared by all instances: onCreate sets it and onDestroy clears it.
     */
    private static boolean keepPolling = true;

    private LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public OpenAppListenService getService() {
            return OpenAppListenService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            taskEntity = (TaskEntity) intent.getSerializableExtra("com.belnelin.ttqw.key_data");
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.context = this;
        // Both flags are set before the thread starts, so the loop condition holds on its first
        // check.
        isRunning = keepPolling = true;
        startPolling();

    }


    private void startPolling() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                while (keepPolling) {
                    synchronized (OpenAppListenService.class) {
                        // Read once into a local, so clearing the field in onDestroy cannot null
                        // it between the two checks.
                        TaskEntity task = taskEntity;
                        if (task != null) {
                            // The app check wins, and the market check runs only when the app is
                            // missing. While either condition holds, the same broadcast is sent
                            // again on every tick.
                            if (TaskHelper.getInstance().isPackageInstalled(context, task.packageId)) {
                                Intent intent=new Intent("action_to_aso_stop_service");
                                sendBroadcast(intent);
                                LogUtils.e("service","安装了应用");

                            } else if (TaskHelper.getInstance().isPackageInstalled(context, task.marketPackageId)) {
                                Intent intent=new Intent("action_to_aso_star_service");
                                sendBroadcast(intent);
                                LogUtils.e("service333","安装了应用市场");
                            }
                        }
                        // The sleep runs even with no task, so each tick lasts about one second.
                        // After onDestroy, the loop ends within about that time.
                        SystemClock.sleep(1000);
                    }
                    LogUtils.i(tag,"服务在循环");
                }
            }
        }.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loop at its next condition check.
        keepPolling=false;
        isRunning = false;
        if (taskEntity != null) {
            taskEntity = null;
        }
        LogUtils.e("关闭了服务open","onDestroy");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.e("关闭了服务open","onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        LogUtils.e("关闭了服务open","unbindService");
    }




}
