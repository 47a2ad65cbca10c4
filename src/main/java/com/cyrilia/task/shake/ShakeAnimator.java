/*
 * Repeats a shake animation on one view through a WeakHandler message loop. startShake schedules
 * the first shake after 200 ms. Each handled message plays the animation and posts itself again
 * 1000 ms later, and stopShake ends the loop by removing the pending message and cancelling the
 * animation.
 */
package com.cyrilia.task.shake;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.cyrilia.task.R;
import com.landario.common_dealer.WeakHandler;

/**
 * 类描述：抖动的shake动画类 <br/>
 */
public class ShakeAnimator implements WeakHandler.IHandler {

    private final static int SHAKE_CODE = 11101;
    private Activity activity;
    private View view;
    private Animation shakeAnimation;
    private WeakHandler handler;

    public ShakeAnimator(Activity activity, @NonNull View view) {
        this.activity = activity;
        this.view = view;
        /** 加载动画资源文件 **/
        shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
        handler = new WeakHandler(this);
    }

    /**
     * 开始shake动画
     */
    public void startShake() {
        // Removing any pending message first stops repeated calls from running two loops at once.
        handler.removeMessages(SHAKE_CODE);
        handler.sendEmptyMessageDelayed(SHAKE_CODE, 200);
    }

    /**
     * 停止shake动画
     */
    public void stopShake() {
        if (view != null) {
            view.setAnimation(null);
        }
        if (handler != null) {
            handler.removeMessages(SHAKE_CODE);
        }
        if (shakeAnimation != null) {
            shakeAnimation.cancel();
        }
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case SHAKE_CODE: {
                // 每秒重复一次抖动
                handler.removeMessages(SHAKE_CODE);
                view.startAnimation(shakeAnimation);
                // Posting the message again here keeps the loop running until stopShake removes
                // it.
                handler.sendEmptyMessageDelayed(SHAKE_CODE, 1000);
                break;
            }
        }

    }
}
