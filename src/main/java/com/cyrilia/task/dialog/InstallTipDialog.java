/*
 * A non-cancelable install hint dialog whose picture and wording depend on the device brand.
 * onCreate inflates phone_dialog, sizes the window and then calls initViews. initViews wires both
 * buttons to the same DialogActionListener.onClick. Choosing "don't show again" also stores a
 * boolean preference. Neither button dismisses the dialog here, so closing it is left to the
 * listener or the caller.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

public class InstallTipDialog extends Dialog {
    private Context context;
    private SimpleDraweeView imageView;
    private TextView descView;
    private TextView okView;
    private TextView noShowView;
    private DialogActionListener listener;
    /**
     * Side length, in pixels, of the square picture for the four listed brands.
     */
    int imageSize;
    /**
     * Either tip string, with its bracketed phrase coloured.
     */
    SpannableString spannedText;

    /**
     * The span in initViews colours indices 5 to 11 of this text, which is exactly the bracketed
     * 【继续安装】.
     */
    String installTip = "安装时点击【继续安装】才能完成任务，不要选择应用商店安装哦～";
    /**
     * Here the bracket starts one character later, so the default branch colours indices 6 to 12.
     */
    String defaultTip = "安装时请选择【继续安装】，不要选择官方推荐或升级安装，否则无法获得奖励～";

    /**
     * The context must be an Activity, because initViews casts it to Activity for every ScreenUtil
     * call.
     */
    public InstallTipDialog(Context context, DialogActionListener listener) {
        super(context, R.style.Theme_TransparentDialog);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Runs only after setContentView, since every findViewById here needs the phone_dialog layout.
     */
    private void initViews() {
        imageView = findViewById(R.id.img);
        descView = findViewById(R.id.tv_des);
        okView = findViewById(R.id.tv_ok);
        noShowView = findViewById(R.id.tv_no_show);
        // Only forwards the tap and leaves the dialog open.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        noShowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores true under key_phone_dialog before notifying, so the flag is saved even
                // if the listener closes the activity.
                PreferenceHelper.getInstance().putBoolean(context, "key_phone_dialog", true);
                if (listener != null) {
                    listener.onClick();
                }
            }
        });

        // The brand match is exact and case-sensitive, so a brand spelled any other way falls to
        // the default branch. The four named brands run identical steps and differ only in the
        // image URL.
        switch (Build.BRAND) {
            case "Xiaomi":
                // The picture is screen width minus 180dp, in pixels. For example, a 1080px-wide
                // screen at density 3 gives 1080 − 540 = 540, so a 540×540 image.
                imageSize = ScreenUtil.getScreenWidth((Activity) context) - ScreenUtil.dp2px((Activity)  context, 180);
                ScreenUtil.setViewSize((Activity) context, imageView, imageSize,imageSize);
                ImageShowder.show(imageView, Uri.parse("http://static.rewardtask.example/img/system/img_task_popup_xiaomi.png"));
                spannedText = new SpannableString(installTip);
                // With SPAN_INCLUSIVE_INCLUSIVE, text inserted at either edge would also take the
                // colour. The string is set once, so only characters 5 to 10 are red.
                spannedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.commen_FC3C35)), 5, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                descView.setText(spannedText);
                break;
            case "vivo":
                imageSize = ScreenUtil.getScreenWidth((Activity) context) - ScreenUtil.dp2px((Activity)  context, 180);
                ScreenUtil.setViewSize((Activity) context, imageView, imageSize,imageSize);
                ImageShowder.show(imageView, Uri.parse("http://static.rewardtask.example/img/system/img_task_popup_vivo.png"));
                spannedText = new SpannableString(installTip);
                spannedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.commen_FC3C35)), 5, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                descView.setText(spannedText);
                break;
            case "OPPO":
                imageSize = ScreenUtil.getScreenWidth((Activity) context) - ScreenUtil.dp2px((Activity)  context, 180);
                ScreenUtil.setViewSize((Activity) context, imageView, imageSize,imageSize);
                ImageShowder.show(imageView, Uri.parse("http://static.rewardtask.example/img/system/img_task_popup_oppo.png"));
                spannedText = new SpannableString(installTip);
                spannedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.commen_FC3C35)), 5, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                descView.setText(spannedText);
                break;
            case "HUAWEI":
                imageSize = ScreenUtil.getScreenWidth((Activity) context) - ScreenUtil.dp2px((Activity)  context, 180);
                ScreenUtil.setViewSize((Activity) context, imageView, imageSize,imageSize);
                ImageShowder.show(imageView, Uri.parse("http://static.rewardtask.example/img/system/img_task_popup_huawei.png"));
                spannedText = new SpannableString(installTip);
                spannedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.commen_FC3C35)), 5, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                descView.setText(spannedText);
                break;

            default:
                // Other brands get a fixed 55dp square holding a bundled mipmap instead of a
                // remote image.
                ScreenUtil.setViewSize((Activity) context, imageView, ScreenUtil.dp2px((Activity)  context, 55),ScreenUtil.dp2px((Activity) context, 55));
                ImageShowder.show(imageView, ScreenUtil.getResUri(context, R.mipmap.task_img_popup_tips));
                spannedText = new SpannableString(defaultTip);
                spannedText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.commen_FC3C35)), 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                descView.setText(spannedText);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_dialog);
        // Back presses and outside taps are both ignored, so only code can close this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Must come after setContentView so that the window is full width and only as tall as its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }
}
