/*
 * Shows a charging lock-screen page with a clock, a date, a wave gauge with the battery percent,
 * an estimated remaining charge time, a three-stage progress row and one feed advert. initView
 * binds the views, registers the time and battery receivers and starts the advert load.
 * onDestroyView unregisters both receivers and releases the advert kept by the ad callback. The
 * battery receiver and onUserVisibility share batteryLevel, charging and userVisible, so the wave
 * animates only while the page is visible and charging below 100%. A settings index goes to the
 * settings screen and comes back through request code 10001.
 */
package com.teldalin.murphy.ui.screen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.device.ChannelLoader;
import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.device.TimeFormatter;
import com.teldalin.murphy.http.model.config.LockFeedConfig;
import com.teldalin.murphy.http.model.config.LockFeedMesType;
import com.teldalin.murphy.http.model.config.MurphySdkConfig;
import com.teldalin.murphy.http.model.config.NewsAdvertItem;
import com.teldalin.murphy.lock.receiver.TimeBroadcastReceiver;
import com.teldalin.murphy.ui.advert.AdvertCallback;
import com.teldalin.murphy.ui.advert.AdvertLoader;
import com.teldalin.murphy.ui.base.BaseFragment;
import com.teldalin.murphy.widget.WaveProgress;

import java.util.Random;

public class ChargeScreenFragment extends BaseFragment implements View.OnClickListener {

    private TextView timeText;
    private TextView dateText;
    private TimeBroadcastReceiver timeReceiver;

    private WaveProgress waveProgress;
    private TextView quantityText;
    private TextView surplusTimeText;
    private View progressLayout;
    /**
     * Three stage labels, indexed 0 to 2 to match chargeStage in the battery receiver; while
     * charging, exactly one of them is selected.
     */
    private TextView[] progressTexts = new TextView[3];

    private ViewGroup adContainer;
    /**
     * Advert object handed over by onAdReady; it stays null until an ad is ready and is passed to
     * AdvertLoader.destroyAd in onDestroyView.
     */
    private Object adObject;

    /**
     * Charge-screen setting index; it is sent to ChargeSettingActivity on click and replaced from
     * the result extra.
     */
    private int settingIndex;
    /**
     * Last visibility reported by onUserVisibility; the receiver animates the wave only while this
     * is true.
     */
    private boolean userVisible;
    /**
     * Latest charging state and whole percent from the battery receiver, reused to redraw the wave
     * when the page becomes visible again.
     */
    private boolean charging;
    private int batteryLevel;

    @Override
    protected int getContentLayoutId() {
        return R.layout.lock_fragment_charge_screen;
    }

    @Override
    protected void initView(View contentView) {
        timeText = contentView.findViewById(R.id.lock_charge_time);
        dateText = contentView.findViewById(R.id.lock_charge_data);
        waveProgress = contentView.findViewById(R.id.lock_wave_progress);
        quantityText = contentView.findViewById(R.id.lock_charge_quantity);
        surplusTimeText = contentView.findViewById(R.id.lock_charge_surplus_time);

        progressLayout = contentView.findViewById(R.id.lock_charge_progress_layout);
        progressTexts[0] = contentView.findViewById(R.id.lock_charge_progress1);
        progressTexts[1] = contentView.findViewById(R.id.lock_charge_progress2);
        progressTexts[2] = contentView.findViewById(R.id.lock_charge_progress3);

        contentView.findViewById(R.id.lock_charge_setting).setOnClickListener(this);

        // Registered here and unregistered in onDestroyView; its listener refreshes only the
        // clock, while the date is refreshed in onUserVisibility.
        timeReceiver = TimeBroadcastReceiver.register(getActivity());
        timeReceiver.setTimeChangeListener(new TimeBroadcastReceiver.TimeChangeListener() {
            @Override
            public void onTimeChanged() {
                timeText.setText(TimeFormatter.getTimeText(getActivity()));
            }
        });
        timeText.setText(TimeFormatter.getTimeText(getActivity()));
        dateText.setText(TimeFormatter.getDateText());

        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state
        // right after registration; every view it touches is already bound above.
        getActivity().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        adContainer = contentView.findViewById(R.id.lock_charge_ad_container);

        loadChargeAd();
    }


