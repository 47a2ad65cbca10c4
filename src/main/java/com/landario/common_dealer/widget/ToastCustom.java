/*
 * Singleton that shows a toast built from toast_clear_layout, centred on screen and pushed down by
 * SystemUtil.dp2px(context, 100f).
 */
package com.landario.common_dealer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.landario.common_dealer.R;
import com.landario.common_dealer.utils.SystemUtil;

public class ToastCustom {

    @SuppressLint("StaticFieldLeak")
    private static ToastCustom instance;

    /**
     * Created on the first call; the second null check inside the lock stops a thread that waited
     * on it from making another instance.
     */
    public static ToastCustom getInstance() {
        if (null == instance) {
            synchronized (ToastCustom.class) {
                if (null == instance) {
                    instance = new ToastCustom();
                }
            }
        }
        return instance;
    }

    /***
     * toast显示文字
     * @param context 上下文
     * @param message 显示的文字
     * @param duration LENGTH_LONG/LENGTH_SHORT
     */
    public void show(Context context, String message, int duration) {
        // Each call inflates a new view and Toast and keeps no reference, so a toast already
        // showing is not cancelled; duration goes straight to setDuration.
        @SuppressLint("InflateParams")
        View invokeView = LayoutInflater.from(context).inflate(R.layout.toast_clear_layout, null, false);
        TextView messageView = invokeView.findViewById(R.id.tv_toast);
        messageView.setText(message);
        Toast customToast = new Toast(context);
        customToast.setGravity(Gravity.CENTER, 0, SystemUtil.dp2px(context, 100f));
        customToast.setView(invokeView);
        customToast.setDuration(duration);
        customToast.show();
    }

}
