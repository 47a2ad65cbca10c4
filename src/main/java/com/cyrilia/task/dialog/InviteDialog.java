/*
 * Shows a 270 dp wide invite image whose content comes from invite.contentValue, a URL-encoded
 * JSON string. initData decodes and parses it for the image address and its width and height, then
 * scales the image view to keep that aspect ratio. Tapping the image hands the same decoded string
 * to the navigator as jump data, while the close button just ends the dialog. Both paths notify
 * the listener, if there is one, before dismissing.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.binding.DialogInviteHomeBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.JumpDataEntity;
import com.cyrilia.task.invite.entity.InviteEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;

public class InviteDialog extends BaseDialog2<DialogInviteHomeBinding> {
    private InviteEntity invite;

    public InviteDialog(Activity activity, InviteEntity invite, SimpleActionListener listener) {
        super(activity, false, false, listener);
        this.invite = invite;
    }

    private void onShareClick (View view) {
        // Navigation runs before the listener and dismiss. context is cast to Activity, which
        // holds because the constructor only accepts an Activity.
        TaskNavigatorImpl.getInstance().openJumpData((Activity) context, TextHelper.urlDecode(invite.contentValue), "");
        if (listener != null) {
            // Note the mapping: a tap on the image reports onCancel, while the close button
            // reports onConfirm.
            listener.onCancel();
        }
        dismiss();
    }

    private void onCancelClick (View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    public void initView () {
        binding = DialogInviteHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams (WindowManager.LayoutParams params) {
        // Only the width is fixed, at 270 dp; the height is left to the layout.
        params.width = ScreenUtil.dpToPx(context, 270);
    }

    @Override
    public void bindListeners () {
        binding.img.setOnClickListener(this::onShareClick);
        binding.imgClose.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initData () {
        JumpDataEntity entity = null;
        try {
            // Any failure while parsing or showing the image is caught and logged, so the dialog
            // still opens with the layout's default image.
            entity = JSON.parseObject(TextHelper.urlDecode(invite.contentValue), JumpDataEntity.class);
            if (entity != null) {
                if (TextHelper.isNotNullOrZero(entity.imgSrc)) {
                    LogUtils.e("首页邀请弹框数据图片地址",""+entity.imgSrc);
                    ImageShowder.show(binding.img, Uri.parse(entity.imgSrc));
                }
                // Both sizes must be non-zero because the width is a divisor. The height then
                // scales to the fixed width: 600×800 at 810 px wide gives 800*810/600 = 1080 px,
                // and integer division drops any remainder.
                if (entity.width != 0 && entity.height != 0) {
                    int width = ScreenUtil.dpToPx(context, 270);
                    int height = entity.height * width / entity.width;
                    ScreenUtil.setViewSize((Activity) context, binding.img, width, height);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("首页邀请弹框数据解析异常",e.toString());
        }
    }

    @Override
    public void onClick (View v) {
    }
}
