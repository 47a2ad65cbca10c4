/*
 * Shows the totals from an EveryDayTiShengEntity (total, upMoney and a struck-through original
 * amount), and uses an EveryDayHongBaoEntity to say whether the result counts toward today or
 * tomorrow. videoWatched picks the goText label and decides whether that button reports onCancel.
 * The close button always reports onConfirm. Either entity may be null, which leaves its texts
 * unset.
 */
package com.cyrilia.task.everydayhongbao.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.EverydayHongbaoSuccessDialogBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayTiShengEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;

public class EveryDayTiShengDialog extends BaseDialog2<EverydayHongbaoSuccessDialogBinding> {

    private EveryDayTiShengEntity tiShengEntity;
    /**
     * This field is public and non-final, so a caller may change it after construction.
     * onPrimaryClick reads it at click time, while the goText label is fixed when initData runs.
     */
    public boolean videoWatched;
    private EveryDayHongBaoEntity hongBaoEntity;

    public EveryDayTiShengDialog(Activity context, EveryDayHongBaoEntity hongBaoEntity, boolean videoWatched, EveryDayTiShengEntity tiShengEntity, SimpleActionListener listnenr) {
        super(context, false, false, listnenr);
        this.tiShengEntity = tiShengEntity;
        this.videoWatched = videoWatched;
        this.hongBaoEntity = hongBaoEntity;
    }

    private void onPrimaryClick(View view) {
        // When videoWatched is true, the primary button only dismisses and makes no callback to
        // the listener.
        if (!videoWatched) {
            if (this.listener != null) this.listener.onCancel();
        }
        dismiss();
    }

    private void onSecondaryClick(View view) {
        if (this.listener != null) this.listener.onConfirm();
        dismiss();
    }

    @Override
    public void initView() {
        binding = EverydayHongbaoSuccessDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.dimAmount = 0.6f;
        params.width = ScreenUtil.dip2px(context, 270);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        TaskHelper.getInstance().applyStrikeThrough(binding.yuanPrizeText);
        if (tiShengEntity != null) {
            binding.zongPrizeText.setText(TextHelper.formatDecimal(tiShengEntity.receiveMoney, 2));
            binding.prizeText.setText(TextHelper.formatDecimal(tiShengEntity.upMoney, 2));
            binding.yuanPrizeText.setText("原" + TextHelper.formatDecimal(tiShengEntity.initialMoney, 2) + "元");
        }
        // True gives an acknowledgement label; false invites the user to keep watching video.
        if (videoWatched) {
            binding.goText.setText("了解了～");
        } else {
            binding.goText.setText("继续观看视频 >>");
        }
        if (hongBaoEntity != null) {
            // Any nonzero currentStatus, such as 1 or -1, selects the today text; only 0 selects
            // the tomorrow text.
            if (hongBaoEntity.currentStatus != 0) {
                binding.todayStatusText.setText("已计入今日红包");
            } else {
                binding.todayStatusText.setText("已计入明日红包");
            }
        }
        binding.goText.setOnClickListener(this::onPrimaryClick);
        binding.closeButton.setOnClickListener(this::onSecondaryClick);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
