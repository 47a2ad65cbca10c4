/*
 * Bound service that puts a draggable task logo in an overlay window above other apps. onCreate
 * gets the WindowManager and builds the overlay LayoutParams. onBind reads the TaskEntity from the
 * intent and shows the icon. Callers reach the instance through LocalBinder to call showFloatIcon
 * or hideFloatIcon. isShowing stops the view from being added or removed twice, and the drag
 * listener moves the window by editing the same shared LayoutParams.
 */
package com.cyrilia.task.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;

/**
 * 悬浮提示图标
 */
public class AsoIconService extends Service implements com.cyrilia.task.DialogCallback {

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    public View floatView;
    /**
     * Static, so other code can check whether an instance has been created and not yet destroyed.
     */
    public static boolean isRunning;
    public Context context;
    private SimpleDraweeView iconView;
    public TaskEntity taskEntity;
    /**
     * True while floatView is attached to the window manager; showFloatIcon sets it and
     * hideFloatIcon clears it.
     */
    public boolean isShowing;


    /**
     * Clients in the same process use getService on this binder to reach this instance directly.
     */
    private LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public AsoIconService getService() {
            return AsoIconService.this;
        }
    }

    //关闭悬浮提示
    public void hideFloatIcon() {
        // If removeView throws, the exception is printed and isShowing stays true.
        try {
        LogUtils.e("调用了关闭悬浮调用了", "open");
            if (windowManager != null && floatView != null && isShowing) {
                windowManager.removeView(floatView);
                LogUtils.e("调用了关闭悬浮", "open");
                isShowing = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示悬浮图标
     */
    public void showFloatIcon() {
        // Relies on onCreate having set windowManager and layoutParams. Does nothing when there is
        // no task or the logo is empty.
        if (taskEntity != null && TextHelper.isNotNullOrZero(taskEntity.logo)) {
            if(!isShowing) {
                LogUtils.e("调用了悬浮显示了666","666");
                // Set before the view is built, so a repeat call only logs and does not add a
                // second view.
                isShowing = true;
                floatView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.service_aso_icon, null);
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // With LEFT|TOP gravity, these offsets place the icon 20px from the top-left
                // corner. Each show resets it to that spot, discarding earlier drags.
                layoutParams.x = 20;
                layoutParams.y = 20;
                iconView = (SimpleDraweeView) floatView.findViewById(R.id.img_icon);
                ImageShowder.show(iconView, Uri.parse(taskEntity.logo));
                windowManager.addView(floatView, layoutParams);
                floatView.setOnTouchListener(new DragTouchListener());
            }else {
                LogUtils.e("调用了正在显示弹框","7777");
            }
        }
    }

    // 用以控制图标的拖拽
    private class DragTouchListener implements View.OnTouchListener {
        /**
         * Last raw screen position, kept between the events of one gesture.
         */
        private int lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Uses raw screen coordinates because the view itself moves, so coordinates
                    // local to the view would shift under the finger.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    lastX = x;
                    lastY = y;
                    // For example, a down at rawX 100 and a move to 130 give deltaX 30, so x goes
                    // from 20 to 50 and the window follows.
                    layoutParams.x += deltaX;
                    layoutParams.y += deltaY;
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
            }
            // Returning false leaves the event to the view's own touch handling.
            return false;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null) {
            // Each bind replaces the stored task before the icon is shown. A null intent skips
            // this, but the binder is still returned.
            taskEntity = (TaskEntity) intent.getSerializableExtra("com.belnelin.ttqw.key_data");
            showFloatIcon();
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        isRunning = true;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // Overlay type by API level: TYPE_APPLICATION_OVERLAY above N_MR1, TYPE_SYSTEM_ALERT at
        // N_MR1 and below KITKAT, and TYPE_TOAST from KITKAT up to N_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // NOT_FOCUSABLE leaves key input with the app underneath, and NOT_TOUCH_MODAL lets touches
        // outside the icon reach the windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // The icon is taken off the screen before the flag is reset.
        hideFloatIcon();
        // Cleared again here, so the flag is false even when removeView threw inside
        // hideFloatIcon.
        isShowing = false;
        if (windowManager != null && floatView != null) {
        }
        LogUtils.e("关闭了服务","onDestroy");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.e("关闭了服务","onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        LogUtils.e("关闭了服务","unbindService");
    }
}
