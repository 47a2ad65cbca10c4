/*
 * Builds a title-less transparent dialog around the finish layout, fills in the prize from the
 * task and wires two buttons to the listener. All setup happens in onCreate, so the views exist
 * only once the dialog is first shown.
 */
package com.cyrilia.task.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.cyrilia.task.R;
import com.cyrilia.task.binding.DialogShanhuSdkTaskFinishBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.util.TextHelper;

/**
 * "Coral task finished" dialog (BaseTaskActivity, on action_show_task_shanhu_finish): the prize of
 * the stored task. Go reports onConfirm, close onCancel; the listener may be null.
 */
public class FinishDialog extends Dialog {
    /**
     * May be null, in which case onCreate leaves the prize text empty.
     */
    private final TaskEntity task;
    private final SimpleActionListener listener;

    public FinishDialog(Activity activity, TaskEntity task, SimpleActionListener listener) {
        super(activity, R.style.Theme_TransparentDialog);
        this.task = task;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogShanhuSdkTaskFinishBinding binding = DialogShanhuSdkTaskFinishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The prize is a plus sign, then the reward formatted by TextHelper to two decimals, then
        // the yuan mark. A null task gives an empty text instead of a crash.
        binding.tvPrize.setText(task == null ? "" : "+" + TextHelper.formatDecimal(task.reward, 2) + "元");
        binding.tvGo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
        binding.imgClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
    }
}
