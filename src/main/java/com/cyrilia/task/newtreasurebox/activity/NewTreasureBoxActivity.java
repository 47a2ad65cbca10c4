/*
 * Shows a screen of up to four treasure boxes, each unlocked by watching reward videos and/or
 * playing games, along with an auto-scrolling horizontal list and a draggable floating button. Box
 * data from TaskRequests fills treasureBoxes, and that one list feeds both the vertical box list
 * and a four-column progress grid; tapping a grid cell scrolls to its box. Video completions are
 * counted locally in preferences, one count per box sort, and the ad reward callbacks increment
 * them. A box can be claimed only once those counts plus gameNumDone cover its requirements.
 * currentEntity records the last box acted on, so later ad callbacks and the reward dialog know
 * which box they belong to, and game taps set pendingRefresh so onResume reloads the boxes when
 * the user returns.
 */
package com.cyrilia.task.newtreasurebox.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.ad.AdManager;
import com.cyrilia.task.binding.ActivityNewTreasureBoxBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.TaskRewardDialog;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxAutoEntity;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxEntity;
import com.cyrilia.task.reward.RewardVideoManager;
import com.cyrilia.task.newtreasurebox.ui.AutoBoxAdapter;
import com.cyrilia.task.newtreasurebox.ui.TreasureBoxAdapter;
import com.cyrilia.task.newtreasurebox.ui.TreasureBoxGridAdapter;
import com.cyrilia.task.treasure.dialog.RewardDialog;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.manager.DCommManager;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.AnimCommenUtils;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人宝箱
 */
