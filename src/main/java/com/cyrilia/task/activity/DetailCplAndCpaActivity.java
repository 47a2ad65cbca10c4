/*
 * Shows the detail page of one app-install task that has staged rewards. onCreate reads the task
 * id and source type from the intent, builds the views, then asks for phone-state and storage
 * permissions, and granting them starts onRefresh. A refresh loads the task detail and then, from
 * that request's finish callback, the reward list. The two results are kept in taskEntity and
 * rewardType, which the step labels, the download controller, reward claims, phone binding and the
 * account lookup all read. Reward taps pass a click throttle before a claim request is sent, and a
 * successful claim starts a new refresh one second later.
 */
package com.cyrilia.task.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.RewardAdapter;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.dialog.ButtonCallback;
import com.cyrilia.task.dialog.DialogButton;
import com.cyrilia.task.dialog.MessageDialog;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.TaskCplRewardEntity;
import com.cyrilia.task.entity.TaskCplRewardTypeEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RGetTaskCplAccountRequest;
import com.cyrilia.task.http.request.RGetTaskCplDetailRequest;
import com.cyrilia.task.http.request.RGetTaskCplRewardRequest;
import com.cyrilia.task.http.request.RGetTaskCplTaskRequest;
import com.cyrilia.task.http.request.RTaskCplBindPhoneRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskCplAccountResult;
import com.cyrilia.task.http.result.TaskCplDetailResult;
import com.cyrilia.task.http.result.TaskCplRewardResult;
import com.cyrilia.task.listener.RewardListener;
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
import com.cyrilia.task.widget.MyProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class DetailCplAndCpaActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TextView stepRightLabel;
    /**
     * Created in initData2 with the progress view, user info view and empty view, so every path
     * that uses it must run after initData2. It drives the download/install button, and its state
     * values (1, 2, 4) gate the step dialog and the automatic performAction calls.
     */
    public TaskDownloadController taskController;
    private LinearLayout noPhoneLayout;
    private EditText phoneInput;
    private TextView bindView;

    /**
     * Read from the intent in onCreate and defaults to 0 when the extra is missing. It identifies
     * the task for the detail, reward list and phone-binding requests, and is the preference key
     * for the step-dialog time.
     */
    private int taskId;

    /**
     * Chooses which broadcast onDestroy sends: 1 and 2 each send their own action, and any other
     * value sends none.
     */
    private int fromType;

    private NestedScrollView scrollView;
    /**
     * Null until the first successful detail response. Every method that needs the task's phone,
     * package or account settings returns early or does nothing while it is null.
     */
    private TaskEntity taskEntity;
    private TextView moreView;
    private RecyclerView rewardList;
    private TextView importantTipView;
    private TextView userInfoView;
    private TextView changeGameInfoView;
    private LinearLayout topLayout;
    /**
     * Copied from screenDensity in initData2. It is both the extra top padding of the header and
     * the scroll distance over which the title bar fades in.
     */
    private int topOffset;
    private TextView emptyView;
    private ImageView bgView;
    private RewardAdapter rewardAdapter;

    /**
     * Last reward list from the server. It stays null until loadRewardList succeeds, and
     * isAllExperienceDone and updateTaskButtons treat null the same as an empty list.
     */
    private TaskCplRewardTypeEntity rewardType;

    private RelativeLayout gameTipsLayout;

    private TextView gameTipsView, gameTipsShortView;
    /**
     * Records that the fully dark title style is already applied, so scroll events past topOffset
     * do not re-run ImmersionBar on every pixel.
     */
    private boolean titleDark;

    /**
     * Holds the reward entity whose clickTime and clickCount the tap throttle updates. The
     * counters live on the entity, so each reward item is throttled on its own.
     */
    private TaskCplRewardEntity clickedReward;
    /**
     * Set when the step dialog is opened, so the next onResume, which happens when that dialog's
     * screen returns, returns before refreshing the buttons. It is cleared on that first resume.
     */
    private boolean skipResume;


    /**
     * Asks the server for the game account info tied to this device and the task's phone. onClick
     * shows the loading dialog before calling this, and each path dismisses it: the finish
     * callback when a request is sent, or the else branch when no task is loaded yet.
     */
    private void loadAccountInfo() {
        String memo = DeviceIdUtils.getDeviceId(activity);
        if (taskEntity != null) {
            RGetTaskCplAccountRequest request = new RGetTaskCplAccountRequest(memo, taskEntity.phone, taskEntity.adId);
            AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(activity, TaskCplAccountResult.class) {
                @Override
                public void onRequestFinish() {
                    super.onRequestFinish();
                    dismissLoadingDialog();
                }


                @Override
                public void onRequestSuccess(BaseResult result) {
                    TaskCplAccountResult tResult = (TaskCplAccountResult) result;
                    // tResult.msg is read only when tResult is not null on this path.
                    if (tResult == null || !tResult.isSuccess() || tResult.data == null) {
                        ToastUtil.shortShow(activity, tResult == null ? "操作失败" : tResult.msg);
                        return;
                    }
                    // Only a non-empty account message replaces the user info text and hides the
                    // empty placeholder. Otherwise the server message is shown and the current
                    // text is kept.
                    if (TextHelper.isNotNullOrZero(tResult.data.accountMsg)) {
                        emptyView.setVisibility(View.GONE);
                        userInfoView.setText(tResult.data.accountMsg);
                        ToastUtil.shortShow(activity, "已刷新！信息获取有延迟，若仍未同步请稍后再试～");
                    } else {
                        ToastUtil.shortShow(activity, tResult.msg);
                    }
                }

                @Override
                public void onRequestError() {
                }
            });
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Sends a claim for one reward step, using the step's adId and stepId, the device id and the
     * bound phone. On success it reports progress through TaskHelper and schedules a refresh, so
     * the reward list shows the new status.
     */
    private void receiveReward(final TaskCplRewardEntity item) {
        if (taskEntity == null) {
            return;
        }
        String memo = DeviceIdUtils.getDeviceId(activity);
        showLoadingDialog(activity);
        // taskEntity must already be loaded, since its phone is sent with the claim; without it
        // no claim is sent.
        RGetTaskCplRewardRequest request = new RGetTaskCplRewardRequest(item.adId, item.stepId, memo, taskEntity.phone);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(activity, BaseResult.class) {
            @Override
            public void onRequestFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        ToastUtil.shortShow(activity, "领取成功");
                        // Reports the claimed step to TaskHelper with the fixed type 2, the step
                        // id and its reward amount before the page reloads.
                        TaskHelper.getInstance().onUploadProgress(DetailCplAndCpaActivity.this.activity, 2, item.stepId, item.reward, null, 0);
                        // Waits one second before onRefresh. The refresh resets the pending count
                        // and reloads both the detail and the reward list.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onRefresh();
                            }
                        }, 1000);
                    } else {
                        ToastUtil.shortShow(activity, result.msg);
                        // On failure code 80005 the page also runs the download controller's
                        // action after showing the message. Exceptions from that call are only
                        // logged, so the page stays open.
                        if (result.code == 80005) {
                            try {
                                taskController.performAction();
                            } catch (Exception e) {
                                LogUtils.e("异常信息", e.toString());
                            }
                        }
                    }
                } else {
                    ToastUtil.shortShow(activity, "操作失败");
                }

            }

            @Override
            public void onRequestError() {
                ToastUtil.shortShow(activity, "操作失败.");
            }
        });
    }

    /**
     * Loads the reward steps for taskId. Its finish callback closes one of the two pending refresh
     * slots and recomputes the step labels whether the request succeeded or failed.
     */
    private void loadRewardList() {
        RGetTaskCplTaskRequest request = new RGetTaskCplTaskRequest(taskId);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(appContext, TaskCplRewardResult.class) {
            @Override
            public void onRequestFinish() {
                finishRefreshTask();
                updateTaskButtons();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskCplRewardResult tResult = (TaskCplRewardResult) result;
                if (tResult == null || !tResult.isSuccess() || tResult.data == null) {
                    ToastUtil.shortShow(appContext, "操作失败..");
                    return;
                }

                rewardType = tResult.data;

                // The adapter is refreshed only inside the progress callback, so an empty or
                // missing experience list leaves the adapter's current items untouched.
                if (rewardType.experience != null && rewardType.experience.size() > 0) {
                    TaskHelper.getInstance().resetProgress(DetailCplAndCpaActivity.this.activity, 0, new com.cyrilia.task.callback.ProgressListener() {
                        @Override
                        public void onProgressUpdate(boolean success, float cardMoney) {
                            // Only the first step still at status 0 gets the card money. For
                            // example, with statuses [1, 0, 0], only the second item is updated
                            // before the whole list is handed to the adapter.
                            for (TaskCplRewardEntity item : rewardType.experience) {
                                if (item.status == 0) {
                                    item.cardMoney = cardMoney;
                                    break;
                                }
                            }
                            rewardAdapter.refreshItems(rewardType.experience);
                        }
                    });
                }
            }

            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, "操作失败...");
            }
        });
    }


    /**
     * Returns true only when there is at least one experience step and none has status 0. A null
     * rewardType, a null list or an empty list gives false, so such a task never shows as
     * finished.
     */
    private boolean isAllExperienceDone() {
        boolean result = false;
        if (rewardType != null && rewardType.experience != null && rewardType.experience.size() > 0) {
            result = true;
            for (TaskCplRewardEntity item : rewardType.experience) {
                if (item.status == 0) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }


    /**
     * Selects exactly one of the three step labels. All steps done selects the third label.
     * Otherwise the first label is selected, or the second when the task's package is already
     * installed. This runs after each reward list load and on resume, and does nothing before the
     * task detail has loaded.
     */
    private void updateTaskButtons() {
        if (taskEntity == null) {
            return;
        }
        // When the reward list is absent or empty, the outcome depends only on whether the package
        // is installed, because isAllExperienceDone would return false anyway.
        if (rewardType != null && rewardType.experience != null && rewardType.experience.size() > 0) {
            if (isAllExperienceDone()) {
                taskOneLabel.setSelected(false);
                taskTwoLabel.setSelected(false);
                taskThreeLabel.setSelected(true);
            } else {
                if (TaskHelper.getInstance().isPackageInstalled(activity, taskEntity.packageId)) {
                    // 已安装
                    taskOneLabel.setSelected(false);
                    taskTwoLabel.setSelected(true);
                    taskThreeLabel.setSelected(false);
                } else {
                    // 待安装
                    taskOneLabel.setSelected(true);
                    taskTwoLabel.setSelected(false);
                    taskThreeLabel.setSelected(false);
                }
            }
        } else {
            if (TaskHelper.getInstance().isPackageInstalled(activity, taskEntity.packageId)) {
                // 已安装
                taskOneLabel.setSelected(false);
                taskTwoLabel.setSelected(true);
                taskThreeLabel.setSelected(false);
            } else {
                // 待安装
                taskOneLabel.setSelected(true);
                taskTwoLabel.setSelected(false);
                taskThreeLabel.setSelected(false);
            }
        }
    }

    /**
     * Saves the phone number typed for tasks whose accountType is 2. Nothing is sent when no task
     * is loaded or the device id is empty. An empty phone shows the task's field tip instead of
     * sending a request.
     */
    private void bindPhone() {
        if (taskEntity == null) {
            return;
        }
        String memo = DeviceIdUtils.getDeviceId(activity);
        final String phone = phoneInput.getText().toString().trim();

        if (TextUtils.isEmpty(memo)) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shortShow(appContext, taskEntity.addFeildTips);
            return;
        }
        showLoadingDialog(appContext);

        RTaskCplBindPhoneRequest request = new RTaskCplBindPhoneRequest(taskId, memo, phone);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(appContext, BaseResult.class) {
            @Override
            public void onRequestFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        // Caching the phone on taskEntity makes later reward claims and account
                        // lookups send it without reloading the detail.
                        taskEntity.phone = phone;
                        ToastUtil.shortShow(appContext, "保存成功");
                    } else {
                        ToastUtil.shortShow(appContext, result.msg);
                    }
                } else {
                    ToastUtil.shortShow(appContext, getString(R.string.err0));
                }

            }

            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, getString(R.string.err1));
            }
        });
    }


    /**
     * Asks for phone-state and file access together. Granting starts the first load, and denial
     * closes the page, so the detail only ever loads once both are granted.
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
                LogUtils.e("关闭了3", "没有权限");
                finish();
            }
        });
    }

    /**
     * Loads the task header. On success it fills the title, logo, price, tags, tips and
     * phone-binding row, and hands the task to the download controller. The finish callback then
     * starts the reward list load and, on the first load only, may open the step-guide dialog.
     */
    private void loadTaskDetail() {
        RGetTaskCplDetailRequest request = new RGetTaskCplDetailRequest(taskId);
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(appContext, TaskCplDetailResult.class) {

            @Override
            public void onRequestFinish() {
                finishRefreshTask();
                // Chaining here means each refresh issues both requests, which matches the pending
                // count of 2 set in onRefresh, since each finish callback calls finishRefreshTask
                // once.
                loadRewardList();
                // 首次加载时，根据上次弹出的时间决定是否弹出任务步骤提示
                if (!guideChecked) {
                    guideChecked = true;
                    if (taskController.getState() != 1 && taskController.getState() != 2
                            && TextHelper.isNotNullOrZero("下载注册游戏|返回任务页确认账号信息|按提示玩游戏领奖励")
                            && "下载注册游戏|返回任务页确认账号信息|按提示玩游戏领奖励".split("\\|").length > 0) {
                        long time = System.currentTimeMillis();
                        // The last show time is stored per task under the task id as a preference
                        // key, with 0 as the default. The dialog opens only when
                        // TimeUtils.isWithinFiveMinutes reports false for now against that time,
                        // and the new time is then saved.
                        if (!TimeUtils.isWithinFiveMinutes(time, PreferenceHelper.getInstance().getLong(activity, taskId + "", 0L))) {
                            // Set before opening the dialog, so the resume that follows its return
                            // does not refresh the buttons.
                            skipResume = true;
                            TaskNavigatorImpl.getInstance().openTaskStepDialog(activity, "下载注册游戏|返回任务页确认账号信息|按提示玩游戏领奖励");
                            PreferenceHelper.getInstance().putLong(activity, taskId + "", time);
                        }
                    }
                }
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskCplDetailResult tResult = (TaskCplDetailResult) result;

                if (tResult == null || !tResult.isSuccess() || tResult.data == null) {
                    ToastUtil.shortShow(appContext, "操作失败");
                    return;
                }
                taskEntity = tResult.data;
                ImageShowder.show((SimpleDraweeView) findViewById(R.id.iv_face), Uri.parse(taskEntity.logo));

                titleView.setTitle(taskEntity.title);

                ((TextView) findViewById(R.id.tv_name)).setText(taskEntity.title + taskEntity.issueNO + "期");
                desLabel.setText(taskEntity.subTitle);
                TaskHelper.getInstance().applyDinTypeface(DetailCplAndCpaActivity.this.activity, priceLabel);
                if (taskEntity.labels.size() > 0) {
                    ((TextView) findViewById(R.id.tv_tag)).setText(taskEntity.labels.get(0).content);
                } else {
                    ((TextView) findViewById(R.id.tv_tag)).setText("无需审核");
                }
                ((TextView) findViewById(R.id.tv_user_id)).setText("" + PreferenceHelper.getInstance().getUser(DetailCplAndCpaActivity.this.activity).userId);
                ((TextView) findViewById(R.id.tv_imei)).setText(DeviceIdUtils.getDeviceId(DetailCplAndCpaActivity.this.activity));

                // The price is formatted to two decimals, and any result longer than six
                // characters drops its fraction. For example, "1234.56" becomes "1234", while
                // "88.50" stays as it is.
                String priceText = TextHelper.formatDecimal(taskEntity.incomeAll, 2);
                if (priceText.length() > 6 && priceText.contains(".")) {
                    priceText = priceText.substring(0, priceText.lastIndexOf("."));
                }


                if (TextHelper.isNotNullOrZero(taskEntity.typeName)) {
                    tagTopLabel.setVisibility(View.VISIBLE);
                    tagTopLabel.setText(taskEntity.typeName);
                } else {
                    tagTopLabel.setVisibility(View.GONE);
                }

                TextView priceView = (TextView) findViewById(R.id.tv_price);
                TaskHelper.getInstance().applyDinTypeface(DetailCplAndCpaActivity.this.activity, priceView);
                priceView.setText(priceText);

                // With tips, both the short and the full tips views get the same rich text, and
                // tv_more switches between them. Without tips, both tip areas are hidden.
                if (TextHelper.isNotNullOrZero(taskEntity.tips)) {
                    DisplayHelper.loadRichTextWithJump(DetailCplAndCpaActivity.this.activity, gameTipsShortView, taskEntity.tips);
                    DisplayHelper.loadRichTextWithJump(DetailCplAndCpaActivity.this.activity, gameTipsView, taskEntity.tips);
                } else {
                    gameTipsLayout.setVisibility(View.GONE);
                    gameTipsView.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(taskEntity.importantTip)) {
                    importantTipView.setVisibility(View.GONE);
                } else {
                    importantTipView.setVisibility(View.VISIBLE);
                    importantTipView.setText(taskEntity.importantTip);
                }

                // The controller gets the new task before its button is refreshed. Its progress
                // view, hidden in initData2, becomes visible only once a task is loaded.
                taskController.setTask(taskEntity);
                taskController.refreshButton();
                taskController.setProgressVisibility(View.VISIBLE);

                // Only accountType 2 shows the phone row. The input stays editable and the bind
                // button visible only while no phone is bound. With a bound phone, the input is
                // locked and shows that number.
                if (taskEntity.accountType == 2) {
                    noPhoneLayout.setVisibility(View.VISIBLE);
                    phoneInput.setHint(taskEntity.addFeildTips);
                    phoneInput.setText(taskEntity.phone);
                    phoneInput.setEnabled(TextUtils.isEmpty(taskEntity.phone));
                    bindView.setVisibility(TextUtils.isEmpty(taskEntity.phone) ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onRequestError() {
                ToastUtil.shortShow(appContext, "操作失败.");
            }
        });
    }

    @Override
    protected void initData2() {
        super.initData2();
        priceLabel = (TextView) findViewById(R.id.tv_price);
        tagLabel = (TextView) findViewById(R.id.tv_tag);
        desLabel = (TextView) findViewById(R.id.tv_des);
        taskOneLabel = (TextView) findViewById(R.id.tv_task_one);
        taskTwoLabel = (TextView) findViewById(R.id.tv_task_two);
        taskThreeLabel = (TextView) findViewById(R.id.tv_task_three);
        stepRightLabel = (TextView) findViewById(R.id.tv_task_right);
        taskFourLabel = (TextView) findViewById(R.id.tv_task_four);


        taskFourLabel.setVisibility(View.INVISIBLE);
        stepRightLabel.setVisibility(View.INVISIBLE);

        taskOneLabel.setText("下载安装");
        taskTwoLabel.setText("按要求试玩");
        taskThreeLabel.setText("获得奖励");

        rewardList = (RecyclerView) findViewById(R.id.rv_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rewardList.setLayoutManager(linearLayoutManager);
        rewardList.setHasFixedSize(true);
        rewardList.setNestedScrollingEnabled(false);
        // Tap throttle: a tap within 3000 ms of the last sent claim adds one to the count, and a
        // later tap resets it to 0. Once the count passes 3, a support dialog shows instead of a
        // claim. clickTime moves only when a claim is sent, so the dialog keeps appearing until
        // three seconds after that claim.
        rewardAdapter = new RewardAdapter(activity, new RewardListener() {
            @Override
            public void onRewardReceived(TaskCplRewardEntity item) {

                clickedReward = item;

                final long clickTime = System.currentTimeMillis();

                // Trace with taps at 0, 1000, 2000 and 2500 ms: the counts are 0, 1, 2 and 3, and
                // each sends a claim. A tap at 2800 gives 4 and shows the dialog. A tap at 6000 is
                // 3500 ms after the claim at 2500, so it resets to 0 and claims again.
                if (clickTime - clickedReward.clickTime < 3000) {
                    clickedReward.clickCount += 1;
                } else {
                    clickedReward.clickCount = 0;
                }

                if (clickedReward.clickCount > 3) {
                    final MessageDialog dialog = new MessageDialog(activity);
                    dialog.setBodyText("如果您对领取结果有疑问，请联系客服哦！");


                    dialog.addButtons(new DialogButton(activity.getString(R.string.cancel), new ButtonCallback() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                        }
                    }), new DialogButton("立即联系客服", getResources().getColor(R.color.soft), new ButtonCallback() {
                        @Override
                        public void onClick() {
                            dialog.dismiss();
                            TaskNavigatorImpl.getInstance().openCustomerService(activity);
                        }
                    }));


                    // The dialog is shown only while the activity is not finishing, because the
                    // tap may come in as the page closes.
                    if (!DetailCplAndCpaActivity.this.activity.isFinishing()) {
                        dialog.show();
                    }
                } else {
                    clickedReward.clickTime = clickTime;
                    receiveReward(item);
                }
            }
        });
        rewardList.setAdapter(rewardAdapter);

        tagTopLabel = (TextView) findViewById(R.id.tv_tag_top);
        gameTipsLayout = (RelativeLayout) findViewById(R.id.re_game_tips);
        gameTipsView = (TextView) findViewById(R.id.tv_game_tips);
        gameTipsShortView = (TextView) findViewById(R.id.tv_game_tips1);
        gameTipsView.setVisibility(View.GONE);


        titleView = (TitleView) findViewById(R.id.v_title);
        titleView.setRightVisibility(true);
        titleView.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                finish();
            }


        });
        titleView.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 TaskNavigatorImpl.getInstance().openSupportPage(activity);


            }
        });

        // The title starts fully transparent (alpha 0), and the scroll listener below fades it in.
        titleView.setDrak2(0, true);
        titleView.setTransStyle();


        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(
                R.color.grad_soft0,
                R.color.grad_soft1);
        // Pull-to-refresh goes through onRefresh, the same entry point used after permission grant
        // and after a successful claim.
        refreshLayout.setOnRefreshListener(this);


        moreView = (TextView) findViewById(R.id.tv_more);
        moreView.setOnClickListener(this);

        importantTipView = (TextView) findViewById(R.id.tv_game_des);
        importantTipView.setVisibility(View.GONE);

        progressView = (MyProgressView) findViewById(R.id.progressView);
        progressView.setOnClickListener(this);

        userInfoView = (TextView) findViewById(R.id.tv_user_info);
        changeGameInfoView = (TextView) findViewById(R.id.tv_change_game_info);
        changeGameInfoView.setOnClickListener(this);

        emptyView = (TextView) findViewById(R.id.tv_nothing);

        bgView = (ImageView) findViewById(R.id.img_bg);
        int bgViewWidth = ScreenUtil.getScreenWidth(activity);// 背景宽度
        // The background keeps a 375:135 ratio to the screen width. For example, a width of 1080
        // gives 1080 * 135 / 375 = 388 px high, after integer division.
        int bgViewHeight = bgViewWidth * 135 / 375;// 背景高度
        ScreenUtil.setImageViewSize(activity, bgView, bgViewWidth, bgViewHeight);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        topOffset = screenDensity;
        // The header is pushed down by topOffset plus 45 dp, which leaves room for the title bar
        // drawn over it.
        topLayout.setPadding(0, topOffset + ScreenUtil.dpToPx(activity, 45), 0, 0);


        // Controller type 0 is passed, and its progress stays hidden until a task detail has
        // loaded.
        taskController = new TaskDownloadController(this, 0, progressView, userInfoView, emptyView);
        taskController.setProgressVisibility(View.GONE);

        noPhoneLayout = (LinearLayout) findViewById(R.id.ll_no_phone);
        noPhoneLayout.setVisibility(View.GONE);
        bindView = (TextView) findViewById(R.id.tv_bind);
        bindView.setOnClickListener(this);
        bindView.setSelected(true);
        phoneInput = (EditText) findViewById(R.id.et_text);


        scrollView = (NestedScrollView) findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Inside the first topOffset pixels, the title alpha grows linearly. For example,
                // with topOffset 100 and scrollY 40, alpha is 40 * 255 / 100 = 102. Each event in
                // this range also clears titleDark, so scrolling back past topOffset applies the
                // dark style again.
                if (scrollY < topOffset) {
                    int alpha = scrollY * 255 / topOffset;
                    titleDark = false;
                    titleView.setDrak2(alpha, true);
                    ImmersionBar.with(activity).reset()
                            .navigationBarColor(R.color.white)
                            .fitsSystemWindows(true)
                            .init();

                } else if (!titleDark) {
                    titleDark = true;
                    titleView.setDrak2(255, false);
                    ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();

                }


            }
        });
    }

    @Override
    public void onRefresh() {
        pendingRefreshCount = 2;
        loadTaskDetail();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_change_game_info) {
            showLoadingDialog(activity);
            loadAccountInfo();
        } else if (id == R.id.tv_more) {
            // The current label text decides the state: "展开" means collapsed, so the tap shows the
            // full tips and hides the short layout, and any other text collapses them again.
            if (moreView.getText().equals("展开")) {
                moreView.setText("收起");
                gameTipsLayout.setVisibility(View.GONE);
                gameTipsView.setVisibility(View.VISIBLE);
            } else {
                moreView.setText("展开");
                gameTipsLayout.setVisibility(View.VISIBLE);
                gameTipsView.setVisibility(View.GONE);
            }
        } else if (id == R.id.tv_bind) {
            bindPhone();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra leaves taskId at 0 and fromType at 0, and fromType 0 means no broadcast
        // on close.
        taskId = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        fromType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
        setContentView(R.layout.activity_detail_cpl_and_cpa);
        // initData2 runs before requestPermissions, so the views and taskController already exist
        // when the permission callback starts onRefresh.
        initData2();
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        // Tells the screen named by fromType, through a broadcast, that this page closed. The
        // download is then cancelled before the base class tears down.
        if (fromType == 1) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_cpl"));
        } else if (fromType == 2) {
            sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
        }
        taskController.cancelDownload();
        super.onDestroy();
        LogUtils.e("关闭了6", "ddddd");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips exactly one resume after the step dialog opens. Later resumes refresh the
        // controller button and the step labels, so an install made outside the app is picked up.
        if (skipResume) {
            skipResume = false;
            return;
        }
        taskController.refreshButton();
        updateTaskButtons();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here. Other results, and all requests, still go to
        // the base class at the end.
        if (resultCode == RESULT_OK) {
            // For request 16452, a non-zero key_data extra starts the controller's action. The
            // action is skipped when the progress view already shows progress or the controller
            // state is 4 or 2. A zero or missing extra closes the page.
            if (requestCode == 16452) {
                if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
                    if (progressView.getIsHasProgress() || taskController.getState() == 4 || taskController.getState() == 2) {
                        return;
                    }
                    taskController.performAction();
                } else {
                    LogUtils.e("关闭了2", "RQ_NEW3DAY");
                    finish();
                }
            } else if (requestCode == 16453) {
                if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
                    try {
                        if (taskController.getState() != 1 && taskController.getState() != 2) {
                            taskController.performAction();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.e("关闭了1", "RQ_GUIDE_DIALOG");
                    finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