    /**
     * Picks the charging advert slot from the SDK config and loads a feed advert into adContainer.
     * The video variant is requested only when the basic lock-screen config says SM_VIDEO. With no
     * advert item or no position info, nothing is loaded and nothing is logged.
     */
    private void loadChargeAd() {
        boolean isVideo = false;
        MurphySdkConfig sdkConfig = ChannelLoader.getSdkConfig(getActivity());
        if (sdkConfig != null
                && sdkConfig.sdkConfigApiDTO != null
                && sdkConfig.sdkConfigApiDTO.sdkLockScreenConfig != null) {
            LockFeedConfig lockFeedConfig = sdkConfig.sdkConfigApiDTO.sdkLockScreenConfig;
            if (lockFeedConfig.sdkLockScreenBasicConfig != null
                    && lockFeedConfig.sdkLockScreenBasicConfig.sdkLockScreenMessageType == LockFeedMesType.SM_VIDEO) {
                isVideo = true;
            }
            Logger.log("chargeScreen: 充电锁屏广告video" + isVideo);

            NewsAdvertItem advertItem = lockFeedConfig.getAdvertItem(isVideo, "SDK_L_AD_CHARGE");
            if (advertItem != null) {
                NewsAdvertItem.AdvertPosInfo posInfo = advertItem.getAdPosInfo();
                if (posInfo != null) {
                    // Only onAdReady acts: it keeps the ad object so that it can be destroyed
                    // together with the view.
                    AdvertLoader.loadFeedAd2(posInfo, getActivity(), 0, adContainer, new AdvertCallback() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdReady(Object adObject) {
                            ChargeScreenFragment.this.adObject = adObject;
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdError(String posInfo, int errCode, String errMsg) {
                            Logger.log("native: posInfo=" + posInfo + "; fail=" + errCode + "  " + errMsg);
                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onAdClicked() {

                        }
                    });
                }
            }
            // Returning here means the log below is reached only when the config chain itself is
            // missing.
            return;
        }
        Logger.log("chargeScreen: 没有配置充电锁屏广告");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used in onClick; if the extra is missing, the current
        // settingIndex is kept.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            settingIndex = data.getIntExtra("chargeScreenSetIndex", settingIndex);
        }
    }

    @Override
    protected void onPrepareData() {

    }

