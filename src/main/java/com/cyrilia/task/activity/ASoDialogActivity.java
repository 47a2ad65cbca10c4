/*
 * Builds the ASO result dialog entirely from intent extras. It names the paid step and adds that
 * step's reward to the extra amount. It also says whether the step or the whole task is done, and
 * lists the vouchers won. Every button closes the dialog, and one first opens the voucher page on
 * tab 0.
 */
package com.cyrilia.task.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrilia.task.adapter.VoucherAdapter;
import com.cyrilia.task.binding.AsoDialogActivityBinding;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;

import java.util.List;

/**
 * Result dialog of an ASO step (TaskNavigatorImpl.openASoDialog): key_data steps, key_data2 the
 * paid step's index, key_data3 money earned on top of that step's reward, key_data4 the vouchers
 * won, key_data5 1 for a multi-step task, key_data6 tomorrow's vouchers.
 */
public class ASoDialogActivity extends Activity {
    private AsoDialogActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AsoDialogActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFinishOnTouchOutside(false);
        // These are unchecked casts. A missing extra gives null, which the checks below allow for.
        List<TaskUploadStepEntity> steps = (List<TaskUploadStepEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        int step = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        float amount = getIntent().getFloatExtra("com.belnelin.ttqw.key_data3", 0f);
        List<TicketEntity> tickets = (List<TicketEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data4");
        int multiStep = getIntent().getIntExtra("com.belnelin.ttqw.key_data5", 0);
        List<TicketEntity> tomorrowTickets = (List<TicketEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data6");

        // The step's title and reward are used only when the index lies inside the list. Otherwise
        // the name keeps its layout text and the price is the extra amount alone. For example, a
        // reward of 1.5 plus a key_data3 of 0.3 sends 1.8 to TextHelper.formatDecimal with 2
        // places.
        if (steps != null && step >= 0 && step < steps.size()) {
            binding.tvName.setText(steps.get(step).title);
            amount += steps.get(step).reward;
        }
        binding.tvPrice.setText(TextHelper.formatDecimal(amount, 2));
        // The text "step done" appears only for a multi-step task that is not on its last step.
        // With 3 steps, step 0 or 1 gives "step done" and step 2 gives "task done". If the steps
        // are missing, it always shows "task done".
        binding.tvStatus.setText(multiStep == 1 && steps != null && step < steps.size() - 1 ? "本步完成" : "任务完成");
        // The voucher list and its container are shown only when vouchers exist; an empty or
        // missing list hides them.
        if (tickets != null && tickets.size() > 0) {
            binding.llRvSuccess.setVisibility(View.VISIBLE);
            VoucherAdapter adapter = new VoucherAdapter(this);
            binding.rvSuccess.setLayoutManager(new LinearLayoutManager(this));
            binding.rvSuccess.setAdapter(adapter);
            adapter.refreshItems(tickets);
        } else {
            binding.llRvSuccess.setVisibility(View.GONE);
        }
        // The tomorrow notice only appears or disappears; its text comes from the layout.
        binding.tvTomorrow.setVisibility(tomorrowTickets != null && tomorrowTickets.size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvMore.setOnClickListener(v -> {
            TaskNavigatorImpl.getInstance().openCardTicket(this, 0);
            finish();
        });
        binding.tvMore1.setOnClickListener(v -> finish());
        binding.img1.setOnClickListener(v -> finish());
    }
}
