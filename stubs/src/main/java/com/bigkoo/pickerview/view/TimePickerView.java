package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Stands in for Android-PickerView's TimePickerView: show() puts the caller's layout into the decor
 * view, hands it to the CustomListener and sets its wheels (ids year, month, day, hour, min,
 * second, as the library requires of a custom layout) to today; returnData() reads the wheels and
 * reports that date to the OnTimeSelectListener.
 */
public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final int layoutRes;
    private final CustomListener customListener;
    private final boolean[] type;
    private final String[] labels;
    private final ViewGroup decorView;
    private final WheelView[] wheels = new WheelView[6];
    private View contentView;
    private boolean keyBackCancelable = true;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          boolean[] type, String[] labels, ViewGroup decorView) {
        this.context = context;
        this.listener = listener;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.type = type;
        this.labels = labels;
        this.decorView = decorView;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        // The flag is only stored and read back; no back-key handling here uses it, unlike
        // Android-PickerView, which dismisses on back when it is set.
        this.keyBackCancelable = cancelable;
    }

    public boolean isKeyBackCancelable() {
        return keyBackCancelable;
    }

    public void show() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, decorView, false);
            Calendar now = Calendar.getInstance();
            int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
            int[] values = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
            for (int i = 0; i < WHEEL_IDS.length; i++) {
                int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
                WheelView wheel = id == 0 ? null : contentView.findViewById(id);
                if (wheel != null) {
                    wheel.setRange(ranges[i][0], ranges[i][1]);
                    wheel.setLabel(labels[i]);
                    wheel.setCurrentItem(values[i] - ranges[i][0]);
                    wheel.setVisibility(type[i] ? View.VISIBLE : View.GONE);
                }
                wheels[i] = wheel;
            }
            if (customListener != null) {
                customListener.customLayout(contentView);
            }
        }
        // With no decor view set, the layout is never added and never shows, unlike
        // Android-PickerView, which falls back to the activity window's decor view.
        if (decorView != null && contentView.getParent() == null) {
            decorView.addView(contentView);
        }
    }

    public boolean isShowing() {
        return contentView != null && contentView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
    }

    /** Reports the date on the wheels; a day past the month's end rolls into the next month. */
    public void returnData() {
        if (listener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < fields.length; i++) {
            if (wheels[i] != null && type[i]) {
                int value = wheels[i].getValue();
                calendar.set(fields[i], fields[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        Date date = calendar.getTime();
        listener.onTimeSelect(date, contentView);
    }
}