    @Override
    protected void onUserVisibility(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (dateText != null) {
                dateText.setText(TimeFormatter.getDateText());
            }
            if (waveProgress != null) {
                waveProgress.setProgress(batteryLevel, charging);
            }
        } else {
            if (waveProgress != null) {
                waveProgress.stopWave(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lock_charge_setting) {
            Bundle bundle = new Bundle();
            bundle.putInt("chargeScreenSetIndex", settingIndex);
            // Opens settings for a result, so onActivityResult can read the chosen index back.
            this.openNextPageResult(ChargeSettingActivity.class, 10001, bundle, 0, 0);
        }
    }

    @Override
    public void onDestroyView() {
        if (waveProgress != null) {
            waveProgress.stopWave(true);
        }
        if (timeReceiver != null) {
            getActivity().unregisterReceiver(timeReceiver);
        }
        if (batteryReceiver != null) {
            getActivity().unregisterReceiver(batteryReceiver);
        }
        AdvertLoader.destroyAd(adObject);

        super.onDestroyView();
    }

    /**
     * The fields hold per-session estimate state: stagePercent and stageStartTime mark the last
     * rise in percent, and chargeDuration is the remaining-time estimate in ms. All three reset
     * when charging stops.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        int batteryStatus;
        int chargeStage;
        int stagePercent;
        long stageStartTime;
        long chargeDuration;
        int batteryScale;
        int batteryLevelValue;

        @Override
        public void onReceive(Context context, Intent intent) {
            batteryStatus = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
            batteryLevelValue = intent.getIntExtra("level", 0);
            batteryScale = intent.getIntExtra("scale", 0);
            // Converts level/scale to a truncated whole percent, e.g. level 57 of scale 100 gives
            // 57, and level 3 of scale 4 gives 75.
            batteryLevel = (int) (batteryLevelValue / (1.0f * batteryScale) * 100);
            // Only a rise in percent starts a new stage. The first rise after a reset only records
            // the start time, because stageStartTime is still 0.
            if(batteryLevel > stagePercent) {
                if (stageStartTime > 0) {
                    // Remaining time estimate = time the last 1% step took × percent still
                    // missing, e.g. 90 s per step at 70% gives 2,700,000 ms (45 min). The newest
                    // estimate replaces the earlier one, so the shown value follows the charge.
                    chargeDuration = (System.currentTimeMillis() - stageStartTime) * (100 - batteryLevel);
                }
                stageStartTime = System.currentTimeMillis();
                stagePercent = batteryLevel;
            }
            // The bookkeeping above runs even without views; the UI updates below need the bound
            // views.
            if (waveProgress == null) {
                return;
            }
            quantityText.setText(batteryLevel + "%");
            if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING
                    || batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
                charging = true;
                // BATTERY_STATUS_FULL also counts as charging; the wave animates only below 100%
                // and while the page is visible.
                waveProgress.setProgress(batteryLevel, charging && batteryLevel != 100 && userVisible);

                surplusTimeText.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                if (batteryLevel == 100) {
                    surplusTimeText.setText(R.string.lock_charge_time_status2);
                } else {
                    // Until a measured step exists the estimate is 0, so a random figure for the
                    // current level is shown. It stays until a measured estimate replaces it or
                    // charging stops.
                    if (chargeDuration <= 0) {
                        chargeDuration = randomChargeDuration(batteryLevel);
                    }
                    surplusTimeText.setText(getString(R.string.lock_charge_time_status1, TimeFormatter.formatRemaining
                            (chargeDuration)));
                }
                // Stage bands are 0 to 40% for stage 0, 41 to 79% for stage 1, and 80% and above
                // for stage 2; e.g. 80% selects the third label.
                if (batteryLevel <= 40) {
                    chargeStage = 0;
                } else if (batteryLevel < 80) {
                    chargeStage = 1;
                } else {
                    chargeStage = 2;
                }
                for (int i = 0; i < progressTexts.length; i++) {
                    progressTexts[i].setSelected(i == chargeStage);
                }

            } else {
                // When not charging, the estimate state resets so the next charging session
                // measures from scratch.
                charging = false;
                waveProgress.stopWave(false);
                waveProgress.setProgress(batteryLevel, false);

                surplusTimeText.setVisibility(View.INVISIBLE);
                progressLayout.setVisibility(View.GONE);
                stageStartTime = 0;
                stagePercent = 0;
                chargeDuration = 0;
            }
        }
    };

    // 按当前电量随机估算剩余充电时间（毫秒）
    private int randomChargeDuration(int batteryLevel) {
        int minute;
        Random random = new Random();
        // Picks a random minute count from the band for the level, e.g. 50% gives 30 to 49
        // minutes, since nextInt(n) excludes n.
        if (batteryLevel <= 10) {
            minute = 70 + random.nextInt(20);
        } else if (batteryLevel > 10 && batteryLevel <= 30) {
            minute = 50 + random.nextInt(20);
        } else if (batteryLevel > 30 && batteryLevel <= 60) {
            minute = 30 + random.nextInt(20);
        } else if (batteryLevel > 60 && batteryLevel <= 90) {
            minute = 20 + random.nextInt(10);
        } else {
            minute = 10 + random.nextInt(10);
        }
        // Converts minutes to milliseconds, e.g. 45 minutes gives 2,700,000.
        return minute * 60 * 1000;
    }
}
