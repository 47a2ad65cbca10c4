/*
 * Runs the one-yuan cash-out screen: it loads the cash status and reward slots, shows one
 * recommended task at a time, and sends a cash request when the status allows. onCreate inflates
 * the binding, sets up views and listeners, then asks for phone-state permission; only a grant
 * starts the first onRefresh, and a denial closes the screen. onRefresh starts loadCashInfo and
 * loadTaskTui together. A cash request goes from requestCash to reportTaskAction with a
 * CashCallback and then to CashResultCallback, which shares the requesting flag and the binding. A
 * battery receiver copies battery level and status into inherited fields.
 */
package com.cyrilia.task.cash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.binding.ActivityOneCashBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.callback.TuiListListener;
import com.cyrilia.task.cash.adapter.OneCashAdapter;
import com.cyrilia.task.cash.entity.OneCashItemEntity;
import com.cyrilia.task.cash.entity.OneCashV2Entity;
import com.cyrilia.task.cash.request.RGetOneCashV2Request;
import com.cyrilia.task.cash.result.OneCashV2Result;
import com.cyrilia.task.dialog.TaskRewardDialog;
import com.cyrilia.task.entity.JumpEntity;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.TaskTuiListEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.PermissionHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.manager.GotoManager;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.widget.TitleView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.List;

