/*
 * Shows a confirmation dialog whose only button closes it after a countdown. initData starts the
 * countdown, which posts a delayed message to the WeakHandler once a second. handleMsg lowers
 * seconds and redraws the label on each tick until it reaches zero.
 */
package com.cyrilia.task.cpl.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.binding.CplGameDialogBinding;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.ScreenUtil;
import com.landario.common_dealer.WeakHandler;

public class CountdownOkDialog extends BaseDialog2<CplGameDialogBinding> implements WeakHandler.IHandler {

    /**
     * Time left on the countdown; the button only dismisses the dialog once this is 0 or less.
     */
    private int seconds = 5;
    private WeakHandler handler;

    public CountdownOkDialog(Activity context, SimpleActionListener listener) {
        super(context, false, false, listener);
    }

    @Override
    public void initView() {
        binding = CplGameDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        handler = new WeakHandler(this);
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.width = ScreenUtil.dp2px(context, 280);
    }

    @Override
    public void bindListeners() {
        binding.tvGo.setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View view) {
        // With seconds starting at 5, this works from about 5 s after initData, while the label
        // still reads (0s); earlier taps do nothing.
        if (seconds <= 0) dismiss();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void initData() {
        startCountdown();
    }

    @SuppressLint("DefaultLocale")
    private void startCountdown() {
        binding.tvGo.setText(String.format("了解了 (%ds)", seconds));

        // Clearing any pending tick first keeps a single message in flight, so extra calls cannot
        // speed up the countdown.
        handler.removeMessages(100001);
        handler.sendEmptyMessageDelayed(100001, 1000);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 100001) {
            // At 0 the label drops the counter and no further message is posted, which ends the
            // loop.
            if (seconds == 0) {
                binding.tvGo.setText("了解了");
            } else {
                seconds--;

                startCountdown();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Drops pending ticks so handleMsg cannot touch the binding after the window goes away.
        handler.removeCallbacksAndMessages(null);
    }
}
