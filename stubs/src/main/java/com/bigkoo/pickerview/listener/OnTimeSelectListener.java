package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stands in for Android-PickerView's OnTimeSelectListener: the date on the wheels when asked. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
