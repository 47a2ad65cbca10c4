/*
 * Presents a choice about the amount in an EveryDayHongBaoEntity. The current amount is shown
 * beside the original amount, which gets a strike-through from TaskHelper. claimView sends
 * onCancel and continueView sends onConfirm to the listener, and each then dismisses. initData and
 * bindListeners both read binding, so initView must have inflated it first.
 */
package com.cyrilia.task.everydayhongbao.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.DialogEverydayHongbaoLingquBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;

public class EveryDayHongBaoDialog extends BaseDialog2<DialogEverydayHongbaoLingquBinding> {

    /**
     * initData reads this without a null check, so a null entity throws there.
     */
    private EveryDayHongBaoEntity entity;

    public EveryDayHongBaoDialog(Activity context, EveryDayHongBaoEntity entity, SimpleActionListener listnenr) {
        super(context, false, false, listnenr);
        this.entity = entity;
    }

    private void onPrimaryClick(View view) {
        if (this.listener != null) this.listener.onCancel();
        dismiss();
    }

    private void onSecondaryClick(View view) {
        if (this.listener != null) this.listener.onConfirm();
        dismiss();
    }

    @Override
    public void initView() {
        binding = DialogEverydayHongbaoLingquBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.dimAmount = 0.6f;
        params.width = ScreenUtil.dip2px(context, 270);
    }

    @Override
    public void bindListeners() {
        binding.claimView.setOnClickListener(this::onPrimaryClick);
        binding.continueView.setOnClickListener(this::onSecondaryClick);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        binding.prizeView.setText(TextHelper.formatDecimal(entity.currentReceiveMoney, 2));
        // The original amount is wrapped in the 原 prefix and 元 suffix, while prizeView above gets
        // the bare current amount.
        binding.yuanView.setText("原" + TextHelper.formatDecimal(entity.currrentInitialMoney, 2) + "元");
        // The strike-through is applied after the text is set and visually marks the original
        // amount.
        TaskHelper.getInstance().applyStrikeThrough(binding.yuanView);
    }

    @Override
    public void onClick(View v) {

    }
}
