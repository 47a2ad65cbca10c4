/*
 * Shows the result of a CPL step with vouchers from intent extras. It displays the base and extra
 * reward separately, whether a step or the whole task is done, and a voucher count. The
 * extra-reward tag appears only for a positive extra. Both buttons close the dialog, and one first
 * opens the voucher page on its first tab.
 */
package com.cyrilia.task.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cyrilia.task.binding.CplCardActivityBinding;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;

import java.util.List;

/**
 * Result dialog of a CPL step with vouchers (TaskNavigatorImpl.openCplCardDialog): key_data base
 * reward, key_data2 extra reward, key_data3 1 for a multi-step task, key_data4 the vouchers won,
 * key_data5 tomorrow's vouchers.
 */
public class CplCardDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CplCardActivityBinding binding = CplCardActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFinishOnTouchOutside(false);
        float baseReward = getIntent().getFloatExtra("com.belnelin.ttqw.key_data", 0f);
        float extraReward = getIntent().getFloatExtra("com.belnelin.ttqw.key_data2", 0f);
        int multiStep = getIntent().getIntExtra("com.belnelin.ttqw.key_data3", 0);
        List<TicketEntity> tickets = (List<TicketEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data4");
        List<TicketEntity> tomorrowTickets = (List<TicketEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data5");

        // Base and extra go to separate views and are not summed as in CpaPhotoDialogActivity. For
        // example, base 2.0 and extra 0.5 send 2.0 and 0.5 to TextHelper.formatDecimal separately.
        binding.tvPrice.setText(TextHelper.formatDecimal(baseReward, 2));
        binding.tvMoney.setText(TextHelper.formatDecimal(extraReward, 2));
        // A multi-step flag of 1 shows "step done". Any other value, including a missing extra
        // read as 0, shows "task done".
        binding.tvStatus.setText(multiStep == 1 ? "本步完成" : "任务完成");
        // For example, 2 vouchers give "获得2张卡券" (2 vouchers received); a missing list leaves the
        // name blank.
        binding.tvName.setText(tickets != null && tickets.size() > 0 ? "获得" + tickets.size() + "张卡券" : "");
        // The tag is shown only for a positive extra reward, while tvMoney is filled in either
        // way, even with 0.
        binding.tvTagTips.setVisibility(extraReward > 0 ? View.VISIBLE : View.GONE);
        binding.tvTomorrow.setVisibility(tomorrowTickets != null && tomorrowTickets.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvMore.setOnClickListener(v -> {
            TaskNavigatorImpl.getInstance().openCardTicket(this, 0);
            finish();
        });
        binding.imgClose.setOnClickListener(v -> finish());
    }
}
