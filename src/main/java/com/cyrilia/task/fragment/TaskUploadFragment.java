/*
 * Drives a screen that lists upload-type tasks in a three-column grid under a collapsing app bar,
 * with a horizontal strip of in-progress tasks above it and four filter tabs. onViewCreated builds
 * the views and calls onRefresh, which fetches the in-progress strip only when TaskRequests
 * reports a login and always fetches the grid list for the current taskType. Picking a different
 * tab stores its index in taskType, records an analytics event and refreshes, so taskType is the
 * shared state that decides what the next list request asks for. After each successful list load,
 * the first entry whose adId is -3 goes to loadAd, which either fills that entry with a loaded ad
 * or removes it from entities. Task clicks claim a reward, open task details, or show a
 * confirmation dialog, depending on a per-day click counter kept in preferences.
 */
package com.cyrilia.task.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.TaskAdapter;
import com.cyrilia.task.adapter.TaskTopAdapter;
import com.cyrilia.task.binding.FragmentTaskUploadBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.TaskUploadDialog;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskDoingListByTypeRequest;
import com.cyrilia.task.http.request.RGetTaskUploadListRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskDoingListResult;
import com.cyrilia.task.http.result.TaskUploadListResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.ui.coral.CoralTaskHelper;
import com.cyrilia.task.ui.dialog.TaskDialog;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TimeUtils;
import com.cyrilia.task.widget.ListInitView;
import com.google.android.material.appbar.AppBarLayout;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.loader.ADLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 上传赚钱
 */

