/*
 * Builds a title-less transparent dialog for a Coral download task. onCreate fills in the prize
 * and the description from the task. It then fills in the ad's title, text, icon and model from
 * task.coralAD, skipping each step whose source is null. Both buttons report to the listener when
 * one is set and then always dismiss.
 */
package com.cyrilia.task.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import com.cyrilia.task.R;
import com.cyrilia.task.binding.DialogShanhuBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;

/**
 * Coral (ShanHu) download-task dialog: the ad's icon, title and text with the task's prize. The
 * go button reports onCancel (the caller claims the task and starts the download), the close
 * icon onConfirm; both dismiss, as in PassedTaskDialog.
 */
public class TaskDialog extends Dialog {
    private final Activity activity;
    private final TaskEntity task;
    private final SimpleActionListener listener;

    public TaskDialog(Activity activity, TaskEntity task, SimpleActionListener listener) {
        super(activity, R.style.Theme_TransparentDialog);
        this.activity = activity;
        this.task = task;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogShanhuBinding binding = DialogShanhuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Outside taps are ignored, so a stray touch cannot close the dialog without the listener
        // hearing an answer.
        setCanceledOnTouchOutside(false);
        if (task != null) {
            binding.tvPrize.setText("+" + TextHelper.formatDecimal(task.reward, 2) + "元");
            binding.tvDes.setText(TextHelper.urlDecodeToText(task.describle));
            if (task.coralAD != null) {
                binding.tvAdTitle.setText(task.coralAD.getTitle());
                binding.tvAdDes.setText(task.coralAD.getDescription());
                // The icon is loaded only when isNotNullOrZero passes. Otherwise imgAdLogo is left
                // untouched rather than given a parsed empty or null URI.
                if (TextHelper.isNotNullOrZero(task.coralAD.getIcon())) {
                    ImageShowder.show(binding.imgAdLogo, Uri.parse(task.coralAD.getIcon()));
                }
                // The container receives the same coralAD whose title, text and icon were shown
                // above. This step runs only when the task has an ad.
                binding.adContainer.setAdModel(task.coralAD);
            }
        }
        binding.tvStatus.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        binding.imgClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
    }
}
