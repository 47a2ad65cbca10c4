/*
 * Shows a 300 dp wide reward result. It displays the reward amount, an optional card bonus line,
 * and a ticket summary that prefers today's tickets over unused ones. The look button opens the
 * card ticket screen and then dismisses; the other two buttons only dismiss.
 */
package com.cyrilia.task.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.DialogCplFinishBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;

import java.util.List;

public class TicketRewardDialog extends BaseDialog2<DialogCplFinishBinding> {
    private float rewardAmount;
    private float cardBonus;

    private List<TicketEntity> unusedTickets;
    private List<TicketEntity> todayTickets;

    /**
     * Running sum of voucherNum for whichever list is summarized. It starts at 0 and is added to
     * in initData.
     */
    private float totalVoucher;

    public TicketRewardDialog(Activity activity, float cardBonus, float rewardAmount, List<TicketEntity> unusedTickets, List<TicketEntity> todayTickets, SimpleActionListener listener) {
        super(activity, listener);
        this.cardBonus = cardBonus;
        this.rewardAmount = rewardAmount;
        this.unusedTickets = unusedTickets;
        this.todayTickets = todayTickets;
    }

    private void onOpenClick (View view) {
        TaskNavigatorImpl.getInstance().openCardTicket((Activity) context, 0);
        dismiss();
    }

    private void onCloseClick (View view) {
        dismiss();
    }

    private void onDismissClick (View view) {
        dismiss();
    }

    @Override
    public void initView () {
        binding = DialogCplFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams (WindowManager.LayoutParams params) {
        params.width = ScreenUtil.dpToPx(context, 300);
    }

    @Override
    public void bindListeners () {
        binding.tvLook.setOnClickListener(this::onOpenClick);
        binding.tvOk.setOnClickListener(this::onCloseClick);
        binding.imgClose.setOnClickListener(this::onDismissClick);
    }

    @SuppressLint ("DefaultLocale")
    @Override
    public void initData () {
        // Today's tickets win when both lists are non-empty, and unused tickets are summarized
        // only otherwise. With neither list, the ticket row is hidden.
        if (todayTickets != null && todayTickets.size() > 0) {
            //有卡
            binding.llGone.setVisibility(View.VISIBLE);
            for (int i=0;i<todayTickets.size();i++){
                totalVoucher = totalVoucher+ todayTickets.get(i).voucherNum;
            }

            // %s prints the float in Java's string form. For example, vouchers of 1.5 and 2 give a
            // total of 3.5 and two tickets in the message; a whole sum such as 3 prints as 3.0.
            binding.tvDes.setText(String.format("恭喜获得%d张%s元的奖励卡", todayTickets.size(), totalVoucher));
        } else if (unusedTickets != null && unusedTickets.size() > 0) {
            //有卡
            for (int i=0;i<unusedTickets.size();i++){
                totalVoucher = totalVoucher+ unusedTickets.get(i).voucherNum;
            }
            binding.llGone.setVisibility(View.VISIBLE);
            binding.tvDes.setText(String.format("今日有%d张%s元的奖励卡未使用", unusedTickets.size(), totalVoucher));
        } else {
            binding.llGone.setVisibility(View.GONE);
        }
        // The reward is always shown with two decimals and a leading plus sign.
        binding.tvMoney.setText(String.format("+%s", TextHelper.formatDecimal(rewardAmount, 2)));
        // The bonus section appears only for a positive cardBonus, shown with one decimal.
        if (cardBonus>0){
            binding.layoutMain.setVisibility(View.VISIBLE);
            binding.includeCardMoney.tvCard.setText(String.format("奖励卡已+%s", TextHelper.formatDecimal(cardBonus, 1)));
        }else{
            binding.layoutMain.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick (View v) {
    }
}
