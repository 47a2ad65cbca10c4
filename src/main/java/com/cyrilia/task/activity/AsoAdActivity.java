/*
 * Reads the task from the intent and finishes at once if it is absent. It labels the screen with
 * the store's name and offers two ways to get the store: an in-app download or the store's web
 * page in HelpActivity. Each time the screen resumes, it checks whether the store package is now
 * installed. If it is, it hands the package and copy text to TaskHelper.openMarket and closes.
 */
package com.cyrilia.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyrilia.task.binding.DialogAsoAdBinding;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;

/**
 * Shown by an ASO task when the app store it needs is not installed
 * (TaskNavigatorImpl.openAsoAd, key_data = the task): download the store (DialogH5DownloadActivity)
 * or open its web page, then search the copied keyword there.
 */
public class AsoAdActivity extends Activity {
    private DialogAsoAdBinding binding;
    private TaskEntity task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAsoAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFinishOnTouchOutside(false);
        task = (TaskEntity) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        // Every later use of task, in the click listeners and in download, relies on this early
        // exit; onResume still checks for null itself.
        if (task == null) {
            finish();
            return;
        }
        // When the task names no store, a generic store label is used.
        String market = task.marketName == null ? "应用商店" : task.marketName;
        binding.tvApp.setText(market);
        binding.tvStatus.setText("请先安装" + market + "，再搜索关键词完成任务");
        binding.progressViewOpen.setBtn("下载" + market);
        binding.progressViewOpen.setOnClickListener(v -> download());
        binding.tvDown.setOnClickListener(v -> download());
        binding.tvH5.setOnClickListener(v -> {
            Intent intent = new Intent(this, HelpActivity.class);
            // marketDownUrl is passed as is, so a missing URL reaches HelpActivity as null.
            intent.putExtra("com.belnelin.ttqw.key_url", task.marketDownUrl);
            intent.putExtra("com.belnelin.ttqw.key_title", market);
            intent.putExtra("com.belnelin.ttqw.key_id", task.adId);
            startActivity(intent);
        });
        binding.imgClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the download: with the store installed, go on as the task screen does.
        if (task != null && TextHelper.isNotNullOrZero(task.marketPackageId)
                && TaskHelper.getInstance().isPackageInstalled(this, task.marketPackageId)) {
            // The screen closes right after handing off, so it does not stay under the store.
            TaskHelper.getInstance().openMarket(this, task.marketPackageId, task.copyContent);
            finish();
        }
    }

    private void download() {
        // The fields go through unchecked, so a null URL or package id reaches
        // DialogH5DownloadActivity as null.
        Intent intent = new Intent(this, DialogH5DownloadActivity.class);
        intent.putExtra("com.belnelin.ttqw.key_data", task.marketDownUrl);
        intent.putExtra("com.belnelin.ttqw.key_id", task.adId);
        intent.putExtra("com.belnelin.ttqw.key_package_id", task.marketPackageId);
        startActivity(intent);
    }
}
