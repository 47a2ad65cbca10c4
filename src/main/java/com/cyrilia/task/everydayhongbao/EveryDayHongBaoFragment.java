/*
 * Drives the daily red-packet screen: each load fetches one EveryDayHongBaoEntity, binds its lists
 * and amounts, and picks which unlock, claim or open controls to show from currentStatus and the
 * newUser and badUser flags. Clicks either send a server action (unlock, claim, open, boost,
 * detail) or start a reward video; successful unlock, open and boost actions reload the screen.
 * Reward videos come from RewardAdManager, and each of its four error callbacks loads a
 * RewardVideoManager ad whose reward runs the same steps. Counts of watched videos persist in
 * PreferenceHelper between visits and are reset once the server accepts the matching action.
 * Guides over particular views appear only once the scroll view sits at the right offset, using
 * pending flags that the scroll-end listener consumes.
 */
package com.cyrilia.task.everydayhongbao;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.cyrilia.task.R;
import com.cyrilia.task.binding.EveryDayHongBaoLayoutBinding;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.callback.TuiListListener;
import com.cyrilia.task.entity.TaskTuiListEntity;
import com.cyrilia.task.everydayhongbao.adapter.EveryDayHongBaoConfigAdapter;
import com.cyrilia.task.everydayhongbao.adapter.EveryDayHongBaoGunAdapter;
import com.cyrilia.task.everydayhongbao.adapter.EveryDayHongBaoHengAdapter;
import com.cyrilia.task.everydayhongbao.ad.RewardAdManager;
import com.cyrilia.task.everydayhongbao.callback.CommenCSJToastListener;
import com.cyrilia.task.everydayhongbao.callback.EveryDayHongBaoListener;
import com.cyrilia.task.everydayhongbao.callback.ItemClickListener;
import com.cyrilia.task.everydayhongbao.dialog.ConfirmDialog;
import com.cyrilia.task.everydayhongbao.dialog.EveryDayDetailDialog;
import com.cyrilia.task.everydayhongbao.dialog.EveryDayHongBaoDialog;
import com.cyrilia.task.everydayhongbao.dialog.EveryDayHongBaoDoneDialog;
import com.cyrilia.task.everydayhongbao.dialog.EveryDayHongBaoLinquDialog;
import com.cyrilia.task.everydayhongbao.dialog.EveryDayTiShengDialog;
import com.cyrilia.task.everydayhongbao.entity.CommenCSJToastEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayDetailEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoConfigEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoFinishTaskEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoHengEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoLinquEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoTopEntity;
import com.cyrilia.task.everydayhongbao.entity.EveryDayTiShengEntity;
import com.cyrilia.task.everydayhongbao.entity.TaskFinishDataEntity;
import com.cyrilia.task.everydayhongbao.request.REverydayLingquRequest;
import com.cyrilia.task.everydayhongbao.request.REverydayOpenLockRequest;
import com.cyrilia.task.everydayhongbao.request.REverydayOpenTorromRequest;
import com.cyrilia.task.everydayhongbao.request.REverydayTaskTishengRequest;
import com.cyrilia.task.everydayhongbao.request.RGEveryDetailRequest;
import com.cyrilia.task.everydayhongbao.request.RGEveryGunRequest;
import com.cyrilia.task.everydayhongbao.result.EveryDayHongBaoGunResult;
import com.cyrilia.task.everydayhongbao.result.EveryDayHongLingquResult;
import com.cyrilia.task.everydayhongbao.result.EveryDayHongTiShengResult;
import com.cyrilia.task.everydayhongbao.result.EveryDetailResult;
import com.cyrilia.task.fragment.BaseTaskFragment;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxIsShowEntity;
import com.cyrilia.task.reward.RewardVideoManager;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.ScrollNestScrollView;
import com.cyrilia.task.widget.TaskGuideHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日红包
 **/
public class EveryDayHongBaoFragment extends BaseTaskFragment implements SwipeRefreshLayout.OnRefreshListener {
    private EveryDayHongBaoLayoutBinding binding;
    private EveryDayHongBaoHengAdapter topAdapter;//上面红包滚动
    private EveryDayHongBaoConfigAdapter configAdapter;
    private EveryDayHongBaoGunAdapter gunAdapter;//滚动
    /**
     * Backing lists for the adapters. initViews creates them, and bindHongBaoData clears and
     * refills them, so each adapter keeps receiving the same list objects.
     */
    private List<EveryDayHongBaoHengEntity> videoList;
    private List<EveryDayHongBaoConfigEntity> configList;
    /**
     * Red-packet summaries in server order. bindHongBaoData copies them only when there are at
     * least two and reads indexes 0 to 2.
     */
    public List<EveryDayHongBaoTopEntity> topList;

    /**
     * Last entry of configList whose type is 3, picked in bindHongBaoData. Its doneNum,
     * standardNum and doneStatus drive the share-video flow and the flag passed to the boost
     * dialog.
     */
    public EveryDayHongBaoConfigEntity shareConfig;
    private List<TaskTuiListEntity> taskList;//任务列表
    /**
     * Task card currently shown. showTask sets it and jumpToTask opens its jumpData.
     */
    private TaskTuiListEntity currentTuiTask;
    /**
     * Latest server snapshot, null until the first load returns. That is why the click handlers
     * return early when it is null.
     */
    private EveryDayHongBaoEntity hongBaoData;
    /**
     * Frame animation started for status 3 or 4. Each load stops and drops it before a new one may
     * start.
     */
    private AnimationDrawable animation;
    /**
     * Index into taskList of the shown task. onRefresh resets it to 0, nextTask wraps it, and
     * loadTaskList clamps it when a fresh list is shorter.
     */
    private int taskIndex;
    /**
     * lockScrollRange and taskScrollRange hold reHongbao2's window y, and gunScrollRange holds
     * llTask's window y, each captured once after the first layout in initViews. They stay 0 until
     * the posted runnables run. Comparing a view's current window y with these shows whether the
     * page is back at its starting offset.
     */
    private int lockScrollRange = 0;
    /**
     * Each pending flag asks onScrollEnd to show one guide after a programmatic scroll finishes.
     * The code that sets a flag also disables the scroll view until that scroll ends.
     */
    private boolean pendingUnlock;
    private int taskScrollRange = 0;
    private boolean pendingFinish;
    private int gunScrollRange = 0;

    /**
     * pendingTaskSwipe is set by the status 2 open click, pendingTaskNext by loadTaskList after
     * the packet is opened, and pendingOpen by scrollToY.
     */
    private boolean pendingTaskSwipe;
    private boolean pendingTaskNext;
    private boolean pendingOpen;
    /**
     * Each dialog field is non-null only while that dialog exists. Its dismiss listener clears the
     * field, so the next show builds a new dialog from current data.
     */
    private EveryDayHongBaoDialog hongBaoDialog;
    private EveryDayHongBaoDoneDialog guideDialog;
    private ConfirmDialog videoDialog;
    private EveryDayDetailDialog detailDialog;
    private EveryDayHongBaoLinquDialog linquDialog;
    private EveryDayTiShengDialog tishengDialog;
    /**
     * Set once the server opens the packet. bindHongBaoData then jumps the horizontal list to its
     * first item, and loadTaskList clears the flag while scrolling the page to the top for the
     * task guide.
     */
    private boolean scrollToTop;
    /**
     * Set by jumpToTask so that the reload on return keeps the shown task and taskIndex instead of
     * fetching the task list again. updateTaskState clears it after one skip.
     */
    private boolean skipTaskLoad;

    /**
     * False on the first resume because onViewCreated already loads. onStop sets it, so every
     * later resume reloads the packet data.
     */
    private boolean resumeRefresh;

