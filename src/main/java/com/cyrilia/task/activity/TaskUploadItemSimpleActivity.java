/*
 * Read-only list of one step's example items. The step id from the intent is sent with
 * RGetTaskUploadItemRequest, and the result fills a TaskUploadItemAdapter in a vertical list.
 * onCreate runs the first load, and pull-to-refresh repeats it.
 */
package com.cyrilia.task.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrilia.task.adapter.TaskUploadItemAdapter;
import com.cyrilia.task.binding.TaskUploadItemSimpleBinding;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetTaskUploadItemRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskUploadItemResult;
import com.landario.common_dealer.utils.ToastUtil;

/**
 * Example screenshots of one step (TaskUploadStepFragment "view example", key_data = step id): the
 * step's items with their tips and demo pictures.
 */
public class TaskUploadItemSimpleActivity extends BaseTaskActivity {
    private TaskUploadItemSimpleBinding binding;
    private TaskUploadItemAdapter adapter;
    private int stepId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TaskUploadItemSimpleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives step id 0, which is still sent to the server.
        stepId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        binding.vTitle.setTitle("示例");
        binding.vTitle.setListener(() -> onBackPressed());
        refreshLayout = binding.layRefresh;
        refreshLayout.setOnRefreshListener(this::loadItems);
        adapter = new TaskUploadItemAdapter(activity);
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.setAdapter(adapter);
        loadItems();
    }

    private void loadItems() {
        // Marks one pending load, which onRequestFinish closes.
        pendingRefreshCount = 1;
        AsyncHttpHelper.executeRequest(new RGetTaskUploadItemRequest(stepId, -1), new JsonResponseHandler(activity, TaskUploadItemResult.class) {
            @Override
            public void onRequestFinish() {
                // finishRefreshTask runs here, so the refresh ends whether the request succeeded
                // or failed.
                super.onRequestFinish();
                finishRefreshTask();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskUploadItemResult itemResult = (TaskUploadItemResult) result;
                // A successful result replaces the rows with its data. A failed one keeps the old
                // rows and shows the server message. A null result changes nothing and shows
                // nothing.
                if (itemResult != null && itemResult.isSuccess()) {
                    adapter.refreshItems(itemResult.data);
                } else if (itemResult != null) {
                    ToastUtil.shortShow(activity, itemResult.msg);
                }
            }
        });
    }
}
