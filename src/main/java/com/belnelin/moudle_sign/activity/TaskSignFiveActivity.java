/*
 * Shows a five-sign-in progress screen and drives the reward flow around it. A swipe or a resume
 * after a pause runs onRefresh, which starts two loads in parallel. One load fetches the list of
 * finished sign entries and lays them out across a three-column and a two-column grid, padding
 * unfinished slots with a locked image. The other load fetches recommended tasks into a card that
 * the user can cycle through or open. Clicking the go button either opens a reward dialog whose
 * required video count comes from remote config, or opens a recommendation dialog. Reward-video
 * callbacks then raise currentTimes until it reaches requiredTimes and the reward is requested.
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

import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.ad.AdManager;
import com.cyrilia.task.callback.StringListLoadListener;
import com.cyrilia.task.callback.TuiListListener;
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
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the swipe listener, so a pull-down calls onRefresh. The go button, the change row
 * and the open row all pass this activity as their click listener, so their taps arrive in onClick
 * below.
 */
public class TaskSignFiveActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the intent in onCreate; while it is null, neither the reward dialog nor the reward
     * request is ever started.
     */
    public SignHongbaoEntity signHongbao;

    private TitleView titleBar;

    /**
     * Read from the intent and used only as the title bar text.
     */
    private String signType;

    /**
     * Fixed at 5 in onCreate. It is compared with signCount to pick the button text, the grid
     * layout and the branch taken on a go-button click.
     */
    private int requiredSignCount;

    /**
     * 前往完成状态
     */
    private TextView goButton;
    private TextView tipsView;

    /**
     * The five sign slots are split between two grids: this one gets three columns and takes slots
     * one to three.
     */
    private RecyclerView signRecycler;
    /**
     * Two columns, holding slots four and five.
     */
    private RecyclerView extraSignRecycler;

    private SignTaskAdapter signAdapter;
    private SignTaskAdapter extraSignAdapter;

    private GridLayoutManager signLayoutManager;
    private GridLayoutManager extraLayoutManager;

    private LinearLayout changeLayout;
    private SimpleDraweeView cplImage;
    private TextView cplTitleView;
    private TextView cplDesView;

    private RelativeLayout taskLayout;

    private SimpleDraweeView bgImage;
    private TextView signNumView;

    private NestedScrollView scrollView;
    private boolean isTitleDark;

    private LinearLayout openLayout;

    /**
     * Null until the first non-empty task list arrives; onClick's change branch does nothing while
     * it is null or empty.
     */
    private List<TaskTuiListEntity> tuiList;
    private TaskTuiListEntity currentTui;
    /**
     * Set just before leaving through the task card's jump, so the next onResume reloads the task
     * list once.
     */
    private boolean pendingTaskReload;

    private TextView prizeView;
    private TextView taskCardView;

    /**
     * The same two list instances are cleared and refilled on each successful load and then handed
     * to the adapters.
     */
    private List<TaskNoFinishEntity> firstRowItems = new ArrayList<>();
    private List<TaskNoFinishEntity> secondRowItems = new ArrayList<>();
    /**
     * Position of the shown task in tuiList. It is not reset when the list reloads, and the change
     * branch wraps it back to 0 when it passes the last index.
     */
    private int tuiIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_five_sign);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        signType = getIntent().getStringExtra("com.belnelin.ttqw.key_sign_type");
        signHongbao = (SignHongbaoEntity) getIntent().getSerializableExtra("com.belnelin.ttqw.key_data");
        requiredSignCount = 5;

        // Views are bound first because the ad callbacks and both loads started by onRefresh write
        // into them.
        initData2();
        initListeners();
        onRefresh();
    }

    private void loadTuiList() {
        TaskRequests.fetchTaskTuiList(activity, new TuiListListener() {
            @Override
            public void onTuiListResult(List<TaskTuiListEntity> tuiList) {
                // Called before the list is checked, so the refresh countdown advances even when
                // no tasks come back.
                finishRefreshTask();
                // A null or empty list leaves the task card hidden. A non-empty list shows the card
                // and displays its first entry.
                if (tuiList != null && !tuiList.isEmpty()) {
                    taskLayout.setVisibility(View.VISIBLE);
                    TaskSignFiveActivity.this.tuiList = tuiList;
                    showTuiItem(TaskSignFiveActivity.this.tuiList.get(0));
                }
            }
        });
    }

    /**
     * Requests the finished sign entries and fills both grids from them. Each grid item is a
     * TaskNoFinishEntity holding an image URL and a type: 1 for a finished entry taken from the
     * response, and 2 for the locked placeholder image.
     */
    private void loadSignState() {
        AsyncHttpHelper.executeRequest(new RGetSignTaskFinishRequest(), new JsonResponseHandler(activity, SignTaskStringResult.class) {
            @Override
            public void onRequestFinish() {
                // Runs whether or not the request succeeded, so the refresh countdown advances on
                // failures too.
                finishRefreshTask();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                SignTaskStringResult signTaskResult = (SignTaskStringResult) result;
                // When the result fails or its data is null, nothing is cleared and both grids
                // keep their previous contents.
                if (signTaskResult != null && signTaskResult.isSuccess()) {
                    if (signTaskResult.data != null) {
                        firstRowItems.clear();
                        secondRowItems.clear();

                        /**
                         * 完成状态可以领取奖励
                         */
                        if (signTaskResult.data.size() > 0) {
                            // The entry count becomes signCount. For example, three entries give
                            // the text "未满足条件，去做任务" and "3/5", three finished items in the first
                            // row, and two locked items in the second.
                            signCount = signTaskResult.data.size();
                            if (signCount >= requiredSignCount) {
                                goButton.setText("领取签到奖励");
                            } else {
                                goButton.setText("未满足条件，去做任务");
                            }
                            signNumView.setText(signCount + "/" + requiredSignCount);
                            // At five or more entries, only the first five fill the slots and any
                            // further entries are ignored.
                            if (signCount >= requiredSignCount) {
                                firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(0), 1));
                                firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(1), 1));
                                firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(2), 1));
                                secondRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(3), 1));
                                secondRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(4), 1));
                            } else {
                                // Fills slots 1 through signCount from the data and the remaining
                                // slots with the locked image, keeping three items in the first
                                // row and two in the second.
                                switch (signCount) {
                                    case 1:
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(0), 1));
                                        firstRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        firstRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        secondRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        secondRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        break;
                                    case 2:
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(0), 1));
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(1), 1));
                                        firstRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        secondRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        secondRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        break;
                                    case 3:
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(0), 1));
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(1), 1));
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(2), 1));
                                        secondRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        secondRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        break;
                                    case 4:
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(0), 1));
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(1), 1));
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(2), 1));
                                        secondRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(3), 1));
                                        secondRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                                        break;
                                    case 5:
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(0), 1));
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(1), 1));
                                        firstRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(2), 1));
                                        secondRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(3), 1));
                                        secondRowItems.add(new TaskNoFinishEntity(signTaskResult.data.get(4), 1));
                                        break;
                                }
                            }
                        } else {
                            // An empty list resets signCount, so a later go-button click takes the
                            // task branch, and all five slots show the locked image.
                            signCount = 0;
                            goButton.setText("未满足条件，去做任务");
                            firstRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                            firstRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                            firstRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                            secondRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                            secondRowItems.add(new TaskNoFinishEntity("http://static.cdn.example/img/recom/sign_locked.png", 2));
                            signNumView.setText(signCount + "/" + requiredSignCount);
                        }
                        // Each adapter receives its row list only after both rows are complete.
                        signAdapter.refreshItems(firstRowItems);
                        extraSignAdapter.refreshItems(secondRowItems);
                    }
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Sets the ad callback that feeds advanceSignTimes. Only rewards whose position id matches
        // the exact string below count toward the required number of views.
        AdManager.getInstance().init();
        AdManager.getInstance().loadFiveTaskAd();
        AdManager.getInstance().setFiveTaskCallback(new AdManager.FiveTaskCallback() {
            @Override
            public void onReward(String positionId, boolean isComplete, Object data) {
                if ("5个任务看视频签到回调".equals(positionId)) {
                    advanceSignTimes();
                }
            }

            @Override
            public void onError(int code, String message, String source) {
                // On an ad error, a sign-in video is loaded from RewardVideoManager instead. Its
                // callback also advances the count, but only for its own position id string.
                RewardVideoManager.getInstance().loadSignInAd(3);
                RewardVideoManager.getInstance().setSignInCallback((positionId, isComplete, data) -> {
                    if ("5个任务签到配置".equals(positionId)) {
                        advanceSignTimes();
                    }
                });
            }
        });
    }

    @Override
    protected void initData2() {
        super.initData2();

        refreshLayout = findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        // Starts the indicator right away, because onCreate calls onRefresh directly rather than
        // through a swipe.
        refreshLayout.setRefreshing(true);

        titleBar = findViewById(R.id.v_title);
        // Starts with the transparent title and the white right icon at alpha 0; the scroll
        // listener below switches between this style and an opaque one.
        titleBar.setDrakChenjinshiRight(0, true, R.mipmap.ic_taskjulu_white);
        titleBar.setTransStyle();
        titleBar.setTitle(signType);
        titleBar.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                TaskSignFiveActivity.this.onBackPressed();
            }
        });
        titleBar.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskNavigatorImpl.getInstance().openMyTaskRecord(activity);
            }
        });

        bgImage = findViewById(R.id.img_bg);
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        // Height keeps a 375:216 ratio to the screen width using integer division; a
        // 1080-pixel-wide screen gives 1080 * 216 / 375 = 622.
        ScreenUtil.setViewSize(activity, bgImage, screenWidth, screenWidth * 216 / 375);
        ImageShowder.show(bgImage, Uri.parse("http://static.cdn.example/img/system/bg_qiandao_five.png"));

        tipsView = findViewById(R.id.tv_tips);
        tipsView.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null);
        // The tips HTML comes from the config key "signTipsV5". Each link's URL is parsed as a
        // JSON JumpEntity and opened through the navigator, and returning true marks the click as
        // handled.
        RichText.fromHtml(TaskHelper.getInstance().getConfigValue("signTipsV5")).urlClick(new OnUrlClickListener() {
            @Override
            public boolean urlClicked(String url) {
                JumpEntity jump = com.alibaba.fastjson.JSON.parseObject(url, JumpEntity.class);
                TaskNavigatorImpl.getInstance().openJump(activity, jump, "");
                return true;
            }
        }).into(tipsView);

        signNumView = findViewById(R.id.tv_num);
        TaskHelper.getInstance().applyDinTypeface(activity, signNumView);

        signRecycler = findViewById(R.id.rv_sign);
        signAdapter = new SignTaskAdapter(activity);
        signLayoutManager = new GridLayoutManager(activity, 3);
        signRecycler.setLayoutManager(signLayoutManager);
        signRecycler.setAdapter(signAdapter);

        extraSignRecycler = findViewById(R.id.rv_sign1);
        extraSignAdapter = new SignTaskAdapter(activity);
        extraLayoutManager = new GridLayoutManager(activity, 2);
        extraSignRecycler.setLayoutManager(extraLayoutManager);
        extraSignRecycler.setAdapter(extraSignAdapter);

        goButton = findViewById(R.id.tv_go);
        // The button is drawn selected from the start; its text is set later by loadSignState.
        goButton.setSelected(true);
        goButton.setOnClickListener(this);

        changeLayout = findViewById(R.id.ll_huan);
        changeLayout.setOnClickListener(this);
        openLayout = findViewById(R.id.ll_open);
        openLayout.setOnClickListener(this);

        prizeView = findViewById(R.id.tv_cpl_prize);
        taskCardView = findViewById(R.id.tv_task_card);
        taskLayout = findViewById(R.id.re_task);
        cplImage = findViewById(R.id.iv_cpl);
        cplTitleView = findViewById(R.id.tv_cpl_title);
        cplDesView = findViewById(R.id.tv_cpl_des);

        scrollView = findViewById(R.id.v_scroll);
        // Below the screenDensity threshold, the transparent style with the white icon is
        // reapplied on every scroll event. At or past the threshold, the opaque style with the
        // grey icon and dark status bar font is applied once, and isTitleDark blocks repeats until
        // the view scrolls back below the threshold.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < screenDensity) {
                    int alpha = (255 * scrollY / screenDensity);
                    isTitleDark = false;
                    titleBar.setDrakChenjinshiRight(0, true, R.mipmap.ic_taskjulu_white);
                    ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
                } else {
                    if (!isTitleDark) {
                        isTitleDark = true;
                        titleBar.setDrakChenjinshiRight(255, false, R.mipmap.ic_taskjulu_hui);
                        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag set in onPause makes each return from another screen reload both the sign state
        // and the task list.
        if (wasPaused) {
            wasPaused = false;
            onRefresh();
        }
        // When both flags are set, loadTuiList runs twice: once inside onRefresh and once here.
        if (pendingTaskReload) {
            pendingTaskReload = false;
            loadTuiList();
        }
    }

    public int signCount;

    @Override
    public void onRefresh() {
        // Set to 2 to match the two loads started next, each of which calls finishRefreshTask once
        // when it ends.
        pendingRefreshCount = 2;
        loadSignState();
        loadTuiList();
    }

    public boolean wasPaused;

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_go) {
            // With enough sign-ins and reward data present, the switch config
            // "sign_extraCondition_switch" is fetched before the dialog opens. Each of its
            // outcomes sets requiredTimes, then passes currentTimes so the dialog can show
            // progress already made.
            if (signCount >= requiredSignCount) {
                if (signHongbao != null) {
                    TaskHelper.getInstance().fetchConfigList(activity, new String[]{"sign_extraCondition_switch"}, new StringListLoadListener() {
                        @Override
                        public void onSuccess(List<String> configValue) {
                            // A non-empty config value is read as JSON, and its "times" field sets
                            // how many completions the reward needs. A missing or failed config,
                            // or a value without a numeric "times", falls back to one completion.
                            if (TextHelper.isNotNullOrZero(configValue.get(0))) {
                                try {
                                    requiredTimes = Integer.parseInt(com.alibaba.fastjson.JSON.parseObject(configValue.get(0)).getString("times"));
                                } catch (RuntimeException e) {
                                    requiredTimes = 1;
                                }
                                // The raw config list is passed on only when its first value is
                                // non-empty; the other paths pass null.
                                SignDialogManager.getInstance().showTaskDialogByConfig(activity, signHongbao, 2, currentTimes, configValue);
                            } else {
                                requiredTimes = 1;
                                SignDialogManager.getInstance().showTaskDialogByConfig(activity, signHongbao, 2, currentTimes, null);
                            }
                        }

                        @Override
                        public void onFailure() {
                            requiredTimes = 1;
                            SignDialogManager.getInstance().showTaskDialogByConfig(activity, signHongbao, 2, currentTimes, null);
                        }
                    });
                }
            } else {
                // With too few sign-ins, the recommendation dialog opens only when
                // BaseApplication.isOpen(5) returns true; otherwise the tap does nothing.
                if (BaseApplication.isOpen(5)) {
                    TaskNavigatorImpl.getInstance().showTuijianDialogIndexed(activity, 1);
                }
            }
        } else if (id == R.id.ll_open) {
            if (currentTui != null) {
                // Set before the jump, so the onResume that follows the return reloads the task
                // list.
                pendingTaskReload = true;
                TaskNavigatorImpl.getInstance().openJumpData(activity, currentTui.jumpData, "");
            }
        } else if (id == R.id.ll_huan) {
            if (tuiList != null && tuiList.size() > 0) {
                // Steps to the next task and wraps at the end; with three tasks and an index of 2,
                // the index becomes 3, which is greater than 2, so it resets to 0.
                tuiIndex += 1;
                if (tuiIndex > tuiList.size() - 1) {
                    tuiIndex = 0;
                }
                showTuiItem(tuiList.get(tuiIndex));
            }
        }
    }

    /**
     * Called once for each qualifying reward video. With requiredTimes 2, the first call makes
     * currentTimes 1 and only updates the open dialog's watched count. The second call makes it 2
     * and requests the sign reward.
     */
    private void advanceSignTimes() {
        currentTimes++;
        if (currentTimes >= requiredTimes) {
            // 达到所需次数后领取签到奖励
            if (signHongbao != null) {
                SignDialogManager.getInstance().requestSignReward(activity, signHongbao, 2);
            }
        } else {
            // When the task dialog is not showing, the count is still kept in currentTimes.
            if (SignDialogManager.getInstance().taskDialog != null) {
                SignDialogManager.getInstance().taskDialog.setWatchedCount(currentTimes);
                LogUtils.e("打印次数签到22", "" + currentTimes);
            }
        }
    }

    /**
     * Counts the reward videos watched in this activity. requiredTimes is replaced from config
     * each time the go button opens the reward dialog.
     */
    public int currentTimes = 0;
    public int requiredTimes = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    public void showTuiItem(TaskTuiListEntity tui) {
        currentTui = tui;
        if (currentTui.step.addition > 0) {
            taskCardView.setVisibility(View.VISIBLE);
            prizeView.setText("+" + TextHelper.formatDecimal((currentTui.step.reward + currentTui.step.addition), 2) + "元");
            taskCardView.setText("奖励卡已+" + TextHelper.formatDecimal(currentTui.step.addition, 1));
        } else {
            taskCardView.setVisibility(View.GONE);
            prizeView.setText("+" + currentTui.step.reward + "元");
        }
        if (TextHelper.isNotNullOrZero(currentTui.logo)) {
            ImageShowder.show(cplImage, Uri.parse(currentTui.logo));
        }
        if (TextHelper.isNotNullOrZero(currentTui.title)) {
            cplTitleView.setText(currentTui.title);
        }
        if (TextHelper.isNotNullOrZero(currentTui.step.comment)) {
            cplDesView.setText(currentTui.step.comment);
        }
    }
}
