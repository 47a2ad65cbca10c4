package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stands in for Android-PickerView's CustomListener: hands over the caller's own picker layout. */
public interface CustomListener {
    void customLayout(View v);
}