public class TaskUploadFragment extends BaseTaskFragment implements SwipeRefreshLayout.OnRefreshListener,
        TaskAdapter.OnTabSelectListener,
        TaskAdapter.OnTaskClickListener {

    /**
     * View binding inflated in onCreateView; the other methods reach every view through it, so
     * they depend on onCreateView having run first.
     */
    private FragmentTaskUploadBinding binding;

    private TaskTopAdapter topAdapter;
    private TaskAdapter gridAdapter;
    private GridLayoutManager gridManager;
    private TaskUploadDialog confirmDialog;
    private TaskDialog taskDialog;
    /**
     * Backing list handed to gridAdapter. It is cleared and refilled on each successful list load,
     * and loadAd's callbacks change it in place (marking or removing an entry) and then submit it
     * again, so an index saved before an ad load refers to this list.
     */
    private List<TaskEntity> entities;

    /**
     * Starts at 0, so the first load asks for the first tab's list; onTabSelected changes it only
     * when a different index is picked, and loadUploadList passes it into the request.
     */
    private int taskType;   // 0 全部 1 上新 2 免审 3 高额

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates with the activity's inflater rather than the supplied one and does not attach
        // to container; the super call's return value is not used.
        binding = FragmentTaskUploadBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }

    @Override
    public void onRefresh() {
        // Resets the base class's pending request counter to 1 before starting the loads; in this
        // class only loadUploadList calls finishRefresh, in its onRequestFinish.
        pendingRequests = 1;
        // The in-progress strip is fetched only for a logged-in user; otherwise llTop keeps its
        // current visibility, which initViews sets to hidden.
        if (TaskRequests.isLoggedIn()) {
            loadDoingList();
        }
        loadUploadList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the base class's readyFlag and creates entities before initViews and onRefresh,
        // because the list callbacks write into entities.
        readyFlag = true;
        entities = new ArrayList<>();
        initViews();
        onRefresh();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        super.initViews();
        advanceRefresh = binding.refreshLayout;
        advanceRefresh.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        advanceRefresh.setOnRefreshListener(this);
        // Hands touch pre-interception to isAtTop, which reports whether the app bar has been
        // scrolled up from its resting position.
        advanceRefresh.setOnPreInterceptTouchEventDelegate(event -> isAtTop(event));

        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
        // list
        gridManager = new GridLayoutManager(activity, 3) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // Three columns; the overrides above let the grid scroll vertically and never
        // horizontally.
        binding.rvList.setLayoutManager(gridManager);

        gridAdapter = new TaskAdapter(activity);
        binding.rvList.setAdapter(gridAdapter);
        // The adapter reports tab choices and task clicks back to this fragment through
        // onTabSelected and onTaskClick.
        gridAdapter.setTabListener(this);
        gridAdapter.setTaskListener(this);

        binding.initView.setNothingText("还没有此类任务");
        // Retrying from the error state shows the loading state again and reruns the full refresh,
        // including the in-progress strip.
        binding.initView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.initView.showState(ListInitView.TYPE_LOADING);
                onRefresh();
            }
        });
        // The list starts in the loading state; loadUploadList's callbacks later switch it to
        // content, the empty message or the error state.
        binding.initView.showState(ListInitView.TYPE_LOADING);


        // top
        hideViews(binding.llTop);
        // The in-progress strip stays hidden until loadDoingList gets a non-empty result, and it
        // scrolls horizontally.
        binding.rvTop.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        topAdapter = new TaskTopAdapter(activity);
        binding.rvTop.setAdapter(topAdapter);
        // While a finger is down or moving on the horizontal strip, pull-to-refresh is disabled so
        // sideways drags are not taken as a refresh, and lifting the finger enables it again.
        // Returning false leaves the event to the RecyclerView's own scrolling.
        binding.rvTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    advanceRefresh.setEnabled(true);
                } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    advanceRefresh.setEnabled(false);
                }
                return false;
            }
        });
        // The four tab containers route to onClick below, which tells them apart by their re_*
        // ids.
        binding.layoutTop.all.setOnClickListener(this);
        binding.layoutTop.update.setOnClickListener(this);
        binding.layoutTop.mian.setOnClickListener(this);
        binding.layoutTop.high.setOnClickListener(this);

        // The first tab starts selected, matching taskType's starting value of 0.
        binding.layoutTop.allText.setSelected(true);
        binding.layoutTop.updateText.setSelected(false);
        binding.layoutTop.mianText.setSelected(false);
        binding.layoutTop.highText.setSelected(false);
        binding.layoutTop.allLine.setSelected(true);
        binding.layoutTop.updateLine.setSelected(false);
        binding.layoutTop.mianLine.setSelected(false);
        binding.layoutTop.highLine.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // After the base handling, each tab id selects its own text and underline, clears the
        // other three, and passes its index to onTabSelected, which ignores a repeat of the
        // current tab.
        int id = v.getId();
        if (id == R.id.re_all) {
            binding.layoutTop.allText.setSelected(true);
            binding.layoutTop.updateText.setSelected(false);
            binding.layoutTop.mianText.setSelected(false);
            binding.layoutTop.highText.setSelected(false);

            binding.layoutTop.allLine.setSelected(true);
            binding.layoutTop.updateLine.setSelected(false);
            binding.layoutTop.mianLine.setSelected(false);
            binding.layoutTop.highLine.setSelected(false);
            onTabSelected(0, "全部");
        } else if (id == R.id.re_update) {
            binding.layoutTop.allText.setSelected(false);
            binding.layoutTop.updateText.setSelected(true);
            binding.layoutTop.mianText.setSelected(false);
            binding.layoutTop.highText.setSelected(false);

            binding.layoutTop.allLine.setSelected(false);
            binding.layoutTop.updateLine.setSelected(true);
            binding.layoutTop.mianLine.setSelected(false);
            binding.layoutTop.highLine.setSelected(false);
            onTabSelected(1, "上新");
        } else if (id == R.id.re_mian) {
            binding.layoutTop.allText.setSelected(false);
            binding.layoutTop.updateText.setSelected(false);
            binding.layoutTop.mianText.setSelected(true);
            binding.layoutTop.highText.setSelected(false);

            binding.layoutTop.allLine.setSelected(false);
            binding.layoutTop.updateLine.setSelected(false);
            binding.layoutTop.mianLine.setSelected(true);
            binding.layoutTop.highLine.setSelected(false);
            onTabSelected(2, "免审");
        } else if (id == R.id.re_high) {
            binding.layoutTop.allText.setSelected(false);
            binding.layoutTop.updateText.setSelected(false);
            binding.layoutTop.mianText.setSelected(false);
            binding.layoutTop.highText.setSelected(true);

            binding.layoutTop.allLine.setSelected(false);
            binding.layoutTop.updateLine.setSelected(false);
            binding.layoutTop.mianLine.setSelected(false);
            binding.layoutTop.highLine.setSelected(true);
            onTabSelected(3, "高额");
        }
    }

    /**
     * Jumps the grid to its first item and, when the app bar uses AppBarLayout.Behavior, resets
     * the bar's offset to 0 so the collapsed header shows again. Does nothing before initViews has
     * created gridManager.
     */
    public void scrollToTop() {
        if (gridManager != null) {
            gridManager.scrollToPositionWithOffset(0, 0);
            // The cast requires appBarLayout's layout params to be CoordinatorLayout params, so
            // the bar must sit directly in a CoordinatorLayout.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }

        }
    }

    /**
     * Returns true once the app bar's top edge has moved above its parent, meaning the header is
     * at least partly scrolled up; the event itself is not read.
     */
    private boolean isAtTop(MotionEvent event) {
        return binding.appBarLayout.getTop() < 0;
    }

    private void loadUploadList() {
        // forceReload stays true from the request start until onRequestFinish clears it, whether
        // the request succeeded or failed.
        forceReload = true;
        AsyncHttpHelper.executeRequest(new RGetTaskUploadListRequest(taskType),
                new JsonResponseHandler(getContext(), TaskUploadListResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        TaskUploadListResult uploadResult = (TaskUploadListResult) result;
                        if (uploadResult != null && uploadResult.isSuccess()) {
                            // A successful response with data replaces the whole list; a success
                            // with no data shows the empty message, and a failed result flag shows
                            // the error state.
                            if (uploadResult.data != null && uploadResult.data.size() > 0) {
                                showViews(binding.rvList);
                                binding.initView.hide();
                                entities.clear();
                                entities.addAll(uploadResult.data);
                                gridAdapter.refreshItems(entities);

                                // the first download item is filled with a Coral ad
                                for (int i = 0; i < entities.size(); i++) {
                                    if (entities.get(i).adId == -3) {
                                        PreferenceHelper.getInstance().putTaskData(activity, entities.get(i));
                                        LogUtils.e("开始加载广告", "===" + i);
                                        loadAd(i, entities.get(i));
                                        break;
                                    }
                                }

                            } else {
                                hideViews(binding.rvList);
                                binding.initView.showState(ListInitView.TYPE_NOTHING);
                            }
                        } else {
                            hideViews(binding.rvList);
                            binding.initView.showState(ListInitView.TYPE_ERR);
                        }
                    }

                    @Override
                    public void onRequestError() {
                        // On a transport error only the state view changes; rvList keeps its
                        // current visibility.
                        binding.initView.showState(ListInitView.TYPE_ERR);

                    }

                    @Override
                    public void onRequestFinish() {
                        // Runs after both success and error: it ends the swipe animation, hides
                        // the loading shown by onTabSelected, and clears forceReload.
                        finishRefresh();
                        dismissLoading();
                        forceReload = false;
                    }
                });
    }

    /**
     * Reuses an existing dialog, so a second call while one is open keeps the first task; the
     * dismiss listener clears the field so the next call builds a new dialog with its own task.
     * Cancel claims the reward and confirm does nothing.
     */
    private void showTaskDialog(TaskEntity task) {
        if (taskDialog == null) {
            taskDialog = new TaskDialog(activity, task, new SimpleActionListener() {
                @Override
                public void onCancel() {
                    claimReward();
                }

                @Override
                public void onConfirm() {
                }
            });
        }
        if (!activity.isFinishing() && !taskDialog.isShowing()) {
            taskDialog.show();
        }
        taskDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                taskDialog = null;
            }
        });
    }

    @Override
    public void onTaskClick(TaskEntity task, String taskKey) {
        // adId -1 sets currentTask and claims its reward at once, adId -3 is ignored here, and
        // every other id goes to task details or through the click gate below.
        if (task.adId == -1) {
            currentTask = task;
            claimReward();
        } else if (task.adId != -3) {
            String uploadSubmitTime = PreferenceHelper.getInstance().getString(activity, "sp_key_task_upload_time");
            String formatCurrentDay = TimeUtils.formatDay(System.currentTimeMillis());
            // The click gate applies only when topTodayTask exists, has type 1 and its reward is
            // not yet claimed; otherwise details open directly.
            if (topTodayTask != null && topTodayTask.type == 1 && !topTodayTask.getReward) {
                // count today's upload task clicks
                if (!formatCurrentDay.equals(uploadSubmitTime)) {
                    // The first click on a new day stores the date and resets the count to 1, and
                    // later clicks on the same day add 1. Example: if the stored date is
                    // yesterday, today's first click writes 1 and the second writes 2.
                    PreferenceHelper.getInstance().putString(activity, "sp_key_task_upload_time", formatCurrentDay);
                    PreferenceHelper.getInstance().putInt(activity, "sp_key_task_upload_count", 1);
                } else {
                    int count = PreferenceHelper.getInstance().getInt(activity, "sp_key_task_upload_count", 0);
                    PreferenceHelper.getInstance().putInt(activity, "sp_key_task_upload_count", count + 1);
                }
                // Details open only once today's count is greater than currentPage; until then
                // each click shows a new TaskUploadDialog. Example: with currentPage 2, the first
                // two clicks show the dialog and the third opens details.
                if (PreferenceHelper.getInstance().getInt(activity, "sp_key_task_upload_count", 0) > currentPage) {
                    TaskNavigatorImpl.getInstance().openTaskDetail(activity, task, taskKey);
                } else {
                    // A new dialog is built for each gated click, and its dismiss listener clears
                    // the field.
                    confirmDialog = new TaskUploadDialog(activity, Gravity.CENTER, null);
                    if (!activity.isFinishing() && !confirmDialog.isShowing()) {
                        confirmDialog.show();
                    }
                    confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            confirmDialog = null;
                        }
                    });
                }
            } else {
                TaskNavigatorImpl.getInstance().openTaskDetail(activity, task, taskKey);
            }
        }
    }

    public void loadDoingList() {
        // Requests in-progress tasks with type argument 2 for the top strip. The strip is shown
        // only for a successful, non-empty result and is hidden for anything else, including
        // transport errors.
        AsyncHttpHelper.executeRequest(new RGetTaskDoingListByTypeRequest(2),
                new JsonResponseHandler(getContext(), TaskDoingListResult.class) {
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        TaskDoingListResult doingListResult = (TaskDoingListResult) result;
                        if (doingListResult != null && doingListResult.isSuccess() && doingListResult.data != null && doingListResult.data.size() > 0) {
                            showViews(binding.llTop);
                            topAdapter.refreshItems(doingListResult.data);
                        } else {
                            hideViews(binding.llTop);
                        }
                    }

                    @Override
                    public void onRequestError() {
                        hideViews(binding.llTop);
                    }

                    // Left empty because loadUploadList's own onRequestFinish already ends the
                    // refresh and hides the loading indicator.
                    @Override
                    public void onRequestFinish() {
                    }

                });
    }

    @Override
    public void onTabSelected(int index, String tabName) {
        // Choosing the current tab again does nothing. Otherwise taskType is updated before
        // onRefresh, so the new request carries the new index; an index outside 0 to 3 is still
        // stored but records no event.
        if (index != taskType) {
            taskType = index;
            switch (index) {
                case 0:
                    AnalyticsHelper.recordEvent(activity, "um_task_cpa_list_type_all");
                    break;
                case 1:
                    AnalyticsHelper.recordEvent(activity, "um_task_cpa_list_type_new");
                    break;
                case 2:
                    AnalyticsHelper.recordEvent(activity, "um_task_cpa_list_type_mianshen");
                    break;
                case 3:
                    AnalyticsHelper.recordEvent(activity, "um_task_cpa_list_type_highprice");
                    break;
            }

            // The loading indicator shown here is hidden in loadUploadList's onRequestFinish.
            showLoading(activity);
            onRefresh();
        }
    }

    /**
     * Requests one rewarded app-download ad from ADSource.CORAL and binds the result to
     * taskEntity. position is the entry's index in entities when the call is made and is used only
     * to remove the entry if loading fails.
     */
    public void loadAd(final int position, final TaskEntity taskEntity) {
        new ADLoader(activity)
                .get(ADType.APP_DOWNLOAD)
                .from(ADSource.CORAL)
                .count(1)
                .reward(true)
                .with(new HashMap<String, Object>() {
                    {
                        put("task_type", 103); // 任务类型：下载有礼
                        if (PreferenceHelper.getInstance().getUser(activity) != null){
                            put("account_id", "" + PreferenceHelper.getInstance().getUser(activity).userId); // 用户账号 id
                        }else {
                            put("account_id", "100000"); // 未登录时的默认账号 id
                        }
                        if (PreferenceHelper.getInstance().getUser(activity) != null){
                            put("login_key", PreferenceHelper.getInstance().getUser(activity).sign); // 用户的 loginKey
                        }else {
                            put("login_key", "LOGIN_KEY_PLACEHOLDER"); // 未登录时的默认 loginKey
                        }
                    }
                })
                .load(new CoralADListener() {
                    @Override
                    public void onAdLoaded(List<CoralAD> adList) {
                        // On success the entity is changed in place (viewType 42 and the first ad)
                        // and the same list is submitted again so the adapter redraws it; a null
                        // or empty ad list leaves the entity unchanged.
                        if (adList != null && adList.size() > 0) {
                            try {

                                taskEntity.viewType = 42;
                                taskEntity.coralAD = adList.get(0);
                                gridAdapter.refreshItems(entities);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onAdFailed(ADError error) {
                        super.onAdFailed(error);
                        if (PreferenceHelper.getInstance().getBoolean(activity, "sp_debug", false)) {
                            LogUtils.e("CoralDownload", error.toString());
                        }
                        try {
                            // On failure the entry at the saved index is removed and the list
                            // submitted again; any exception from the removal or refresh is
                            // printed and swallowed.
                            entities.remove(position);
                            gridAdapter.refreshItems(entities);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // The download, install and activation callbacks only show guidance toasts and
                    // then return false or defer to the base listener.
                    @Override
                    public boolean onAppDownloading(@Nullable CoralAD ad, @Nullable String appName) {
                        ToastUtil.shortShow(activity,"正在下载，安装后打开试玩即可获得奖励～");
                        return false;
                    }

                    @Override
                    public boolean onAppDownloaded(@Nullable CoralAD ad, @Nullable String appName, @Nullable String packageName) {
                        return false;
                    }

                    @Override
                    public boolean onAdClicked(@Nullable CoralAD ad) {
                        return false;
                    }

                    @Override
                    public boolean onAdShow(@Nullable CoralAD ad) {
                        LogUtils.e("广告显示", "广告显示");
                        return false;
                    }

                    @Override
                    public boolean download(DownloadProcess downloadProcess) {
                        return super.download(downloadProcess);
                    }

                    @Override
                    public boolean onAppInstalled(@Nullable CoralAD ad, @Nullable String appName, @Nullable String packageName) {
                        ToastUtil.shortShow(activity,"打开试玩一会儿，即可获得奖励～");
                        return false;
                    }

                    @Override
                    public boolean onAppActivated(CoralAD ad, String appPackage, String activity) {
                        // The parameter named activity hides the fragment field here, so the toast
                        // names the outer instance explicitly to get its context.
                        ToastUtil.shortShow(TaskUploadFragment.this.activity,"试玩一会儿，即可获得奖励～");
                        return super.onAppActivated(ad, appPackage, activity);

                    }

                    @Override
                    public boolean openH5(CoralAD ad, String landingPageUrl) {
                        return super.openH5(ad, landingPageUrl);
                    }

                    @Override
                    public boolean onTaskAvailable(RewardTask task) {
                        return super.onTaskAvailable(task);
                    }

                    @Override
                    public boolean onTaskNotAvailable(int code, ADError error) {
                        // Notifies CoralTaskHelper first, then falls through to the base handling.
                        CoralTaskHelper.onTaskNotAvailable();
                        return super.onTaskNotAvailable(code, error);
                    }

                    @Override
                    public void onTaskSubmitFailed(RewardTask task, ADError error) {
                        super.onTaskSubmitFailed(task, error);
                        LogUtils.e("任务完成数据失败", "任务完成数据失败---" + error.toString());
                    }

                    @Override
                    public void onTaskSubmitSuccess(List<TaskResult> list) {
                        super.onTaskSubmitSuccess(list);
                        // Scans the results for the first one with code 0. For that result it
                        // shows a toast if the app reports running in the background and sends one
                        // broadcast with action action_show_task_shanhu_finish, then the loop
                        // stops.
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                LogUtils.e("任务完成数据", "----" + list.get(i).toString());
                                if (list.get(i).getCode() == 0) {
                                    if (BaseApplication.getInstance().getIsRunInBackground()) {
                                        ToastUtil.shortShow(activity,"完成任务，奖励已发放～");
                                    }
                                    activity.sendBroadcast(new Intent("action_show_task_shanhu_finish"));
                                    break;
                                }
                            }
                        } else {
                            LogUtils.e("任务完成数据0000000", "任务完成数据0000000");
                        }
                    }
                });

    }
}
