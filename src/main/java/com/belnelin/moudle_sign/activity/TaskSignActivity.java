/*
 * Screen for signing in by finishing a set number of recommended tasks and then claiming a reward.
 * onRefresh starts two loads: the user's finished sign tasks, drawn as a grid of taskCost slots,
 * and a list of recommended tasks shown one at a time. Both loads call finishRefreshTask when they
 * end. Once signedCount reaches taskCost, the go button fetches a config giving how many reward
 * videos are required and opens the video-task dialog through SignDialogManager. Each rewarded-ad
 * callback counts one video, and reaching the target claims the reward; returning from the
 * background or from an opened task reloads the screen.
 */
package com.belnelin.moudle_sign.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.ad.AdManager;
import com.cyrilia.task.callback.StringListLoadListener;
import com.cyrilia.task.entity.JumpEntity;
import com.cyrilia.task.entity.SignHongbaoEntity;
import com.cyrilia.task.entity.TaskTuiListEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.reward.RewardVideoManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.widget.TitleView;
import com.belnelin.moudle_sign.R;
import com.belnelin.moudle_sign.SignDialogManager;
import com.belnelin.moudle_sign.adapter.SignTaskAdapter;
import com.belnelin.moudle_sign.entity.TaskNoFinishEntity;
import com.belnelin.moudle_sign.http.request.RGetSignTaskFinishRequest;
import com.belnelin.moudle_sign.http.rresult.SignTaskStringResult;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.List;

public class TaskSignActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {


    private TitleView titleBar;
    private RecyclerView signRecycler;
    private TextView tipsView;
    private TextView signCountText;
    private SimpleDraweeView backgroundImage;
    private TextView goButton;
    private String signType;
    private GridLayoutManager gridLayoutManager;

    private TextView prizeMoney;
    private SimpleDraweeView prizeImage;
    private TextView prizeTitle;
    private TextView prizeDesc;
    private TextView bgNumText;
    private LinearLayout exchangeLayout;
    private LinearLayout openLayout;
    private NestedScrollView scrollView;
    private TextView cardText;
    private RelativeLayout taskLayout;

