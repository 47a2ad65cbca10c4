/*
 * Shows a fixed two-button dialog 270dp wide that loads no data of its own. The no button only
 * dismisses the dialog, and the yes button calls the listener's onCancel and then dismisses it.
 */
package com.cyrilia.task.invite.popup;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.TotalDiscipleDialogBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.ScreenUtil;

public class InviteSimpleDialog extends BaseDialog2<TotalDiscipleDialogBinding> {

    public InviteSimpleDialog(Activity context, SimpleActionListener listener) {
        super(context, listener);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
    private void onConfirmClicked(View view) {
        listener.onCancel();
        dismiss();
    }

    @Override
    public void initView() {
        // binding is assigned here and holds the views that bindListeners wires up, so initView
        // must run before bindListeners.
        binding = TotalDiscipleDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams p) {
        p.width = ScreenUtil.dp2px(context, 270);
    }

    @Override
    public void bindListeners() {
        binding.tvNo.setOnClickListener(v -> {
            onCloseClicked(v);
        });
        binding.tvYes.setOnClickListener(v -> {
            onConfirmClicked(v);
        });
    }

    /**
     * Nothing is loaded from data; the dialog shows only what its layout holds.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
