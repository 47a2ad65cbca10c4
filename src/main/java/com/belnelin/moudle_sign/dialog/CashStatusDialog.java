/*
 * Shows a non-cancellable result dialog for a cash withdrawal. It displays the amount and a status
 * line chosen by a numeric code, plus one button that reports through the listener and then
 * closes. The BaseDialog2 hooks split the work: initView inflates the binding, applyLayoutParams
 * fixes the width, bindListeners wires the button and initData fills the texts.
 */
package com.belnelin.moudle_sign.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.ScreenUtil;
import com.belnelin.moudle_sign.binding.DialogCommenOneBinding;

public class CashStatusDialog extends BaseDialog2<DialogCommenOneBinding> {

    private float amount;
    private int status;

    public CashStatusDialog(Activity context, float amount, int status, SimpleActionListener listener) {
        super(context, false, false, listener);
        this.amount = amount;
        this.status = status;
    }

    /**
     * Calls listener.onCancel() before dismissing, so the caller hears of the tap. With a null
     * listener the tap only closes the dialog.
     */
    private void onConfirmClick(final View v) {
        if (listener != null)
            listener.onCancel();
        dismiss();
    }

    @Override
    public void initView() {
        binding = DialogCommenOneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams lp) {
        lp.width = ScreenUtil.dpToPx(context, 244);
    }

    @Override
    public void bindListeners() {
        binding.tvTask.setOnClickListener(view -> onConfirmClick(view));
    }

    @Override
    public void initData() {
        // %s on a float goes through Float.toString, so 0.3f shows as 0.3 and 5f as 5.0.
        binding.tvMoney.setText(String.format("%s", amount));
        // Only codes 0, 1 and 2 set a message. Any other code leaves tvPrizeStatus with the
        // layout's own text.
        if (status == 0) {
            binding.tvPrizeStatus.setText("微信审核中，提现记录可查看");
        } else if (status == 1) {
            binding.tvPrizeStatus.setText("已入账【登录微信】零钱账户");
        } else if (status == 2) {
            binding.tvPrizeStatus.setText("已入账大鸟电话余额");
        }
    }

    @Override
    public void onClick(View view) {

    }

}
