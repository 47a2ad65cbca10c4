/*
 * Bottom sheet that walks a queue of pushed tasks and shows one at a time. initData creates a
 * PushTaskManager and loads the tasks; its success callback calls handlePush, which takes the next
 * task and fetches its details with loadDialogInfo. When the server answers with code 80011, the
 * change-task button is clicked in code, which runs handlePush again, so such tasks are skipped
 * until one has data or the queue is empty. An empty queue broadcasts, closes the dialog and opens
 * the task center after a login check. Tapping the root opens the current task's jump data.
 */
package com.cyrilia.task.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrilia.task.ActivityCallback;
import com.cyrilia.task.adapter.TaskDialogAdapter;
import com.cyrilia.task.binding.TaskPushDialogBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.JumpDataEntity;
import com.cyrilia.task.entity.TaskDialogEntity;
import com.cyrilia.task.entity.TaskPushEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.PushTaskManager;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskDialogRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskDialogResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.dialog.LoadingDialog;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;

public class TaskRewardDialog extends BaseDialog2<TaskPushDialogBinding> implements View.OnClickListener, ActivityCallback {

    /**
     * Created in initData; handlePush dereferences it, so push handling needs onCreate to have run
     * first.
     */
    private PushTaskManager pushRequest = null;
    private int adId;

    private int requestType = 1;

    /**
     * Created lazily by showLoading and reset to null by its dismiss listener, so the first
     * showLoading after a dismissal builds a new one.
     */
    private LoadingDialog loadingDialog;

    private TaskDialogAdapter stepAdapter;

    /**
     * The task currently shown; null until the first successful load, so onJumpClick does nothing
     * before then.
     */
    private TaskDialogEntity taskDialogInfo;

    public TaskRewardDialog(Activity context, SimpleActionListener listener) {
        // Selects the bottom theme and Gravity.BOTTOM, with both outside taps and back cancelling.
        super(context, "bottom", true, true, listener);
    }


    private PushTaskManager.PushTaskCallback requestCallback = new PushTaskManager.PushTaskCallback() {

        @Override
        public void onError() {
        }

        // The loading dialog is closed on finish whether the push request succeeded or failed.
        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onSuccess() {
            handlePush();
        }
    };

    private void loadDialogInfo() {
        AsyncHttpHelper.executeRequest(new RGetTaskDialogRequest(adId), new JsonResponseHandler(context, TaskDialogResult.class) {
            @Override
            public void onRequestFinish() {
                dismissLoading();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskDialogResult res = (TaskDialogResult) result;
                if (res != null) {
                    if (res.isSuccess()) {
                        AnalyticsHelper.recordEvent((Activity) context, "sp_task_dialog_activity_info");
                        taskDialogInfo = res.data;
                        // An empty icon hides the tag image rather than leaving the previous
                        // task's tag visible.
                        if (TextUtils.isEmpty(taskDialogInfo.icon)) {
                            binding.imgTag.setVisibility(View.GONE);
                        } else {
                            ImageShowder.show(binding.imgTag, Uri.parse(taskDialogInfo.icon));
                            binding.imgTag.setVisibility(View.VISIBLE);
                        }

                        binding.tvTaskNum.setText("已有" + taskDialogInfo.donePeoNum + "人完成");

                        updateSteps();

                        binding.tvTaskMoney.setText("+" + taskDialogInfo.rewardNext);

                        // The logo and title change only when TextHelper.isNotNullOrZero accepts
                        // them; otherwise the previous task's values stay on screen.
                        if (TextHelper.isNotNullOrZero(taskDialogInfo.adLogo)) {
                            ImageShowder.show(binding.img, Uri.parse(taskDialogInfo.adLogo));
                        }

                        if (TextHelper.isNotNullOrZero(taskDialogInfo.adTitle)) {
                            binding.tvTaskName.setText(taskDialogInfo.adTitle);
                        }


                    } else if (res.code == 80011) {

                        LogUtils.e("没有数据下一个ID", "" + adId);

                        // Goes back through the button's click listener into handlePush to move to
                        // the next queued task.
                        binding.tvChangeTask.performClick();

                    }

                }
            }
        });
    }

