/*
 * A short-lived BaseDialog3 that shows the title as plain text and closes itself. initViews posts
 * message 2001 to the inherited dismissHandler with a 2000 ms delay. A tap on the root layout
 * dismisses it sooner. No listener callback is made from this class.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.ActivityCallback;
import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.util.ScreenUtil;

public class RepeatTaskDialog extends BaseDialog3 implements View.OnClickListener, ActivityCallback {
    private LinearLayout rootLayout;
    private TextView msgText;

    public RepeatTaskDialog(Activity context, int gravity, SimpleActionListener listener, String title) {
        // 在构造函数中将Activitiy 传进来，
        super(context, gravity, listener, title);
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_repeat;
    }

    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.layout);
        // Width is reduced by 76 from the screen width that setupWindow reads.
        ScreenUtil.setViewWidth(activity, rootLayout, screenWidth - 76); // 适配
        // Tapping anywhere on the root layout takes the early-dismiss path in onClick.
        rootLayout.setOnClickListener(this);
        msgText = findViewById(R.id.tv_msg);
        // The title is set as plain text, unlike the rich-text dialogs.
        msgText.setText(title);
        // The handler receives what = 2001 two seconds after initViews runs. That delayed message
        // is still posted even if a tap has already dismissed the dialog.
        dismissHandler.sendEmptyMessageDelayed(2001, 2000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout) {
            dismiss();
        }
    }
}