    private List<TaskTuiListEntity> taskList;
    /**
     * Index into taskList of the task on display; the swap button wraps it back to 0 after the
     * last task.
     */
    private int taskIndex;
    /**
     * Task the open button jumps to; null until the first non-empty recommended list arrives.
     */
    private TaskTuiListEntity currentTask;
    private TextView spareTextView;
    /**
     * Whether the title bar already has its scrolled style, so that style is applied once per
     * crossing of the scroll threshold rather than on every scroll event.
     */
    private boolean titleCollapsed;
    /**
     * Set when a task is opened from this screen; onResume then reloads the recommended list once
     * and clears it.
     */
    private boolean awaitingReturn;
    /**
     * Finished tasks needed to claim, also the grid's column count; stays 3 unless the intent's
     * entity gives a positive costTask.
     */
    private int taskCost = 3;
    private List<TaskNoFinishEntity> signList = new ArrayList<>();
    /**
     * Finished-task count from the last successful state load; it can exceed taskCost.
     */
    public int signedCount;
    private SignTaskAdapter signAdapter;
    public boolean wasPaused;
    public SignHongbaoEntity signEntity;
    /**
     * Rewarded videos watched in this screen instance; it is only ever incremented in this class
     * and is passed as the starting count each time the task dialog opens.
     */
    public int finishedTaskCount = 0;
    /**
     * Videos needed before the claim is sent; set from the config's times on each press of the go
     * button, with 1 as the fallback.
     */
    public int requiredTaskCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_sign);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        // Both extras may be absent: a missing type leaves the title null, and a missing entity
        // keeps taskCost at 3 and disables the claim path.
        signType = getIntent().getStringExtra("com.belnelin.ttqw.key_sign_type");
        signEntity = (SignHongbaoEntity) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        if (signEntity != null) {
            if (signEntity.costTask > 0) {
                taskCost = signEntity.costTask;
            }
        }
        // The views must be looked up before onRefresh, since the load callbacks write to them,
        // and taskCost must be settled first because it sets the grid's columns and the labels.
        initData2();
        initListeners();
        onRefresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any pause and resume reloads the whole screen, so progress made elsewhere shows on
        // return.
        if (wasPaused) {
            wasPaused = false;
            onRefresh();
        }
        // Reloads the recommended list after a task opened from this screen.
        if (awaitingReturn) {
            awaitingReturn = false;
            loadTaskTuiList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData2() {
        super.initData2();
        bgNumText = findViewById(R.id.tv_bg_num);
        bgNumText.setText("完成" + taskCost + "个任务");
        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        // The indicator starts on because onCreate calls onRefresh right after this method.
        refreshLayout.setRefreshing(true);

        titleBar = findViewById(R.id.v_title);
        titleBar.setDrakChenjinshiRight(0, true, R.mipmap.ic_taskjulu_white);
        titleBar.setTransStyle();
        titleBar.setTitle(signType);
        titleBar.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                onBackPressed();
            }
        });
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskNavigatorImpl.getInstance().openMyTaskRecord(activity);
            }
        });

        backgroundImage = findViewById(R.id.img_bg);
        int width = ScreenUtil.getScreenWidth(activity);
        // The background keeps a 375:216 ratio to screen width; 1080 px wide gives 1080 * 216 /
        // 375 = 622 px tall.
        int height = width * 216 / 375;
        ScreenUtil.setViewSize(activity, backgroundImage, width, height);
        ImageShowder.show(backgroundImage, Uri.parse("http://static.rewards.example/img/system/bg_qiandao_three.png"));

        tipsView = findViewById(R.id.tv_tips);
        tipsView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        String tipsInfo = TaskHelper.getInstance().getConfigValue("signTipsV4");
        // The tip text is HTML from the signTipsV4 config; each link's URL is parsed as a
        // JumpEntity JSON object and opened through the navigator, and returning true marks the
        // click as handled.
        com.zzhoujay.richtext.RichText.fromHtml(tipsInfo).urlClick(new OnUrlClickListener() {
            @Override
            public boolean urlClicked(String url) {
                JumpEntity jumpEntity = JSON.parseObject(url, JumpEntity.class);
                TaskNavigatorImpl.getInstance().openJump(activity, jumpEntity, "");
                return true;
            }
        }).into(tipsView);

        signCountText = findViewById(R.id.tv_num);
        TaskHelper.getInstance().applyDinTypeface(activity, signCountText);
        signRecycler = findViewById(R.id.rv_sign);
        signAdapter = new SignTaskAdapter(activity);
        // One column per required task; the state load always fills exactly taskCost slots, so the
        // grid is a single row.
        gridLayoutManager = new GridLayoutManager(activity, taskCost);
        signRecycler.setLayoutManager(gridLayoutManager);
        signRecycler.setAdapter(signAdapter);

        goButton = findViewById(R.id.tv_go);
        goButton.setSelected(true);
        goButton.setOnClickListener(this);

        exchangeLayout = findViewById(R.id.ll_huan);
        exchangeLayout.setOnClickListener(this);
        openLayout = findViewById(R.id.ll_open);
        openLayout.setOnClickListener(this);


        prizeMoney = findViewById(R.id.tv_cpl_prize);
        cardText = findViewById(R.id.tv_task_card);
        taskLayout = findViewById(R.id.re_task);
        prizeImage = findViewById(R.id.iv_cpl);
        prizeTitle = findViewById(R.id.tv_cpl_title);
        prizeDesc = findViewById(R.id.tv_cpl_des);
        scrollView = findViewById(R.id.v_scroll);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Within screenDensity pixels of the top the transparent style is reapplied on
                // every scroll event; past that point the dark style is applied once, until the
                // user scrolls back up.
                if (scrollY < screenDensity) {
                    int alpha = 255 * scrollY / screenDensity;
                    titleCollapsed = false;
                    titleBar.setDrakChenjinshiRight(0, true, R.mipmap.ic_taskjulu_white);
                    ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
                } else {
                    if (!titleCollapsed) {
                        titleCollapsed = true;
                        titleBar.setDrakChenjinshiRight(255, false, R.mipmap.ic_taskjulu_hui);
                        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Matches the two loads started below, each of which calls finishRefreshTask when it ends.
        this.pendingRefreshCount = 2;
        loadSignTaskState();
        loadTaskTuiList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_go) {
            // The claim path needs at least taskCost finished tasks from the last state load and
            // an entity from the intent.
            if (signedCount >= taskCost) {
                if (signEntity != null) {

                    // Example: a first element {"switch":"1","times":"2"} sets requiredTaskCount
                    // to 2 and passes the list on, and the manager then opens a type 1 dialog
                    // needing two videos.
                    TaskHelper.getInstance().fetchConfigList(activity, new String[]{"sign_extraCondition_switch"}, new StringListLoadListener() {
                        @Override
                        public void onSuccess(List<String> list) {
                            // An empty list or an unreadable "times" falls back to one task with
                            // no config.
                            if (list != null && !list.isEmpty() && TextHelper.isNotNullOrZero(list.get(0))) {
                                int times;
                                try {
                                    times = Integer.parseInt(JSON.parseObject(list.get(0)).getString("times"));
                                } catch (RuntimeException e) {
                                    requiredTaskCount = 1;
                                    SignDialogManager.getInstance().showTaskDialogByConfig(activity,signEntity, 1, finishedTaskCount,null);
                                    return;
                                }
                                requiredTaskCount = times;
                                SignDialogManager.getInstance().showTaskDialogByConfig(activity,signEntity, 1, finishedTaskCount,list);
                            }else {
                                requiredTaskCount = 1;
                                SignDialogManager.getInstance().showTaskDialogByConfig(activity,signEntity, 1, finishedTaskCount,null);
                            }
                        }

                        @Override
                        public void onFailure() {
                            // A failed config fetch still opens the dialog, with one required
                            // video.
                            requiredTaskCount = 1;
                            SignDialogManager.getInstance().showTaskDialogByConfig(activity,signEntity, 1, finishedTaskCount,null);
                        }
                    });


                }
            } else {
                // Not enough tasks yet: the recommendation dialog opens only when
                // BaseApplication.isOpen(5) is true.
                if (BaseApplication.isOpen(5)) {
                    TaskNavigatorImpl.getInstance().showTuijianDialogIndexed(activity, 1);
                }
            }
        } else if (id == R.id.ll_open) {
            if (currentTask != null) {
                // The flag is set before the jump so onResume knows to reload the recommended
                // list.
                awaitingReturn = true;
                TaskNavigatorImpl.getInstance().openJumpData(activity, currentTask.jumpData, "");
            }
        } else if (id == R.id.ll_huan) {
            if (taskList != null && taskList.size() > 0) {
                // Cycles through the list: with three tasks, index 2 advances to 3, which exceeds
                // size - 1 = 2 and wraps to 0.
                taskIndex++;
                if (taskIndex > taskList.size() - 1) {
                    taskIndex = 0;
                }
                showTuiTask(taskList.get(taskIndex));
            }
        }
    }

    /**
     * Each entry in data becomes a finished slot and the rest, up to taskCost, get a locked
     * placeholder. Example with taskCost 3 and two entries: two finished slots, one locked, label
     * 2/3. With five entries: three finished slots, label 5/3, and the claim text on the button.
     */
    private void loadSignTaskState() {
        AsyncHttpHelper.executeRequest(new RGetSignTaskFinishRequest(), new JsonResponseHandler(activity, SignTaskStringResult.class) {

            @Override
            public void onRequestFinish() {
                // onRequestFinish is used rather than the success callback so this load reports
                // back even when it fails.
                finishRefreshTask();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onRequestSuccess(BaseResult result) {
                SignTaskStringResult signTaskStringResult = (SignTaskStringResult) result;
                if (signTaskStringResult != null) {
                    if (signTaskStringResult.isSuccess()) {

                        // The list is rebuilt on each successful load; a failed load leaves the
                        // previous grid in place.
                        signList.clear();
                        if (signTaskStringResult.data.size() > 0) {
                            signedCount = signTaskStringResult.data.size();
                            if (signedCount >= taskCost) {
                                goButton.setText("领取签到奖励");
                            } else {
                                goButton.setText("未满足条件，去做任务");
                            }
                            signCountText.setText(signedCount+"/"+taskCost);
                            for (int j = 0; j < signedCount; j++) {
                                // Stops at taskCost so there are never more slots than columns.
                                if (j < taskCost) {
                                    signList.add(new TaskNoFinishEntity(signTaskStringResult.data.get(j), 1));
                                } else {
                                    break;
                                }
                            }
                            if (taskCost - signedCount > 0) {
                                for (int j = 0; j < taskCost - signedCount; j++) {
                                    signList.add(new TaskNoFinishEntity("http://static.rewards.example/img/recom/sign_locked.png", 2));
                                }
                            }
                        } else {
                            signedCount = 0;
                            goButton.setText("未满足条件，去做任务");
                            for (int j = 0; j < taskCost; j++) {
                                signList.add(new TaskNoFinishEntity("http://static.rewards.example/img/recom/sign_locked.png", 2));
                            }
                            signCountText.setText("0/"+taskCost);
                        }
                        signAdapter.refreshItems(signList);

                    }
                }
            }
        });
    }

    private void loadTaskTuiList() {
        // The callback reports back through onTaskTuiLoaded whatever the result.
        TaskRequests.fetchTaskTuiList(activity, list -> onTaskTuiLoaded(list));
    }

    /**
     * finishRefreshTask runs even when the list is null or empty; only a non-empty list is
     * shown.
     */
    private void onTaskTuiLoaded(List<TaskTuiListEntity> taskTuiListEntityList) {
        finishRefreshTask();
        if (taskTuiListEntityList != null && !taskTuiListEntityList.isEmpty()) {
            taskLayout.setVisibility(View.VISIBLE);
            taskList = taskTuiListEntityList;
            showTuiTask(taskList.get(0));
        }
    }

    @SuppressLint("SetTextI18n")
    public void showTuiTask(TaskTuiListEntity taskTuiListEntity) {
        currentTask = taskTuiListEntity;
        if (currentTask.step.addition > 0) {
            cardText.setVisibility(View.VISIBLE);
            prizeMoney.setText("+" + TextHelper.formatDecimal(taskTuiListEntity.step.reward + taskTuiListEntity.step.addition, 2) + "元");
            cardText.setText("奖励卡已+" + TextHelper.formatDecimal(currentTask.step.addition, 1));
        } else {
            cardText.setVisibility(View.GONE);
            prizeMoney.setText("+" + currentTask.step.reward + "元");
        }
        if (TextHelper.isNotNullOrZero(currentTask.logo)) {
            ImageShowder.show(prizeImage, Uri.parse(currentTask.logo));
        }
        if (TextHelper.isNotNullOrZero(currentTask.title)) {
            prizeTitle.setText(currentTask.title);
        }
        if (TextHelper.isNotNullOrZero(currentTask.step.comment)) {
            prizeDesc.setText(currentTask.step.comment);
        }
    }

    /**
     * Runs for each rewarded-ad callback. Example with requiredTaskCount 3: the first two calls
     * only set the open dialog's watched count to 1 and then 2, and the third claims the reward
     * with action 2.
     */
    private void onSignTaskCompleted() {
        finishedTaskCount++;
        if (finishedTaskCount >= requiredTaskCount) {
            if (signEntity != null) {
                SignDialogManager.getInstance().requestSignReward(activity,signEntity,2);
            }
        } else {
            LogUtils.e("taskSign","=="+SignDialogManager.getInstance().taskDialog);
            // The dialog may already be dismissed; the count is then kept here and handed to the
            // next dialog as its starting count.
            if (SignDialogManager.getInstance().taskDialog != null) {
                SignDialogManager.getInstance().taskDialog.setWatchedCount(finishedTaskCount);
                LogUtils.e("打印次数签到22",finishedTaskCount+"");
            }
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The ad callbacks are registered once, at creation, and each path below counts a task
        // only for its own call key.
        AdManager.getInstance().init();
        AdManager.getInstance().loadThreeTaskAd();
        AdManager.getInstance().setThreeTaskCallback(new AdManager.ThreeTaskCallback() {
            @Override
            public void onError(int dialogType, String description, String actionUrl) {
                // When the three-task ad fails, a sign-in ad is loaded from the reward video
                // manager instead, with its own callback.
                RewardVideoManager.getInstance().loadSignInAd(2);
                RewardVideoManager.getInstance().setSignInCallback((call_key, isLoaded, result) -> {
                    if ("3个任务签到配置".equals(call_key)) {
                        onSignTaskCompleted();
                    }
                });
            }

            @Override
            public void onReward(String call_key, boolean success, Object data) {
                if ("3个任务看视频签到回调".equals(call_key)) {
                    onSignTaskCompleted();
                }
            }
        });
    }
}
