/*
 * Activity, built on BaseDialogActivity, that lists up to four task steps. onCreate reads a
 * pipe-separated string from the intent extra com.belnelin.ttqw.key_data, then onInit sizes the
 * header image to the screen and shows one row per step, with each step's HTML turned into text.
 * Tapping either of the two clickable layouts returns RESULT_OK with the value 1 under the same
 * extra key and closes the activity.
 */
package com.cyrilia.task.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseDialogActivity;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;

public class TaskStepDialog extends BaseDialogActivity {
    public ImageView faceImage;
    private LinearLayout llStep1;
    private LinearLayout llStep2;
    private LinearLayout llStep3;
    private LinearLayout llStep4;
    private TextView tvStep1;
    private TextView tvStep2;
    private TextView tvStep3;
    private TextView tvStep4;
    public LinearLayout layoutClick;
    public LinearLayout layoutClick1;

    /**
     * Raw step text from the intent; it is null when the extra is absent, and then the step rows
     * keep the layout's visibility.
     */
    public String stepData;

    public String[] steps;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_step);
        stepData = getIntent().getStringExtra("com.belnelin.ttqw.key_data");
        // onInit runs after setContentView and after stepData is read, since it looks up views and
        // splits that string.
        onInit();
    }

    @Override
    protected void onInit() {
        super.onInit();
        faceImage = (ImageView) findViewById(R.id.img_face);
        layoutClick = (LinearLayout) findViewById(R.id.layout);
        layoutClick.setOnClickListener(this);
        layoutClick1 = (LinearLayout) findViewById(R.id.layout1);
        layoutClick1.setOnClickListener(this);

        // 76 dp of horizontal padding, 38 on each side, is taken off the screen width after
        // conversion through dpToPx.
        int paddingOffset = 38 * 2;
        int w = ScreenUtil.getScreenWidth(this) - ScreenUtil.dpToPx(this, paddingOffset);
        // Keeps a 300:90 aspect ratio with integer division, e.g. a width of 1004 gives a height
        // of 301.
        int h = w * 90 / 300;
        ScreenUtil.setImageSize(this, faceImage, w, h);

        llStep1 = (LinearLayout) findViewById(R.id.ll1);
        llStep2 = (LinearLayout) findViewById(R.id.ll2);
        llStep3 = (LinearLayout) findViewById(R.id.ll3);
        llStep4 = (LinearLayout) findViewById(R.id.ll4);

        tvStep1 = (TextView) findViewById(R.id.tv1);
        tvStep2 = (TextView) findViewById(R.id.tv2);
        tvStep3 = (TextView) findViewById(R.id.tv3);
        tvStep4 = (TextView) findViewById(R.id.tv4);
        if (TextHelper.isNotNullOrZero(stepData)) {
            // The pipe is escaped because split takes a regex. Trailing empty pieces are dropped,
            // so a|b| gives 2 steps and a|b|c gives 3.
            steps = stepData.split("\\|");
            int length = steps.length;
            switch (length) {
                case 1:
                    llStep1.setVisibility(View.VISIBLE);
                    llStep2.setVisibility(View.GONE);
                    llStep3.setVisibility(View.GONE);
                    llStep4.setVisibility(View.GONE);

                    tvStep1.setText(TextHelper.htmlToText(steps[0]));
                    break;
                case 2:
                    llStep1.setVisibility(View.VISIBLE);
                    llStep2.setVisibility(View.VISIBLE);
                    llStep3.setVisibility(View.GONE);
                    llStep4.setVisibility(View.GONE);

                    tvStep1.setText(TextHelper.htmlToText(steps[0]));
                    tvStep2.setText(TextHelper.htmlToText(steps[1]));
                    break;
                case 3:
                    llStep1.setVisibility(View.VISIBLE);
                    llStep2.setVisibility(View.VISIBLE);
                    llStep3.setVisibility(View.VISIBLE);
                    llStep4.setVisibility(View.GONE);

                    tvStep1.setText(TextHelper.htmlToText(steps[0]));
                    tvStep2.setText(TextHelper.htmlToText(steps[1]));
                    tvStep3.setText(TextHelper.htmlToText(steps[2]));
                    break;
                case 4:
                    llStep1.setVisibility(View.VISIBLE);
                    llStep2.setVisibility(View.VISIBLE);
                    llStep3.setVisibility(View.VISIBLE);
                    llStep4.setVisibility(View.VISIBLE);

                    tvStep1.setText(TextHelper.htmlToText(steps[0]));
                    tvStep2.setText(TextHelper.htmlToText(steps[1]));
                    tvStep3.setText(TextHelper.htmlToText(steps[2]));
                    tvStep4.setText(TextHelper.htmlToText(steps[3]));
                    break;
                // Five or more pieces, or none (the string | alone), hide every row rather than
                // showing the first four.
                default:
                    llStep1.setVisibility(View.GONE);
                    llStep2.setVisibility(View.GONE);
                    llStep3.setVisibility(View.GONE);
                    llStep4.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.layout || id == R.id.layout1) {
            Intent intent = new Intent();
            // The caller can read this 1 from the result intent under the same extra key it used
            // to send the steps.
            intent.putExtra("com.belnelin.ttqw.key_data", 1); //跳转界面传回来的值
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
