/*
 * Non-cancelable notice dialog that records a once-per-day show event and closes only through its
 * close image.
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

public class TaskUploadDialog extends BaseDialog3 {

    public TaskUploadDialog(Activity context, int gravity, SimpleActionListener listener) {
        super(context, gravity, listener);
    }

    private TextView okButton;
    private ImageView closeImage;
    private View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_upload;
    }

    @Override
    public void initViews() {

        // Recorded when views are set up, through the once-per-day helper.
        AnalyticsHelper.recordEventOncePerDay(activity, "um_task_list_dialog_show");

        // With back and outside taps disabled, the close image is the only way to leave.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        okButton = (TextView) findViewById(R.id.tv_ok);

        rootView = findViewById(R.id.v_root);
        ScreenUtil.setViewWidth(activity, rootView, screenWidth - 76);
        okButton.setOnClickListener(this);
        closeImage = (ImageView) findViewById(R.id.img_close);
        closeImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Only img_close is acted on; a tap on tv_ok reaches this method and leaves the dialog
        // open.
        if (v.getId() == R.id.img_close) {

            dismiss();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
