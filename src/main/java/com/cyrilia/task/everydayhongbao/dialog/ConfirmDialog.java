/*
 * Shows a dimmed, fixed-width confirmation dialog whose layout comes from
 * EverydayHongbaoDialogBinding. The tvGo view reports onCancel to the SimpleActionListener and the
 * imgClose view reports onConfirm, and either one then dismisses the dialog. bindListeners reads
 * binding, so it depends on initView having inflated it first.
 */
package com.cyrilia.task.everydayhongbao.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.EverydayHongbaoDialogBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.ScreenUtil;

public class ConfirmDialog extends BaseDialog2<EverydayHongbaoDialogBinding> {

    public ConfirmDialog(Activity context, SimpleActionListener listnenr) {
        super(context, false, false, listnenr);
    }

    /**
     * The listener is optional; when it is null the click still dismisses the dialog.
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
        binding = EverydayHongbaoDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        // dimAmount only takes effect when the window has FLAG_DIM_BEHIND; 0.6 darkens the content
        // behind the dialog to 60%.
        params.dimAmount = 0.6f;
        params.width = ScreenUtil.dip2px(context, 270);
    }

    @Override
    public void bindListeners() {
        binding.tvGo.setOnClickListener(this::onPrimaryClick);
        binding.imgClose.setOnClickListener(this::onSecondaryClick);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
