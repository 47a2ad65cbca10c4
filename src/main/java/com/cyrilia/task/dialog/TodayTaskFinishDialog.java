/*
 * Non-cancelable dialog whose initViews fills three amounts, sets the ok label and starts an
 * endless pulse on the ok button, which onStop cancels. An ok tap always dismisses first and then
 * acts by columns. Only the close image and the ok button dismiss it.
 */
package com.cyrilia.task.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.util.TextHelper;

/**
 * Result dialog for today's task. taskPrize is the task prize, rewardPrize is the reward prize, and the
 * total shown is their sum; columns picks the button text and what happens on click.
 */
public class TodayTaskFinishDialog extends BaseDialog3 {


    /**
     * Kept so stopAnimations can cancel the endless repeats; the AnimatorSet is held only as a
     * local.
     */
    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;

    public TodayTaskFinishDialog(Activity context, int gravity, SimpleActionListener listener,
                                 float rewardPrize, float taskPrize, int type) {
        super(context, gravity, listener, rewardPrize, taskPrize, type);
    }


    private void startPulseAnimation(View targetView) {

        // Each axis goes from 105% to 100% over the set's 1000 ms duration and then reverses, so
        // the button shrinks and grows once every two seconds without end.
        scaleXAnimator = ObjectAnimator.ofFloat(targetView, "scaleX", 1.05f, 1f);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);

        scaleYAnimator = ObjectAnimator.ofFloat(targetView, "scaleY", 1.05f, 1f);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAnimator, scaleYAnimator);
        set.setDuration(1000);
        set.start();

    }

    private void stopAnimations() {
        // The null checks and resets let this run again without effect.
        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
            scaleXAnimator = null;
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
            scaleYAnimator = null;
        }

    }

    private TextView okButton;
    private ImageView closeImage;
    private TextView totalPrizeView, rewardPrizeView;
    private TextView myPrize;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_today_task_finish;
    }

    @Override
    public void initViews() {

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        closeImage = (ImageView) findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);

        totalPrizeView = (TextView) findViewById(R.id.tv_zong_prize);
        rewardPrizeView = (TextView) findViewById(R.id.tv_reward_prize);
        myPrize = (TextView) findViewById(R.id.tv_task_prize);

        myPrize.setText(TextHelper.formatDecimal(taskPrize, 2));

        rewardPrizeView.setText(TextHelper.formatDecimal(rewardPrize, 2));

        // Summed as floats before formatting, so the total comes from the exact sum rather than
        // from the two displayed strings.
        totalPrizeView.setText(TextHelper.formatDecimal(rewardPrize + taskPrize, 2));

        okButton = (TextView) findViewById(R.id.tv_ok);
        okButton.setOnClickListener(this);

        // Columns 3 and 4 share a label; any other value keeps the layout's text.
        if (columns == 1) {

            okButton.setText("再次开启今日任务 >>");

        } else if (columns == 2) {
            okButton.setText("去签到领钱 >>");
        } else if (columns == 3) {

            okButton.setText("继续赚钱  >> ");
        } else if (columns == 4) {

            okButton.setText("继续赚钱  >> ");
        }

        startPulseAnimation(okButton);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_ok) {

            // Dismissed before the columns branch, so every ok tap closes the dialog, even when
            // columns matches no branch.
            dismiss();

            if (columns == 1) {

                if (listener != null) {
                    listener.onCancel();
                }
            } else if (columns == 2) {

                //签到类型只关闭弹窗
            } else if (columns == 3) {

                // Broadcasts a fixed action and finishes the host activity; columns 4 does the
                // same.
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_main"));

                activity.finish();


            } else if (columns == 4) {
                activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_main"));
                activity.finish();
            }

        } else if (v.getId() == R.id.img_close) {
            dismiss();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        // The animators repeat forever, so they are cancelled here when the dialog stops.
        stopAnimations();

    }
}
