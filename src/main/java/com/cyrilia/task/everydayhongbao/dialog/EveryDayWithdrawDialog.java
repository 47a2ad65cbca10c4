/*
 * Shows the current amount from an EveryDayHongBaoEntity. A tap anywhere on rootContainer sends
 * onCancel, calls openEveryDayHongbao on TaskNavigatorImpl and then dismisses. closeImage sends
 * onConfirm and dismisses. initData and bindListeners both depend on the binding inflated in
 * initView.
 */
package com.cyrilia.task.everydayhongbao.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.HongbaoFinishDialogBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;

public class EveryDayWithdrawDialog extends BaseDialog2<HongbaoFinishDialogBinding> {

    private EveryDayHongBaoEntity entity;

    public EveryDayWithdrawDialog(Activity context, EveryDayHongBaoEntity entity, SimpleActionListener listnenr) {
        super(context, false, false, listnenr);
        this.entity = entity;
    }

    private void onWithdrawClick(View view) {
        if (this.listener != null) this.listener.onCancel();
        // The listener runs first and navigation starts before dismiss, using the dialog's context
        // cast to Activity.
        TaskNavigatorImpl.getInstance().openEveryDayHongbao((Activity) context);
        dismiss();
    }

    private void onSecondaryClick(View view) {
        if (this.listener != null) this.listener.onConfirm();
        dismiss();
    }

    @Override
    public void initView() {
        binding = HongbaoFinishDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.dimAmount = 0.6f;
        params.width = ScreenUtil.dip2px(context, 270);
    }

    @Override
    public void bindListeners() {
        // The whole root is the click target. closeImage has its own handler, so taps on it go to
        // onSecondaryClick rather than to the root handler.
        binding.rootContainer.setOnClickListener(this::onWithdrawClick);
        binding.closeImage.setOnClickListener(this::onSecondaryClick);
    }

    @Override
    public void initData() {
        binding.prizeText.setText(TextHelper.formatDecimal(entity.currentReceiveMoney, 2));
    }

    @Override
    public void onClick(View v) {

    }
}
