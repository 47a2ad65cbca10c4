/*
 * Shows an ad-video reward dialog in one of two modes picked by the inherited adPosition. Mode 0
 * shows a reward range and a watch count. Mode 1 shows a single reward, today's watch count and an
 * HH:mm:ss countdown. initViews sizes the backgrounds, wires clicks and fills the texts from the
 * inherited adVideo, or in mode 0 only, from a network request when adVideo is null. The countdown
 * reschedules itself: updateCountdown draws the time and posts message 30 one second later, and
 * handleMsg takes a second off and draws again. Every close path and onStop remove pending message
 * 30.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.AdVideoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetAdVideoRequest;
import com.cyrilia.task.http.result.AdVideoResult;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.landario.common_dealer.WeakHandler;

public class AdVideoDialog extends BaseDialog3 implements WeakHandler.IHandler {

    private ImageView closeImage, closeImage1;
    private LinearLayout watchCountLayout, countdownLayout, contentLayout, timeLayout, bgLayout1, bgLayout2, bgLayout3;
    private TextView priceText, countText, openButton, okButton, priceText1, todayCountText;

    private TextView hourText, minuteText, secondText;

    private WeakHandler handler;

    /**
     * Seconds left, seeded from adVideo.time in mode 1 and lowered by one per tick; it reaches -1
     * on the tick that dismisses.
     */
    private long remainingSeconds;

    public AdVideoDialog(Activity context, int gravity, SimpleActionListener listener, int adPosition, AdVideoEntity adVideoInfo) {
        super(context, gravity, listener, adPosition, adVideoInfo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_video_dialog;
    }

    @Override
    public void initViews() {

        // Created before anything else here because updateCountdown, reached later in this method,
        // posts through it.
        handler = new WeakHandler(this);

        okButton = (TextView) findViewById(R.id.tv_ok);
        contentLayout = (LinearLayout) findViewById(R.id.ll_view);
        timeLayout = (LinearLayout) findViewById(R.id.ll_time);

        closeImage = (ImageView) findViewById(R.id.img_close);
        closeImage1 = (ImageView) findViewById(R.id.img_close1);

        bgLayout1 = (LinearLayout) findViewById(R.id.ll_bg1);
        // Width is the screen width less 126 dp, and height keeps a 250:318 ratio using integer
        // division. For example, on a 1080 px screen where dip2px gives 378, w is 702 and the
        // height is 702*318/250 = 892.
        int w = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 126);
        ScreenUtil.setViewSize(activity, bgLayout1, w, w * 318 / 250);

        bgLayout2 = (LinearLayout) findViewById(R.id.ll_bg2);
        // Uses a 310:318 ratio. With dip2px giving 198 for 66 dp on a 1080 px screen, w2 is 882
        // and the height is 904.
        int w2 = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 66);
        ScreenUtil.setViewSize(activity, bgLayout2, w2, w2 * 318 / 310);

        bgLayout3 = (LinearLayout) findViewById(R.id.ll_bg3);
        ScreenUtil.setViewSize(activity, bgLayout3, w, w * 318 / 250);

        closeImage.setOnClickListener(this);
        closeImage1.setOnClickListener(this);
        okButton.setOnClickListener(this);

        priceText = (TextView) findViewById(R.id.tv_price);
        priceText1 = (TextView) findViewById(R.id.tv_price1);

        TaskHelper.getInstance().applyDinTypeface(activity, priceText1);

        watchCountLayout = (LinearLayout) findViewById(R.id.ll1);
        countdownLayout = (LinearLayout) findViewById(R.id.ll2);

        hourText = (TextView) findViewById(R.id.tv_shi);
        minuteText = (TextView) findViewById(R.id.tv_fen);
        secondText = (TextView) findViewById(R.id.tv_miao);

        TaskHelper.getInstance().applyDinTypeface(activity, hourText);
        TaskHelper.getInstance().applyDinTypeface(activity, minuteText);
        TaskHelper.getInstance().applyDinTypeface(activity, secondText);

        countText = (TextView) findViewById(R.id.tv_num);
        todayCountText = (TextView) findViewById(R.id.tv_num1);

        openButton = (TextView) findViewById(R.id.tv_open);

        openButton.setOnClickListener(this);

        //0 显示奖励范围，1 显示倒计时
        if (adPosition == 0) {
            watchCountLayout.setVisibility(View.VISIBLE);
            countdownLayout.setVisibility(View.GONE);

            if (adVideo != null) {
                // Mode 0 always shows a count of 0 against adVideo.count; todayCount is not read
                // in this branch.
                priceText.setText(String.format("共%s~%s ", adVideo.minMoney, adVideo.maxMoney));
                countText.setText(String.format("今日观看0/%d次", adVideo.count));
            } else {
                // Only mode 0 fetches when adVideo is null; in mode 1 a null adVideo leaves every
                // label as laid out.
                loadAdVideo();
            }

        } else if (adPosition == 1) {
            countdownLayout.setVisibility(View.VISIBLE);
            watchCountLayout.setVisibility(View.GONE);

            if (adVideo != null) {
                // Once the day's quota is reached, only the ok button shows. remainingSeconds is
                // still seeded below, so the countdown can keep ticking while hidden.
                if (adVideo.todayCount >= adVideo.count) {

                    contentLayout.setVisibility(View.GONE);
                    timeLayout.setVisibility(View.GONE);

                    okButton.setVisibility(View.VISIBLE);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    timeLayout.setVisibility(View.VISIBLE);

                    okButton.setVisibility(View.GONE);
                }

                priceText1.setText(String.format("%s", adVideo.reward));
                todayCountText.setText(String.format("今日观看%d/%d次", adVideo.todayCount, adVideo.count));

                remainingSeconds = adVideo.time;

                // A zero or negative time starts no ticks, so the time labels keep their layout
                // text.
                if (remainingSeconds > 0) {
                    updateCountdown();
                }

            }
        }

    }

    @Override
    public void handleMsg(Message msg) {

        // Each tick takes one second off and redraws, which also schedules the next tick. With
        // time 2, the labels show 2, then 1, then 0; the next tick brings the count to -1 and
        // dismisses, about three seconds after showing.
        if (msg.what == 30) {

            remainingSeconds -= 1;

            if (remainingSeconds < 0) {
                dismiss();

                return;
            }

            updateCountdown();
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.img_close || v.getId() == R.id.img_close1 || v.getId() == R.id.tv_ok) {

            // Pending ticks are removed before dismissing, so handleMsg does not run after the
            // dialog closes.
            handler.removeMessages(30);

            dismiss();

        } else if (v.getId() == R.id.tv_open) {

            handler.removeMessages(30);

            // The open button reports through onCancel before closing; the close images and ok
            // button close without notifying the listener.
            if (listener != null) {
                listener.onCancel();
            }

            dismiss();

        }

    }


    @Override
    protected void onStop() {
        super.onStop();

        // Stops the countdown whenever the dialog stops, including dismissals that do not go
        // through onClick.
        handler.removeMessages(30);


    }

    private void loadAdVideo() {
        AsyncHttpHelper.executeRequest(new RGetAdVideoRequest(), new JsonResponseHandler(activity, AdVideoResult.class) {
            @Override
            public void onRequestError() {
                super.onRequestError();

            }


            @Override
            public void onRequestSuccess(BaseResult result) {
                AdVideoResult res = (AdVideoResult) result;
                // On a null result, a failed result or null data, the mode 0 texts stay unchanged.
                // On success the response replaces adVideo.
                if (res != null && res.isSuccess()) {

                    AdVideoEntity data = res.data;
                    if (data != null) {
                        adVideo = data;
                        priceText.setText(String.format("共%s~%s ", adVideo.minMoney, adVideo.maxMoney));
                        countText.setText(String.format("今日观看0/%d次", adVideo.count));

                    }
                }
            }

            @Override
            public void onRequestFinish() {

            }
        });
    }


    private void updateCountdown() { // 格式 HH:mm:ss

        // The formatted time is split on colons and drawn only when it has at least three parts.
        // The next tick is posted either way, so the loop runs until handleMsg sees a negative
        // count or the message is removed.
        String[] strs = com.cyrilia.task.util.TimeUtils.formatElapsedHms(remainingSeconds).split(":");

        if (strs.length >= 3) {
            hourText.setText(strs[0]);
            minuteText.setText(strs[1]);
            secondText.setText(strs[2]);
        }

        handler.sendEmptyMessageDelayed(30, 1000);
    }
}
