/*
 * Shows a full-width, non-cancellable reward dialog with the prize amount and how many videos are
 * still needed to earn it. The amount decides which of two bottom blocks is visible. The remaining
 * count comes from the stored preference sp_sign_one_video_num, which VideoRewardDialog reads the
 * same way. The video button reports through listener.onCancel() and closes, while the close icon
 * only closes.
 */
package com.belnelin.moudle_sign.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.PreferenceHelper;
import com.belnelin.moudle_sign.binding.SignWebviewDialogBinding;

public class SignCashDialog extends BaseDialog2<SignWebviewDialogBinding> {

    private float rewardAmount;
    private int totalCount;
    /**
     * Not passed in: initData reads it from preferences each time the data is bound.
     */
    private int doneCount;

    public SignCashDialog(Activity context, float amount, int totalCount, SimpleActionListener listener) {
        super(context, false, false, listener);
        this.rewardAmount = amount;
        this.totalCount = totalCount;
    }

    private void onConfirmClick(final View v) {
        if (listener != null)
            listener.onCancel();
        dismiss();
    }

    /**
     * Closes without notifying the listener, unlike the video button.
     */
    private void onCloseClick(final View v) {
        dismiss();
    }

    @Override
    public void initView() {
        binding = SignWebviewDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams lp) {
        lp.width = screenWidth;
    }

    @Override
    public void bindListeners() {
        binding.layoutAnim.tvVideo.setOnClickListener(view -> onConfirmClick(view));
        binding.imgClose.setOnClickListener(view -> onCloseClick(view));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Amounts below 1 use the first block: 0.5 shows llBottom1 with tvPrize set to 0.5元. An
        // amount of 1.0 or more shows llBottom2 and writes tvPrize2.
        if (rewardAmount < 1) {
            binding.llBottom1.setVisibility(View.VISIBLE);
            binding.llBottom2.setVisibility(View.GONE);
            binding.tvPrize.setText(rewardAmount + "元");
        } else {
            binding.llBottom1.setVisibility(View.GONE);
            binding.llBottom2.setVisibility(View.VISIBLE);
            binding.tvPrize2.setText(rewardAmount + "元");
        }

        binding.tvPrize.setText(rewardAmount + "元");

        // Defaults to 0 when nothing is stored, and 0 shows the full totalCount with the first
        // prefix.
        doneCount = PreferenceHelper.getInstance().getInt(context, "sp_sign_one_video_num", 0);
        if(doneCount==0){
            binding.tvOr.setText("今日完成 ");
            binding.tvNum.setText(totalCount+"");
        }else {
            // For example, totalCount 5 and doneCount 2 shows 3. A stored count above totalCount
            // gives a negative number, which is shown as it is.
            int waitSign = totalCount - doneCount;
            binding.tvOr.setText("再完成 ");
            binding.tvNum.setText(waitSign+"");
        }
    }

    @Override
    public void onClick(View view) {

    }

}
