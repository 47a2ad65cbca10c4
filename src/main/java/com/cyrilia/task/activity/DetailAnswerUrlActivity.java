/*
 * Screen for an answer-type task: it loads the task, binds its daily steps into a list and sends
 * the user's answer for today's step. Once a checked answer finishes the step, it runs a reward
 * chain that ends in a result dialog. Data flows loadTaskDetail, then the channel check, then
 * bindSteps, then fetchStepAnswer and refreshRewards; postAnswer then leads to showRewardStep,
 * showAnswerDialog and RewardCallback. detailTask, steps, todayIndex and stepId are shared state
 * read by most methods, so a task must be loaded and bound before answers or rewards are handled.
 * checkPackageInstalled reports play time for the target app until the server says it is enough.
 */
package com.cyrilia.task.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.cyrilia.task.R;
import com.cyrilia.task.adapter.TaskUploadStepAdapter3;
import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.dialog.TaskConfirmDialog;
import com.cyrilia.task.dialog.TaskMoreCapAnswerDialog;
import com.cyrilia.task.dialog.TaskOneAnswerStatusDialog;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.SuspensionEntity;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.entity.XuanfuDataInfoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskAnswerContentRequset;
import com.cyrilia.task.http.request.RGetTaskAnswerRequset;
import com.cyrilia.task.http.request.RGetTaskAnswerStepRequset;
import com.cyrilia.task.http.request.RGetTaskCpaDetailTimeRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.http.result.TaskAnswerRsesult;
import com.cyrilia.task.http.result.TaskAnswerStepRsesult;
import com.cyrilia.task.http.result.TaskCpaDetailTimeResult;
import com.cyrilia.task.manager.PermissionHelper;
import com.cyrilia.task.manager.TaskDownloadController;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.DeviceIdUtils;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;
import com.cyrilia.task.widget.ActionPopupSimple;
import com.cyrilia.task.widget.MyProgressView;
import com.cyrilia.task.widget.TaskGuideHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * onRefresh, from swipe-to-refresh, restarts the whole load. submitAnswer is the step adapter's
 * callback for a tapped answer.
 */
public class DetailAnswerUrlActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener, TaskUploadStepAdapter3.AnswerListener {

    /**
     * Sum of reward, vipReward and newReward from the last answer given to showAnswerDialog; it is
     * 0 when that answer was null.
     */
    private float totalReward;
    private ImageView bgImageView;
    /**
     * Non-null only while the more-menu is open. showMorePopup builds a new one only when this is
     * null, and both dismiss paths set it back to null.
     */
    private ActionPopupSimple popup;
    /**
     * Same list object as detailTask.adSteps after bindSteps; null until then.
     */
    private List<TaskUploadStepEntity> steps;
    /**
     * Identity-based, so two step objects that compare equal still count apart. A reload that
     * brings new step objects gives each new object the daily prize once.
     */
    private final Set<TaskUploadStepEntity> prizedSteps = Collections.newSetFromMap(new IdentityHashMap<TaskUploadStepEntity, Boolean>());
    private TaskUploadStepAdapter3 adapter;
    /**
     * todayAnswer is the answer loaded for today's step by fetchStepAnswer. currentAnswer is the
     * last checked answer returned to postAnswer.
     */
    private TaskAnswerEntity todayAnswer, currentAnswer;
    private NestedScrollView scrollView;
    /**
     * True once the title bar has switched to its opaque style, so the scroll listener applies
     * that style only on the first crossing of scrollThreshold.
     */
    private boolean titleDark;
    private LinearLayout topLayout;
    private TaskEntity detailTask;
    /**
     * Scroll distance in px: status bar height plus 30 dp.
     */
    private int scrollThreshold;
    private RecyclerView recyclerView;
    /**
     * Index in steps of the first step with thisToday == 1. It keeps its old value (0 at first)
     * when no step matches.
     */
    public int todayIndex;
    /**
     * Today's step id. It is set only in bindSteps when that step has status 3, and postAnswer and
     * the play-time reports send it.
     */
    int stepId;

    /**
     * Blocks a second give-up dialog. It is cleared only after the dialog was shown, so if the
     * activity was finishing it stays true.
     */
    private boolean giveUpPending;
    /**
     * Intent extra key_data2. onBackPressed uses 1 or 2 to choose which broadcast to send.
     */
    private int type;
    /**
     * stepDone mirrors detailTask.stepDone and selects the fourth tab. cpaDone turns true when the
     * server reports enough play time, and from then on checkPackageInstalled does nothing.
     */
    public boolean stepDone, cpaDone;

