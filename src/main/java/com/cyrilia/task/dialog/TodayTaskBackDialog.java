/*
 * Non-cancelable dialog with four exits, each reporting differently. Ok calls onCancel, feedback
 * records a once-per-day event and calls onConfirm, and close or continue only dismiss. The
 * listener is notified before the dialog closes.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.util.ScreenUtil;

public class TodayTaskBackDialog extends BaseDialog3 {


    public TodayTaskBackDialog(Activity context, int gravity, SimpleActionListener listener) {
        super(context, gravity, listener);
    }

    private TextView okButton, feedbackButton;
    private ImageView closeImage;
    private View rootView;
    private TextView continueButton;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_today_task_back;
    }

    @Override
    public void initViews() {

        // With back and outside taps disabled, one of the four wired views must be tapped to
        // leave.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        continueButton = (TextView) findViewById(R.id.tv_jixu);

        okButton = (TextView) findViewById(R.id.tv_ok);
        feedbackButton = (TextView) findViewById(R.id.tv_fankui);
        rootView = findViewById(R.id.v_root);
        // The root's width is the inherited screenWidth minus 76, as passed to
        // ScreenUtil.setViewWidth.
        ScreenUtil.setViewWidth(activity, rootView, screenWidth - 76);

        okButton.setOnClickListener(this);
        closeImage = (ImageView) findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);

        feedbackButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.tv_ok) {

            if (listener != null) {
                listener.onCancel();
            }
            dismiss();

        } else if (v.getId() == R.id.tv_fankui) {
            AnalyticsHelper.recordEventOncePerDay(activity, "um_today_task_page_no_finish_dialog");
            // A null listener is skipped, but the event is still recorded and the dialog still
            // closes.
            if (listener != null) {
                listener.onConfirm();
            }

            dismiss();
        } else if (v.getId() == R.id.img_close || v.getId() == R.id.tv_jixu) {
            dismiss();
        }

    }
}
