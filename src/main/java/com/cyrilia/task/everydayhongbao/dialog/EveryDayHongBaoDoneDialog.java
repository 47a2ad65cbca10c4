/*
 * Shows the current amount from an EveryDayHongBaoEntity in the
 * DialogEverydayHongbaoLingquWaitBinding layout. tvGo reports onCancel and imgClose reports
 * onConfirm, and each then dismisses. The click handlers are attached in initData while
 * bindListeners is empty, so the buttons respond only after initData has run on a binding inflated
 * by initView.
 */
package com.cyrilia.task.everydayhongbao.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.DialogEverydayHongbaoLingquWaitBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;

public class EveryDayHongBaoDoneDialog extends BaseDialog2<DialogEverydayHongbaoLingquWaitBinding> {

    /**
     * initData dereferences this without a null check.
     */
    private EveryDayHongBaoEntity entity;

    public EveryDayHongBaoDoneDialog(Activity context, EveryDayHongBaoEntity entity, SimpleActionListener listnenr) {
        super(context, false, false, listnenr);
        this.entity = entity;
    }

    /**
     * The listener is optional; a null listener still lets the dialog dismiss.
     */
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
        binding = DialogEverydayHongbaoLingquWaitBinding.inflate(getLayoutInflater());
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
        // Shows the bare amount with no unit suffix, unlike EveryDayDetailDialog, which appends 元.
        binding.tvPrize.setText(TextHelper.formatDecimal(entity.currentReceiveMoney, 2));
        binding.tvGo.setOnClickListener(this::onPrimaryClick);
        binding.imgClose.setOnClickListener(this::onSecondaryClick);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onClick(View v) {

    }

}
