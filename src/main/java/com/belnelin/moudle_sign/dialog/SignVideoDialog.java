/*
 * Shows the draws or video views that a sign-in earns, in one of two modes chosen by adPosition
 * from BaseDialog3. With adPosition 1 it shows count and a watched adIndex/count line, and it
 * stays open across OK taps until the last view. Otherwise it shows a single draw message and
 * closes on OK. setWatchedCount lets the caller update adIndex while the dialog is open, and
 * onStart hides the system bars.
 */
package com.belnelin.moudle_sign.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog3;
import com.cyrilia.task.util.ScreenUtil;
import com.landario.common_dealer.utils.LogUtils;
import com.belnelin.moudle_sign.R;

public class SignVideoDialog extends BaseDialog3 {

    private LinearLayout rootLayout;
    private TextView okText;
    private ImageView closeButton;
    private LinearLayout videoLayout;
    private TextView videoText;
    private TextView statusText;
    private TextView h5Text;

    public SignVideoDialog(Activity context, int count, SimpleActionListener listener, int adPosition, int adIndex, int maxCount) {
        super(context, count, listener, adPosition, adIndex, maxCount);
    }

    /**
     * Fills the layout the mode needs and hides the other one; it runs at setup and on each
     * setWatchedCount.
     */
    private void updateStatus() {
        if (adPosition == 1) {
            LogUtils.e("signDialog", "==" + adIndex);
            videoLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
            h5Text.setVisibility(View.GONE);
            videoText.setText(count + "");
            // For example, adIndex 1 and count 3 shows 已看1/3次.
            statusText.setText("已看" + adIndex + "/" + count + "次");
        } else {
            videoLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            h5Text.setVisibility(View.VISIBLE);
            h5Text.setText(count + "次抽奖啦～");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign;
    }

    @Override
    public void initViews() {
        videoLayout = findViewById(R.id.ll_video);
        videoText = findViewById(R.id.tv_video);
        h5Text = findViewById(R.id.tv_h5);
        statusText = findViewById(R.id.tv_status);
        rootLayout = findViewById(R.id.v_root);
        ScreenUtil.setLayoutWidth(activity, rootLayout, screenWidth - 76);
        okText = findViewById(R.id.tv_ok);
        okText.setOnClickListener(this);
        closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);
        updateStatus();
    }

    /**
     * Call only after initViews has bound the views, since updateStatus writes to them.
     */
    public void setWatchedCount(final int count) {
        this.adIndex = count;
        updateStatus();
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            // The listener hears every OK tap, including those that leave the dialog open.
            if (listener != null) {
                listener.onCancel();
            }
            if (adPosition == 1) {
                // In video mode the dialog stays open while adIndex is below count - 1. With count
                // 3, adIndex 0 and 1 keep it open and 2 closes it. adIndex is read at click time,
                // so earlier setWatchedCount calls take effect.
                if (adIndex < (count - 1)) {
                } else {
                    dismiss();
                }
            } else {
                dismiss();
            }

        } else if (id == R.id.img_close) {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied again on each onStart, so the navigation and status bars are hidden in immersive
        // mode every time the dialog becomes visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