    /**
     * INVISIBLE rather than GONE keeps the floating entry's layout space reserved. A null entity
     * counts as hidden.
     */
    private void updateTreasureBox(NewTreasureBoxIsShowEntity entity) {
        if (entity != null && entity.isShow) {
            binding.llXuanfu.setVisibility(View.VISIBLE);
        } else {
            binding.llXuanfu.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated from the activity's inflater with no parent, and its root
        // becomes the fragment's view.
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = EveryDayHongBaoLayoutBinding.inflate(LayoutInflater.from(this.activity));
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews creates the lists and adapters that the first load fills. The
        // reward listeners are registered before onRefresh, so they exist before any data or video
        // arrives.
        initImmersionBar();
        initViews();
        registerListeners();
        readyFlag = true;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always starts again from the first task card. The screen data and the
        // treasure-box state are then fetched side by side.
        taskIndex = 0;
        pendingRequests = 1;
        loadData(false);
        loadTreasureBox();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("每日红包onResume", "每日红包onResume调用");
        if (resumeRefresh) {
            loadData(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumeRefresh = true;
    }

    private void registerListeners() {
        // Ads are initialised and each reward video is preloaded before its listener is attached.
        // Every listener below checks the name it receives and ignores any other name.
        RewardAdManager.getInstance().initAds();
        RewardAdManager.getInstance().loadConfigVideo();
        RewardAdManager.getInstance().setBigRedPacketListener(new RewardAdManager.BigRedPacketListener() {
            private void handleBigRedPacketReward(String taskName) {
                // The name ending in 优量汇 comes from the fallback ad path wired up in
                // onBigRedPacketError; it runs the same steps as onReward.
                if (taskName.equals("上面的大红包领取优量汇")) {
                    int count = PreferenceHelper.getInstance().getInt(activity, "sp_key_everyday_hongbao_lingqu_hongbao", 0);
                    PreferenceHelper.getInstance().putInt(activity, "sp_key_everyday_hongbao_lingqu_hongbao", count + 1);
                    requestLingquReward();
                }
            }
            @Override
            public void onReward(String taskName) {
                // A reward for the top big packet adds one to the stored claim count and claims at
                // once. requestLingquReward resets the count to 0 on success, so a non-zero count
                // marks a watched video that has not been claimed yet.
                if (taskName.equals("上面的大红包领取")) {
                    int count = PreferenceHelper.getInstance().getInt(activity, "sp_key_everyday_hongbao_lingqu_hongbao", 0);
                    PreferenceHelper.getInstance().putInt(activity, "sp_key_everyday_hongbao_lingqu_hongbao", count + 1);
                    requestLingquReward();
                }
            }

            @Override
            public void onBigRedPacketError() {
                // When the big-packet video fails, a second ad is loaded. Its reward callback runs
                // handleBigRedPacketReward with the name it reports.
                RewardVideoManager.getInstance().loadLiquidRedPacketAd();
                RewardVideoManager.getInstance().setLiquidRewardCallback(taskName -> handleBigRedPacketReward(taskName));
            }
        });
        RewardAdManager.getInstance().loadOpenVideo();
        //任务看视频提升优量汇
        RewardAdManager.getInstance().setConfigListener(new RewardAdManager.ConfigListener() {
            private void handleConfigVideoReward(String taskType) {
                if (taskType.equals("每日红包配置看视频优量汇")) {
                    CommenCSJToastEntity toastConfig = getCommenToast();
                    if (toastConfig != null) {
                        if (toastConfig.needClick) {
                            if (toastConfig.isCSKLClick) {
                                requestTaskBoost(3, false);
                            } else {
                                ToastUtil.shortShow(activity, toastConfig.lastTips);
                            }
                        } else {
                            requestTaskBoost(3, false);
                        }
                    } else {
                        requestTaskBoost(3, false);
                    }
                }
            }

            @Override
            public void onReward(String taskType) {
                // A config video reward boosts with type 3. If a stored toast config needs a click
                // and isCSKLClick is false, only lastTips is shown and no boost is sent. A missing
                // config, or one with needClick false, always boosts.
                if (taskType.equals("每日红包配置看视频")) {
                    CommenCSJToastEntity toastConfig = getCommenToast();
                    if (toastConfig != null) {
                        if (toastConfig.needClick) {
                            if (toastConfig.isCSKLClick) {
                                requestTaskBoost(3, false);
                            } else {
                                ToastUtil.shortShow(activity, toastConfig.lastTips);
                            }
                        } else {
                            requestTaskBoost(3, false);
                        }
                    } else {
                        requestTaskBoost(3, false);
                    }
                }
            }

            @Override
            public void onConfigError() {
                // Same second-ad path as the big packet. Its reward goes through
                // handleConfigVideoReward, which applies the same toast-config rules.
                RewardVideoManager.getInstance().loadDailyRedPacketAd();
                RewardVideoManager.getInstance().setDailyCallback(taskType -> handleConfigVideoReward(taskType));
            }
        });
        RewardAdManager.getInstance().loadSmallRedPacketVideo();
        RewardAdManager.getInstance().setOpenVideoListener(new RewardAdManager.OpenVideoListener() {
            private void handleOpenVideoReward(String taskType) {
                if ("每日红包开启视频红包优量汇".equals(taskType)) {
                    PreferenceHelper.getInstance().putInt(activity, "sp_key_everyday_hongbao_open_lock_hongbao", PreferenceHelper.getInstance().getInt(activity, "sp_key_everyday_hongbao_open_lock_hongbao", 0) + 1);
                    updateOpenLockState(true);
                }
            }
            @Override
            public void onReward(String taskType) {
                // Each unlock video adds one to the stored unlock count. updateOpenLockState(true)
                // then refreshes the counter and sends the unlock once the count reaches
                // watchVideoCount; for example, 2 stored with 3 needed becomes 3 and unlocks.
                if ("每日红包开启视频红包".equals(taskType)) {
                    PreferenceHelper.getInstance().putInt(activity, "sp_key_everyday_hongbao_open_lock_hongbao", PreferenceHelper.getInstance().getInt(activity, "sp_key_everyday_hongbao_open_lock_hongbao", 0) + 1);
                    updateOpenLockState(true);
                }
            }

            @Override
            public void onOpenVideoError() {
                RewardVideoManager.getInstance().loadUnlockAd();
                RewardVideoManager.getInstance().setUnlockCallback(taskType -> handleOpenVideoReward(taskType));
            }
        });
        // Tapping the video area plays the unlock video directly, the same video the unlock
        // guide's step plays.
        binding.reVideoClick.setOnClickListener(this::onCashClick);
        RewardAdManager.getInstance().loadBigRedPacketVideo();
        RewardAdManager.getInstance().setSmallRedPacketListener(new RewardAdManager.SmallRedPacketListener() {
            private void handleSmallRedPacketReward(String taskType) {
                if (taskType.equals("每日红包点击小红包看视频优量汇")) {
                    CommenCSJToastEntity toastConfig = getCommenToast();
                    if (toastConfig != null) {
                        if (toastConfig.needClick) {
                            if (toastConfig.isCSKLClick) {
                                requestTaskBoost(1, false);
                            } else {
                                ToastUtil.shortShow(activity, toastConfig.lastTips);
                            }
                        } else {
                            requestTaskBoost(1, false);
                        }
                    } else {
                        requestTaskBoost(1, false);
                    }
                }
            }

            @Override
            public void onReward(String taskType) {
                // Small-packet rewards boost with type 1 and follow the same toast-config rules as
                // the config video.
                if (taskType.equals("每日红包点击小红包看视频")) {
                    CommenCSJToastEntity toastConfig = getCommenToast();
                    if (toastConfig != null) {
                        if (toastConfig.needClick) {
                            if (toastConfig.isCSKLClick) {
                                requestTaskBoost(1, false);
                            } else {
                                ToastUtil.shortShow(activity, toastConfig.lastTips);
                            }
                        } else {
                            requestTaskBoost(1, false);
                        }
                    } else {
                        requestTaskBoost(1, false);
                    }
                }
            }

            @Override
            public void onSmallRedPacketError() {
                RewardVideoManager.getInstance().loadSmallRedPacketAd();
                RewardVideoManager.getInstance().setSmallRewardCallback(taskType -> handleSmallRedPacketReward(taskType));
            }
        });
        binding.llMoreHongbao.setOnClickListener(this::onRedPacketClick);
        binding.imgLingqu.setOnClickListener(this::onOpenClick);
        binding.imgLingquAnim.setOnClickListener(this::onLingquClick);
        binding.tvMingxi.setOnClickListener(this::onDetailClick);
        binding.llHuanyihuan.setOnClickListener(this::onNextTaskClick);
        binding.llHuanyihuan1.setOnClickListener(this::onNextTaskClickAlt);
        binding.llTaskGo.setOnClickListener(this::onUpTaskClick);
        binding.llTaskGo1.setOnClickListener(this::onUpTaskClickAlt);
        binding.scrollView.setOnScrollStatusListener(new ScrollNestScrollView.OnScrollStatusListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrollEnd() {
                // Each programmatic scroll disables the scroll view; re-enabling it here gives
                // control back to the user.
                binding.scrollView.setEnabled(true);
                // Only the first set flag in this chain is handled. Its flag is cleared before the
                // guide shows, so the next scroll end cannot trigger it again.
                if (pendingUnlock) {
                    pendingUnlock = false;
                    showUnlockGuide();
                } else if (pendingFinish) {
                    pendingFinish = false;
                    showFinishGuide();
                } else if (pendingTaskSwipe) {
                    pendingTaskSwipe = false;
                    showBadUserGuide();
                } else if (pendingTaskNext) {
                    pendingTaskNext = false;
                    showTaskGuide();
                } else if (pendingOpen) {
                    pendingOpen = false;
                    showHalfGuide();
                }
            }
        });
    }

    private void onCashClick(View v) {
        RewardAdManager.getInstance().showOpenVideo(this.activity);
    }

    private void onRedPacketClick(View v) {
        TaskNavigatorImpl.getInstance().openXianwanAd(this.activity);
    }

    /**
     * Reacts by status. Status 0 only shows a toast, -1 and 1 unlock or guide toward unlocking,
     * and 2 scrolls to the task area and shows the task guide. Any other status does nothing.
     */
    private void onOpenClick(View v) {
        if (hongBaoData == null) return;
        int status = hongBaoData.currentStatus;
        if (status == 0) {
            ToastUtil.shortShow(activity, "这红包要明日才能领呢，可以先去提升它的金额哦!!");
        } else if (status == -1 || status == 1) {
            if (hongBaoData.newUser) {
                // New users unlock directly once enough videos are counted. Otherwise the unlock
                // guide needs reHongbao2 at its first-layout position, so the page scrolls to the
                // top first and onScrollEnd shows the guide.
                int count = PreferenceHelper.getInstance().getInt(activity, "sp_key_everyday_hongbao_open_lock_hongbao", 0);
                if (count >= hongBaoData.watchVideoCount) {
                    requestOpenLock();
                } else {
                    int[] locations = TaskGuideHelper.getInstance().getLocationInWindow(binding.reHongbao2);
                    if (lockScrollRange != locations[1]) {
                        binding.scrollView.fling(0);
                        binding.scrollView.smoothScrollTo(0, 0);
                        pendingUnlock = true;
                        binding.scrollView.setEnabled(false);
                    } else {
                        showUnlockGuide();
                    }
                }
            } else {
                // Bad users unlock by finishing the ad task. A finished upTaskEx.ex sends the
                // unlock request; otherwise the finish guide is shown, after scrolling to the top
                // when the page has moved.
                if (hongBaoData.badUser) {
                    if (hongBaoData.upTaskEx != null && hongBaoData.upTaskEx.ex != null) {
                        requestOpenLock();
                    } else {
                        int[] locations = TaskGuideHelper.getInstance().getLocationInWindow(binding.reHongbao2);
                        if (lockScrollRange != locations[1]) {
                            binding.scrollView.fling(0);
                            binding.scrollView.smoothScrollTo(0, 0);
                            pendingFinish = true;
                            binding.scrollView.setEnabled(false);
                        } else {
                            showFinishGuide();
                        }
                    }
                } else {
                    // Regular users follow the same unlock-guide path as new users who have not
                    // watched enough videos.
                    int[] locations = TaskGuideHelper.getInstance().getLocationInWindow(binding.reHongbao2);
                    if (lockScrollRange != locations[1]) {
                        binding.scrollView.fling(0);
                        binding.scrollView.smoothScrollTo(0, 0);
                        pendingUnlock = true;
                        binding.scrollView.setEnabled(false);
                    } else {
                        showUnlockGuide();
                    }
                }
            }
        } else if (status == 2) {
            int[] locations = TaskGuideHelper.getInstance().getLocationInWindow(binding.reHongbao2);
            // At the top, the page scrolls down by reHongbao2's window y, moving it up by that
            // amount, and the guide waits for the scroll end. Otherwise taskScrollRange minus
            // scrollY is compared with the current window y. A match shows the guide at once, and
            // anything else scrolls again.
            if (binding.scrollView.getScrollY() == 0) {
                binding.scrollView.fling(locations[1]);
                binding.scrollView.smoothScrollBy(0, locations[1]);
                pendingTaskSwipe = true;
                binding.scrollView.setEnabled(false);
            } else {
                int offset = taskScrollRange - binding.scrollView.getScrollY();
                if (offset == locations[1]) {
                    showBadUserGuide();
                } else {
                    binding.scrollView.fling(locations[1]);
                    binding.scrollView.smoothScrollBy(0, locations[1]);
                    pendingTaskSwipe = true;
                    binding.scrollView.setEnabled(false);
                }
            }
        }

    }

    /**
     * Status 3 claims only when at least one claim video is counted. With a count of 0, new users
     * get the guide dialog, which plays the big-packet video, and others get the task dialog.
     * Status 4 opens the packet with no video.
     */
    private void onLingquClick(View v) {//领取
        if (hongBaoData == null) return;
        if (hongBaoData.currentStatus == 3) {
            if (hongBaoData.newUser) {
                int count = PreferenceHelper.getInstance().getInt(activity, "sp_key_everyday_hongbao_lingqu_hongbao", 0);
                if (count >= 1) {
                    requestLingquReward();
                } else {
                    showGuideDialog();
                }
            } else {
                int count = PreferenceHelper.getInstance().getInt(activity, "sp_key_everyday_hongbao_lingqu_hongbao", 0);
                if (count >= 1) {
                    requestLingquReward();
                } else {
                    showTaskDialog();
                }
            }
        } else if (hongBaoData.currentStatus == 4) {
            requestOpenHongBao();
        }
    }

    private void onDetailClick(View v) {
        requestDetail();
    }

    private void onNextTaskClick(View v) {
        nextTask();
    }

    private void onNextTaskClickAlt(View v) {
        nextTask();
    }

    /**
     * doneStatus 1 sends a boost with the task's own type, 2 does nothing, and any other value
     * opens the current recommended task.
     */
    private void onUpTaskClick(View v) {
        if (hongBaoData == null) return;
        EveryDayHongBaoFinishTaskEntity taskInfo = hongBaoData.upTaskEx;
        if (taskInfo == null) return;
        if (taskInfo.doneStatus == 1) {
            requestTaskBoost(taskInfo.type, false);
        } else if (taskInfo.doneStatus != 2) {
            jumpToTask();
        }
    }

    /**
     * Same rules as onUpTaskClick, for the second copy of the task card.
     */
    private void onUpTaskClickAlt(View v) {
        if (hongBaoData == null) return;
        EveryDayHongBaoFinishTaskEntity taskInfo = hongBaoData.upTaskEx;
        if (taskInfo == null) return;

        if (taskInfo.doneStatus == 1) {
            requestTaskBoost(taskInfo.type, false);
        } else if (taskInfo.doneStatus != 2) {
            jumpToTask();
        }
    }

    /**
     * Scrolls by y minus 50dp so the target ends about 50dp below the window top. For example, y
     * 1200px at density 3 scrolls by 1050px. onScrollEnd then shows the half guide.
     */
    private void scrollToY(int y) {
        binding.scrollView.fling(y - ScreenUtil.dpToPx(activity, 50));
        binding.scrollView.smoothScrollBy(0, y - ScreenUtil.dpToPx(activity, 50));
        pendingOpen = true;
        binding.scrollView.setEnabled(false);
    }

    @SuppressLint("SetTextI18n")
    private void bindHongBaoData() {
        // The horizontal packet list is replaced only when the server sends a non-empty list, so
        // an empty response keeps the old items.
        if (this.hongBaoData.upTaskVideo != null) {
            List<EveryDayHongBaoHengEntity> videos = this.hongBaoData.upTaskVideo.upTaskVideoList;
            if (videos != null && videos.size() > 0) {
                this.videoList.clear();
                this.videoList.addAll(hongBaoData.upTaskVideo.upTaskVideoList);
                topAdapter.refreshItems(videoList);
                if (this.hongBaoData.upTaskVideo.currentUpTasks != null) {
                    // After the packet is opened, the list jumps to its first item. Otherwise it
                    // scrolls the current packet to the start only when videoId exceeds 4: videoId
                    // 6 puts position 5 at offset 0, while ids up to 4 leave the scroll unchanged.
                    if (this.scrollToTop) {
                        LinearLayoutManager manager = (LinearLayoutManager) binding.rvHongbao.getLayoutManager();
                        if (manager != null) manager.scrollToPositionWithOffset(0, 0);
                    } else {
                        if (this.hongBaoData.upTaskVideo.currentUpTasks.videoId > 4) {
                            int position = this.hongBaoData.upTaskVideo.currentUpTasks.videoId;
                            LogUtils.e("打印当前红包位置", "---" + hongBaoData.upTaskVideo.currentUpTasks.videoId);
                            position--;
                            LinearLayoutManager manager = (LinearLayoutManager) binding.rvHongbao.getLayoutManager();
                            if (manager != null) manager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                }
            }
        }
        if (this.hongBaoData.upTaskMore != null) {
            List<EveryDayHongBaoConfigEntity> configs = this.hongBaoData.upTaskMore.upTaskMoreList;
            if (configs != null && configs.size() > 0) {
                this.configList.clear();
                this.configList.addAll(hongBaoData.upTaskMore.upTaskMoreList);

                // Every odd index gets viewType 1 (indexes 1, 3, 5 and so on), so the adapter
                // alternates layouts. Later type 3 matches overwrite earlier ones, so shareConfig
                // ends as the last one.
                for (int i = 0; i < this.configList.size(); i++) {
                    if (this.configList.get(i).type == 3) {
                        this.shareConfig = this.configList.get(i);
                    }
                    if (i % 2 != 0) {
                        this.configList.get(i).viewType = 1;
                    }
                }
                configAdapter.refreshItems(this.configList);
            }
        }
        // Needs two or more entries. With three or more, entries 0, 1 and 2 fill the first, middle
        // and last slots. With exactly two, the first slot is hidden and entries 0 and 1 move into
        // the middle and last slots. The middle slot always shows receive, original and up
        // amounts.
        if (this.hongBaoData.redPackageVOS != null && this.hongBaoData.redPackageVOS.size() > 1) {
            this.topList.clear();
            this.topList.addAll(hongBaoData.redPackageVOS);
            if (this.topList.size() > 2) {
                binding.reHongbao1.setVisibility(View.VISIBLE);
                // Tips replace the text only when present, so an empty tip keeps the text from the
                // layout or from an earlier bind.
                if (TextHelper.isNotNullOrZero(this.topList.get(0).tips))
                    binding.tvOneNum.setText(this.topList.get(0).tips);
                binding.tvOnePrize.setText(String.format("¥%s", TextHelper.formatDecimal(this.topList.get(0).receiveMoney, 2)));
                if (TextHelper.isNotNullOrZero(this.topList.get(1).tips))
                    binding.tvTwoStatus.setText(this.topList.get(1).tips);
                binding.tvTwoPrize.setText(String.format("¥%s", TextHelper.formatDecimal(this.topList.get(1).receiveMoney, 2)));
                binding.tvTwoYuanPrize.setText(String.format("原%s元", this.topList.get(1).initialMoney));
                binding.tvTaskNum.setText(TextHelper.formatDecimal(this.topList.get(1).upMoney, 2));
                if (TextHelper.isNotNullOrZero(this.topList.get(2).tips))
                    binding.tvThreeStatus.setText(this.topList.get(2).tips);
            } else {
                binding.reHongbao1.setVisibility(View.INVISIBLE);
                if (TextHelper.isNotNullOrZero(this.topList.get(0).tips))
                    binding.tvTwoStatus.setText(this.topList.get(0).tips);
                binding.tvTwoPrize.setText(String.format("¥%s", TextHelper.formatDecimal(this.topList.get(0).receiveMoney, 2)));
                binding.tvTwoYuanPrize.setText(String.format("原%s元", this.topList.get(0).initialMoney));
                binding.tvTaskNum.setText(TextHelper.formatDecimal(this.topList.get(0).upMoney, 2) + "");
                if (TextHelper.isNotNullOrZero(this.topList.get(1).tips))
                    binding.tvThreeStatus.setText(this.topList.get(1).tips);
            }
        }
        if (TextHelper.isNotNullOrZero(this.hongBaoData.faceUrl)) {
            ImageShowder.show(binding.imgUser, Uri.parse(this.hongBaoData.faceUrl));
        }
        // The total is formatted to two decimals, while the task boost amount below uses one
        // decimal.
        binding.tvDayNum.setText("已领" + this.hongBaoData.redCount + "天红包");
        binding.tvZongPrize.setText("总额" + TextHelper.formatDecimal(this.hongBaoData.redSumMoney, 2) + "元");
        binding.tvTaskTisheng.setText(TextHelper.formatDecimal(hongBaoData.upTaskEx.upMoney, 1));
        // The fraBg layer is hidden only for new users.
        if (this.hongBaoData.newUser) {
            binding.fraBg.setVisibility(View.GONE);
        } else {
            binding.fraBg.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("DefaultLocale")
    private void updateTaskState() {
        // With no finished ad task (ex is null), the card switches to its to-do look and the task
        // list is fetched, unless skipTaskLoad asks to keep the current card once.
        if (this.hongBaoData == null
                || this.hongBaoData.upTaskEx == null
                || this.hongBaoData.upTaskEx.ex == null
        ) {
            binding.tvTaskTishengDes.setText("提升 ");
            binding.tvTaskFinishPrize.setVisibility(View.GONE);
            binding.ll3.setVisibility(View.VISIBLE);
            binding.tvTaskFinishPrizeCenter.setVisibility(View.GONE);
            binding.tvTaskPrize.setVisibility(View.VISIBLE);
            binding.tvTaskPrize1.setVisibility(View.VISIBLE);
            binding.llHuanyihuan.setVisibility(View.VISIBLE);
            binding.llHuanyihuan1.setVisibility(View.VISIBLE);
            binding.llChaiTop.setVisibility(View.VISIBLE);
            binding.tvTaskStatus.setText("次");
            binding.tvGo.setSelected(false);
            binding.tvGo1.setSelected(false);
            binding.tvGo.setText("去完成");
            binding.tvGo1.setText("去完成");
            if (!this.skipTaskLoad) {
                loadTaskList();
            } else {
                this.skipTaskLoad = false;
            }
        } else {
            // The task-finish event is recorded only outside the unlock statuses -1 and 1.
            if (this.hongBaoData.currentStatus != -1 && this.hongBaoData.currentStatus != 1) {
                AnalyticsHelper.recordEventOncePerDay(this.activity, "um_everyday_hongbao_task_finish");
            }
            binding.tvTaskTishengDes.setText("已增加 ");
            binding.tvTaskFinishPrize.setVisibility(View.VISIBLE);
            binding.ll3.setVisibility(View.GONE);
            // The credited reward is reward plus newReward from ex. The same text goes to both the
            // side and the centre label.
            binding.tvTaskFinishPrize.setText(String.format("任务奖励%s金币已入账", TextHelper.formatFloatWithCommas(this.hongBaoData.upTaskEx.ex.reward + this.hongBaoData.upTaskEx.ex.newReward)));
            binding.tvTaskFinishPrizeCenter.setVisibility(View.VISIBLE);
            binding.tvTaskFinishPrizeCenter.setText(String.format("任务奖励%s金币已入账", TextHelper.formatFloatWithCommas(this.hongBaoData.upTaskEx.ex.reward + this.hongBaoData.upTaskEx.ex.newReward)));
            binding.tvTaskPrize.setVisibility(View.GONE);
            binding.tvTaskPrize1.setVisibility(View.GONE);
            binding.llCard.setVisibility(View.GONE);
            binding.llCard1.setVisibility(View.GONE);
            binding.llHuanyihuan.setVisibility(View.INVISIBLE);
            binding.llHuanyihuan1.setVisibility(View.INVISIBLE);
            binding.llChaiTop.setVisibility(View.GONE);
            binding.tvTaskStatus.setText("已完成");
            binding.tvGo.setSelected(true);
            binding.tvGo1.setSelected(true);
            binding.tvGo.setText("已完成");
            binding.tvGo1.setText("已完成");

            // With the task finished, the card shows ex's logo, title and step name instead of the
            // recommended task. Each value is written only when present.
            TaskFinishDataEntity taskEx = this.hongBaoData.upTaskEx.ex;
            if (TextHelper.isNotNullOrZero(taskEx.logo)) {
                ImageShowder.show(binding.imgTaskIcon, Uri.parse(taskEx.logo));
                ImageShowder.show(binding.imgTaskIcon1, Uri.parse(taskEx.logo));
            }
            if (TextHelper.isNotNullOrZero(taskEx.title)) {
                binding.tvTaskTitle.setText(taskEx.title);
                binding.tvTaskTitle1.setText(taskEx.title);
            }
            if (TextHelper.isNotNullOrZero(taskEx.adStepName)) {
                binding.tvTaskDes.setText(taskEx.adStepName);
                binding.tvTaskDes1.setText(taskEx.adStepName);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private void updateOpenLockState(boolean check) {
        // Shows unlock progress from the stored count, e.g. "1/3" after one of three videos.
        // Statuses other than -1 and 1 show it as finished. With check true (after a reward), the
        // unlock is sent once the count reaches the target. With check false (on load), only the
        // text changes, so loading never sends an unlock.
        binding.tvLookVideo.setText(String.format("去看%d个视频 解锁今日红包", this.hongBaoData.watchVideoCount));
        if (this.hongBaoData.currentStatus == -1
                || this.hongBaoData.currentStatus == 1
        ) {
            int openCount = PreferenceHelper.getInstance().getInt(activity, "sp_key_everyday_hongbao_open_lock_hongbao", 0);
            if (openCount >= this.hongBaoData.watchVideoCount) {
                binding.tvVideoNum.setVisibility(View.GONE);
                binding.tvVideoStatus.setText("已完成");
                if (check) {
                    requestOpenLock();
                }
            } else {
                binding.tvVideoNum.setVisibility(View.VISIBLE);
                binding.tvVideoNum.setText(String.format("%d/%d", PreferenceHelper.getInstance().getInt(activity, "sp_key_everyday_hongbao_open_lock_hongbao", 0), this.hongBaoData.watchVideoCount));
                binding.tvVideoStatus.setText("次");
            }
        } else {
            binding.tvVideoNum.setVisibility(View.GONE);
            binding.tvVideoStatus.setText("已完成");
        }
    }

    private void requestTaskReward(int index) {
        // Passes index plus one, so doneNum 0 asks for the first video. The fetched toast config
        // is handed to the config video, whose reward boosts with type 3.
        TaskHelper.getInstance().fetchRedPacketToast(this.activity, 3, index + 1, new CommenCSJToastListener() {
            @Override
            public void onResult(CommenCSJToastEntity toastConfig, boolean isToday) {
                RewardAdManager.getInstance().showConfigVideo(activity, toastConfig);
            }
        });
    }

    private void showLinquDialog(EveryDayHongBaoLinquEntity data) {
        // Cancel opens the packet. A dialog that is still open keeps the data it was built with;
        // new data takes effect only after dismiss clears the field.
        if (this.linquDialog == null) {
            this.linquDialog = new EveryDayHongBaoLinquDialog(this.activity, data, new SimpleActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {
                    requestOpenHongBao();
                }
            });
        }
        if (!this.activity.isFinishing() && !this.linquDialog.isShowing())
            this.linquDialog.show();
        this.linquDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                linquDialog = null;
            }
        });
    }

    private void showDetailDialog(EveryDayDetailEntity data) {
        if (this.detailDialog == null) {
            // Built without an action listener. The detail data is used only when the dialog is
            // first built.
            this.detailDialog = new EveryDayDetailDialog(this.activity, data, null);
        }
        if (!this.activity.isFinishing() && !this.detailDialog.isShowing())
            this.detailDialog.show();
        this.detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                detailDialog = null;
            }
        });
    }

    private void showTishengDialog(EveryDayTiShengEntity data, boolean showVideoGuide, boolean isShareVideo) {
        if (this.tishengDialog == null) {
            // Cancel plays the next share video using shareConfig.doneNum. showVideoGuide is
            // passed through to the dialog unchanged.
            this.tishengDialog = new EveryDayTiShengDialog(this.activity, this.hongBaoData, showVideoGuide, data, new SimpleActionListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {
                    if (shareConfig != null) {
                        requestTaskReward(shareConfig.doneNum);
                    }
                }
            });
        }
        if (!this.activity.isFinishing() && !this.tishengDialog.isShowing())
            this.tishengDialog.show();
        this.tishengDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tishengDialog = null;
            }
        });
    }

    private void requestVideoReward(int index) {
        // Unlike requestTaskReward, the index is passed unchanged. The small-packet video's reward
        // boosts with type 1.
        TaskHelper.getInstance().fetchRedPacketToast(this.activity, 1, index, new CommenCSJToastListener() {
            @Override
            public void onResult(CommenCSJToastEntity toastConfig, boolean isToday) {
                RewardAdManager.getInstance().showSmallRedPacketVideo(activity, toastConfig);
            }
        });
    }

    private void requestLingquReward() {
        // On success, the stored claim count resets to 0, so the next claim needs another video,
        // and the claim dialog opens when data is returned. A failed result shows the server
        // message. The loading indicator is dismissed in onRequestFinish whatever the outcome.
        showLoading(activity);
        AsyncHttpHelper.executeRequest(new REverydayLingquRequest(), new JsonResponseHandler(activity, EveryDayHongLingquResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                EveryDayHongLingquResult res = (EveryDayHongLingquResult) result;
                if (res != null) {
                    if (res.success) {
                        if (hongBaoData != null && hongBaoData.newUser) {
                            AnalyticsHelper.recordEventOncePerDay(activity, "um_everyday_hongbao_lingqu_newuser");
                        }
                        PreferenceHelper.getInstance().putInt(activity, "sp_key_everyday_hongbao_lingqu_hongbao", 0);
                        if (res.data != null) {
                            showLinquDialog(res.data);
                        }
                    } else {
                        ToastUtil.shortShow(activity, res.msg);
                    }
                }
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                dismissLoading();
            }
        });
    }

    private void requestOpenHongBao() {
        // No loading is shown for this request itself. On success, scrollToTop is set and
        // loadData(true) reloads with loading shown.
        AsyncHttpHelper.executeRequest(new REverydayOpenTorromRequest(), new JsonResponseHandler(activity, BaseResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                BaseResult res = (BaseResult) result;
                if (res != null) {
                    if (res.success) {
                        scrollToTop = true;
                        loadData(true);
                    } else {
                        ToastUtil.shortShow(activity, res.msg);
                    }
                }
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
            }
        });
    }

    private void watchShareVideo() {
        // A share video is offered while the config is not complete (doneStatus other than 2).
        // Otherwise a toast says no video is available.
        if (this.shareConfig != null && this.shareConfig.doneStatus != 2) {
            requestTaskReward(this.shareConfig.doneNum);
        } else {
            ToastUtil.shortShow(this.activity, "暂时没有可观看的视频啦，晚点再看下哦～");
        }
    }

    private void loadData(boolean isOpenHongbao) {
        if (isOpenHongbao) {
            showLoading(this.activity);
        }
        // Each load also refetches the scrolling feed through requestGun, in parallel with this
        // request. The callback order matters: bindHongBaoData reads scrollToTop before
        // updateTaskState's loadTaskList can clear it.
        TaskHelper.getInstance().fetchEverydayRedPacket(this.activity, new EveryDayHongBaoListener() {
            @Override
            public void onResult(EveryDayHongBaoEntity data, Object extra) {
                if (data != null) {
                    hongBaoData = data;
                    bindHongBaoData();
                    updateOpenLockState(false);
                    updateTaskState();
                    // Stops the previous frame animation before a status may start a new one.
                    // Statuses without an animation therefore do not leave the old one running.
                    if (animation != null) {
                        animation.stop();
                        animation = null;
                    }
                    // Default header text and a hidden claim bar. The status branches below
                    // override them where needed.
                    binding.tvDayStatus.setText("拆下方红包 提升今日红包金额");
                    binding.llLingqu.setVisibility(View.GONE);
                    // Unlock stage: new and regular users see the video panel reVideo, and bad
                    // users see the ad task panel llAdTask. Each group's event is recorded once
                    // per day.
                    if (hongBaoData.currentStatus == -1
                            || hongBaoData.currentStatus == 1
                    ) {
                        if (hongBaoData.newUser) {
                            AnalyticsHelper.recordEventOncePerDay(activity, "um_everyday_hongbao_jiesuo_viedeo_noopen_newuser");
                            binding.reVideo.setVisibility(View.VISIBLE);
                            binding.llAdTask.setVisibility(View.GONE);
                            binding.reHongbao3.setVisibility(View.GONE);
                        } else {
                            if (hongBaoData.badUser) {
                                AnalyticsHelper.recordEventOncePerDay(activity, "um_everyday_hongbao_jiesuo_task");
                                binding.reVideo.setVisibility(View.GONE);
                                binding.llAdTask.setVisibility(View.VISIBLE);
                                binding.reHongbao3.setVisibility(View.GONE);
                            } else {
                                AnalyticsHelper.recordEventOncePerDay(activity, "um_everyday_hongbao_jiesuo_viedeo_noopen_olduser");
                                binding.reVideo.setVisibility(View.VISIBLE);
                                binding.llAdTask.setVisibility(View.GONE);
                                binding.reHongbao3.setVisibility(View.GONE);
                            }
                        }
                        binding.imgLingqu.setEnabled(true);
                        binding.imgLingqu.setImageResource(R.mipmap.btn_everyday_jiesuo);
                        binding.imgLingqu.setVisibility(View.VISIBLE);
                        binding.imgLingquAnim.setVisibility(View.GONE);

                    } else if (hongBaoData.currentStatus == 0) {
                        //等待明天
                        AnalyticsHelper.recordEventOncePerDay(activity, "um_everyday_hongbao_tishen_tomorrow");
                        // Status 0: reHongbao3 is shown and the header text switches from today's
                        // amount to tomorrow's.
                        binding.imgLingqu.setImageResource(R.mipmap.btn_everyday_tisheng);
                        binding.reVideo.setVisibility(View.GONE);
                        binding.llAdTask.setVisibility(View.GONE);
                        binding.reHongbao3.setVisibility(View.VISIBLE);
                        binding.imgLingqu.setEnabled(true);
                        binding.imgLingqu.setVisibility(View.VISIBLE);
                        binding.imgLingquAnim.setVisibility(View.GONE);
                        binding.tvDayStatus.setText("拆下方红包 提升明日红包金额");
                    } else if (hongBaoData.currentStatus == 2) {
                        // Statuses 2 and 3 keep the video panel for new users and show reHongbao3
                        // for everyone else.
                        if (hongBaoData.newUser) {
                            binding.reVideo.setVisibility(View.VISIBLE);
                            binding.llAdTask.setVisibility(View.GONE);
                            binding.reHongbao3.setVisibility(View.GONE);
                        } else {
                            binding.reVideo.setVisibility(View.GONE);
                            binding.llAdTask.setVisibility(View.GONE);
                            binding.reHongbao3.setVisibility(View.VISIBLE);
                        }
                        binding.imgLingqu.setEnabled(true);
                        binding.imgLingqu.setImageResource(R.mipmap.btn_everyday_liji_one);
                        binding.imgLingqu.setVisibility(View.VISIBLE);
                        binding.imgLingquAnim.setVisibility(View.GONE);
                    } else if (hongBaoData.currentStatus == 3) {
                        if (hongBaoData.newUser) {
                            binding.reVideo.setVisibility(View.VISIBLE);
                            binding.llAdTask.setVisibility(View.GONE);
                            binding.reHongbao3.setVisibility(View.GONE);
                        } else {
                            binding.reVideo.setVisibility(View.GONE);
                            binding.llAdTask.setVisibility(View.GONE);
                            binding.reHongbao3.setVisibility(View.VISIBLE);
                        }
                        binding.imgLingqu.setVisibility(View.GONE);
                        binding.imgLingquAnim.setVisibility(View.VISIBLE);
                        binding.imgLingquAnim.setEnabled(true);
                        // Status 3 swaps the button for imgLingquAnim running the claim animation.
                        // The cast requires the drawable to be an animation-list.
                        binding.imgLingquAnim.setImageResource(R.drawable.every_day_lingqu_anim);
                        animation = (AnimationDrawable) binding.imgLingquAnim.getDrawable();
                        animation.start();
                    } else if (hongBaoData.currentStatus == 4) {
                        binding.reVideo.setVisibility(View.GONE);
                        binding.llAdTask.setVisibility(View.GONE);
                        binding.reHongbao3.setVisibility(View.GONE);
                        // Status 4 shows the claim bar and the open animation, so a tap on
                        // imgLingquAnim opens the packet.
                        binding.llLingqu.setVisibility(View.VISIBLE);
                        binding.imgLingqu.setVisibility(View.GONE);
                        binding.imgLingquAnim.setVisibility(View.VISIBLE);
                        binding.imgLingquAnim.setImageResource(R.drawable.every_day_open_anim);
                        animation = (AnimationDrawable) binding.imgLingquAnim.getDrawable();
                        animation.start();
                    }
                }
                // finishRefresh and dismissLoading run on every callback, including one with null
                // data.
                finishRefresh();
                dismissLoading();
            }
        }, true);
        requestGun();
    }

    private void loadTaskList() {
        // Shows taskList[taskIndex] after clamping; for example, index 4 with a new three-item
        // list becomes 0. After the packet is opened, the page scrolls to the top with the guide
        // deferred to scroll end, or the guide shows at once if the page is already at the top. A
        // null or empty list leaves the card unchanged.
        TaskRequests.fetchTaskTuiList(this.activity, new TuiListListener() {
            @Override
            public void onTuiListResult(List<TaskTuiListEntity> taskTuiListEntities) {
                if (taskTuiListEntities != null && taskTuiListEntities.size() > 0) {
                    LogUtils.e("打印task位置", "---" + taskIndex);
                    taskList = taskTuiListEntities;
                    if (taskIndex > taskList.size() - 1) {
                        taskIndex = 0;
                    }
                    LogUtils.e("打印task位置111", "---" + taskIndex);

                    showTask(taskList.get(taskIndex));

                    if (scrollToTop) {
                        scrollToTop = false;
                        if (binding.scrollView.getScrollY() != 0) {
                            binding.scrollView.fling(0);
                            binding.scrollView.smoothScrollTo(0, 0);
                            pendingTaskNext = true;
                            binding.scrollView.setEnabled(false);
                        } else {
                            showTaskGuide();
                        }
                    }
                }
                finishRefresh();
            }
        });
    }

    private void nextTask() {
        // Wraps around: with three tasks, index 2 advances to 0. Does nothing before a list is
        // loaded.
        if (taskList != null && taskList.size() > 0) {
            taskIndex++;
            if (taskIndex > taskList.size() - 1) {
                taskIndex = 0;
            }
            showTask(taskList.get(taskIndex));
        }
    }


    //红包点击提升金额
    public void requestTaskBoost(int type, boolean openTask) {
        // type is 1 for small packets, 3 for config videos, or a task's own type. On success, the
        // screen reloads, the stored toast config is cleared, and the boost dialog opens only when
        // shareConfig exists.
        showLoading(activity);
        AsyncHttpHelper.executeRequest(new REverydayTaskTishengRequest(type), new JsonResponseHandler(activity, EveryDayHongTiShengResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                EveryDayHongTiShengResult res = (EveryDayHongTiShengResult) result;
                if (res != null) {
                    if (res.success && res.data != null) {
                        onRefresh();
                        PreferenceHelper.getInstance().putCsjToastConfig(activity, null);
                        boolean showVideoGuide = false;
                        // showVideoGuide is true when the share config is complete or when this
                        // boost reaches standardNum; for example, doneNum 2 with standardNum 3
                        // gives 3 ≥ 3, so true. Type 3 adds one to the local doneNum, so a share
                        // video started before the reload returns asks for the next index.
                        if (shareConfig != null) {
                            if (shareConfig.doneStatus == 2) {
                                showVideoGuide = true;
                            } else {
                                showVideoGuide = shareConfig.doneNum + 1 >= shareConfig.standardNum;
                            }
                            if (type == 3) {
                                shareConfig.doneNum += 1;
                            }
                            showTishengDialog(res.data, showVideoGuide, openTask);
                        }

                    } else {
                        ToastUtil.shortShow(activity, res.msg);
                    }
                }
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                dismissLoading();
            }
        });
    }

    public void requestOpenLock() {
        // Success resets the stored unlock count to 0 and reloads. For bad users, an
        // unlock-by-task event is also recorded.
        showLoading(activity);
        AsyncHttpHelper.executeRequest(new REverydayOpenLockRequest(), new JsonResponseHandler(activity, BaseResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                BaseResult res = (BaseResult) result;
                if (res != null) {
                    if (res.success) {
                        if (hongBaoData != null && hongBaoData.badUser) {
                            AnalyticsHelper.recordEventOncePerDay(activity, "um_everyday_hongbao_jiesuo_task_finish");
                        }
                        PreferenceHelper.getInstance().putInt(activity, "sp_key_everyday_hongbao_open_lock_hongbao", 0);
                        onRefresh();
                    } else {
                        ToastUtil.shortShow(activity, res.msg);
                    }
                }
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                dismissLoading();
            }
        });
    }

    public void showTask(TaskTuiListEntity task) {
        this.currentTuiTask = task;
        // A bonus addition above 0 shows the bonus card and adds it to the reward; for example,
        // reward 1000 with addition 200 shows the sum 1200 and a card of 200.0. Both copies of the
        // card (plain and suffix 1) are updated together.
        if (this.currentTuiTask.step.addition > 0.0f) {
            binding.llCard.setVisibility(View.VISIBLE);
            binding.tvTaskPrize.setText(String.format("任务奖励%s金币", TextHelper.formatFloatWithCommas(this.currentTuiTask.step.reward + this.currentTuiTask.step.addition)));
            binding.tvCardPrize.setText(String.format("奖励卡已加%s", TextHelper.formatDecimal(this.currentTuiTask.step.addition, 1)));
            binding.llCard1.setVisibility(View.VISIBLE);
            binding.tvTaskPrize1.setText(String.format("任务奖励%s金币", TextHelper.formatFloatWithCommas(this.currentTuiTask.step.reward + this.currentTuiTask.step.addition)));
            binding.tvCardPrize1.setText(String.format("奖励卡已加%s", TextHelper.formatDecimal(this.currentTuiTask.step.addition, 1)));
        } else {
            binding.llCard.setVisibility(View.GONE);
            binding.llCard1.setVisibility(View.GONE);
            binding.tvTaskPrize.setText(String.format("任务奖励%s金币", TextHelper.formatFloatWithCommas(this.currentTuiTask.step.reward)));
            binding.tvTaskPrize1.setText(String.format("任务奖励%s金币", TextHelper.formatFloatWithCommas(this.currentTuiTask.step.reward)));
        }

        // Logo, title and comment replace the card's values only when present, so a missing value
        // keeps the previous task's text.
        if (TextHelper.isNotNullOrZero(this.currentTuiTask.logo)) {
            ImageShowder.show(binding.imgTaskIcon, Uri.parse(this.currentTuiTask.logo));
            ImageShowder.show(binding.imgTaskIcon1, Uri.parse(this.currentTuiTask.logo));
        }
        if (TextHelper.isNotNullOrZero(this.currentTuiTask.title)) {
            binding.tvTaskTitle.setText(this.currentTuiTask.title);
            binding.tvTaskTitle1.setText(this.currentTuiTask.title);
        }
        if (TextHelper.isNotNullOrZero(this.currentTuiTask.step.comment)) {
            binding.tvTaskDes.setText(this.currentTuiTask.step.comment);
            binding.tvTaskDes1.setText(this.currentTuiTask.step.comment);
        }
    }

    public void jumpToTask() {
        // Sets skipTaskLoad before leaving, so the reload on return keeps this task. Does nothing
        // when no task is shown.
        if (this.currentTuiTask != null) {
            this.skipTaskLoad = true;
            TaskNavigatorImpl.getInstance().openJumpData(activity, this.currentTuiTask.jumpData, "");
        }
    }

    public void watchOrReceive() {
        // Prefers the current small-packet video while its status is 0. Any missing level, or any
        // other status, falls back to the share video.
        if (hongBaoData != null) {
            if (hongBaoData.upTaskVideo != null) {
                EveryDayHongBaoHengEntity current = hongBaoData.upTaskVideo.currentUpTasks;
                if (current != null) {
                    if (current.status == 0) {
                        requestVideoReward(current.videoId);
                    } else {
                        watchShareVideo();
                    }
                } else {
                    watchShareVideo();
                }
            } else {
                watchShareVideo();
            }
        } else {
            watchShareVideo();
        }
    }

    public void requestGun() {
        // The feed is replaced and started only for a non-empty list. finishRefresh runs in
        // onRequestFinish whatever the result.
        AsyncHttpHelper.executeRequest(new RGEveryGunRequest(), new JsonResponseHandler(activity, EveryDayHongBaoGunResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                EveryDayHongBaoGunResult res = (EveryDayHongBaoGunResult) result;
                if (res != null) {
                    if (res.success) {
                        if (res.data != null && res.data.size() > 0) {
                            gunAdapter.setData(res.data);
                            binding.rvHengGun.start();
                        }
                    } else {
                        ToastUtil.shortShow(activity, res.msg);
                    }
                }
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                finishRefresh();
            }
        });
    }

    public void loadTreasureBox() {
        // Asks with argument 1 and hands the result to updateTreasureBox.
        TaskRequests.fetchTreasureBoxShown(activity, 1, entity -> updateTreasureBox(entity));
    }

    //新手引导
    public void showHalfGuide() {
        // Needs data and a non-empty task list. Step 2 changes the task and step 3 opens it. The
        // guide Controller is kept in guideHelper once built and cleared when it shows.
        if (hongBaoData != null && taskList != null && taskList.size() > 0) {
            TaskGuideHelper.getInstance().showHuanyihuanTask(activity, hongBaoData, binding.re4, taskIndex, taskList, new GuideStepListener() {
                @Override
                public void onShow() {
                    guideHelper = null;
                }

                @Override
                public void onGuideBuilt(Controller guide) {
                    guideHelper = guide;
                }

                @Override
                public void onStepChanged(int step) {
                    if (step == 2) {//下一个
                        nextTask();
                    } else if (step == 3) {//去完成
                        jumpToTask();
                    }
                }
            });
        }
    }

    public void showUnlockGuide() {
        if (hongBaoData != null) {
            // Any step change plays the unlock video.
            TaskGuideHelper.getInstance().showVideoGuide(activity, hongBaoData, binding.reVideoClick, binding.reHongbao2, binding.reVideo, new GuideStepListener() {
                @Override
                public void onShow() {
                    guideHelper = null;
                }

                @Override
                public void onGuideBuilt(Controller guide) {
                    guideHelper = guide;
                }

                @Override
                public void onStepChanged(int step) {
                    //去看视频
                    RewardAdManager.getInstance().showOpenVideo(activity);
                }
            });
        }
    }

    public void showFinishGuide() {
        if (hongBaoData != null) {
            // Scrolls to the top itself, so callers can show this guide whether or not the page
            // has moved. The guide gets currentReceiveMoney.
            binding.scrollView.fling(0);
            binding.scrollView.smoothScrollTo(0, 0);
            TaskGuideHelper.getInstance().showEveryDayHongbaoAdTask(activity, hongBaoData.currentReceiveMoney, binding.reHongbao2, binding.llAdTask, binding.llHuanyihuan, binding.llTaskGo, new GuideStepListener() {
                @Override
                public void onShow() {
                    guideHelper = null;
                }

                @Override
                public void onGuideBuilt(Controller guide) {
                    guideHelper = guide;
                }

                @Override
                public void onStepChanged(int step) {
                    if (step == 2) {//换一个
                        nextTask();
                    } else if (step == 3) {//去完成
                        jumpToTask();
                    }
                }
            });
        }
    }


    public void showBadUserGuide() {
        // Shown only when data and a task list are present. Step 2 changes the task, step 3 opens
        // it, and step 4 watches a video through watchOrReceive.
        if (hongBaoData != null) {
            if (taskList != null && taskList.size() > 0) {
                TaskGuideHelper.getInstance().showEveryDayHongbaoTask(activity, hongBaoData, binding.llHongbaoAndTask, binding.reHongbao2, taskIndex, taskList, videoList, new GuideStepListener() {
                    @Override
                    public void onShow() {
                        guideHelper = null;
                    }

                    @Override
                    public void onGuideBuilt(Controller guide) {
                        guideHelper = guide;
                    }

                    @Override
                    public void onStepChanged(int step) {
                        if (step == 2) {//换一个
                            nextTask();
                        } else if (step == 3) {//去完成
                            jumpToTask();
                        } else if (step == 4) {//去看视频
                            watchOrReceive();
                        }
                    }
                });
            }
        }
    }

    public void showTaskGuide() {
        // Without tasks, the list is loaded instead. That load shows the guide only when
        // scrollToTop is set.
        if (taskList != null && taskList.size() > 0) {
            TaskGuideHelper.getInstance().showTorrowOpenGuide(activity, binding.llHongbaoAndTask, binding.reHongbao2, binding.rvHongbao, binding.llHuanyihuan1, binding.llTaskGo1, new GuideStepListener() {
                @Override
                public void onShow() {
                    guideHelper = null;
                }

                @Override
                public void onGuideBuilt(Controller guide) {
                    guideHelper = guide;
                }

                @Override
                public void onStepChanged(int step) {
                    if (step == 2) {//换一个
                        nextTask();
                    } else if (step == 3) {//去完成
                        jumpToTask();
                    } else if (step == 4) {//去看视频
                        watchOrReceive();
                    }
                }
            });
        } else {
            loadTaskList();
        }
    }

    public void showTaskDialog() {
        if (hongBaoData != null) {
            if (hongBaoDialog == null) {
                hongBaoDialog = new EveryDayHongBaoDialog(activity, hongBaoData, new SimpleActionListener() {
                    @Override
                    public void onConfirm() {
                        // Once the ad task is finished, confirm leads to a video: the current
                        // small packet if its status is 0, else the share video while it is
                        // incomplete; otherwise a toast points to the bottom section. While the
                        // task is unfinished, the page scrolls to llTask and the half guide
                        // follows.
                        if (hongBaoData.upTaskEx != null && hongBaoData.upTaskEx.ex != null) {
                            if (hongBaoData.upTaskVideo != null && hongBaoData.upTaskVideo.currentUpTasks != null && hongBaoData.upTaskVideo.currentUpTasks.status == 0) {
                                showVideoDialog();
                            } else {
                                if (shareConfig != null) {
                                    if (shareConfig.doneStatus != 2) {
                                        showVideoDialog();
                                    } else {
                                        ToastUtil.shortShow(activity, "去底部更多看看还有没有未完成的吧～");
                                    }
                                } else {
                                    ToastUtil.shortShow(activity, "去底部更多看看还有没有未完成的吧～");
                                }
                            }

                        } else {
                            // When the layout has not changed, gunScrollRange minus scrollY equals
                            // llTask's current window y. The guide shows directly only if the page
                            // is also scrolled more than 200px; otherwise scrollToY moves it
                            // first.
                            int[] locations = TaskGuideHelper.getInstance().getLocationInWindow(binding.llTask);
                            if (binding.scrollView.getScrollY() == 0) {
                                scrollToY(locations[1]);
                            } else {
                                if (gunScrollRange - binding.scrollView.getScrollY() == locations[1]) {
                                    if (binding.scrollView.getScrollY() > 200) {
                                        showHalfGuide();
                                    } else {
                                        scrollToY(locations[1]);
                                    }
                                } else {
                                    scrollToY(locations[1]);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel leads to the guide dialog, whose cancel plays the big-packet
                        // video that claims on reward.
                        showGuideDialog();
                    }
                });
            }
            if (!this.activity.isFinishing() && !this.hongBaoDialog.isShowing())
                this.hongBaoDialog.show();
            this.hongBaoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hongBaoDialog = null;
                }
            });
        }
    }

    public void showGuideDialog() {
        // A new dialog is built only when data is loaded and none exists yet. Cancel plays the
        // big-packet video.
        if (this.hongBaoData != null && this.guideDialog == null) {
            this.guideDialog = new EveryDayHongBaoDoneDialog(this.activity, this.hongBaoData, new SimpleActionListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                    //去看视频
                    RewardAdManager.getInstance().showBigRedPacketVideo(activity);
                }
            });
        }
        if (!this.activity.isFinishing() && !this.guideDialog.isShowing())
            this.guideDialog.show();
        this.guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                guideDialog = null;
            }
        });
    }

    public void showVideoDialog() {
        if (this.videoDialog == null) {
            this.videoDialog = new ConfirmDialog(this.activity, new SimpleActionListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                    // Cancel plays the current small-packet video while its status is 0. Otherwise
                    // it plays the share video when a share config exists.
                    if (hongBaoData != null
                            && hongBaoData.upTaskVideo != null
                            && hongBaoData.upTaskVideo.currentUpTasks != null
                            && hongBaoData.upTaskVideo.currentUpTasks.status == 0
                    ) {
                        requestVideoReward(hongBaoData.upTaskVideo.currentUpTasks.videoId);
                    } else {
                        if (shareConfig != null) {
                            requestTaskReward(shareConfig.doneNum);
                        }
                    }
                }
            });
        }
        if (!this.activity.isFinishing() && !this.videoDialog.isShowing())
            this.videoDialog.show();
        this.videoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                videoDialog = null;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the feed that requestGun started.
        binding.rvHengGun.stop();
    }

    public CommenCSJToastEntity getCommenToast() {
        // requestTaskBoost stores null after each successful boost. Until a new config is stored,
        // the reward handlers therefore see it as missing and boost unconditionally.
        return PreferenceHelper.getInstance().getCsjToastConfig(activity);
    }

    public void requestDetail() {
        // On success with data, the detail dialog opens. A failure shows the server message, and
        // loading is dismissed in every case.
        showLoading(activity);
        AsyncHttpHelper.executeRequest(new RGEveryDetailRequest(), new JsonResponseHandler(activity, EveryDetailResult.class) {
            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);
                EveryDetailResult res = (EveryDetailResult) result;
                if (res != null) {
                    if (res.success) {
                        if (res.data != null) {
                            showDetailDialog(res.data);
                        }
                    } else {
                        ToastUtil.shortShow(activity, res.msg);
                    }
                }
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                dismissLoading();
            }
        });
    }

    public void initImmersionBar() {
        // Applies a transparent status bar and a white navigation bar to the host activity.
        ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.vTitle.setTransStyle();
        binding.vTitle.setDrakNoRight(0, true);
        binding.vTitle.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                // Back finishes the whole host activity, not just this fragment.
                activity.finish();
            }
        });
        videoList = new ArrayList<>();
        configList = new ArrayList<>();
        topList = new ArrayList<>();
        // Posting to the view's queue runs each measurement after layout, when window positions
        // are real. Each range is measured only while it is still 0.
        if (lockScrollRange == 0) {
            binding.reHongbao2.post(new Runnable() {
                @Override
                public void run() {
                    lockScrollRange = TaskGuideHelper.getInstance().getLocationInWindow(binding.reHongbao2)[1];
                }
            });
        }
        if (taskScrollRange == 0) {
            binding.reHongbao2.post(new Runnable() {
                @Override
                public void run() {
                    taskScrollRange = TaskGuideHelper.getInstance().getLocationInWindow(binding.reHongbao2)[1];
                }
            });
        }

        if (gunScrollRange == 0) {
            binding.llTask.post(new Runnable() {
                @Override
                public void run() {
                    gunScrollRange = TaskGuideHelper.getInstance().getLocationInWindow(binding.llTask)[1];
                }
            });
        }
        // Heights keep their ratio to a 375-wide design; at width 1080, integer division gives
        // 403, 230, 178 and 178 px.
        ScreenUtil.setViewSize(this.activity, binding.imgTopBg, screenWidth, screenWidth * 140 / 375);
        ScreenUtil.setViewSize(this.activity, binding.llUser, screenWidth, screenWidth * 80 / 375);
        ScreenUtil.setViewSize(this.activity, binding.imgLingqu, screenWidth, screenWidth * 62 / 375);
        ScreenUtil.setViewSize(this.activity, binding.imgLingquAnim, screenWidth, screenWidth * 62 / 375);
        this.refreshLayout = binding.swipeRefresh;
        this.refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        this.refreshLayout.setOnRefreshListener(this);
        //设置删除线
        TaskHelper.getInstance().applyStrikeThrough(binding.tvTwoYuanPrize);
        this.gunAdapter = new EveryDayHongBaoGunAdapter(activity);
        binding.rvHengGun.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvHengGun.setAdapter(gunAdapter);
        binding.rvHengGun.setNestedScrollingEnabled(false);
        // Type -1 only sets the current packet's status to 0 locally, without refreshing the
        // adapter, so later watchOrReceive and showVideoDialog pick its video. Other types act on
        // the item's status: 2 is already claimed, -2 and -1 are not yet open, and 0 plays its
        // video.
        topAdapter = new EveryDayHongBaoHengAdapter(activity, new ItemClickListener() {
            @Override
            public void onItemClick(Object object, int type) {
                EveryDayHongBaoHengEntity data = (EveryDayHongBaoHengEntity) object;
                if (type == -1) {
                    if (hongBaoData != null) {
                        if (hongBaoData.upTaskVideo != null && hongBaoData.upTaskVideo.currentUpTasks != null) {
                            hongBaoData.upTaskVideo.currentUpTasks.status = 0;
                        }
                    }
                } else {
                    if (data.status == 2) {
                        ToastUtil.shortShow(activity, "该红包已领取啦～");
                    } else if (data.status == -2 || data.status == -1) {
                        ToastUtil.shortShow(activity, "该红包还没到领取时间哦～");
                    } else if (data.status == 0) {
                        requestVideoReward(data.videoId);
                    }
                }
            }
        });
        binding.rvHongbao.setAdapter(topAdapter);
        binding.rvHongbao.setNestedScrollingEnabled(false);
        // doneStatus 0 with type 3 plays the share video at this item's doneNum, and other types
        // open jumpData. doneStatus 1 boosts with the item's type, and 2 shows a toast.
        configAdapter = new EveryDayHongBaoConfigAdapter(activity, new ItemClickListener() {
            @Override
            public void onItemClick(Object object, int type) {
                EveryDayHongBaoConfigEntity data = (EveryDayHongBaoConfigEntity) object;
                if (data.doneStatus == 0) {
                    if (data.type == 3) {
                        requestTaskReward(data.doneNum);
                    } else {
                        TaskNavigatorImpl.getInstance().openJumpData(activity, data.jumpData, "");
                    }
                } else if (data.doneStatus == 1) {
                    requestTaskBoost(data.type, false);
                } else if (data.doneStatus == 2) {
                    ToastUtil.showCenterToastShort(activity, "您已经领取过了");
                }
            }
        });
        binding.rvConfig.setAdapter(configAdapter);
        binding.rvConfig.setNestedScrollingEnabled(false);
    }
}