public class NewTreasureBoxActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ActivityNewTreasureBoxBinding binding;

    /**
     * Shared backing list, cleared and refilled in place on every load so treasureAdapter and
     * gridAdapter always receive the same reference.
     */
    private List<NewTreasureBoxEntity> treasureBoxes;
    private TreasureBoxGridAdapter gridAdapter;
    private TreasureBoxAdapter treasureAdapter;

    private List<NewTreasureBoxAutoEntity> autoBoxes;
    private AutoBoxAdapter autoAdapter;
    /**
     * Box last tapped; ad reward callbacks add their video to this box's sort and the reward
     * dialog shows its rewardReal. It is never cleared, so a late callback counts toward whichever
     * box was tapped last.
     */
    private NewTreasureBoxEntity currentEntity;
    private RewardDialog rewardDialog;
    /**
     * Set before the game dialog opens; onResume consumes it once to reload the boxes.
     */
    private boolean pendingRefresh;
    private TaskRewardDialog gameDialog;
    private AnimCommenUtils animUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewTreasureBoxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AnalyticsHelper.recordEvent(activity, "um_new_treasure_box_activity_show");

        // Order matters: initView assigns refreshLayout before initListener registers on it,
        // initList creates the lists before load callbacks fill them, and initAdapters creates
        // both adapters before the ad callbacks and initData results refresh them.
        initView();
        initListener();
        initList();
        initAdapters();
        initListeners();
        initData();
    }

    private void initData() {
        // The first load shows the blocking loading dialog; pull-to-refresh passes false and
        // relies on the swipe spinner instead.
        loadTreasureBoxes(true);

        loadAutoBoxes(true);
    }

    private void initList() {
        treasureBoxes = new ArrayList<>();
        autoBoxes = new ArrayList<>();
    }

    private void initListener() {
        binding.titleView.setListener(this::finish);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initView() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarDarkIcon(true).statusBarDarkFont(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        binding.titleView.setTransStyle();
        binding.titleView.setDrakNoRight(0, true);

        int screenWidth = ScreenUtil.getScreenWidth(activity);
        // Heights keep a fixed aspect ratio to the screen width, with integer division truncating:
        // a 1080 px wide screen gives 1080*561/375 = 1615 px for the star images and 1080*464/375
        // = 1336 px for the top images.
        ScreenUtil.setViewSize(activity, binding.ivStarOne, screenWidth, screenWidth * 561 / 375);
        ScreenUtil.setViewSize(activity, binding.ivStarTwo, screenWidth, screenWidth * 561 / 375);
        ScreenUtil.setViewSize(activity, binding.ivBgTop, screenWidth, screenWidth * 464 / 375);
        ScreenUtil.setViewSize(activity, binding.ivTop, screenWidth, screenWidth * 464 / 375);
        ImageShowder.show(binding.ivBgTop, Uri.parse("http://static.cdn.example/img/system/testImg.png"));
        ImageShowder.show(binding.ivTop, Uri.parse("http://static.cdn.example/img/sys/bg_new_two.png"));

        // The status bar is made transparent above, so flAuto is pushed down by its height to keep
        // its content out from under it.
        binding.flAuto.setPadding(0, DCommManager.getStateBarHeight(activity), 0, 0);

        refreshLayout = binding.refreshLayout;
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);

        restoreFloatPosition();

        binding.dragView.setOnClickListener(this::onFloatClick);

        // Created only once; stopAnim nulls it in onDestroy.
        if (animUtils == null) {
            animUtils = new AnimCommenUtils(activity, binding.dragView);
        }
        animUtils.startAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the auto-scroll that onAutoBoxesLoaded starts, and then the floating button
        // animation.
        binding.autoRecyclerView.stop();
        stopAnim();
    }

    @Override
    public void onRefresh() {
        // No dialog here; each load's callback calls setRefreshing(false) when its result arrives.
        loadTreasureBoxes(false);
        loadAutoBoxes(false);
    }

    private void loadAutoBoxes(boolean isShowLoading) {
        // This load never opens the loading dialog itself; with isShowLoading true, its callback
        // dismisses the dialog opened by loadTreasureBoxes.
        TaskRequests.fetchTreasureBoxAuto(activity, autoBoxList -> onAutoBoxesLoaded(isShowLoading, autoBoxList));
    }

    private void loadTreasureBoxes(boolean isShowLoading) {
        if (isShowLoading) {
            showLoadingDialog(activity);
        }
        TaskRequests.fetchTreasureBoxList(activity, boxList -> onTreasureBoxesLoaded(isShowLoading, boxList));
    }

    private void initAdapters() {
        gridAdapter = new TreasureBoxGridAdapter(activity);
        // Four columns, matching the box sorts 1 to 4 that scrollToSort and the video count keys
        // handle.
        binding.progressRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.progressRecyclerView.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener(this::scrollToSort);

        treasureAdapter = new TreasureBoxAdapter(activity);
        binding.boxRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.boxRecyclerView.setAdapter(treasureAdapter);
        treasureAdapter.setListener(new TreasureBoxAdapter.TreasureBoxActionListener() {
            @Override
            public void onVideoAction(NewTreasureBoxEntity entity, int position) {
                // Only statuses 0 and 1 are acted on. A video-only box plays an ad while its local
                // count is below videoNum, and a game-only box opens the game dialog while games
                // remain. A box needing both does nothing here.
                if (entity == null) {
                    return;
                }
                if (entity.status != 0 && entity.status != 1) {
                    return;
                }

                currentEntity = entity;

                if (entity.videoNum > 0 && entity.gameNum == 0) {
                    // Example: with videoNum 3, a stored count of 2 plays an ad, while a stored
                    // count of 3 does nothing.
                    if (entity.videoNum > getVideoTimes(entity.sort)) {
                        // Only starts the ad; the count is incremented later, in the reward
                        // callback, using currentEntity.
                        AdManager.getInstance().showNewTreasureAd(activity);
                        if (entity.sort == 1) {
                            AnalyticsHelper.recordEvent(activity, "um_new_treasure_box_one_watch");
                        }
                    }
                } else if (entity.gameNum > 0 && entity.videoNum == 0) {
                    if (entity.gameNum > entity.gameNumDone) {
                        // Game progress comes from the server in gameNumDone, so the list is
                        // reloaded when the user comes back.
                        pendingRefresh = true;
                        showGameDialog();
                    }
                }
            }

            @Override
            public void onGameAction(NewTreasureBoxEntity entity, int position) {
                if (entity == null) {
                    return;
                }
                if (entity.status != 0 && entity.status != 1) {
                    return;
                }

                currentEntity = entity;

                // Unlike onVideoAction, this ignores videoNum, so it also serves boxes that need
                // both videos and games.
                if (entity.gameNum > entity.gameNumDone) {
                    pendingRefresh = true;
                    showGameDialog();
                }
            }

            @Override
            public void onReceiveAction(NewTreasureBoxEntity entity, int position) {
                if (entity == null) {
                    return;
                }
                currentEntity = entity;
                // Status 2 and status -1 each get their own toast and send no request.
                if (entity.status == 2) {
                    ToastUtil.shortShow(activity, "该宝箱奖励已领取，可到账户明细查看～");
                } else if (entity.status == -1) {
                    ToastUtil.shortShow(activity, "领取上一个宝箱奖励后才可开启哦～");
                } else {
                    // Example: gameNum 1, videoNum 2, gameNumDone 1 and 2 stored videos gives 3 >=
                    // 3, so the box is claimed; with only 1 stored video it gives 2 < 3, so a
                    // toast is shown instead.
                    if (entity.gameNumDone + getVideoTimes(entity.sort) >= (entity.gameNum + entity.videoNum)) {
                        claimTreasureBox(entity.sort);
                    } else {
                        ToastUtil.shortShow(activity, "完成以上要求后即可领取该奖励哦～");
                    }
                }
            }

            @Override
            public void onDetailAction(NewTreasureBoxEntity entity, int position) {
                if (entity == null) {
                    return;
                }
                if (entity.status == 0 || entity.status == 1) {
                    currentEntity = entity;
                    // Same video path as onVideoAction but without the gameNum checks, so it also
                    // plays ads for boxes that need both.
                    if (entity.videoNum > getVideoTimes(entity.sort)) {
                        AdManager.getInstance().showNewTreasureAd(activity);
                        if (entity.sort == 1) {
                            AnalyticsHelper.recordEvent(activity, "um_new_treasure_box_one_watch");
                        }
                    }
                }
            }
        });
    }

    private void initYlhAd() {
        // Fallback ad path, reached only from onFailed of the primary ad callback; its reward
        // arrives through onVideoRewardEvent.
        LogUtils.e("ad============ylh", "init");
        RewardVideoManager.getInstance().loadTreasureBoxAd();
        RewardVideoManager.getInstance().setTreasureCallback(this::onVideoRewardEvent);
    }

    private void onAutoBoxesLoaded(boolean showLoading, List<NewTreasureBoxAutoEntity> boxList) {
        // A null or empty result leaves the previous auto list and adapter in place; only the
        // loading indicator is stopped.
        if (boxList != null && boxList.size() > 0) {
            if (autoBoxes != null) {
                if (autoBoxes.size() > 0) {
                    autoBoxes.clear();
                }
                autoBoxes.addAll(boxList);
            }
            if (autoBoxes != null && autoBoxes.size() > 0) {
                // A new adapter and layout manager are built on every successful load, and
                // auto-scroll is restarted afterwards.
                autoAdapter = new AutoBoxAdapter(activity, autoBoxes);
                binding.autoRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                binding.autoRecyclerView.setAdapter(autoAdapter);
                binding.autoRecyclerView.start();

            }
        }

        if (showLoading) {
            dismissLoadingDialog();
        } else {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void onTreasureBoxesLoaded(boolean showLoading, List<NewTreasureBoxEntity> boxList) {
        // A null or empty result keeps the boxes already shown; otherwise the shared list is
        // refilled and both adapters are rebound to it.
        if (boxList != null && boxList.size() > 0) {
            if (treasureBoxes != null && treasureBoxes.size() > 0) {
                treasureBoxes.clear();
            }
            if (treasureBoxes != null) {
                treasureBoxes.addAll(boxList);
            }
            treasureAdapter.refreshItems(treasureBoxes);
            gridAdapter.setData(treasureBoxes);
        }
        // Closes whichever indicator the caller opened, even when no data arrived.
        if (showLoading) {
            dismissLoadingDialog();
        } else {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initListeners() {
        LogUtils.e("ad============csj", "init");
        // The load starts up front so the ad can be ready before a box is tapped.
        AdManager.getInstance().init();
        AdManager.getInstance().loadNewTreasureAd(activity);
        AdManager.getInstance().setNewBoxCallback(new AdManager.AdListener() {
            @Override
            public void onReward(String tag, boolean result, Object object) {
                // Only reward events with this tag count: the stored count for currentEntity.sort
                // goes up by one and both views are rebound from the shared list.
                if ("新人宝箱看视频签到回调".equals(tag)) {
                    if (currentEntity != null) {
                        int nTvDoneTimes = getVideoTimes(currentEntity.sort) + 1;
                        saveVideoTimes(currentEntity.sort, nTvDoneTimes);
                        treasureAdapter.refreshItems(treasureBoxes);
                        gridAdapter.setData(treasureBoxes);
                    }
                }
            }

            @Override
            public void onFailed() {
                // A failure switches to the fallback loader; the primary ad is not retried.
                LogUtils.e("ad============csj", "failed");
                initYlhAd();
            }
        });
    }

    private void onVideoRewardEvent(String tag, boolean result, Object object) {
        // Same counting as the primary callback, told apart only by its tag.
        if ("新人宝箱看视频签到回调之优量汇".equals(tag)) {
            if (currentEntity != null) {
                int nTvDoneTimes = getVideoTimes(currentEntity.sort) + 1;
                saveVideoTimes(currentEntity.sort, nTvDoneTimes);
                treasureAdapter.refreshItems(treasureBoxes);
                gridAdapter.setData(treasureBoxes);
            }
        }
    }

    private void scrollToSort(NewTreasureBoxEntity entity, int position) {
        // Targets are fractions of the scroll content height: sort 2 goes to one fifth and sort 3
        // to one half, so content 5000 px tall gives 1000 and 2500. Sorts 1 and 4 jump to the top
        // and bottom, and any other sort is ignored.
        if (entity == null) {
            return;
        }
        int sort = entity.sort;

        switch (sort) {
            case 1:
                binding.scrollView.fullScroll(View.FOCUS_UP);
                break;
            case 2:
                binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).getMeasuredHeight() / 5);
                break;
            case 3:
                binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).getMeasuredHeight() / 2);
                break;
            case 4:
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
                break;
            default:
                break;
        }
    }

    private void showGameDialog() {
        // The dialog is reused while non-null; the dismiss listener clears it, so the next call
        // builds a fresh one.
        if (gameDialog == null) {
            gameDialog = new TaskRewardDialog(activity, new SimpleActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Skips showing while the activity is finishing or the dialog is already visible.
        if (!activity.isFinishing() && !gameDialog.isShowing()) {
            gameDialog.show();
            gameDialog.showLoading();
        }
        // The dismiss listener is attached on every call, even when the dialog was not shown.
        gameDialog.setOnDismissListener(this::onGameDialogDismiss);
    }

    private void onGameDialogDismiss(DialogInterface dialog) {
        gameDialog = null;
    }

    // 每个宝箱已看视频的次数记录在本地
    private int getVideoTimes(int sort) {
        // Sorts outside 1 to 4 read as 0 and saveVideoTimes ignores them, so such boxes never gain
        // a video count. The counts live only on this device.
        int times = 0;
        switch (sort) {
            case 1:
                times = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_one", 0);
                break;
            case 2:
                times = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_two", 0);
                break;
            case 3:
                times = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_three", 0);
                break;
            case 4:
                times = PreferenceHelper.getInstance().getInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_four", 0);
                break;
            default:
                break;
        }
        return times;
    }

    private void saveVideoTimes(int sort, int times) {
        // Keys must match those in getVideoTimes; the ad reward callbacks are the only writers.
        switch (sort) {
            case 1:
                PreferenceHelper.getInstance().putInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_one", times);
                break;
            case 2:
                PreferenceHelper.getInstance().putInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_two", times);
                break;
            case 3:
                PreferenceHelper.getInstance().putInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_three", times);
                break;
            case 4:
                PreferenceHelper.getInstance().putInt(activity, "com.belnelin.ttqw.sp_new_treasure_box_video_times_four", times);
                break;
            default:
                break;
        }
    }

    private void claimTreasureBox(int sort) {
        // The loading dialog is dismissed in onRewardResult whatever the result.
        showLoadingDialog(activity);
        TaskRequests.receiveTreasureBox(activity, sort, this::onRewardResult);
    }

    private void onRewardResult(Object object) {
        // The callback delivers a boolean: true reloads the boxes and shows the reward dialog,
        // false does nothing visible, and null shows a failure toast.
        if (object != null) {
            boolean result = (boolean) object;
            if (result) {
                loadTreasureBoxes(true);

                showRewardDialog();
            }
        } else {
            ToastUtil.shortShow(activity, "领取失败～");
        }
        dismissLoadingDialog();
    }

    private void showRewardDialog() {
        if (rewardDialog == null) {
            rewardDialog = new RewardDialog(activity, new SimpleActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
        if (!activity.isFinishing() && !rewardDialog.isShowing()) {
            rewardDialog.show();
            if (currentEntity != null) {
                // currentEntity was set by onReceiveAction just before the claim, so this is
                // normally the claimed box's reward.
                rewardDialog.setReward(currentEntity.rewardReal);
            }
        }
        // Clearing the field on dismiss lets the next claim build a new dialog.
        rewardDialog.setOnDismissListener(this::onRewardDialogDismiss);
    }

    private void onRewardDialogDismiss(DialogInterface dialog) {
        rewardDialog = null;
    }

    private void restoreFloatPosition() {
        // Stored as "x|y" by saveFloatPosition, which setScreen registers so that drags are
        // persisted.
        String position = PreferenceHelper.getInstance().getString(activity, "sp_tab_treasure_cpl_game_position");
        binding.dragView.setScreen(this::saveFloatPosition);
        if (TextHelper.isNotNullOrZero(position)) {
            // The parts become left and top margins, so "820|1500" places the button 820 px from
            // the left and 1500 px from the top; a malformed value is caught and printed, leaving
            // the inflated layout unchanged.
            try {
                String[] split = position.split("\\|");
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(Integer.parseInt(split[0]), Integer.parseInt(split[1]), 0, 0);
                binding.dragView.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 默认停靠在屏幕右下角
            int width = ScreenUtil.getScreenWidth(activity);
            int height = ScreenUtil.getScreenHeight(activity);
            // Example: on a 1080x2340 screen with density 3, x = 1080 - 228 = 852 and y = 2340 -
            // 360 = 1980.
            int x = width - (int) (ScreenUtil.getDensity(activity) * 76);
            int y = height - ScreenUtil.dp2px(activity, 120);
            // The cast requires dragView's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) binding.dragView.getLayoutParams();
            ll.setMargins(x, y, 0, 0);
            binding.dragView.setLayoutParams(ll);
        }
    }

    private void saveFloatPosition(int screenX, int screenY) {
        // The format must match the split on "|" in restoreFloatPosition.
        String position = screenX + "|" + screenY;
        PreferenceHelper.getInstance().putString(activity, "sp_tab_treasure_cpl_game_position", position);
    }

    private void onFloatClick(View view) {
        TaskNavigatorImpl.getInstance().openCplGame(activity);
    }

    private void stopAnim() {
        // The null check and reset make repeated calls harmless.
        if (animUtils != null) {
            animUtils.stopAnim();
            animUtils = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs once after a game dialog was opened; the flag is cleared so later resumes do not
        // reload again.
        if (pendingRefresh) {
            loadTreasureBoxes(true);
            pendingRefresh = false;
        }
    }

}
