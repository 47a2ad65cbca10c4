/*
 * Builds its screen in code: a title and a radio group with one button per choice, with the
 * incoming chargeScreenSetIndex checked. Picking a button computes a next-show time from the
 * index, saves it to preferences, returns the index and finishes, so each visit makes at most one
 * change.
 */
package com.teldalin.murphy.ui.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldalin.murphy.prefs.AppPrefs;

import java.util.Calendar;

/**
 * Whether the charging screen shows: always (0), not again today (1) or never (2). The choice is
 * stored as the charging screen's next show time and returned as chargeScreenSetIndex.
 */
public class ChargeSettingActivity extends Activity {

    private static final String[] CHOICES = {"充电时显示", "今天不再显示", "不再显示"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra selects choice 0.
        int current = getIntent().getIntExtra("chargeScreenSetIndex", 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels by the screen density; at density 3 that is 48 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("充电锁屏设置");
        title.setTextSize(18);
        root.addView(title);

        RadioGroup group = new RadioGroup(this);
        for (int i = 0; i < CHOICES.length; i++) {
            RadioButton button = new RadioButton(this);
            // Button ids are the index plus one, and the listener subtracts one to get the index
            // back.
            button.setId(i + 1);
            button.setText(CHOICES[i]);
            group.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The button is checked before the listener is attached, so showing the current choice
        // saves nothing and does not finish the page.
        group.check(current + 1);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                choose(checkedId - 1);
            }
        });
        root.addView(group);
        setContentView(root);
    }

    private void choose(int index) {
        // Index 0 stores 0, which is earlier than any current time.
        long nextTime = 0;
        if (index == 1) {
            // Example: a choice made at 15:20 gives midnight at the start of the next day, in the
            // device's time zone.
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);
            tomorrow.set(Calendar.HOUR_OF_DAY, 0);
            tomorrow.set(Calendar.MINUTE, 0);
            tomorrow.set(Calendar.SECOND, 0);
            tomorrow.set(Calendar.MILLISECOND, 0);
            nextTime = tomorrow.getTimeInMillis();
        } else if (index == 2) {
            // Long.MAX_VALUE is a time that is never reached, so it stands for never.
            nextTime = Long.MAX_VALUE;
        }
        // Saved before the result is set, so the choice holds even if the caller ignores the
        // result.
        AppPrefs.setChargeShowNextTime(this, nextTime);
        setResult(RESULT_OK, new Intent().putExtra("chargeScreenSetIndex", index));
        finish();
    }
}
