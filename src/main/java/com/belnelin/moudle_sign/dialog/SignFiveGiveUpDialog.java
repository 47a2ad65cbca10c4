/*
 * Shows a full-screen dialog with two choices and reports the choice through the listener after
 * dismissing. OK calls listener.onCancel(). The no text or a tap on the root calls
 * listener.onConfirm().
 */
package com.belnelin.moudle_sign.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog3;
import com.cyrilia.task.entity.TaskDialogEntity;
import com.cyrilia.task.util.ScreenUtil;
import com.belnelin.moudle_sign.R;

import java.util.List;

public class SignFiveGiveUpDialog extends BaseDialog3 {

    private LinearLayout rootLayout;
    private TextView okText;
    private TextView noText;
    private RelativeLayout reBgLayout;

    public SignFiveGiveUpDialog(Activity context, int count, SimpleActionListener listener, List<TaskDialogEntity> taskList, int adPosition) {
        super(context, count, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_five_give_up;
    }

    @Override
    public void initViews() {
        reBgLayout = findViewById(R.id.re_bg);
        // re_bg gets this listener, but onClick has no branch for its id. A tap on it is therefore
        // taken and does nothing, unlike a tap on v_root.
        reBgLayout.setOnClickListener(this);
        rootLayout = findViewById(R.id.v_root);
        // The root is stretched to the full screen size, so taps outside the content land on
        // v_root and count as the no choice.
        ScreenUtil.setLayoutSize(activity, rootLayout, ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
        rootLayout.setOnClickListener(this);
        okText = findViewById(R.id.tv_ok);
        okText.setOnClickListener(this);
        noText = findViewById(R.id.tv_no);
        noText.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.tv_ok) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.img_close || id == R.id.tv_no || id == R.id.v_root) {
            dismiss();

            if (listener != null) {
                listener.onConfirm();
            }
        }
    }
}
