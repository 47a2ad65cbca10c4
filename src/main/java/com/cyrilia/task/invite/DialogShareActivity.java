/*
 * Shows a centered share-target chooser as a dialog-styled activity and reports the chosen target
 * to its caller as an activity result. Visible targets finish at once with a type number in the
 * key_data extra and false in key_data2. The page entry instead opens InvitePageActivity, and
 * close finishes without setting a result. Two hidden entries return a target with key_data2 true,
 * but only after a burst of quick taps, tracked per entry by a click count and the last tap time.
 */
package com.cyrilia.task.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseDialogActivity;
import com.landario.common_dealer.utils.ToastUtil;

public class DialogShareActivity extends BaseDialogActivity {

    /**
     * 隐藏入口次数
     */
    private int hideWxClicks = 0;
    /**
     * Counter for the ll_hide_qq entry. Each entry keeps its own count, so taps on one never
     * advance the other.
     */
    private int hideQqClicks = 0;
    /**
     * Time in ms of the last non-triggering tap on ll_hide_wx. It starts at zero, so the first tap
     * always resets the count.
     */
    private long lastWxClickTime = 0;
    private long lastQqClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.CENTER);
        // Called after setContentView because onInit looks up views in that layout.
        onInit();
    }

    @Override
    protected void onInit() {
        findViewById(R.id.ll_weibo).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_circle).setOnClickListener(this);
        findViewById(R.id.ll_qq).setOnClickListener(this);
        findViewById(R.id.ll_qzone).setOnClickListener(this);
        findViewById(R.id.ll_link).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.ll_page).setOnClickListener(this);
        findViewById(R.id.ll_hide_wx).setOnClickListener(this);
        findViewById(R.id.ll_hide_qq).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Result types are 7, 1, 2 and 5 for the visible entries, and 1 and 3 for the hidden ones.
        if (id == R.id.ll_weibo) {
            //LL_WEIBO
            finishWithResult(7, false);
        } else if (id == R.id.ll_wx) {
            //WX
            finishWithResult(1, false);
        } else if (id == R.id.ll_circle) {
            //CIRCLE
            finishWithResult(2, false);
        } else if (id == R.id.ll_qq || id == R.id.ll_qzone) {
            // QQ and Qzone clicks are ignored
        } else if (id == R.id.ll_link) {
            //LINK
            finishWithResult(5, false);
        } else if (id == R.id.tv_close) {
            finish();
        } else if (id == R.id.ll_page) {
            finish();
            // No result is set on this path; the dialog closes and the poster page opens in its
            // place.
            startActivity(new Intent(context, InvitePageActivity.class));
        } else if (id == R.id.ll_hide_wx) {
            long hideClickT = System.currentTimeMillis();
            // A tap within 2000 ms of the last recorded tap adds one, and a slower tap resets the
            // count to 0. Seven quick taps trigger: the first resets to 0, the next six raise it
            // to 6, and 6 passes the check.
            if (hideClickT - lastWxClickTime < 2000) {
                hideWxClicks++;
            } else {
                hideWxClicks = 0;
            }
            if (hideWxClicks > 5) {
                // Disabling the entry stops further taps on it from being handled while the
                // activity finishes.
                v.setEnabled(false);
                ToastUtil.shortShow(context, "...");
                finishWithResult(1, true);
            } else {
                // The time is stored only for taps that did not trigger, so the 2000 ms window
                // runs from the previous tap, not from the start of the burst.
                lastWxClickTime = hideClickT;
            }
        } else if (id == R.id.ll_hide_qq) {
            long hideClickT = System.currentTimeMillis();
            if (hideClickT - lastQqClickTime < 2000) {
                hideQqClicks++;
            } else {
                hideQqClicks = 0;
            }
            if (hideQqClicks > 5) {
                v.setEnabled(false);
                ToastUtil.shortShow(context, "...");
                finishWithResult(3, true);
            } else {
                lastQqClickTime = hideClickT;
            }
        }
    }

    /**
     * Puts the type and the hidden-mode flag into a result Intent under the key_data and key_data2
     * extras, sets RESULT_OK, then closes.
     */
    private void finishWithResult(int type, boolean isHideMode) {
        Intent intent = new Intent();
        intent.putExtra("com.belnelin.ttqw.key_data", type);
        intent.putExtra("com.belnelin.ttqw.key_data2", isHideMode);
        setResult(RESULT_OK, intent);
        finish();
    }
}
