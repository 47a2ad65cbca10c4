/*
 * Shows one upload step's items through taskItemsView and submits them for review. onCreate reads
 * the step and package from the intent, wires the title, refresh, open-app and submit controls,
 * then loads the items. Pull-to-refresh reruns the same load with the step captured at creation.
 * taskItemsView drives both listeners: loadListener ends the refresh state after each load, and
 * submitListener shows a loading dialog and, on success, broadcasts the submit action and closes
 * the screen. Picked images come back through onActivityResult and are handed to taskItemsView.
 */
package com.cyrilia.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrilia.task.binding.TaskUploadItemBinding;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.listener.TaskStatusListener;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.utils.ToastUtil;

/**
 * Upload screen of one step of a many-step screenshot task (DetailUploadManystepsActivity,
 * TaskUploadStepFragment): key_data the step, key_data2 the app package to open. The user picks a
 * screenshot per row (image selector, result code 66), then submits for review; on success
 * action_upload_submit tells the detail screen and this screen closes.
 */
public class TaskUploadItemActivity extends BaseTaskActivity {
    private TaskUploadItemBinding binding;
    private String packageId;

    /**
     * The loading dialog is dismissed in both onError and onEnd, so it closes on failure whether
     * or not onEnd follows the error.
     */
    private final TaskStatusListener submitListener = new TaskStatusListener() {
        @Override
        public void onStart() {
            showLoadingDialog(appContext);
        }

        @Override
        public void onError(String errorMsg) {
            dismissLoadingDialog();
            ToastUtil.shortShow(appContext, errorMsg);
        }

        @Override
        public void onSuccess(String tag, String show) {
            // A non-empty server tag is shown; otherwise a fixed success message is shown.
            ToastUtil.shortShow(appContext, TextHelper.isNotNullOrZero(tag) ? tag : "提交成功");
            // Sent before finish(), so a receiver still learns of the submit while this screen is
            // closing.
            sendBroadcast(new Intent("com.belnelin.ttqw.action_upload_submit"));
            finish();
        }

        @Override
        public void onEnd() {
            dismissLoadingDialog();
        }
    };

    /**
     * A load error only shows a toast. onEnd calls finishRefreshTask after success and failure
     * alike.
     */
    private final TaskStatusListener loadListener = new TaskStatusListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtil.shortShow(appContext, errorMsg);
        }

        @Override
        public void onSuccess(String tag, String show) {
        }

        @Override
        public void onEnd() {
            finishRefreshTask();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskUploadItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final TaskUploadStepEntity step = (TaskUploadStepEntity) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        packageId = getIntent().getStringExtra("com.belnelin.ttqw.key_data2");

        // A missing step or title gives an empty title; otherwise the title is URL-decoded.
        binding.titleView.setTitle(step != null && step.title != null ? TextHelper.urlDecodeToText(step.title) : "");
        binding.titleView.setListener(() -> onBackPressed());
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(() -> loadItems(step));
        // The open-app link is shown only for a non-empty package id other than "1".
        binding.openText.setVisibility(TextHelper.isNotNullOrZero(packageId) && !"1".equals(packageId) ? View.VISIBLE : View.GONE);
        binding.openText.setOnClickListener(v -> TaskHelper.getInstance().launchPackage(activity, packageId));
        // taskItemsView does the submit itself and reports through submitListener.
        binding.goText.setOnClickListener(v -> binding.taskItemsView.submit());
        binding.taskItemsView.setListeners(submitListener, loadListener);
        loadItems(step);
    }

    /**
     * Loads the step's items into taskItemsView. A null step only ends the refresh, so a
     * pull-to-refresh started with no step still finishes.
     */
    private void loadItems(TaskUploadStepEntity step) {
        if (step == null) {
            finishRefreshTask();
            return;
        }
        // Marks one pending load, which loadListener.onEnd closes with finishRefreshTask.
        pendingRefreshCount = 1;
        // The bottom bar is shown only when the callback gets at least one item; a null or empty
        // list hides it.
        binding.taskItemsView.setStep(step, items -> binding.bottomLayout.setVisibility(items != null && items.size() > 0 ? View.VISIBLE : View.GONE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 66: the image selector's answer (TaskNavigatorImpl.openImageSelector).
        if (requestCode == 66 && resultCode == Activity.RESULT_OK && data != null) {
            // Only an OK result that carries data reaches this point; cancelled picks and other
            // request codes are dropped.
            binding.taskItemsView.onImageResult(data);
        }
    }
}
