/*
 * Shows a homepage invite popup whose image and tap target come from an InviteEntity. initView
 * inflates the binding that bindListeners and initData then use. initData URL-decodes
 * contentValue, parses it as JumpDataEntity JSON, loads its image and sizes the view to the
 * payload's width and height. Tapping the image passes the same decoded string to
 * TaskNavigatorImpl and then calls the listener's onCancel. The close icon calls the listener's
 * onConfirm, and both taps dismiss the dialog.
 */
package com.cyrilia.task.invite.popup;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.binding.DialogInviteHomeBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.entity.JumpDataEntity;
import com.cyrilia.task.invite.entity.InviteEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;

public class InviteDialog extends BaseDialog2<DialogInviteHomeBinding> {

    private InviteEntity invite;
    private boolean autoDismiss;

    public InviteDialog(Activity context, InviteEntity invite, SimpleActionListener listener) {
        super(context, false, false, listener);
        this.invite = invite;
    }

    @Override
    public void initView() {
        binding = DialogInviteHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams p) {
        // 270dp matches the width initData uses when sizing the image, so the image spans the full
        // dialog width.
        p.width = ScreenUtil.dp2px(context, 270);
    }

    @Override
    public void bindListeners() {
        binding.img.setOnClickListener(v -> {
                onConfirmClicked(v);
        });
        binding.imgClose.setOnClickListener(v-> onCancelClicked(v));
    }

    private void onConfirmClicked(View v) {
        TaskNavigatorImpl.getInstance().openJumpData((Activity) context, TextHelper.urlDecode(invite.contentValue), "");
        if (listener!=null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onCancelClicked(View v) {
        if (listener!=null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    public void initData() {
        try {
            // A malformed payload throws here; the catch below logs it and leaves the image
            // unloaded at its layout size.
            JumpDataEntity data = JSON.parseObject(TextHelper.urlDecode(invite.contentValue), JumpDataEntity.class);
            if (data != null) {
                if (TextHelper.isNotNullOrZero(data.imgSrc)) {
                    LogUtils.e("首页邀请弹框数据图片地址",""+data.imgSrc);
                    ImageShowder.show(binding.img, Uri.parse(data.imgSrc));
                }
                // keep the image's aspect ratio at a fixed width
                if (data.width != 0 && data.height != 0) {
                    int w = ScreenUtil.dp2px(context, 270);
                    // The height follows the payload's ratio: with width 540, height 720 and w =
                    // 540px, it is 540*720/540 = 720px. The zero check above prevents division by
                    // zero.
                    ScreenUtil.setViewSize((Activity) context, binding.img, w, w * data.height / data.width);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("首页邀请弹框数据解析异常", e.toString());
        }
    }

    @Override
    public void onClick(View v) {

    }
}
