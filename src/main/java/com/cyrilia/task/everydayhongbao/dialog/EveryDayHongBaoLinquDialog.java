/*
 * Reports a completed claim from an EveryDayHongBaoLinquEntity: the amount received, the running
 * total, a day count and a payout status line. The single tvLingqu button sends onCancel and
 * dismisses; onConfirm is never sent. The click handler is attached in initData. A null entity
 * leaves the texts as they are in the layout but still wires the button.
 */
package com.cyrilia.task.everydayhongbao.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.HongbaoLingquSuccessBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoLinquEntity;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;

public class EveryDayHongBaoLinquDialog extends BaseDialog2<HongbaoLingquSuccessBinding> {

    private EveryDayHongBaoLinquEntity linquEntity;

    public EveryDayHongBaoLinquDialog(Activity context, EveryDayHongBaoLinquEntity linquEntity, SimpleActionListener listnenr) {
        super(context, false, false, listnenr);
        this.linquEntity = linquEntity;
    }

    private void onConfirmClick(View view) {
        if (this.listener != null) this.listener.onCancel();
        dismiss();
    }

    @Override
    public void initView() {
        binding = HongbaoLingquSuccessBinding.inflate(getLayoutInflater());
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
        if (linquEntity != null) {
            binding.tvPrize.setText(TextHelper.formatDecimal(linquEntity.receiveMoney, 2));
            binding.tvZongPrize.setText(TextHelper.formatDecimal(linquEntity.redSumMoney, 2));
            binding.tvDay.setText(linquEntity.redCount + "");
            // When cashProcess is 0, the status text says the payout is under review and can be
            // checked in the withdrawal record. Any other value, including a negative one, shows
            // the credited message naming nickName, and a null nickName prints as "null".
            if (linquEntity.cashProcess == 0) {
                binding.tvStatus.setText("微信审核中，可在提现记录查看");
            } else {
                binding.tvStatus.setText("已入账微信“" + linquEntity.nickName + "”零钱");
            }
        }
        binding.tvLingqu.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void onClick(View v) {

    }
}
