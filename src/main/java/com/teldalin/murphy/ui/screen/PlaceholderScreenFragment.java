/*
 * An empty placeholder page: its layout id is 0, and its view setup, data preparation and
 * visibility callbacks do nothing.
 */
package com.teldalin.murphy.ui.screen;

import android.view.View;

import com.teldalin.murphy.ui.base.BaseFragment;

/**
 * 用于占位的空页面
 */

public class PlaceholderScreenFragment extends BaseFragment {

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View contentView) {

    }


    @Override
    protected void onPrepareData() {

    }

    @Override
    protected void onUserVisibility(boolean isVisibleToUser) {

    }

}