public class OneCashActivity
        extends BaseTaskActivity
        implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Blocks overlapping cash requests; requestCash sets it, and CashCallback.onError or
     * CashResultCallback.onRequestFinish clears it.
     */
    boolean requesting;

    /**
     * Package-visible so that CashResultCallback can show the result panels and set their texts.
     */
    ActivityOneCashBinding binding;
    private OneCashAdapter cashAdapter;
    private List<TaskTuiListEntity> taskList;
    /**
     * Index into taskList of the task on screen; it wraps to 0 in onNextTaskClick.
     */
    private int currentIndex;
    /**
     * Set when the user leaves to do a task, so onResume reloads the recommended list once on
     * return.
     */
    private boolean returnedFromTask;
    /**
     * Becomes true once the title bar has switched to its opaque style, so scrolling further down
     * does not repeat the switch on every scroll event.
     */
    private boolean titleDark;

    /**
     * Counts logo URLs containing "loked" in the last loadCashInfo response; each load resets it
     * to 0.
     */
    private int unlockedCount;
    private OneCashV2Entity cashInfo;
    /**
     * Cash type sent with the request; it is 2 unless the launching intent supplies another value.
     */
    private int sourceType;

    /**
     * Dialog shown after a result panel closes or when the status is -1; its dismiss listener
     * clears it, so the next call builds a new one.
     */
    private TaskRewardDialog cashDialog;

    public OneCashActivity() {
        sourceType = 2;
    }

    /** Opened to CashResultCallback, which lives beside this class. */
    @Override
    protected void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    /**
     * All three close actions on the cash-ok panel hide the panel and then show the reward dialog.
     */
    private void onCloseResultPanel(View view) {
        binding.rlCashokDialog.setVisibility(View.GONE);
        showCashDialog();
    }

    private void onCloseRewardPanel(View view) {
        binding.rlCashokDialog.setVisibility(View.GONE);
        showCashDialog();
    }

    private void onCloseWithdrawPanel(View view) {
        binding.rlCashokDialog.setVisibility(View.GONE);
        showCashDialog();
    }

    /**
     * Status 1 means cash can be taken, so it sends a request; -1 shows the reward dialog; any
     * other status, or no cash info loaded yet, does nothing.
     */
    private void onCashButtonClick(View view) {
        if (cashInfo != null) {
            if (cashInfo.status == 1) {
                requestCash(sourceType);
            } else if (cashInfo.status == -1) {
                showCashDialog();
            }
        }
    }

    private void onExchangeClick(View view) {
        GotoManager.toExchange(activity);
    }

    /**
     * Does nothing until loadTaskTui has shown a task.
     */
    private void onTaskJumpClick(View view) {
        if (currentTask != null) {
            returnedFromTask = true;
            TaskNavigatorImpl.getInstance().openJumpData(activity, currentTask.jumpData, "");
        }
    }

    /**
     * Cycles through the recommended tasks: for example, with 3 tasks, index 2 moves to 3, which
     * is past the end, so it wraps to 0.
     */
    private void onNextTaskClick(View view) {
        if (taskList != null && taskList.size() > 0) {
            currentIndex++;
            if (currentIndex > taskList.size() - 1) {
                currentIndex = 0;
            }
            showTask(taskList.get(currentIndex));
        }
    }

    private void onCashDialogDismiss(DialogInterface dialog) {
        cashDialog = null;
    }

    private TaskTuiListEntity currentTask;

    /**
     * Ignored while a request is in flight. reportTaskAction from the base class receives a
     * CashCallback, whose onCancel sends the actual cash request.
     */
    private void requestCash(int source) {
        if (!requesting) {
            requesting = true;
            reportTaskAction(activity, new CashCallback(this, source));
        }
    }

    /**
     * Reuses the existing dialog if there is one, and shows it only while the activity is not
     * finishing.
     */
    private void showCashDialog() {
        if (cashDialog == null) {
            cashDialog = new TaskRewardDialog(activity, new SimpleActionListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                }
            });
        }
        if (cashDialog != null && !activity.isFinishing()) {
            cashDialog.show();
            cashDialog.showLoading();
        }
        // Dismissing the dialog clears cashDialog, so the next call creates a fresh one.
        cashDialog.setOnDismissListener(dialog -> onCashDialogDismiss(dialog));
    }

    /**
     * Data loads only after READ_PHONE_STATE is granted: a grant shows the spinner and refreshes,
     * and a denial finishes the activity.
     */
    private void checkPhonePermission() {
        ArrayList<PermissionEntity> permissions = new ArrayList<>();
        permissions.add(new PermissionEntity("读取手机状态", Manifest.permission.READ_PHONE_STATE));
        super.checkPermissions(permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                binding.layRefresh.setRefreshing(true);
                onRefresh();
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
    }

    /**
     * Fetches the cash status. onRequestFinish always ends the refresh, and a failed, unsuccessful
     * or empty response leaves the current screen as it was.
     */
    private void loadCashInfo() {
        RGetOneCashV2Request request = new RGetOneCashV2Request();
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(OneCashActivity.this, OneCashV2Result.class) {
            @Override
            public void onRequestFinish() {
                finishRefreshTask();
            }

            @Override
            public void onRequestSuccess(BaseResult rs) {
                OneCashV2Result result = (OneCashV2Result) rs;
                if (result == null || !result.isSuccess()) {
                    return;
                }
                OneCashV2Entity data = result.data;
                if (data == null) {
                    return;
                }
                cashInfo = data;
                unlockedCount = 0;
                List<OneCashItemEntity> list = new ArrayList<>();
                // adDOLogo and reward are read at the same index, so each slot's coin reward comes
                // from reward[i]. A logo URL containing "loked" gets status 0; all others get
                // status 1.
                for (int i = 0; i < cashInfo.adDOLogo.length; i++) {
                    if (cashInfo.adDOLogo[i].contains("loked")) {
                        unlockedCount++;
                    }
                    OneCashItemEntity entity = new OneCashItemEntity();
                    entity.url = cashInfo.adDOLogo[i];
                    entity.status = cashInfo.adDOLogo[i].contains("loked") ? 0 : 1;
                    entity.money = "+" + cashInfo.reward[i] + "金币";
                    list.add(entity);
                }
                // One column per slot puts all slots in a single row that cannot scroll. Math.max
                // keeps the span count at 1 or more, because GridLayoutManager rejects 0 when the
                // list is empty.
                binding.rvData1.setLayoutManager(new GridLayoutManager(appContext, Math.max(1, list.size())) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                });
                cashAdapter.refreshItems(list);
                // The button text follows the same status check as onCashButtonClick.
                if (cashInfo.status == 1) {
                    binding.tvGo.setText("提现1元");
                } else {
                    binding.tvGo.setText("未满足条件，去做任务");
                }

            }
        });

    }

    /**
     * Loads the recommended tasks and shows the first one; a null or empty result leaves the task
     * card as it was and keeps any earlier list.
     */
    private void loadTaskTui() {
        TaskRequests.fetchTaskTuiList(activity, new TuiListListener() {
            @Override
            public void onTuiListResult(List<TaskTuiListEntity> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    binding.reTask.setVisibility(View.VISIBLE);
                    taskList = resultList;
                    showTask(taskList.get(0));
                }
            }
        });
    }


    /**
     * Connects the panel and button views to their handlers; the binding must already be inflated.
     */
    private void bindClickListeners() {
        binding.ivDlgStrp3Close.setOnClickListener(view -> onBannerCloseClick(view));
        binding.tvDlgGoRed.setOnClickListener(view -> onCloseResultPanel(view));
        binding.tvDlgContinue.setOnClickListener(view -> onCloseRewardPanel(view));
        binding.ivDlgCashokClose.setOnClickListener(view -> onCloseWithdrawPanel(view));
        binding.tvGo.setOnClickListener(view -> onCashButtonClick(view));
        binding.tvOther.setOnClickListener(view -> onExchangeClick(view));
        binding.llOpen.setOnClickListener(view -> onTaskJumpClick(view));
        binding.llHuan.setOnClickListener(view -> onNextTaskClick(view));
    }

    private void onBannerCloseClick(View view) {
        binding.rlStep3Dialog.setVisibility(View.GONE);
    }

    @Override
    protected void initData2() {
        super.initData2();

        // Starts with a fully transparent title bar and a white icon; the scroll listener below
        // changes both.
        binding.vTitle.setDrakChenjinshiRight(0, true, R.mipmap.ic_taskjulu_white);
        binding.vTitle.setTransStyle();
        binding.vTitle.setTitle("");
        binding.vTitle.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskNavigatorImpl.getInstance().openMyTaskRecord(activity);
            }
        });
        binding.vTitle.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });

        cashAdapter = new OneCashAdapter(activity, 0);
        binding.rvData1.setHasFixedSize(true);
        binding.rvData1.setAdapter(cashAdapter);
        // Renders the rules text from config key "yiYuantixian1220" as HTML. Each link's URL is
        // parsed as JumpEntity JSON and opened, and returning true marks the click as handled.
        RichText.fromHtml(TaskHelper.getInstance().getConfigValue("yiYuantixian1220")).urlClick(new OnUrlClickListener() {
            @Override
            public boolean urlClicked(String s) {
                JumpEntity jump = com.alibaba.fastjson.JSON.parseObject(s, JumpEntity.class);
                if (jump != null) {
                    TaskNavigatorImpl.getInstance().openJump((Activity) appContext, jump, "");
                }
                return true;
            }
        }).into(binding.tvRule);
        int width = ScreenUtil.getScreenWidth(activity);
        // Keeps the header image at a 375:292 width-to-height ratio; for example, a width of 1080
        // gives 1080 * 292 / 375 = 840 after integer division.
        int height = width * 292 / 375;
        ScreenUtil.setViewSize(activity, binding.ivTop, width, height);
        ImageShowder.show(binding.ivTop, Uri.parse("http://static.cashapp.example/img/system/one_bg.png"));


        // Fade in the title bar while scrolling down
        binding.vScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within the first screenDensity pixels of scroll, the bar's alpha grows with the
                // offset: with screenDensity 400 and scrollY 200, alpha is 255 * 200 / 400 = 127.
                // Multiplying before dividing keeps integer division from rounding it down to 0.
                if (scrollY < screenDensity) {
                    int alpha = 255 * scrollY / screenDensity;
                    titleDark = false;
                    binding.vTitle.setTitle("");
                    binding.vTitle.setDrakChenjinshiRight(alpha, true, R.mipmap.ic_taskjulu_white);
                    ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
                } else {
                    // The branch above resets titleDark to false, so the opaque style is applied
                    // once each time the scroll crosses the threshold going down.
                    if (!titleDark) {
                        titleDark = true;
                        binding.vTitle.setTitle("一元提现");
                        binding.vTitle.setDrakChenjinshiRight(255, false, R.mipmap.ic_taskjulu_hui);
                        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
                    }
                }
            }
        });

        // The task card stays hidden until loadTaskTui returns at least one task.
        binding.reTask.setVisibility(View.GONE);
        refreshLayout = binding.layRefresh;
        binding.layRefresh.setOnRefreshListener(this);
        binding.tvGo.setSelected(true);

    }

    @Override
    public void onRefresh() {
        // Only loadCashInfo calls finishRefreshTask, so the pending count is 1 even though two
        // loads start.
        pendingRefreshCount = 1;
        loadCashInfo();
        loadTaskTui();
    }


    /**
     * Always shows the reward, and shows the reward-card line only when addition is positive,
     * formatted to one decimal such as 1.5. Logo, title and comment change only when
     * TextHelper.isNotNullOrZero accepts them; otherwise the previous task's values stay on
     * screen.
     */
    @SuppressLint("SetTextI18n")
    public void showTask(TaskTuiListEntity entity) {
        currentTask = entity;
        if (currentTask.step.addition > 0) {
            binding.tvTaskCard.setVisibility(View.VISIBLE);
            binding.tvCplPrize.setText("+" + currentTask.step.reward + "金币");
            binding.tvTaskCard.setText("奖励卡已+" + TextHelper.formatDecimal(entity.step.addition, 1));
        } else {
            binding.tvTaskCard.setVisibility(View.GONE);
            binding.tvCplPrize.setText("+" + currentTask.step.reward + "金币");
        }
        if (TextHelper.isNotNullOrZero(entity.logo)) {
            ImageShowder.show(binding.ivCpl, Uri.parse(currentTask.logo));
        }
        if (TextHelper.isNotNullOrZero(entity.title)) {
            binding.tvCplTitle.setText(currentTask.title);
        }
        if (TextHelper.isNotNullOrZero(entity.step.comment)) {
            binding.tvCplDes.setText(currentTask.step.comment);
        }


    }


    @Override
    protected void onStart() {
        super.onStart();
        registerSensor();
    }


    /**
     * Copies the battery level into touchX and the status code into touchY, then puts a label for
     * the status into touchDownX. Codes 2 to 5 are BatteryManager's charging, discharging, not
     * charging and full; any other code, including the default 1 (unknown), gives an empty label.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                touchX = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                touchY = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1);
                switch (touchY) {
                    case 2:
                        touchDownX = "充电状态";
                        break;
                    case 3:
                        touchDownX = "放电中";
                        break;
                    case 4:
                        touchDownX = "未充电";
                        break;
                    case 5:
                        touchDownX = "电池满";
                        break;
                    default:
                        touchDownX = "";
                        break;
                }

            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only the task list, not the cash info, after the user returns from a task opened
        // by onTaskJumpClick.
        if (returnedFromTask) {
            returnedFromTask = false;
            loadTaskTui();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // at once; onDestroy removes the receiver.
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, batteryFilter);
        binding = ActivityOneCashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Replaces the constructor default with the launching intent's extra, keeping 2 if the
        // extra is absent.
        sourceType = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 2);
        // Order matters: the binding exists before initData2 and bindClickListeners use it, and
        // the permission check comes last because a grant starts the first refresh.
        initData2();
        bindClickListeners();
        checkPhonePermission();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }
}
