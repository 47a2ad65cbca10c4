package com.cyrilia.task.everydayhongbao;

import android.os.Bundle;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseTaskActivity;

/**
 * Screen for the daily red packet; its layout hosts EveryDayHongBaoFragment, and the rest of the
 * setup comes from BaseTaskActivity.
 */
public class EveryDayHongBaoActivity extends BaseTaskActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_every_day_hong_bao);
    }
}