    /**
     * Sends the picked answer for checking only while the progress button is visible. Otherwise it
     * shows the second guide once, and after that starts the upload or download action instead.
     */
    private void postAnswer(String isClickName, int index, int isError) {
        if (progressView.getVisibility() == View.VISIBLE) {
            refreshTaskButtons();
            // The loading dialog is closed in onRequestFinish, whatever the outcome.
            showLoadingDialog(activity);
            AsyncHttpHelper.executeRequest(new RGetTaskAnswerContentRequset(loadState, stepId, index, isError, isClickName), new JsonResponseHandler(activity, TaskAnswerStepRsesult.class) {

                @Override
                public void onRequestFinish() {
                    super.onRequestFinish();
                    dismissLoadingDialog();
                }

                @Override
                public void onRequestSuccess(BaseResult result) {
                    super.onRequestSuccess(result);
                    TaskAnswerStepRsesult rsesult = (TaskAnswerStepRsesult) result;
                    if (rsesult != null && rsesult.isSuccess()) {
                        if (rsesult.data != null) {
                            currentAnswer = rsesult.data;
                            // Step finished: right picks the reward dialog type, 2 when right is 1
                            // and 0 when it is -1 or 0. Each case starts a task reload that runs
                            // alongside the reward chain.
                            if (currentAnswer.stepDone) {
                                switch (rsesult.data.right) {
                                    case -1:
                                        loadTaskDetail();
                                        showRewardStep(0);
                                        break;
                                    case 0:
                                        loadTaskDetail();
                                        showRewardStep(0);
                                        break;
                                    case 1:
                                        loadTaskDetail();
                                        showRewardStep(2);
                                        break;
                                }
                            } else {
                                // Step not finished: -1 still reloads and shows type 0. 0 stores
                                // the clicked name and the error mark on today's answer so the row
                                // shows it. 1 refetches today's answer.
                                switch (rsesult.data.right) {
                                    case -1:
                                        loadTaskDetail();
                                        showRewardStep(0);
                                        break;
                                    case 0:
                                        // Any exception here, for example from a step without
                                        // taskAnswerEntity, is printed and the switch ends without
                                        // a refresh.
                                        try {
                                            steps.get(todayIndex).taskAnswerEntity.isClickName = isClickName;
                                            steps.get(todayIndex).taskAnswerEntity.isError = true;
                                            adapter.refreshItems(steps);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 1:
                                        fetchStepAnswer(stepId, false);
                                        break;
                                }
                            }
                            // Success with data returns here. Every other outcome, including
                            // success without data, shows the server message.
                            return;
                        }
                    }
                    if (rsesult != null)
                        ToastUtil.shortShow(activity, rsesult.msg);
                }
            });
        } else {
            // The preference is set in the guide's onShow, so the second guide appears only until
            // it has been shown once.
            if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_answer_two", false)) {
                showSecondGuide(true);
            } else {
                try {
                    // Same start action as the guides use: tap the upload label if it is shown,
                    // else run the download controller's action. Exceptions are dropped.
                    if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                        taskUploadLabel.performClick();
                    } else {
                        taskPanel.performAction();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * The first load starts only when the phone-state and storage permissions are granted; denial
     * closes the screen.
     */
    private void requestPermissions() {
        List<PermissionEntity> list = new ArrayList<>();
        list.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        list.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.checkPermissions(list, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                onRefresh();
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
    }

    /**
     * Points steps at the task's step list and finds today's step. For status 3 it fetches today's
     * answer; for 0, 1, 2 and -1 it only refreshes buttons and rewards. Other statuses do nothing
     * beyond setTask.
     */
    private void bindSteps() {
        taskPanel.setTask(detailTask);
        steps = detailTask.adSteps;
        // A null or empty list skips all step work, and todayIndex is not reset.
        if (steps != null && steps.size() > 0) {
            for (int i = 0; i < steps.size(); i++) {
                if (steps.get(i).thisToday == 1) {
                    todayIndex = i;
                    break;
                }
            }
            switch (steps.get(todayIndex).status) {
                case 3:
                    // For status 3 the progress reset must finish before the answer request. Its
                    // callback ignores the success flag, stores cardMoney and stepId, then fetches
                    // with the guide enabled.
                    TaskHelper.getInstance().resetProgress(activity, steps.get(todayIndex).stepType, new com.cyrilia.task.callback.ProgressListener() {
                        @Override
                        public void onProgressUpdate(boolean success, float cardMoney) {
                            steps.get(todayIndex).cardMoney = cardMoney;
                            stepId = steps.get(todayIndex).stepId;
                            fetchStepAnswer(stepId, true);
                        }
                    });
                    break;
                case 0:
                case 1:
                case 2:
                case -1:
                    refreshTaskButtons();
                    refreshRewards();
                    break;
            }

        }
    }

    /**
     * Steps are bound in onRequestFinish after the channel check, not in onRequestSuccess. When
     * detailTask is still null (first load failed), bindSteps never runs.
     */
    private void loadTaskDetail() {
        // loadState is the task key from the intent extra. It is sent with every request on this
        // screen and also keys the step-guide preference.
        AsyncHttpHelper.executeRequest(new RGetTaskAnswerRequset(loadState), new JsonResponseHandler(activity, TaskAnswerRsesult.class) {

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                // The refresh spinner is stopped here and again from the channel check's onShow.
                finishRefreshTask();
                if (detailTask != null)
                    TaskRequests.checkTaskChannel(activity, detailTask, new LoadingStateListener() {
                        @Override
                        public void onStateChanged(boolean otherChannel) {
                            detailTask.isOtherchannel = otherChannel;
                            bindSteps();
                        }

                        @Override
                        public void onShow() {
                            finishRefreshTask();
                        }

                        @Override
                        public void onDismiss() {
                            bindSteps();
                        }
                    });
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                TaskAnswerRsesult rsesult = (TaskAnswerRsesult) result;
                if (rsesult != null && rsesult.isSuccess())
                    if (rsesult.data != null) {
                        // detailTask is replaced on each successful load, but steps keeps pointing
                        // at the old list until bindSteps runs after the channel check.
                        detailTask = rsesult.data;
                        topPackageName = detailTask.packageId;

                        titleView.setTitle(detailTask.title);
                        desLabel.setText(detailTask.subTitle);
                        TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);
                        // Income is formatted to 2 decimals, and strings longer than 6 characters
                        // lose their fraction. For example, 1234.56 (7 characters) shows +1234,
                        // while 12.50 stays +12.50.
                        String tempStr = TextHelper.formatDecimal(detailTask.incomeAll, 2);
                        if (tempStr.length() > 6 && tempStr.contains("."))
                            tempStr = tempStr.substring(0, tempStr.lastIndexOf("."));
                        priceLabel.setText("+" + tempStr);
                        // labels must be non-null here, and only the first label is shown.
                        if (detailTask.labels.size() > 0) {
                            TextView tv_tag = findViewById(R.id.tv_tag);
                            tv_tag.setText(detailTask.labels.get(0).content);
                        }

                        SimpleDraweeView iv_face = findViewById(R.id.iv_face);
                        ImageShowder.show(iv_face, Uri.parse(detailTask.logo));
                        TextView tv_name = findViewById(R.id.tv_name);
                        tv_name.setText(detailTask.title);
                        if (TextHelper.isNotNullOrZero(detailTask.tips)) {
                            findViewById(R.id.ll_rule).setVisibility(View.VISIBLE);
                            View tv_tips = findViewById(R.id.tv_tips);
                            DisplayHelper.loadRichTextWithJump(activity, tv_tips, detailTask.tips);
                        } else
                            findViewById(R.id.ll_rule).setVisibility(View.GONE);

                        remainingSeconds = detailTask.remainTime;
                        // stepDone is copied into the field because updateTabSelection reads the
                        // field, not detailTask.
                        stepDone = detailTask.stepDone;

                        updateTaskPanelForSdk();
                    }
            }
        });
    }

    /**
     * Handles the more-menu rows. Every tap first restores the dim, closes and clears popup and
     * stops the title rotation, then acts on the row id.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popup.dimBackground(activity, 1.0f);
            popup.dismiss();
            popup = null;
            titleView.onRotateAnim(false);
            int id = v.getId();
            if (id == R.id.tv_kefu) {
                TaskNavigatorImpl.getInstance().openCustomerService(activity);
            } else if (id == R.id.tv_gonglue) {
                // The teach video is looked up by the task's aimType, so detailTask must be
                // loaded.
                TaskNavigatorImpl.getInstance().openAnswerWeb(activity, PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType));
            } else if (id == R.id.tv_fangqi) {
                if (!giveUpPending) {
                    giveUpPending = true;
                    // forgetTask runs from the listener's onShow; the listener's onClick does
                    // nothing.
                    TaskConfirmDialog dialog = new TaskConfirmDialog(activity, new DialogActionListener() {
                        @Override
                        public void onClick() {
                        }

                        @Override
                        public void onShow() {
                            TaskRequests.forgetTask(activity, loadState);
                        }
                    });
                    // giveUpPending is cleared only inside this branch, after the dialog is shown.
                    if (!activity.isFinishing()) {
                        dialog.show();
                        dialog.setTitleText("要狠心放弃吗？");
                        dialog.setContextText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
                        giveUpPending = false;
                    }
                }
            }
        }
    };

    /**
     * Computes totalReward and stepCount from the answer, then starts the reward chain:
     * RewardCallback first receives the finished-CPA list for this task. For example, reward 1.0,
     * vipReward 0.5 and newReward 0.2 give a totalReward of 1.7.
     */
    private void showAnswerDialog(TaskAnswerEntity entity, int type) {
        totalReward = 0f;
        if (entity != null) {
            totalReward = entity.reward + entity.vipReward + entity.newReward;
            // stepCount becomes the index of the first step marked thisToday. Without a match it
            // keeps its previous value, which the dialogs then use.
            for (int i = 0; entity.steps != null && i < entity.steps.size(); i++) {
                if (entity.steps.get(i).thisToday == 1) {
                    stepCount = i;
                    break;
                }
            }
        }
        // Dereferences detailTask, so this needs a loaded task even when entity is null.
        TaskHelper.getInstance().fetchCpaFinishTasks(activity, new RewardCallback(this, entity, type), detailTask.adId, detailTask.aimType);
    }

    /**
     * Claims the task on the server. On success the task is marked received, the countdown seconds
     * are taken from the reply and the download action starts at once.
     */
    private void receiveTask() {
        showLoadingDialog(appContext);
        AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(detailTask.adId), new JsonResponseHandler(appContext, ReceiveTaskResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, getString(R.string.err1));
            }

            @Override
            public void onRequestFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                ReceiveTaskResult rsesult = (ReceiveTaskResult) result;
                if (rsesult != null) {
                    if (rsesult.isSuccess()) {
                        // showStatus 0 makes refreshTaskButtons show the timer and progress button
                        // in place of the upload label.
                        detailTask.showStatus = 0;
                        if (rsesult.data != null)
                            remainingSeconds = rsesult.data.remainTime;
                        refreshTaskButtons();
                        taskPanel.performAction();
                    } else
                        ToastUtil.shortShow(appContext, result.msg);
                } else
                    ToastUtil.shortShow(appContext, getString(R.string.err0));
            }
        });
    }

    /**
     * Multi-step answers go straight to the dialog. Single-step answers first reset progress for
     * step type 1, and the dialog opens from that callback whatever its success flag.
     * currentAnswer must be set before this runs.
     */
    private void showRewardStep(final int type) {
        if (currentAnswer.steps != null && currentAnswer.steps.size() > 1) {
            showAnswerDialog(currentAnswer, type);
        } else {
            TaskHelper.getInstance().resetProgress(activity, 1, new com.cyrilia.task.callback.ProgressListener() {
                @Override
                public void onProgressUpdate(boolean success, float cardMoney) {
                    showAnswerDialog(currentAnswer, type);
                }
            });
        }
    }

    /**
     * Sets the bottom controls from the controller state and showStatus. State 1 shows the
     * already-installed label. showStatus 2 shows the progress button as open, 0 shows the timer
     * and starts the one-second tick, and -2 or -3 show the start-answering label. Other
     * showStatus values leave the views as they were. It ends by updating the tab highlight.
     */
    private void refreshTaskButtons() {
        if (detailTask != null) {
            taskPanel.refreshButton();
            if (taskPanel.getState() == 1) {
                timeLabel.setVisibility(View.GONE);
                taskPanel.setProgressVisibility(View.GONE);
                taskUploadLabel.setVisibility(View.VISIBLE);
                taskUploadLabel.setText("已安装过，不符合试玩条件");
            } else
                switch (detailTask.showStatus) {
                    case 2:
                        timeLabel.setVisibility(View.GONE);
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setVisibility(View.GONE);
                        progressView.setText("打开");
                        break;
                    case 0:
                        timeLabel.setTextColor(getResources().getColor(R.color.commen_999999));
                        timeLabel.setVisibility(View.VISIBLE);
                        timeLabel.setText("剩余时间：");
                        // Removing first keeps at most one pending 10003 message, so repeated
                        // refreshes do not stack ticks.
                        messageHandler.removeMessages(10003);
                        messageHandler.sendEmptyMessageDelayed(10003, 1000);
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setVisibility(View.GONE);
                        break;
                    case -2:
                    case -3:
                        timeLabel.setVisibility(View.GONE);
                        taskPanel.setProgressVisibility(View.GONE);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        if (detailTask != null) {
                            if (detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
                                // When today's step has status -1, the open button is shown
                                // instead of the label.
                                if (detailTask.adSteps.get(todayIndex).status == -1) {
                                    taskPanel.setProgressVisibility(View.VISIBLE);
                                    taskUploadLabel.setVisibility(View.GONE);
                                    progressView.setText("打开");
                                } else
                                    taskUploadLabel.setText("开始答题");
                            } else
                                taskUploadLabel.setText("开始答题");
                        } else
                            taskUploadLabel.setText("开始答题");
                        break;
                }
            updateTabSelection();
        }
    }

    /**
     * On failure (flag false), every step is marked done today and gets the daily prize. Each step
     * object gets the prize added only once, so repeated calls do not accumulate.
     */
    private void refreshRewards() {
        TaskHelper.getInstance().fetchCpaFinishTasks(activity, new CpaFinishListener() {
            @Override
            public void onCpaFinishResult(boolean flag, List<TaskCpaFinishEntity> result) {
                if (flag) {
                    // A step counts as done only when findTodayTaskDone returns 1 for its id;
                    // steps must already be bound.
                    for (int i = 0; i < steps.size(); i++) {
                        if (findTodayTaskDone(steps.get(i).stepId, result) == 1) {
                            steps.get(i).todayTaskDone = 1;
                            if (prizedSteps.add(steps.get(i)))
                                steps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                        }
                    }
                } else {
                    for (int i = 0; i < steps.size(); i++) {
                        steps.get(i).todayTaskDone = 1;
                        if (prizedSteps.add(steps.get(i)))
                            steps.get(i).reward += TaskHelper.getInstance().getTodayPrize();
                    }
                }
                // The adapter is refreshed on both paths, even when no step changed.
                adapter.refreshItems(steps);
            }

            @Override
            public void onRetry() {
            }
        }, detailTask.adId, detailTask.aimType);
    }

    /**
     * Highlights exactly one of the four step tabs. When stepDone, it is tab four. Otherwise, in
     * state 1 it is tab two if the upload label is hidden and tab one if it is shown. In any other
     * state it is tab one for showStatus -2 or -3 and tab three for anything else.
     */
    private void updateTabSelection() {
        if (stepDone) {
            taskFourLabel.setSelected(true);
            taskThreeLabel.setSelected(false);
            taskTwoLabel.setSelected(false);
            taskOneLabel.setSelected(false);
        } else {
            if (taskPanel.getState() == 1) {
                if (taskUploadLabel.getVisibility() == View.GONE) {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(true);
                    taskOneLabel.setSelected(false);
                } else {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(true);
                }
            } else {
                if (detailTask.showStatus == -2 || detailTask.showStatus == -3) {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(true);
                } else {
                    taskFourLabel.setSelected(false);
                    taskThreeLabel.setSelected(true);
                    taskTwoLabel.setSelected(false);
                    taskOneLabel.setSelected(false);
                }
            }
        }
    }

    /**
     * Opens the more-menu 10 dp from the right and 68 dp from the top of the anchor's window, only
     * when none is open.
     */
    private void showMorePopup(View view) {
        if (popup == null) {
            // The flag is true when there is no teach video, including when detailTask is null.
            boolean isFindAnswerHas = detailTask == null || !TextHelper.isNotNullOrZero(PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType));
            popup = new ActionPopupSimple(activity, popupClickListener, isFindAnswerHas);
            popup.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, ScreenUtil.dp2px(activity, 10), ScreenUtil.dp2px(activity, 68));
            // An outside dismissal runs the same reset as a row tap, so the next tap can open the
            // menu again.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popup.dimBackground(activity, 1.0f);
                    popup.dismiss();
                    popup = null;
                    titleView.onRotateAnim(false);
                }
            });
        }
    }

    /**
     * Binds all views and listeners. It must run after setContentView, which onCreate ensures.
     */
    @Override
    protected void initData2() {
        super.initData2();
        tagTopLabel = (TextView) findViewById(R.id.tv_tag_top);
        taskOneLabel = (TextView) findViewById(R.id.tv_task_one);
        taskTwoLabel = (TextView) findViewById(R.id.tv_task_two);
        taskThreeLabel = (TextView) findViewById(R.id.tv_task_three);
        taskFourLabel = (TextView) findViewById(R.id.tv_task_four);
        taskOneLabel.setText("开始答题");
        taskTwoLabel.setText("下载安装");
        taskThreeLabel.setText("寻找答案");
        priceLabel = (TextView) findViewById(R.id.tv_price);
        tagLabel = (TextView) findViewById(R.id.tv_tag);
        desLabel = (TextView) findViewById(R.id.tv_des);
        timeLabel = (TextView) findViewById(R.id.tv_task_time);
        taskUploadLabel = (TextView) findViewById(R.id.tv_task_upload);
        taskUploadLabel.setOnClickListener(this);
        progressView = (MyProgressView) findViewById(R.id.progressView);
        TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        scrollView = (NestedScrollView) findViewById(R.id.scroll);
        bgImageView = (ImageView) findViewById(R.id.img_bg);
        // The fourth argument is screenHeight * 135 / 375 in integer math; for example, 1500 gives
        // 540.
        ScreenUtil.setImageHeightByRatio(activity, bgImageView, screenHeight, screenHeight * 135 / 375);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        titleView = (TitleView) findViewById(R.id.v_title);
        titleView.setRightVisibility(true);
        titleView.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        titleView.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleView.onRotateAnim(true);
                showMorePopup(titleView.getRightView());
            }
        });
        titleView.setDrak2(0, true);
        titleView.setTransStyle();
        taskUploadLabel.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        adapter = new TaskUploadStepAdapter3(activity);
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The download controller drives progressView. The controls start hidden until
        // refreshTaskButtons decides what to show.
        taskPanel = new TaskDownloadController(this, 0, progressView, null);
        taskPanel.setProgressVisibility(View.GONE);
        timeLabel.setVisibility(View.GONE);
        taskUploadLabel.setVisibility(View.GONE);

        // The title fades over this distance, and the content's top padding uses 45 dp instead of
        // 30.
        scrollThreshold = ScreenUtil.getStatusBarHeight(activity) + ScreenUtil.dp2px(activity, 30);
        int topPadding = ScreenUtil.getStatusBarHeight(activity) + ScreenUtil.dp2px(activity, 45);
        topLayout.setPadding(0, topPadding, 0, 0);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                String scrollYStr = "=" + scrollY;
                if (scrollY < scrollThreshold) {
                    // Alpha is computed in integer math. For example, a threshold of 100 and
                    // scrollY of 40 give 255 * 40 / 100 = 102. Below the threshold the bar is
                    // reset on every scroll event.
                    int alpha = (255 * scrollY) / scrollThreshold;
                    titleDark = false;
                    String alphaStr = "=" + alpha;
                    titleView.setDrak2(alpha, true);
                    ImmersionBar.with(activity).reset().navigationBarColor(R.color.white).fitsSystemWindows(true).init();
                } else if (!titleDark) {
                    String alphaStr = "=" + 0;
                    titleDark = true;
                    titleView.setDrak2(255, false);
                    ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();
                }
            }
        });
        initFirstDialogViews();
    }

    /**
     * Returns the view's top-left corner on screen as {x, y}.
     */
    public int[] getScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Takes a package name and checks it against the task's target package. While cpaDone is
     * false, it decides whether today's step still needs play time, shows a toast when the user
     * enters or leaves the target, and reports checkIntervalSeconds of play to the server.
     */
    public void checkPackageInstalled(String packageName) {
        if (!cpaDone) {
            if (steps != null && steps.size() > 0) {
                // Only a today's step with status 3 counts as unfinished. With no steps,
                // finishHandled keeps its previous value.
                if (steps.get(todayIndex).status == 3) {
                    finishHandled = false;
                } else {
                    finishHandled = true;
                }
            }
            if (!finishHandled && detailTask != null) {
                // "android" counts the same as the target package. resumed makes the entering
                // toast show once and the leaving toast show once per exit. Switching to one
                // excluded package does not count as leaving.
                if (packageName.equals(detailTask.packageId) || packageName.equals("android")) {
                    if (!resumed) {
                        resumed = true;
                        ToastUtil.shortShow(activity, "请按要求试玩~");
                    }
                } else if (!packageName.equals("com.belnelin.ttqw") && resumed) {
                    resumed = false;
                    ToastUtil.shortShow(activity, "时间还没到，再试玩一会儿吧~");
                }
            }
            // Play time is reported only while the target package is in the foreground.
            if (detailTask != null && TextHelper.isNotNullOrZero(packageName) && TextHelper.isNotNullOrZero(detailTask.packageId) && !finishHandled && (packageName.equals(detailTask.packageId) || packageName.equals("android"))) {
                // Each call reports checkIntervalSeconds of play for the current stepId.
                // onRequestFinish is overridden empty, so nothing runs after the reply.
                AsyncHttpHelper.executeRequest(new RGetTaskCpaDetailTimeRequest(loadState, checkIntervalSeconds, stepId), new JsonResponseHandler(appContext, TaskCpaDetailTimeResult.class) {

                    @Override
                    public void onRequestFinish() {

                    }

                    @Override
                    public void onRequestError() {
                        ToastUtil.shortShow(appContext, "操作失败.");
                    }

                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        TaskCpaDetailTimeResult rsesult = (TaskCpaDetailTimeResult) result;
                        if (rsesult != null && rsesult.isSuccess())
                            if (rsesult.data == 1) {
                                cpaDone = true;
                                finishHandled = true;
                                messageHandler.removeMessages(10003);
                                messageHandler.removeMessages(10001);
                                messageHandler.removeMessages(10002);
                            }
                    }
                });
            }
        }
    }

    // 答案引导
    public void showAnswerGuide(TaskEntity taskEntity, TaskAnswerEntity answer) {
        // The guide's onShow marks it seen, then starts the task like a tap. It uses the upload
        // label if that is visible, else the download action when the app is not already installed
        // and showStatus is not 2.
        TaskGuideHelper.getInstance().showAdTaskGuide(activity, activityName, recyclerView, taskEntity, answer, new GuideStepListener() {
            @Override
            public void onShow() {
                PreferenceHelper.getInstance().putBoolean(activity, "account_guide_answer", true);
                if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                    taskUploadLabel.performClick();
                } else if (detailTask != null && taskPanel.getState() != 1 && detailTask.showStatus != 2) {
                    refreshTaskButtons();
                    taskPanel.performAction();
                }
            }

            @Override
            public void onStepChanged(int stepIndex) {

            }

            @Override
            public void onGuideBuilt(Controller guide) {

            }
        }, todayIndex);
    }

    public void showSecondGuide(boolean flag) {
        // Anchored on progressView. Its onShow sets the preference that postAnswer checks, so it
        // appears once.
        TaskGuideHelper.getInstance().showAnswerOneGuide(activity, progressView, flag, new GuideStepListener() {
            @Override
            public void onShow() {
                PreferenceHelper.getInstance().putBoolean(activity, "account_guide_answer_two", true);
                try {
                    if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                        taskUploadLabel.performClick();
                    } else {
                        taskPanel.performAction();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onStepChanged(int stepIndex) {

            }

            @Override
            public void onGuideBuilt(Controller guide) {

            }
        });
    }

    /**
     * Loads today's answer for a step, sending -1 as the second argument. On success it puts the
     * answer into today's row as view type 12, refreshes rewards and builds the floating-window
     * data from the question.
     */
    public void fetchStepAnswer(int stepId, boolean isShowGuide) {
        AsyncHttpHelper.executeRequest(new RGetTaskAnswerStepRequset(stepId, -1), new JsonResponseHandler(activity, TaskAnswerStepRsesult.class) {

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                finishRefreshTask();
                refreshTaskButtons();
                // Guides show only when requested, the app is not already installed, an answer is
                // loaded, showStatus is -2 or -3 and today's step is not -1. The answer guide
                // shows until it has been seen, then the step guide.
                if (isShowGuide && taskPanel.getState() != 1) {
                    if (detailTask != null && detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
                        if (todayAnswer != null && (detailTask.showStatus == -2 || detailTask.showStatus == -3)) {
                            if (detailTask.adSteps.get(todayIndex).status != -1) {
                                if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_answer", false)) {
                                    showAnswerGuide(detailTask, todayAnswer);
                                } else {
                                    showTaskGuide();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                TaskAnswerStepRsesult rsesult = (TaskAnswerStepRsesult) result;
                if (rsesult != null && rsesult.isSuccess())
                    if (rsesult.data != null) {
                        todayAnswer = rsesult.data;
                        // Clears the selection state so today's row starts with no pick and no
                        // error mark.
                        todayAnswer.isClickName = "";
                        todayAnswer.isError = false;
                        // steps and todayIndex must already be set, as bindSteps does before
                        // calling this.
                        steps.get(todayIndex).viewType = 12;
                        steps.get(todayIndex).taskAnswerEntity = todayAnswer;
                        refreshRewards();
                        floatData = new XuanfuDataInfoEntity();
                        floatData.title = detailTask.title;
                        floatData.imgUrl = detailTask.logo;
                        floatData.packageId = detailTask.packageId;

                        // The floating list is rebuilt with a single entry built from today's
                        // question title, picture and demo size.
                        suspensionList = new ArrayList<>();
                        SuspensionEntity suspensionItemData = new SuspensionEntity(todayAnswer.qTitle, todayAnswer.qPic, todayAnswer.demoWidth, todayAnswer.demoLength);
                        suspensionList.add(suspensionItemData);
                        floatData.list = suspensionList;
                    }
            }
        });
    }

    private void showTaskGuide() {
        // guideChecked limits this to once per screen. The pref, keyed by loadState, suppresses
        // repeats within five minutes.
        if (detailTask != null && !guideChecked) {
            guideChecked = true;
            String tempStr = TextHelper.urlDecode(detailTask.guidedStep);
            // The step text is decoded and split on '|'; opening needs at least one piece. For
            // example, "|" alone yields none.
            if (TextHelper.isNotNullOrZero(tempStr) && tempStr.split("\\|").length > 0) {
                long currentTime = System.currentTimeMillis();
                long lastShowTime = PreferenceHelper.getInstance().getLong(activity, "" + loadState, 0L);
                if (!TimeUtils.isWithinFiveMinutes(currentTime, lastShowTime)) {
                    // The time is stored before opening, so a call within five minutes is skipped.
                    PreferenceHelper.getInstance().putLong(activity, "" + loadState, currentTime);
                    TaskNavigatorImpl.getInstance().openTaskStepDialog(activity, tempStr);
                }
            }
        }
    }

    /**
     * An open dialog is reused, so the arguments take effect only when none exists. answer must be
     * non-null. The dismiss listener clears the field so the next call builds a fresh dialog.
     */
    final void showRewardDialog(boolean otherUser, TaskEntity task, List<TicketEntity> tickets, CardTomorrowEntity card,
            TaskAnswerEntity answer, int stepIndex, float cardMoney, float stepReward, int resultType) {
        if (moreCapAnswerDialog == null) {
            moreCapAnswerDialog = new TaskMoreCapAnswerDialog(activity, Gravity.CENTER, null, otherUser, task, tickets, card, flagL, answer.steps, stepIndex, cardMoney, stepReward, resultType);
        }
        if (!activity.isFinishing() && !moreCapAnswerDialog.isShowing()) {
            moreCapAnswerDialog.show();
        }
        // The listener is set on every call, including when the activity is finishing and nothing
        // was shown.
        moreCapAnswerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                moreCapAnswerDialog = null;
            }
        });
    }

    /**
     * Same reuse rule as showRewardDialog, for the single-step answer dialog with a flat reward.
     */
    final void showResultDialog(boolean otherUser, TaskEntity task, List<TicketEntity> tickets, CardTomorrowEntity card,
            float cardMoney, float reward, int resultType) {
        if (answerStatusDialog == null) {
            answerStatusDialog = new TaskOneAnswerStatusDialog(activity, Gravity.CENTER, null, otherUser, task, tickets, card, flagL, cardMoney, reward, resultType);
        }
        if (!activity.isFinishing() && !answerStatusDialog.isShowing()) {
            answerStatusDialog.show();
        }
        answerStatusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                answerStatusDialog = null;
            }
        });
    }

    /**
     * Refuses the answer when the app was already installed (state 1), or when a target package is
     * set but not installed. A task without a package id goes straight to postAnswer. detailTask
     * must be loaded.
     */
    @Override
    public void submitAnswer(String isClickContent, int index, int isError) {
        if (taskPanel.getState() != 1) {
            if (TextHelper.isNotNullOrZero(detailTask.packageId)) {
                if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.packageId)) {
                    postAnswer(isClickContent, index, isError);
                } else {
                    ToastUtil.shortShow(activity, "请先下载安装哦~");
                }
            } else {
                postAnswer(isClickContent, index, isError);
            }
        } else {
            ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
        }
    }

    /**
     * Requests 16452 and 16453 continue the task when the result carries a non-zero key_data, and
     * close the screen when it does not. Request 4047 refreshes overlay state only for results
     * other than RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("打印返回resultCode", "" + resultCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == 16452) {
                if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
                    if (detailTask != null)
                        if (detailTask.showStatus == -2 || detailTask.showStatus == -3) {
                            taskUploadLabel.performClick();
                        }
                } else {
                    finish();
                }
            } else if (requestCode == 16453) {
                if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
                    if (taskUploadLabel.getVisibility() == View.VISIBLE) {
                        taskUploadLabel.performClick();
                    } else {
                        refreshTaskButtons();
                        taskPanel.performAction();
                    }
                } else {
                    finish();
                }
            }
        } else if (requestCode == 4047) {
            refreshOverlayState();
        }
    }

    @Override
    public void onFocusChangeEdit(View v) {

    }

    @Override
    public void onBackPressed() {
        // While dialogShown is false and the forget-guide flag is unset, back shows the guide and
        // returns, and the guide's onShow calls back here. When dialogShown is true the flag is
        // stored and the exit continues.
        if (!dialogShown) {
            if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_forget", false)) {
                TaskGuideHelper.getInstance().showForgetGuide(activity, new GuideStepListener() {
                    @Override
                    public void onShow() {
                        onBackPressed();
                    }

                    @Override
                    public void onStepChanged(int stepIndex) {

                    }

                    @Override
                    public void onGuideBuilt(Controller guide) {

                    }
                });
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean(activity, "account_guide_forget", true);
        }
        // With the new_task_one flag set, type 1 sends the upload broadcast and type 2 the doing
        // broadcast; other types send nothing.
        if (PreferenceHelper.getInstance().getBoolean(activity, "new_task_one", false)) {
            switch (type) {
                case 1:
                    sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
                    break;
                case 2:
                    sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
                    break;
            }
        }
        // Any running download is cancelled before the screen closes.
        if (taskPanel != null)
            taskPanel.cancelDownload();
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_one) {
            openUsageAccessSettings(activity);
        } else if (id == R.id.tv_two) {
            requestOverlayPermission(activity);
        } else if (id == R.id.tv_task_upload) {
            // The upload label acts only for showStatus -2 or -3. It needs a ready or dual SIM
            // unless account_SIM_OUT is set, refuses an already-installed app, then claims the
            // task.
            if (detailTask != null && (detailTask.showStatus == -3 || detailTask.showStatus == -2)) {
                if (!(DeviceIdUtils.isSimReady(activity) || DeviceIdUtils.isDualSim(activity))) {
                    if (!PreferenceHelper.getInstance().getBoolean(activity, "account_SIM_OUT", false)) {
                        ToastUtil.shortShow(appContext, "请插入SIM卡后再开始任务");
                        return;
                    }
                }

                if (taskPanel.getState() == 1) {
                    ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
                    return;
                }
                receiveTask();
            }
        }
    }

    /**
     * Extras and the interval config are read before views are bound, and the first load starts
     * only from the permission grant.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadState = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        type = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        setContentView(R.layout.task_detail_dati_url_activity);
        // A cpaInteSecond config value overrides checkIntervalSeconds. A non-numeric value makes
        // parseInt throw NumberFormatException.
        if (TextHelper.isNotNullOrZero(TaskHelper.getInstance().getConfigValue("cpaInteSecond"))) {
            checkIntervalSeconds = Integer.parseInt(TaskHelper.getInstance().getConfigValue("cpaInteSecond"));
        }
        initData2();
        requestPermissions();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // The detail reload runs only from the listener's onCancel; onError leaves the page as it
        // is.
        pendingRefreshCount = 1;
        TaskHelper.getInstance().fetchTaskDetail(activity, loadState, true, new StringResultListener() {
            @Override
            public void onCancel() {
                loadTaskDetail();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen redraws the buttons once a task is loaded, and refreshes overlay
        // state once after a usage-access request.
        if (detailTask != null) {
            refreshTaskButtons();
        }
        if (usageAccessRequested) {
            usageAccessRequested = false;
            refreshOverlayState();
        }
    }
}
