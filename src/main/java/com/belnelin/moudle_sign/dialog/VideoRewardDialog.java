/*
 * Shows how many more videos must be watched to claim a reward and offers two choices. The
 * remaining count is totalCount minus the stored sp_sign_one_video_num, the same preference
 * SignCashDialog reads. The text is built as HTML and handed to DisplayHelper. The no text reports
 * through listener.onConfirm() and the yes text through listener.onCancel(), and both then close.
 */
package com.belnelin.moudle_sign.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.PreferenceHelper;
import com.belnelin.moudle_sign.binding.DialogCommenOneSignBinding;

public class VideoRewardDialog extends BaseDialog2<DialogCommenOneSignBinding> {

    private int totalCount;
    private float rewardAmount;
    String htmlText;

    public VideoRewardDialog(Activity context, int totalCount, float amount, SimpleActionListener listener) {
        super(context, false, false, listener);
        this.totalCount = totalCount;
        this.rewardAmount = amount;
    }

    private void onCancelClick(final View v) {
        if (listener != null)
            listener.onConfirm();
        dismiss();
    }

    private void onConfirmClick(final View v) {
        if (listener != null)
            listener.onCancel();
        dismiss();
    }

    @Override
    public void initView() {
        binding = DialogCommenOneSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void bindListeners() {
        binding.tvNo.setOnClickListener(view -> onCancelClick(view));
        binding.tvYes.setOnClickListener(view -> onConfirmClick(view));
    }

    @Override
    public void initData() {
        // For example, totalCount 5 with 2 stored gives 3; with nothing stored, the default 0
        // gives the full 5.
        int remainingCount = totalCount - PreferenceHelper.getInstance().getInt(context, "sp_sign_one_video_num", 0);
        // A reward below 1 is worded differently from larger ones. Both versions colour the count
        // and the amount orange with inline spans and break the line with <br/>.
        if (rewardAmount < 1) {
            htmlText = "完成<span style=\"color:#fc9153\">" + remainingCount + "</span>次视频观看就能直接领取<br/><span style=\"color:#fc9153\">" + rewardAmount + "元微信红包</span>，超级简单哦～";
        } else {
            htmlText = "完成<span style=\"color:#fc9153\">" + remainingCount + "</span>次视频观看就能直接领取<br/><span style=\"color:#fc9153\">" + rewardAmount + "元现金</span>，超级简单哦～";
        }

        DisplayHelper.loadRichTextWithJump(context, binding.tvMoney, htmlText);
    }

    /**
     * Leaves lp unchanged, so no width is set here, unlike CashStatusDialog and SignCashDialog.
     */
    @Override
    public void applyLayoutParams(WindowManager.LayoutParams lp) {


    }

    @Override
    public void onClick(View view) {

    }

}
