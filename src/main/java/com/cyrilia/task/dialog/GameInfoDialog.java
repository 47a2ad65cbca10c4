/*
 * A BaseDialog3 subclass that shows a fixed rich-text hint and picks one of two layouts from the
 * title string the base class holds. initViews fills the views and makes the dialog the click
 * handler for four of them. onClick then reports back through the shared SimpleActionListener and
 * dismisses. The customer-service view also opens customer service through TaskNavigatorImpl,
 * using the stored activity.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.TextHelper;

public class GameInfoDialog extends BaseDialog3 {
    private ImageView closeImage;
    private LinearLayout gameLayout, noGameLayout;
    private TextView okButton;
    private TextView cancelButton;
    private TextView kefuButton;
    private TextView htmlText;

    /**
     * All four arguments go to BaseDialog3. The title passed here is read later by initViews only
     * to choose which layout is shown.
     */
    public GameInfoDialog(Activity context, int gravity, SimpleActionListener listener, String title) {
        // 在构造函数中将Activitiy 传进来，
        super(context, gravity, listener, title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_task_cpl_game_info;
    }

    @Override
    public void initViews() {
        htmlText = findViewById(R.id.tv_html);
        // The hint holds an inline span with a colour style, so it goes through
        // DisplayHelper.loadRichTextWithJump rather than setText.
        DisplayHelper.loadRichTextWithJump(activity, htmlText, "请先确保游戏里的id与试玩信息里的一致，<span style=\"color:#FF752F!important;\">试玩范围</span>也正确，然后退出游戏重新登陆，再返回本页刷新试试～");
        okButton = (TextView) findViewById(R.id.tv_ok);
        cancelButton = (TextView) findViewById(R.id.tv_ok_no);
        kefuButton = (TextView) findViewById(R.id.tv_kefu);
        closeImage = (ImageView) findViewById(R.id.img_close);
        gameLayout = (LinearLayout) findViewById(R.id.ll_game);
        noGameLayout = (LinearLayout) findViewById(R.id.ll_no_game);
        // Exactly one of the two layouts ends up visible: ll_game when the check on title passes,
        // ll_no_game otherwise.
        if (TextHelper.isNotNullOrZero(title)) {
            gameLayout.setVisibility(View.VISIBLE);
            noGameLayout.setVisibility(View.GONE);
        } else {
            gameLayout.setVisibility(View.GONE);
            noGameLayout.setVisibility(View.VISIBLE);
        }
        // Every listener here is this dialog, so onClick must tell the four views apart by id.
        okButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        kefuButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel, OK and the close icon all report onConfirm, never onCancel, and then dismiss.
        if (id == R.id.tv_ok_no || id == R.id.tv_ok || id == R.id.img_close) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_kefu) {
            // For customer service the order is reversed: dismiss first, then confirm, then open
            // customer service with the activity kept by the base class.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
            TaskNavigatorImpl.getInstance().openCustomerService(activity);
        }
    }
}
