/*
 * Shows the sign-in reward popup, a plain Dialog built from R.layout.sign_dialog in onCreate. The
 * type code (1 to 4) chooses the background, the action text, whether the close icon shows and
 * what the action does. dataList chooses between a block with a pulsing draw offer and a block
 * with a rotating decoration. onStart and onStop restart and cancel the rotation so that it runs
 * only while the dialog is visible. The action may switch the app to the earning tab through
 * EventBus before the dialog closes.
 */
package com.belnelin.moudle_sign.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.DialogCallback;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.manager.TaskHelper;
import com.landario.common_dealer.Constant;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.entity.event.TabEvent;
import com.landario.common_dealer.manager.GotoManager;
import com.belnelin.moudle_sign.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SignDialog extends Dialog implements DialogCallback {

    private float amount;
    private List<String> dataList;
    private Context context;
    private int type;
    private LinearLayout rootLayout;
    private StringResultListener callback;
    private ImageView bgImage;
    private LinearLayout animLayout;
    private TextView moneyText;
    private TextView secondMoneyText;
    private TextView taskText;
    private TextView dataText;
    private TextView noText;
    private LinearLayout dataLayout;
    private LinearLayout noDataLayout;
    private ImageView closeButton;
    /**
     * Created only in the no-data branch of playAnimation. It stays null when dataList is given,
     * and the null checks in onStart and onStop rely on that.
     */
    private ObjectAnimator rotateAnimator;
    private ImageView dataBgImage;
    private LinearLayout fiveDesLayout;
    /**
     * For types 1 and 2 this picks the action wording and decides whether the action switches
     * tabs.
     */
    private boolean isEarnMore;

    public SignDialog(Context context, boolean isEarnMore, float amount, int type, List<String> dataList, StringResultListener callback) {
        super(context, R.style.Theme_TransparentDialog);
        this.amount = amount;
        this.context = context;
        this.type = type;
        this.callback = callback;
        this.dataList = dataList;
        this.isEarnMore = isEarnMore;
    }

    /**
     * Needs setContentView to have run first, since every findViewById looks in sign_dialog;
     * onCreate keeps that order.
     */
    private void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        dataBgImage = findViewById(R.id.img_bg_data);
        dataLayout = findViewById(R.id.ll_data);
        noDataLayout = findViewById(R.id.ll_no_data);
        noText = findViewById(R.id.tv_no);
        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dataText = findViewById(R.id.tv_data);
        fiveDesLayout = findViewById(R.id.ll_five_des);
        // Only type 1 shows the five-day description block.
        if (type == 1) {
            fiveDesLayout.setVisibility(View.VISIBLE);
        } else {
            fiveDesLayout.setVisibility(View.GONE);
        }
        rootLayout = findViewById(R.id.v_root);
        bgImage = findViewById(R.id.img_bg);
        animLayout = findViewById(R.id.ll_anim);
        closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        moneyText = findViewById(R.id.tv_money);
        TaskHelper.getInstance().applyDinTypeface(context,moneyText);
        moneyText.setText(String.format("%s", amount));
        secondMoneyText = findViewById(R.id.tv_money1);
        TaskHelper.getInstance().applyDinTypeface(context,secondMoneyText);
        secondMoneyText.setText(String.format("%s", amount));
        taskText = findViewById(R.id.tv_task);
        closeButton.setVisibility(View.VISIBLE);
        // Type 1 puts its background on the data block's image when dataList is set and on the
        // main image otherwise. Type 2 replaces the main background only when there is no data.
        if (type == 1) {
            if (dataList != null) {
                dataBgImage.setImageResource(R.mipmap.qiandao_bg_popup_five);
            } else {
                bgImage.setImageResource(R.mipmap.qiandao_bg_popup_five);
            }
            if (isEarnMore) {
                taskText.setText("去赚更多钱 >>");
            } else {
                taskText.setText("去领取今日任务奖励 >>");
            }
        } else if (type == 2) {
            if (dataList == null) {
                bgImage.setImageResource(R.mipmap.qiandao_bg_popup_new);
            }
            if (isEarnMore) {
                taskText.setText("去赚更多钱 >>");
            } else {
                taskText.setText("去领取今日任务奖励 >>");
            }
        } else if (type == 3) {
            bgImage.setImageResource(R.mipmap.daka_bg_popup);
            taskText.setText("查看详情 >");
        } else if (type == 4) {
            bgImage.setImageResource(R.mipmap.qiandao_bg_popup_new);
            taskText.setText("去领新人奖励卡 >");
            closeButton.setVisibility(View.GONE);
            rootLayout.setOnClickListener(v -> onRootClick(v));
        }
        taskText.setOnClickListener(v -> onTaskClick(v));
    }

    private void playAnimation() {
        // A non-null dataList must hold at least two entries: the first is the draw count and the
        // second the extra amount in the offer text.
        if (dataList != null) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            dataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            dataText.setText(String.format("抽奖%s次额外再赚%s元 >", dataList.get(0), dataList.get(1)));
            // Scales the text between 100% and 104% around its centre, 300 ms each way, without
            // end, so one full pulse takes 600 ms.
            ScaleAnimation scale = new ScaleAnimation(1.0f, 1.04f, 1.0f, 1.04f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scale.setDuration(300);
            scale.setFillAfter(true);
            scale.setRepeatMode(Animation.REVERSE);
            scale.setRepeatCount(Animation.INFINITE);
            dataText.startAnimation(scale);
        } else {
            dataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            animLayout.setVisibility(View.VISIBLE);
            // Turns animLayout from 0 to 359 degrees over 3 s at constant speed and repeats
            // without end.
            rotateAnimator = ObjectAnimator.ofFloat(animLayout, "rotation", 0f, 359f);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setDuration(3000);
            rotateAnimator.start();
        }
    }

    private void onRootClick(final View v) {
        dismiss();
    }

    /**
     * Types 1 and 2 act only when isEarnMore is set, and type 4 acts regardless. All three also
     * need BaseApplication.isOpen(5), and acting clears the other activities and posts a TabEvent
     * for the earning tab. Type 3 opens the bill detail page. The dialog closes in every case.
     */
    private void onTaskClick(final View v) {
        if (type == 3) {
            GotoManager.toBillDetail(context, true);
        } else if (type == 4) {
            if (BaseApplication.isOpen(5)) {
                BaseApplication.getInstance().removeOtherActivity();
                EventBus.getDefault().post(new TabEvent(Constant.THREE_EARN_MONEY_FLAG));
            }
        } else if (type == 1) {
            if (isEarnMore && BaseApplication.isOpen(5)) {
                BaseApplication.getInstance().removeOtherActivity();
                EventBus.getDefault().post(new TabEvent(Constant.THREE_EARN_MONEY_FLAG));
            }
        } else if (type == 2) {
            if (isEarnMore && BaseApplication.isOpen(5)) {
                BaseApplication.getInstance().removeOtherActivity();
                EventBus.getDefault().post(new TabEvent(Constant.THREE_EARN_MONEY_FLAG));
            }
        }

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_dialog);
        initViews();
        playAnimation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first time, onCreate has already started the rotation, and isStarted stops a second
        // start. After onStop has cancelled it, this starts it again when the dialog is shown
        // anew.
        if (rotateAnimator != null && !rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the endless animator while the dialog is not visible.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }
}
