/*
 * Shows the new-user treasure box popup at a fixed width of 270 dp and maps its three tappable
 * views onto the listener's two callbacks. BaseDialog2 drives the setup through initView,
 * applyLayoutParams and bindListeners. The two private handlers then report to the listener and
 * dismiss the dialog. Every view gets a method reference, and none is registered with the dialog's
 * own onClick.
 */
package com.cyrilia.task.treasure.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.cyrilia.task.binding.DialogNewTreasurHomeBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.util.ScreenUtil;

/**
 * Home popup for the new-user treasure box: "go" reports onCancel (the caller opens the box page),
 * close reports onConfirm (the caller goes on with its popups).
 */
public class NewTreasureHomeDialog extends BaseDialog2<DialogNewTreasurHomeBinding> {

    public NewTreasureHomeDialog(Activity activity, SimpleActionListener listener) {
        super(activity, false, false, listener);
    }

    /**
     * Shared by the OK image and the go row, so both report the same callback. The null check lets
     * a dialog without a listener still close.
     */
    private void onGoClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    public void initView() {
        binding = DialogNewTreasurHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        params.width = ScreenUtil.dpToPx(context, 270);
    }

    @Override
    public void bindListeners() {
        binding.imgOk.setOnClickListener(this::onGoClick);
        binding.llGo.setOnClickListener(this::onGoClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