    private void dismissLoading() {
        // Does nothing when no loading dialog exists, when it is hidden, or when the activity is
        // finishing.
        if (loadingDialog != null && loadingDialog.isShowing() && !((Activity) context).isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    private void handlePush() {

        TaskPushEntity push = pushRequest.nextPushTask();

        // A null next task means the queue is exhausted.
        if (push == null) {

            context.sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));

            dismiss();

            // openTaskCenter is reached only through the callback given to requireLogin.
            TaskRequests.requireLogin((Activity) context, () -> {
                openTaskCenter();
            }, "");

            return;
        }

        this.adId = push.adId;

        // A non-positive id fetches nothing and leaves the current content in place.
        if (this.adId > 0) {
            loadDialogInfo();
        }
    }


    private void openTaskCenter() {

        TaskNavigatorImpl.getInstance().openXianwanAd((Activity) context);

    }

    private void onRetryClick(View view) {

        handlePush();


    }

    private void onJumpClick(View view) {

        if (taskDialogInfo != null) {
            AnalyticsHelper.recordEvent((Activity) context, "sp_task_dialog_activity_info_click");
            try {
                // Navigation happens only when parsing yields an object; a null result leaves the
                // dialog open, and an exception only closes it. openJumpData is given the raw
                // jumpData string.
                JumpDataEntity data = com.alibaba.fastjson.JSON.parseObject(taskDialogInfo.jumpData, JumpDataEntity.class);
                if (data != null) {
                    data.dialogType = 1;

                    TaskNavigatorImpl.getInstance().openJumpData((Activity) context, taskDialogInfo.jumpData, "");

                    dismiss();

                }

            } catch (Exception e) {
                e.printStackTrace();

                dismiss();
            }
        }


    }

    private void onLoadingDismissed(DialogInterface dialog) {
        loadingDialog = null;
    }

    private void updateSteps() {
        // Both recycler views share this adapter, so both show the same step list.
        stepAdapter.refreshItems(taskDialogInfo.stepList);

        // Each step with showThis == 1 scrolls rv1 to it with zero offset, so when several are
        // flagged, the last one ends at the top. The cast requires rv1 to use a
        // LinearLayoutManager.
        for (int i = 0; i < taskDialogInfo.stepList.size(); i++) {
            if (taskDialogInfo.stepList.get(i).showThis == 1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rv1.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(i, 0);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void initView() {
        binding = TaskPushDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }

    @Override
    public void applyLayoutParams(WindowManager.LayoutParams lp) {
        // Runs after onCreate sets screenWidth, so the sheet is the screen width less 20 dp. For
        // example, it is 1020 px on a 1080 px screen where dp2px turns 20 dp into 60.
        lp.width = screenWidth - ScreenUtil.dp2px(context, 20);
    }

    @Override
    public void bindListeners() {
        binding.tvChangeTask.setOnClickListener(view -> {
            onRetryClick(view);
        });
        binding.rootContainer.setOnClickListener(view -> {
            onJumpClick(view);
        });

    }

    @Override
    public void initData() {

        // Built here, after initView has created binding, so the recycler views exist.
        stepAdapter = new TaskDialogAdapter((Activity) context);
        binding.rv1.setAdapter(stepAdapter);
        binding.rv2.setAdapter(stepAdapter);

        pushRequest = new PushTaskManager((Activity) context, requestCallback);

        // Starts the flow; the sheet stays empty until the callback reaches onSuccess and
        // handlePush loads a task.
        pushRequest.loadPushTasks(requestType);

    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!((Activity) context).isFinishing()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        // The dismiss listener is set on every call, even when the activity is finishing and
        // nothing was shown.
        loadingDialog.setOnDismissListener(dialog -> onLoadingDismissed(dialog));
    }
}
