/*
 * Shows the prize of an opened treasure box at a fixed width of 300 dp. Both buttons are routed to
 * the single onClick, which tells them apart by comparing the view with binding.posImage.
 */
package com.cyrilia.task.treasure.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.DialogNewTreasurRewardBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.ScreenUtil;

/**
 * Reward of an opened treasure box: shows the amount; the button reports onConfirm, close
 * reports onCancel.
 */
public class RewardDialog extends BaseDialog2<DialogNewTreasurRewardBinding> {

    public RewardDialog(Activity activity, SimpleActionListener listener) {
        super(activity, false, false, listener);
    }

    /**
     * Appends the yuan mark to Java's float text, so 1.5f shows as 1.5元 and 2f as 2.0元. The
     * binding must already have been inflated by initView.
     */
    public void setReward(float reward) {
        binding.prizeText.setText(reward + "元");
    }

    @Override
    public void initView() {
        binding = DialogNewTreasurRewardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.width = ScreenUtil.dpToPx(context, 300);
    }

    @Override
    public void bindListeners() {
        binding.posImage.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Any view other than posImage, which here is closeImage, counts as cancel. The dialog
        // dismisses whether or not a listener is set.
        if (listener != null) {
            if (v == binding.posImage) {
                listener.onConfirm();
            } else {
                listener.onCancel();
            }
        }
        dismiss();
    }
}
