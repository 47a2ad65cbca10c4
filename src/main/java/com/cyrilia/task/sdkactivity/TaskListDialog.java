/*
 * Dialog that shows a task list at a fixed window width, with the content panel kept at a 290:480
 * shape. initView inflates the binding, bindListeners wires the dismissing taps, and initData
 * sizes the panel. Later, showTasks fills the list with a TaskListAdapter whose finish callback
 * closes the dialog.
 */
package com.cyrilia.task.sdkactivity;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrilia.task.binding.DialogMyTaskHistoryBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.BaseDialog2;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.util.ScreenUtil;

import java.util.List;

public class TaskListDialog extends BaseDialog2<DialogMyTaskHistoryBinding> {

    public TaskListDialog(Activity activity, int tag, boolean cancelable, boolean hasBackground, SimpleActionListener listener) {
        super(activity, tag, true, cancelable, hasBackground, listener);
    }

    @Override
    public void onClick(View v) {

    }

    private void onCloseClick(View v) {
        dismiss();
    }


    private void onCancelClick(View view) {
        dismiss();
    }

    private void onDoneClick(View view) {
        dismiss();
    }

    private void onBackClick(View view) {
        dismiss();
    }

    @Override
    public void initView() {
        binding = DialogMyTaskHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams params) {
        // Sets only the width, 320dp in pixels; the height stays as the base class gave it.
        params.width = ScreenUtil.dpToPx(context, 320);
    }

    @Override
    public void bindListeners() {
        binding.closeImage.setOnClickListener(view -> onCloseClick(view));
        binding.containerLayout.setOnClickListener(view -> onCancelClick(view));
        binding.innerLayout.setOnClickListener(view -> onDoneClick(view));
        binding.llContent.setOnClickListener(view -> onBackClick(view));
        // An empty listener makes the content panel clickable, so taps on it are consumed there
        // and do not reach a parent layout's dismiss listener.
        binding.contentLayout.setOnClickListener(view -> {
        });
    }

    @Override
    public void initData() {
        int width = ScreenUtil.dpToPx(context, 290);
        // Integer arithmetic keeps the 290:480 ratio. For example, 870px wide gives 870*480/290 =
        // 1440px tall.
        int height = width * 480 / 290;
        // Casts context, so the dialog must be built with an Activity.
        ScreenUtil.setViewSize((Activity) context, binding.contentLayout, width, height);
    }

    public void showTasks(List<TaskEntity> tasks) {
        // A null or empty list leaves the list view as it was. Each non-empty call installs a new
        // adapter and layout manager.
        if (tasks != null && tasks.size() > 0) {
            TaskListAdapter adapter = new TaskListAdapter((Activity) context);
            binding.historyList.setLayoutManager(new LinearLayoutManager(context));
            binding.historyList.setAdapter(adapter);
            adapter.refreshItems(tasks);
            // Tapping a task row opens its detail and then dismisses this dialog.
            adapter.setFinishListener(() -> dismiss());
        }
    }
}
