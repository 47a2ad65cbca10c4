/*
 * Shows a single-step upload task: it loads the task detail, keeps the first step of that task,
 * and turns the step's showStatus into labels, a tab highlight and a live countdown, so the user
 * can claim the step and submit images. After permissions are granted, onRefresh asks TaskHelper
 * to refresh the task list, and its onCancel callback runs loadTaskDetail. The success handler
 * fills detailTask and currentStep, and the finish handler runs an optional channel check, then
 * showGuideIfNeeded and updateStatusView. currentStep is shared state: receiveTask changes it, the
 * upload items view reads it, and the countdown handler reads and changes it. Countdown threads
 * post ticks to timerHandler on the main thread, and the handler compares the step's endSecond
 * with the clock.
 */
package com.cyrilia.task.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.cyrilia.task.R;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.callback.TicketCardListener;
import com.cyrilia.task.dialog.TaskConfirmDialog;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.SuspensionEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadItemEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.entity.XuanfuDataInfoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskUploadDetailRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.http.result.TaskUploadDetailResult;
import com.cyrilia.task.listener.TaskStatusListener;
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
import com.cyrilia.task.widget.ActionPopupFull;
import com.cyrilia.task.widget.MyProgressView;
import com.cyrilia.task.widget.TaskUploadItemsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DetailUploadOnestepActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout topLayout;
    private NestedScrollView scrollView;
    private ImageView bgImage;
    /**
     * The scroll distance, in pixels, over which the title bar fades from transparent to opaque.
     * initData2 sets it from screenDensity and also uses it as the header's top padding.
     */
    private int topOffset;
    /**
     * True while the title is in its fully opaque style, so the opaque ImmersionBar setup runs
     * once per crossing of topOffset and not on every scroll event.
     */
    private boolean titleDark;

    /**
     * The first entry of detailTask.adSteps from the last load that had steps; null until then.
     * updateTabs and the countdown handler assume it is set.
     */
    private TaskUploadStepEntity currentStep;

    private TaskUploadItemsView uploadItemsView;
    /**
     * Each countdown thread is started with its own RunFlag. stopCountdown clears every flag in
     * runFlags, and each thread ends after its current sleep. Both lists are created in onCreate
     * before anything can iterate them.
     */
    private List<CountdownThread> threads;
    private List<RunFlag> runFlags;

    /**
     * Read from the intent in onCreate, with 0 as the default. It is the key for both server
     * requests and the stored time when the guide was last shown.
     */
    private int taskId;
    /**
     * Chooses the broadcast sent in onBackPressed: 1 and 2 each send a different action, and any
     * other value sends none.
     */
    private int returnType;
    private TaskEntity detailTask;

    /**
     * The first listener handed to uploadItemsView. It shows the loading dialog while a submission
     * runs, reports errors, and on success shows a notice and reloads the screen.
     */
    private TaskStatusListener taskListener = new TaskStatusListener() {
        @Override
        public void onStart() {
            showLoadingDialog(appContext);
        }

        @Override
        public void onError(String err) {
            ToastUtil.shortShow(appContext, err);
            dismissLoadingDialog();
        }

        @Override
        public void onSuccess(String userGold, String gold) {
            // onStateChanged stores whether the user counts as another user, onShow asks for
            // ticket cards for the current step and passes that flag on, and onDismiss clears it.
            TaskHelper.getInstance().notifyNoData(activity, new LoadingStateListener() {
                @Override
                public void onStateChanged(boolean isOtherUser) {
                    otherUser = isOtherUser;
                }

                @Override
                public void onShow() {
                    TaskHelper.getInstance().onCardResult(activity, currentStep.stepId, new TicketCardListener() {
                        @Override
                        public void onTicketCardResult(boolean success, List<TicketEntity> tickets, boolean canExchange, CardTomorrowEntity cardTomorrow) {
                            dismissLoadingDialog();
                            onTicketLoaded(otherUser, tickets, cardTomorrow);
                        }
                    });
                }

                @Override
                public void onDismiss() {
                    otherUser = false;
                }
            });
            // The reload starts at once, without waiting for any of the notice callbacks above.
            onRefresh();
        }

        @Override
        public void onEnd() {
            dismissLoadingDialog();
        }
    };

    /**
     * The second listener handed to uploadItemsView. It only shows errors as a toast and ignores
     * start, success and end.
     */
    private TaskStatusListener emptyListener = new TaskStatusListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(String err) {
            ToastUtil.shortShow(appContext, err);
        }

        @Override
        public void onSuccess(String userGold, String gold) {
        }

        @Override
        public void onEnd() {
        }
    };

    private ActionPopupFull popupWindow;

    /**
     * Asks for phone state and storage access. The first load of the screen happens only through
     * onGranted, and a denial closes the activity.
     */
    private void requestPermissions() {
        List<PermissionEntity> permissions = new ArrayList<>();
        permissions.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        permissions.add(new PermissionEntity("读写文件", Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.checkPermissions(permissions, new PermissionHelper.PermissionCallback() {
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

    private void showGuideIfNeeded() {
        // These two calls run every time, even after the guide has already been checked, so the
        // task panel always gets the newest detailTask.
        taskPanel.setTask(detailTask);
        updateStatusView();
        if (!guideChecked) {
            guideChecked = true;
            // The guide is shown at most once per activity instance, because guideChecked is set before
            // any checks run. Task panel states 1 and 2 suppress it.
            if (currentStep != null && detailTask != null && taskPanel.getState() != 1 && taskPanel.getState() != 2) {
                // Status 0 (under review) and statuses 2 and 3 (finished) never show the guide.
                // guidedStep arrives URL-encoded, and the decoded text is both split on '|' and
                // passed whole to the step dialog.
                if (currentStep.showStatus != 0 && currentStep.showStatus != 2 && currentStep.showStatus != 3 && detailTask != null && TextHelper.isNotNullOrZero(detailTask.guidedStep)) {
                    String step = TextHelper.urlDecode(detailTask.guidedStep);
                    if (TextHelper.isNotNullOrZero(step)) {
                        String[] arr = step.split("\\|");
                        if (arr.length > 0) {
                            long timeT = System.currentTimeMillis();
                            // The time the guide was last shown is stored in preferences under the
                            // taskId string, with 0 when nothing is stored.
                            // TimeUtils.isWithinFiveMinutes decides, from that time and the
                            // current one, whether the dialog opens and the time is updated.
                            long timeP = PreferenceHelper.getInstance().getLong(activity, "" + taskId, 0);
                            if (!TimeUtils.isWithinFiveMinutes(timeT, timeP)) {
                                TaskNavigatorImpl.getInstance().openTaskStepDialog(activity, step);
                                PreferenceHelper.getInstance().putLong(activity, "" + taskId, timeT);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the upload task detail for taskId. The success handler updates the views and state,
     * and the finish handler runs afterwards on both success and failure to start the guide and
     * status path.
     */
    private void loadTaskDetail() {
        RGetTaskUploadDetailRequest request = new RGetTaskUploadDetailRequest(taskId);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(appContext, TaskUploadDetailResult.class) {
            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, "操作失败.");
            }

            @Override
            public void onRequestFinish() {
                finishRefreshTask();
                // This runs on both success and failure. If no detail has ever loaded, detailTask is
                // still null and the guide step is skipped. Once a channel check exists, either of
                // its callbacks can trigger the guide, and guideChecked makes sure it is shown only once.
                if (detailTask != null) {
                    // The channel check runs only when the task has both a packageId and a
                    // channel. Otherwise the guide path runs at once.
                    if (TextHelper.isNotNullOrZero(detailTask.packageId) && TextHelper.isNotNullOrZero(detailTask.channel)) {
                        TaskRequests.checkTaskChannel(activity, detailTask, new LoadingStateListener() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onStateChanged(boolean otherchannel) {
                                // The result is stored on detailTask before showGuideIfNeeded
                                // runs, so taskPanel.setTask inside it sees the new value.
                                detailTask.isOtherchannel = otherchannel;
                                showGuideIfNeeded();
                            }

                            @Override
                            public void onDismiss() {
                                showGuideIfNeeded();
                            }
                        });
                    } else {
                        showGuideIfNeeded();
                    }
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskUploadDetailResult taskResult = (TaskUploadDetailResult) result;
                // On a failed or empty response, the previous detailTask and currentStep are kept, so
                // the screen keeps showing the old data.
                if (taskResult != null && taskResult.isSuccess() && taskResult.data != null) {
                    detailTask = taskResult.data;
                    topPackageName = detailTask.packageId;
                } else {
                    ToastUtil.shortShow(appContext, "操作失败");
                    return;
                }

                titleView.setTitle(detailTask.title);
                desLabel.setText(detailTask.subTitle);
                TaskHelper.getInstance().applyDinTypeface(activity, priceLabel);

                // Only the first label is shown. With no labels, the whole tag row is hidden.
                if (detailTask.labels.size() > 0) {
                    TextView tagView = ((TextView) findViewById(R.id.tv_tag));
                    tagView.setText(detailTask.labels.get(0).content);
                } else {
                    findViewById(R.id.ll_tag).setVisibility(View.GONE);
                }

                ImageShowder.show(((SimpleDraweeView) findViewById(R.id.iv_face)), Uri.parse(detailTask.logo));
                ((TextView) findViewById(R.id.tv_name)).setText(detailTask.title);
                if (TextHelper.isNotNullOrZero(detailTask.tips)) {
                    findViewById(R.id.ll_rule).setVisibility(View.VISIBLE);
                    DisplayHelper.loadRichTextWithJump(activity, findViewById(R.id.tv_tips), detailTask.tips);
                } else {
                    findViewById(R.id.ll_rule).setVisibility(View.GONE);
                }

                // Only the first step is used. With no steps, the method returns after the toast,
                // and currentStep and the views keep whatever the last load set.
                if (detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
                    currentStep = detailTask.adSteps.get(0);
                    // stepType 0, 1 and 2 each show their own medal text on the top tag, and any
                    // other value hides the tag.
                    switch (currentStep.stepType) {
                        case 0:
                            tagTopLabel.setVisibility(View.VISIBLE);
                            tagTopLabel.setText("金牌");
                            break;
                        case 1:
                            tagTopLabel.setVisibility(View.VISIBLE);
                            tagTopLabel.setText("银牌");
                            break;
                        case 2:
                            tagTopLabel.setVisibility(View.VISIBLE);
                            tagTopLabel.setText("铜牌");
                            break;
                        default:
                            tagTopLabel.setVisibility(View.GONE);
                            break;
                    }
                    TaskHelper.getInstance().resetProgress(activity, currentStep.stepType, new com.cyrilia.task.callback.ProgressListener() {
                        @Override
                        public void onProgressUpdate(boolean success, float cardMoney) {
                            // The card bonus row is shown only for a positive amount. The bonus is
                            // also added to the total income shown in the price label.
                            if (cardMoney > 0) {
                                cardLayout.setVisibility(View.VISIBLE);
                                cardLabel.setText(String.format("奖励卡已+%s", TextHelper.formatDecimal(cardMoney, 1)));
                            } else {
                                cardLayout.setVisibility(View.GONE);
                            }
                            String incomeAll = TextHelper.formatDecimal(detailTask.incomeAll + cardMoney, 2);
                            // Long totals drop their fraction: if formatDecimal gives "1234.50"
                            // (seven characters), the label shows "+1234", while "12.80" is five
                            // characters and stays as it is.
                            if (incomeAll.length() > 6 && incomeAll.contains(".")) {
                                incomeAll = incomeAll.substring(0, incomeAll.lastIndexOf("."));
                            }
                            priceLabel.setText(String.format("+%s", incomeAll));
                        }
                    });
                    // endSecond is an absolute deadline in epoch seconds. For example, now =
                    // 1000000 and remainTime = 600 give 1000600, and each countdown tick subtracts
                    // the current time from it.
                    currentStep.endSecond = (int) (System.currentTimeMillis() / 1000) + currentStep.remainTime;

                    // When the step's items load, the floating data is rebuilt with one entry per
                    // item. An empty or null list keeps the old floatData, but the status view is
                    // updated either way.
                    uploadItemsView.setStep(currentStep, new TaskUploadItemsView.UploadItemsCallback() {
                        @Override
                        public void onItemsLoaded(List<TaskUploadItemEntity> items) {
                            if (items != null && items.size() > 0) {
                                floatData = new XuanfuDataInfoEntity();
                                floatData.title = detailTask.title;
                                floatData.imgUrl = detailTask.logo;
                                suspensionList = new ArrayList<>();
                                for (TaskUploadItemEntity item : items) {
                                    suspensionList.add(new SuspensionEntity(item.tips, item.demo, item.demoWidth, item.demoLength));
                                }
                                floatData.list = suspensionList;
                            }
                            updateStatusView();
                        }
                    });
                } else {
                    ToastUtil.shortShow(appContext, "暂无任务");
                    return;
                }
            }
        });
    }

    /**
     * Claims the current step with the server using detailTask.adId. It is reached only from
     * onClick after currentStep was checked for null, and currentStep is set only after
     * detailTask.
     */
    private void receiveTask() {
        showLoadingDialog(appContext);
        RReceiveUploadTaskRequest request = new RReceiveUploadTaskRequest(detailTask.adId);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(appContext, ReceiveTaskResult.class) {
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
                ReceiveTaskResult receiveResult = (ReceiveTaskResult) result;
                if (receiveResult != null) {
                    if (receiveResult.isSuccess()) {
                        ToastUtil.shortShow(activity, "领取成功啦，赶紧去赚钱吧～");
                        // The step becomes in progress locally without a reload. The deadline is
                        // recomputed only when the server returns data, otherwise the old
                        // endSecond stays.
                        currentStep.showStatus = 1;
                        if (receiveResult.data != null) {
                            currentStep.remainTime = receiveResult.data.remainTime;
                            currentStep.endSecond = (int) (System.currentTimeMillis() / 1000) + currentStep.remainTime;
                        }
                        uploadItemsView.setStep(currentStep, new TaskUploadItemsView.UploadItemsCallback() {
                            @Override
                            public void onItemsLoaded(List<TaskUploadItemEntity> items) {
                                updateStatusView();
                            }
                        });
                        // The items view is rebound with the new status before the task panel runs
                        // its action.
                        taskPanel.performAction();
                    } else {
                        ToastUtil.shortShow(appContext, result.msg);
                    }
                } else {
                    ToastUtil.shortShow(appContext, getString(R.string.err0));
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void updateStatusView() {
        taskPanel.refreshButton();
        if (currentStep != null) {
            if (taskPanel.getState() == 1) {
                countdownText.setVisibility(View.GONE);
                taskPanel.setProgressVisibility(View.GONE);
                taskUploadLabel.setText("已安装过，不符合试玩条件");
                taskUploadLabel.setEnabled(false);
                taskUploadLabel.setVisibility(View.VISIBLE);
            } else {
                switch (currentStep.showStatus) {
                    case 0:
                        countdownText.setVisibility(View.VISIBLE);
                        countdownText.setText("任务将在24h内审核完成～");
                        countdownText.setTextColor(getResources().getColor(R.color.commen_999999));
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setText("任务审核中");
                        taskUploadLabel.setEnabled(false);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        countdownText.setVisibility(View.VISIBLE);
                        countdownText.setText("剩余时间：");
                        countdownText.setTextColor(getResources().getColor(R.color.commen_999999));
                        // The running countdown is stopped before a new one starts. Without this,
                        // every call with status 1 (from onResume, image results and item loads)
                        // would add another ticking thread.
                        stopCountdown();
                        startCountdown();
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        // The button text adds the string from uploadItemsView.getImgStr(), so it
                        // changes as images are chosen.
                        taskUploadLabel.setText(String.format("提交%s", uploadItemsView.getImgStr()));
                        taskUploadLabel.setEnabled(true);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                    case 3:
                        countdownText.setVisibility(View.VISIBLE);
                        countdownText.setText("任务已经完成");
                        countdownText.setTextColor(getResources().getColor(R.color.commen_999999));
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setText("奖励已发放");
                        taskUploadLabel.setEnabled(false);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                    case -1:
                        countdownText.setVisibility(View.VISIBLE);
                        countdownText.setText(currentStep.tips);
                        countdownText.setTextColor(getResources().getColor(R.color.reda));
                        taskPanel.setProgressVisibility(View.VISIBLE);
                        taskUploadLabel.setText("审核未通过,重新开始");
                        taskUploadLabel.setEnabled(true);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                    case -2:
                        countdownText.setVisibility(View.GONE);
                        taskPanel.setProgressVisibility(View.GONE);
                        taskUploadLabel.setText("开始任务");
                        taskUploadLabel.setEnabled(true);
                        taskUploadLabel.setVisibility(View.VISIBLE);
                        break;
                    // Any other showStatus leaves the views as they were.
                    default:
                        break;
                }
            }
            updateTabs();
            // A step that has not started keeps the start button as set above. The aimType changes
            // below apply only to the other statuses.
            if (currentStep.showStatus == -2) {
                return;
            }

            // These visibility changes run after the switch and override it, including the state 1
            // branch. aimType 1 shows the button only when the task's package is installed,
            // aimType 2 forces progress and button visible, and any other aimType hides progress.
            if (detailTask.aimType == 1) {
                if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.packageId)) {
                    taskUploadLabel.setVisibility(View.VISIBLE);
                } else {
                    taskUploadLabel.setVisibility(View.GONE);
                }
            } else if (detailTask.aimType == 2) {
                taskPanel.setProgressVisibility(View.VISIBLE);
                taskUploadLabel.setVisibility(View.VISIBLE);
            } else {
                taskPanel.setProgressVisibility(View.GONE);
                taskUploadLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Exactly one of the four step tabs is selected: 2 or 3 selects the fourth, 0 the third, 1 the
     * second, and anything else (-1, -2 or unknown) the first. It needs a non-null currentStep.
     */
    private void updateTabs() {
        if (currentStep.showStatus == 2 || currentStep.showStatus == 3) {
            taskFourLabel.setSelected(true);
            taskThreeLabel.setSelected(false);
            taskTwoLabel.setSelected(false);
            taskOneLabel.setSelected(false);
        } else if (currentStep.showStatus == 0) {
            taskFourLabel.setSelected(false);
            taskThreeLabel.setSelected(true);
            taskTwoLabel.setSelected(false);
            taskOneLabel.setSelected(false);
        } else if (currentStep.showStatus == 1) {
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
    }

    /**
     * Set while the give-up choice is being handled, so that option is ignored while it is true.
     */
    private boolean giveUpPending;
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The popup is dismissed and its field cleared before acting, so showMorePopup can
            // build a new one next time.
            popupWindow.dimBackground(activity, 1);
            popupWindow.dismiss();
            popupWindow = null;
            titleView.onRotateAnim(false);
            int id = view.getId();
            if (id == R.id.tv_kefu) {
                TaskNavigatorImpl.getInstance().openCustomerService(activity);
            } else if (id == R.id.tv_gonglue) {
                // Opens the teaching page chosen by the task's aimType, so detailTask must be
                // loaded for this option.
                TaskNavigatorImpl.getInstance().openAnswerWeb(activity, PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType));
                titleView.onRotateAnim(false);
            } else if (id == R.id.tv_fangqi && !giveUpPending) {
                giveUpPending = true;
                TaskConfirmDialog dialog = new TaskConfirmDialog(activity, new DialogActionListener() {
                    @Override
                    public void onShow() {
                        // The dialog listener's onShow sends the forget request for taskId, and
                        // onClick does nothing.
                        TaskRequests.forgetTask(activity, taskId);
                    }

                    @Override
                    public void onClick() {
                    }
                });
                // The dialog is shown only while the activity is not finishing. Its title and text
                // are set after show().
                if (!activity.isFinishing()) {
                    dialog.show();
                    dialog.setTitleText("要狠心放弃吗？");
                    dialog.setContextText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
                }
                giveUpPending = false;
            }
        }
    };

    @Override
    public void onRefresh() {
        stopCountdown();
        pendingRefreshCount = 1;
        // Only onCancel goes on to load the detail, so onError ends the refresh here and loads
        // nothing.
        TaskHelper.getInstance().refreshTaskList(activity, taskId, true, new StringResultListener() {
            @Override
            public void onError(String err) {
            }

            @Override
            public void onCancel() {
                loadTaskDetail();
            }
        });
    }

    /**
     * 显示更多选项弹窗
     */
    private void showMorePopup(View view) {
        // At most one popup exists at a time. Both the item click and the dismiss listener set
        // popupWindow back to null.
        if (popupWindow == null) {
            // hasAim is true only when detailTask is loaded and a teaching video exists for its
            // aimType. It is passed in negated.
            boolean hasAim = !(detailTask == null || !TextHelper.isNotNullOrZero(PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType)));
            popupWindow = new ActionPopupFull(activity, popupClickListener, false, !hasAim, false);
            // The popup is anchored to the top right, 10dp from the right edge and 68dp from the
            // top.
            popupWindow.showAtLocation(view, Gravity.RIGHT | Gravity.TOP, ScreenUtil.dpToPx(activity, 10), ScreenUtil.dpToPx(activity, 68));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing by touching outside resets the background, the field and the
                    // title arrow the same way an item click does.
                    popupWindow.dimBackground(activity, 1);
                    popupWindow.dismiss();
                    popupWindow = null;
                    titleView.onRotateAnim(false);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16452:
                    // For request 16452, a non-zero int extra on a step that has not started
                    // clicks the start button. Zero or no data closes the screen.
                    if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
                        if (currentStep != null && currentStep.showStatus == -2) {
                            taskUploadLabel.performClick();
                        }
                    } else {
                        finish();
                    }
                    break;
                case 16453:
                    try {
                        // Request 16453 closes the screen on missing or zero data. Otherwise
                        // statuses 1 and -1 run the task panel action, -2 clicks the start button,
                        // and other statuses do nothing.
                        if (data == null || data.getIntExtra("com.belnelin.ttqw.key_data", 0) == 0) {
                            finish();
                        } else {
                            if (currentStep != null) {
                                if (currentStep.showStatus == 1) {
                                    taskPanel.performAction();
                                } else if (currentStep.showStatus == -1) {
                                    taskPanel.performAction();
                                } else if (currentStep.showStatus == -2) {
                                    taskUploadLabel.performClick();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 0x42:
                    // Passes the picked image result to the items view, then updates the button so
                    // its text reflects the new selection.
                    uploadItemsView.onImageResult(data);
                    updateStatusView();
                    break;
            }
        } else if (requestCode == 4047 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                ToastUtil.shortShow(activity, "授权失败");
                updateRePanel();
            } else {
                overlayGranted = true;
                ToastUtil.shortShow(activity, "授权成功");
                if (overlayGranted) {
                    firstDialogView.setVisibility(View.GONE);
                    taskPanel.performAction();
                } else
                    updateRePanel();
            }
        }
    }

    /**
     * A new RunFlag is made for each thread, so stopping older threads never stops the one started
     * here.
     */
    private void startCountdown() {
        RunFlag f = new RunFlag(true);
        runFlags.add(f);
        CountdownThread t = new CountdownThread(f);
        threads.add(t);
        t.start();
    }

    /**
     * Ticks once a second until its flag is cleared. Each tick posts message 1 with the current
     * step to timerHandler.
     */
    private class CountdownThread extends Thread {
        private int ticks;
        private RunFlag flag;

        public CountdownThread(RunFlag f) {
            flag = f;
        }

        @Override
        public void run() {
            // The flag is checked only between sleeps, so a stopped thread can still post one more
            // tick before it exits.
            while (flag.running) {
                try {
                    ticks++;
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = currentStep;
                    // Pending tick messages are removed first, so at most one tick waits in the
                    // handler queue at a time.
                    timerHandler.removeMessages(1);
                    timerHandler.sendMessageDelayed(msg, 1);
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Turns ticks into countdown text on the main thread. It holds the activity only through a
     * WeakReference, so queued messages do nothing once the activity has been collected.
     */
    static class CountdownHandler extends Handler {

        WeakReference<Activity> activityRef;

        public CountdownHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            if (activity != null) {
                DetailUploadOnestepActivity activitySelf = (DetailUploadOnestepActivity) activity;
                if (msg.what == 1) {
                    TaskUploadStepEntity obj = (TaskUploadStepEntity) msg.obj;
                    // delta is the number of seconds left. For example, endSecond 1000600 at time
                    // 1000475 gives 125, shown as 2 minutes and 5 seconds, and 45 shows seconds
                    // only.
                    long delta = obj.endSecond - (System.currentTimeMillis() / 1000);
                    String newTips = "";
                    if (delta > 0) {
                        if (delta >= 60) {
                            newTips = "剩余时间：" + (delta / 60) + "分";
                        } else {
                            newTips = "剩余时间：";
                        }
                        newTips += (delta % 60) + "秒";
                    } else {
                        // At or past the deadline, the step goes back to not started, the start
                        // button returns and the countdown threads are stopped. The deadline
                        // message is written last.
                        obj.showStatus = -2;
                        activitySelf.updateStatusView();
                        activitySelf.stopCountdown();
                        newTips = "已经到达任务截止时间，请重新开始";
                    }
                    activitySelf.countdownText.setText(newTips);
                }
            }
        }
    }

    private class RunFlag {
        public boolean running = false;

        public RunFlag(boolean running) {
            super();
            this.running = running;
        }
    }

    /**
     * Created while the activity is being constructed, so its Handler is bound to that thread's
     * looper.
     */
    public CountdownHandler timerHandler = new CountdownHandler(this);

    /**
     * Only clears flags. A tick already in the handler queue can still run once, and it reads the
     * step's own endSecond.
     */
    public void stopCountdown() {
        for (RunFlag f : runFlags)
            f.running = false;
    }

    @Override
    protected void initData2() {
        super.initData2();

        cardLayout = (LinearLayout) findViewById(R.id.layout_card);
        cardLabel = (TextView) findViewById(R.id.tv_card);
        tagTopLabel = (TextView) findViewById(R.id.tv_tag_top);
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
            public void onClick(View view) {
                titleView.onRotateAnim(true);
                showMorePopup(titleView.getRightView());
            }
        });
        titleView.setDrak2(0, true);
        titleView.setTransStyle();

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);

        uploadItemsView = (TaskUploadItemsView) findViewById(R.id.v_task_items);
        uploadItemsView.setListeners(taskListener, emptyListener);

        countdownText = (TextView) findViewById(R.id.tv_task_time);
        progressView = (MyProgressView) findViewById(R.id.progressView);

        taskOneLabel = (TextView) findViewById(R.id.tv_task_one);
        taskTwoLabel = (TextView) findViewById(R.id.tv_task_two);
        taskThreeLabel = (TextView) findViewById(R.id.tv_task_three);
        taskFourLabel = (TextView) findViewById(R.id.tv_task_four);
        taskOneLabel.setText("开始任务");
        taskTwoLabel.setText("提交截图");
        taskThreeLabel.setText("等待审核");

        priceLabel = (TextView) findViewById(R.id.tv_price);
        tagLabel = (TextView) findViewById(R.id.tv_tag);
        desLabel = (TextView) findViewById(R.id.tv_des);

        taskUploadLabel = (TextView) findViewById(R.id.tv_task_upload);
        // The submit or start button is handled by this activity's onClick.
        taskUploadLabel.setOnClickListener(this);

        progressView = (MyProgressView) findViewById(R.id.progressView);
        // taskPanel wraps the progress view. Its state, where 1 means already installed, controls
        // several branches in updateStatusView and onClick.
        taskPanel = new TaskDownloadController(this, 0, progressView, null);
        taskPanel.setProgressVisibility(View.GONE);
        countdownText.setVisibility(View.GONE);
        taskUploadLabel.setVisibility(View.GONE);

        bgImage = (ImageView) findViewById(R.id.img_bg);
        int width = ScreenUtil.getScreenWidth(activity);
        // The background keeps a 375:135 ratio. A 1080px-wide screen gives 1080 * 135 / 375 =
        // 388px after integer division.
        int height = width * 135 / 375;
        ScreenUtil.setViewSize(activity, bgImage, width, height);

        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        topOffset = screenDensity;
        // The header sits below topOffset plus a 45dp title area.
        topLayout.setPadding(0, topOffset + ScreenUtil.dpToPx(activity, 45), 0, 0);
        scrollView = (NestedScrollView) findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Above topOffset the title alpha grows with scroll. With topOffset 100 and
                // scrollY 40, a = 255 * 40 / 100 = 102, and the bar setup runs on every such
                // event.
                if (scrollY < topOffset) {
                    int a = 255 * scrollY / topOffset;
                    titleDark = false;
                    titleView.setDrak2(a, true);
                    ImmersionBar.with(activity).reset().navigationBarColor(R.color.white).fitsSystemWindows(true).init();
                } else {
                    if (!titleDark) {
                        titleDark = true;
                        titleView.setDrak2(255, false);
                        ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();
                    }
                }
            }
        });
        initFirstDialogViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // extraTag is set before super.onCreate runs, so the base class already has it during its
        // own creation.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        returnType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        extraTag = taskId + "";
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_upload_onestep_v2);
        // The countdown lists must exist before requestPermissions, because its grant path calls
        // onRefresh, which iterates runFlags.
        threads = new ArrayList<>();
        runFlags = new ArrayList<>();
        initData2();
        requestPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen updates the status again, which restarts the countdown for an
        // in-progress step.
        updateStatusView();
        // The flag is cleared before the recheck, so the overlay state is checked once per
        // request.
        if (usageAccessRequested) {
            usageAccessRequested = false;
            refreshOverlayState();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_one) {
            openUsageAccessSettings(activity);
        } else if (id == R.id.tv_two) {
            requestOverlayPermission(activity);
        } else if (id == R.id.tv_task_upload) {
            if (currentStep == null)
                return;
            if (currentStep.showStatus == -2 || currentStep.showStatus == -1) {
                taskPanel.refreshButton();
                if (taskPanel.getState() == 1) {
                    ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
                } else {
                    // Claiming needs a ready SIM, a dual-SIM device, or the stored preference flag
                    // that allows starting without a SIM.
                    if (DeviceIdUtils.isSimReady(activity) || DeviceIdUtils.isDualSim(activity) || PreferenceHelper.getInstance().getBoolean(activity, "account_SIM_OUT", false)) {
                        receiveTask();
                    } else {
                        ToastUtil.shortShow(appContext, "请插入SIM卡后再开始任务");
                    }
                }
            } else if (currentStep.showStatus == 0) {
                ToastUtil.shortShow(appContext, "正在审核中，请耐心等待");
            } else if (currentStep.showStatus == 1) {
                uploadItemsView.submit();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!dialogShown) {
            if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_forget", false)) {
                showTaskDialog(new GuideStepListener() {
                    @Override
                    public void onGuideBuilt(Controller guide) {
                    }

                    @Override
                    public void onStepChanged(int guidePage) {
                    }

                    @Override
                    public void onShow() {
                        onBackPressed();
                    }
                });
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean(activity, "account_guide_forget", true);
        }

        // Tells another screen which list to show. Then any download in progress is cancelled and
        // the activity closes.
        if (returnType == 1) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
        } else if (returnType == 2) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        }
        if (taskPanel != null) {
            taskPanel.cancelDownload();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Threads are stopped before teardown so they stop posting ticks to an activity that is
        // going away.
        stopCountdown();
        super.onDestroy();
    }

}
