/*
 * Dialog-style screen that sums the vouchers passed in and shows their count and total. On "go" it
 * opens the wall chosen by the platform type and then closes.
 */
package com.cyrilia.task.activity;

import android.app.Activity;
import android.os.Bundle;

import com.cyrilia.task.binding.XianwanCardActivityBinding;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;

import java.util.List;

/**
 * Shown before a third-party wall opens when the user holds vouchers for today
 * (TaskNavigatorImpl.openXianwanCards): key_data4 the vouchers, key_data the wall platform
 * (1 Xianwan). "Go" opens the wall.
 */
public class XianwanCardDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XianwanCardActivityBinding binding = XianwanCardActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Touches outside do not close it; only the go text or the image do.
        setFinishOnTouchOutside(false);
        List<TicketEntity> tickets = (List<TicketEntity>) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data4");
        int platformType = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        // Totals voucherNum over all tickets and shows it with two decimals; for example, 1.5 and
        // 2 give 3.5. No list gives count 0 and total 0.
        float total = 0f;
        if (tickets != null) {
            for (TicketEntity ticket : tickets) {
                total += ticket.voucherNum;
            }
        }
        binding.nameText.setText("您有" + (tickets == null ? 0 : tickets.size()) + "张卡券可用");
        binding.priceText.setText(TextHelper.formatDecimal(total, 2));
        binding.statusText.setText(platformType == 1 ? "闲玩任务可用" : "任务可用");
        binding.moreText1.setOnClickListener(v -> {
            // Platform 1 opens the ad wall. Any other value, including the default 0, opens the
            // work wall. The screen finishes either way.
            if (platformType == 1) {
                TaskNavigatorImpl.getInstance().openXianwanAd(this);
            } else {
                TaskNavigatorImpl.getInstance().openWorkWall(this);
            }
            finish();
        });
        binding.image.setOnClickListener(v -> finish());
    }
}
