/*
 * A non-cancelable BaseDialog3 that shows the title as rich text below a status view and a close
 * icon. Both clickable views are routed to onClick, which reports a different listener callback
 * for each and then dismisses. imageView, screenWidth, activity, title and listener all come from
 * the base class.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;

public class PassedTaskDialog extends BaseDialog3 {
    private View rootView;
    private TextView statusView;
    private TextView descText;

    public PassedTaskDialog(Activity context, int gravity, SimpleActionListener listener, String title) {
        // 在构造函数中将Activitiy 传进来，
        super(context, gravity, listener, title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_home_tongguo;
    }

    @Override
    public void initViews() {
        // Back and outside taps are disabled, so the status view and close icon are the only ways
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        rootView = findViewById(R.id.v_root);
        imageView = findViewById(R.id.img_close);
        imageView.setOnClickListener(this);
        // The root is made 76 narrower than the base class's screenWidth, in whatever unit
        // ScreenUtil.setViewWidth uses.
        ScreenUtil.setViewWidth(activity, rootView, screenWidth - 76); // 适配
        // 显示信息
        statusView = findViewById(R.id.tv_status);
        statusView.setOnClickListener(this);
        descText = findViewById(R.id.tv_des);
        // When the check on title fails, tv_des keeps whatever the layout defines.
        if (TextHelper.isNotNullOrZero(title)) {
            DisplayHelper.loadRichTextWithOpen(activity, descText, title);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The status view reports onCancel, while the close icon reports onConfirm. Each callback
        // fires before dismiss.
        if (id == R.id.tv_status) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.img_close) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }
}
