/*
 * Fragment for the task-wall tab. Once its view is created it lays out the page and runs
 * onRefresh, which starts the wall fetch and the banner fetch without either waiting for the
 * other. The first wall entry fills the top list and the rest fill the bottom list; both lists
 * route taps to handleWallTask, which opens one of two screens behind a login check. Banner
 * entries are grouped into pages of four, and a tapped entry opens its jump data. A floating
 * button's reported position is saved in preferences and restored, and the history icon loads the
 * task record into a bottom dialog.
 */
package com.cyrilia.task.sdkactivity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.binding.SdkTaskBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.TaskRewardDialog;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskTuiListEntity;
import com.cyrilia.task.entity.TaskWallEntity;
import com.cyrilia.task.fragment.BaseTaskFragment;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskWallResult;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.dialog.LoadingDialog;
import com.landario.common_dealer.utils.AnimCommenUtils;
import com.landario.common_dealer.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskWallFragment extends BaseTaskFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SdkTaskBinding binding;
    /**
     * Both adapters send taps to handleWallTask; the top one shows only the first wall entry and
     * the bottom one shows the rest.
     */
    private TaskWallAdapter topAdapter, bottomAdapter;
    private AnimCommenUtils animUtils;
    private LoadingDialog loadingDialog2;
    private TaskRewardDialog ruleDialog;
    private TaskListDialog rewardDialog;
    /**
     * Banner pages built by fillBanner; the list is created in initViews before setupBanner and is
     * rebuilt on each fill.
     */
    private List<TaskSDKOuterBean> bannerPages;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated from the activity's LayoutInflater rather than the one passed in,
        // and the value returned by super is discarded.
        binding = SdkTaskBinding.inflate(LayoutInflater.from(activity));
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readyFlag = true;
        initViews();
        onRefresh();
    }
    @Override
    protected void initViews() {
        super.initViews();
        restoreButtonPosition();
        refreshLayout = binding.layRefresh;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.parseColor("#FF4081"),
                Color.parseColor("#303F9F"));
        // Sizes the header background to the screen width at a 375:200 ratio; for example, 1080 px
        // wide gives 1080 * 200 / 375 = 576 px high, and integer division drops any fraction.
        ScreenUtil.setViewSize(activity, binding.flBg, screenWidth, screenWidth * 200 / 375);

        topAdapter = new TaskWallAdapter(activity, this::onWallClick);
        binding.rvData.setAdapter(topAdapter);
        bottomAdapter = new TaskWallAdapter(activity, this::onSecondWallClick);
        binding.rvBottomData.setAdapter(bottomAdapter);

        binding.llEarn.setOnClickListener(this::onRuleClick);
        binding.mdvFuwengTask.setOnClickListener(this::onRecordClick);
        // An existing animator is reused; releaseAnim sets it to null on destroy, so a new view
        // gets a new one.
        if (animUtils == null)
            animUtils = new AnimCommenUtils(activity, binding.mdvFuwengTask);
        animUtils.startAnim();
        // bannerPages must exist before fillBanner runs, which happens when the banner fetch
        // started in requestTaskWall completes.
        bannerPages = new ArrayList<>();
        setupBanner();
        binding.ivHistory.setOnClickListener(this::onRewardClick);
    }



    private void requestTaskWall() {
        AsyncHttpHelper.executeRequest(new RGetTaskWallRequest(), new JsonResponseHandler(activity, TaskWallResult.class) {
            @Override
            public void onRequestFinish() {
                finishRefresh();
            }

            @Override
            public void onRequestSuccess(BaseResult res) {
                TaskWallResult result = (TaskWallResult) res;
                // On failure, null data or an empty list nothing changes, and both lists keep what
                // they showed.
                if (result != null && result.isSuccess()
                        && result.data != null && result.data.size() > 0) {
                    List<TaskWallEntity> list = new ArrayList<>();
                    list.add(result.data.get(0));
                    topAdapter.refreshItems(list);
                    // Removing the first entry changes the reply's own list so that it holds only
                    // the bottom entries; for example, five entries give one on top and four
                    // below. With a single entry the bottom adapter is not refreshed and keeps its
                    // previous items.
                    result.data.remove(0);
                    if(result.data.size()>0){
                        bottomAdapter.refreshItems(result.data);
                    }

                }
            }

            @Override
            public void onRequestError() {
            }
        });
        // The banner callback can receive null or an empty list; fillBanner hides the banner in
        // those cases.
        TaskRequests.fetchTaskTuiList(activity, this::fillBanner);
    }

    private void setupBanner() {
        TaskSdkOuterAdapter adapter = new TaskSdkOuterAdapter(activity);
        adapter.setInnerClickListener(this::onBannerClick);
        // The banner auto-plays and loops with a 4000 ms interval and a 500 ms scroll, tied to
        // this fragment's lifecycle; onBannerClick treats the reported position as an index within
        // the current page.
        binding.vpPlay
                .setAutoPlay(true)
                .setCanLoop(true)
                .setScrollDuration(500)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorVisibility(8)
                .setPageMargin(0)
                .setInterval(4000)
                .setAdapter(adapter)
                .create();
    }

    /**
     * Splits the entries into pages of at most four and hands them to the banner; a null or empty
     * list hides the banner instead.
     */
    private void fillBanner(List<TaskTuiListEntity> datas) {
        if (datas!=null) {
            if (datas.size() > 0){
                if (bannerPages!=null){
                    binding.vpPlay.setVisibility(View.VISIBLE);
                    // Old pages are cleared so that a refresh replaces the pages rather than
                    // adding to them.
                    if (bannerPages.size()>0){
                        bannerPages.clear();
                    }
                    List<TaskTuiListEntity> temp = new ArrayList<>();
                    // At 12 or more entries only the first 12 are used. i runs from 0 to 12 and
                    // pages close at i = 4, 8 and 12, giving exactly three full pages;
                    // datas.get(12) is never read.
                    if(datas.size()>=12){//大于12的数据全拿走
                        for (int i = 0; i <= 12; i++) {
                            if (i == 0 || i % 4 != 0) {
                                temp.add(datas.get(i));
                            } else {
                                LogUtils.e("data======i",i+"");
                                TaskSDKOuterBean taskSDKOuterBean = new TaskSDKOuterBean();
                                // A copy is stored because temp is cleared and reused for the next
                                // page.
                                taskSDKOuterBean.setTaskTuiListEntityList(new ArrayList<>(temp));
                                bannerPages.add(taskSDKOuterBean);
                                LogUtils.e("data======",taskSDKOuterBean.getTaskTuiListEntityList().get(0).title);
                                // At the last step nothing is added, since all three pages are
                                // already complete.
                                if(i!=12){
                                    if (temp.size()>0){
                                        temp.clear();
                                    }
                                    temp.add(datas.get(i));
                                }
                                LogUtils.e("data====",""+bannerPages.size());
                            }
                        }
                    } else {
                        // i runs one past the end so the last partial page gets closed. With 6
                        // entries, i = 4 closes entries 0 to 3 and starts a page with entry 4, i =
                        // 5 adds entry 5, and i = 6 closes that page of two.
                        for (int i = 0; i <= datas.size(); i++) {
                            if (i == 0 || i % 4 != 0) {
                                if (i != datas.size()) {
                                    temp.add(datas.get(i));
                                }else {//如果列表结束了
                                    TaskSDKOuterBean taskSDKOuterBean = new TaskSDKOuterBean();
                                    taskSDKOuterBean.setTaskTuiListEntityList(new ArrayList<>(temp));
                                    bannerPages.add(taskSDKOuterBean);
                                }
                            } else {
                                // With 4 or 8 entries the final i is a multiple of four and lands
                                // here, closing the last full page without adding an empty one.
                                TaskSDKOuterBean taskSDKOuterBean = new TaskSDKOuterBean();
                                taskSDKOuterBean.setTaskTuiListEntityList(new ArrayList<>(temp));
                                bannerPages.add(taskSDKOuterBean);
                                if(i!=datas.size()){
                                    if (temp.size()>0){
                                        temp.clear();
                                    }
                                    temp.add(datas.get(i));
                                }
                            }
                        }
                    }
                    binding.vpPlay.refreshData(bannerPages);
                }else {
                    binding.vpPlay.setVisibility(View.GONE);
                }
            }else {
                binding.vpPlay.setVisibility(View.GONE);
            }
        }else {
            binding.vpPlay.setVisibility(View.GONE);
        }
    }

    private void openSdkWall() {
        TaskNavigatorImpl.getInstance().openXianwanAd(activity);
    }

    private void openSdkTask() {
        TaskNavigatorImpl.getInstance().openWorkWall(activity);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        hasLoaded = true;
        // Status bar styling is applied only when the application reports 3 as its current
        // fragment.
        if (BaseApplication.getNowFragment() == 3) {
            ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the floating button animation and drops the animator.
        releaseAnim();
    }
    @Override
    public void onRefresh() {
        // Sets the base class pending count to 1 before the fetches start; this is also the path
        // used for the first load in onViewCreated.
        pendingRequests = 1;
        requestTaskWall();
    }
    private void onBannerClick(int position) {
        if (bannerPages!=null){
            // Entries are grouped four to a page, so the logged flat index is page * 4 + position;
            // for example, page 1 and item 2 give 6.
            LogUtils.e("data====click",""+(binding.vpPlay.getCurrentItem() * 4 + position));
            // The page comes from the banner's current item, so the tapped position is looked up
            // in the page being shown.
            TaskTuiListEntity taskTuiListEntity = bannerPages.get(binding.vpPlay.getCurrentItem()).taskTuiListEntityList.get(position);
            TaskNavigatorImpl.getInstance().openJumpData(activity, taskTuiListEntity.jumpData, "");
        }
    }
    private void onWallClick(View v, TaskWallEntity entity) {
        handleWallTask(v, entity);
    }
    private void onSecondWallClick(View v, TaskWallEntity entity) {
        handleWallTask(v, entity);
    }
    private void onRuleClick(View v) {
        showRuleDialog();
    }
    private void onRecordClick(View v) {
        TaskNavigatorImpl.getInstance().openMyTaskRecord(activity);
    }
    private void onRewardClick(View v) {
            loadTaskList();
    }
    /**
     * A placeholder entry with viewType 44 is appended to the fetched list, or to a new list when
     * the fetch gives null. The dialog therefore always gets at least one item and opens, and the
     * fetched list itself is modified.
     */
    private void showTaskList(List<TaskEntity> list) {
        dismissLoading3();
        if (list != null) {
            TaskEntity task = new TaskEntity();
            task.viewType = 44;
            list.add(task);
            showRewardDialog(list);
        } else {
            List<TaskEntity> list2 = new ArrayList<>();
            TaskEntity task = new TaskEntity();
            task.viewType = 44;
            list2.add(task);
            showRewardDialog(list2);
        }
    }

    public void handleWallTask(View v, TaskWallEntity entity) {
        // Only ids 1 and 8 act, and any other id does nothing; both hand their opener to
        // requireLogin as its callback.
        switch (entity.id) {
            case 1:
                TaskRequests.requireLogin(activity, this::openSdkWall, "");
                break;
            case 8:
                TaskRequests.requireLogin(activity, this::openSdkTask, "");

        }
    }

    private void onLoadingDismiss(DialogInterface dialog) {
        loadingDialog2 = null;
    }

    private void onRewardDismiss(DialogInterface dialog) {
        rewardDialog = null;
    }

    private void onRuleDismiss(DialogInterface dialog) {
        ruleDialog = null;
    }

    /**
     * Stored as "x|y" under the same key that restoreButtonPosition reads.
     */
    private void saveButtonPosition(int x, int y) {
        String key = "sp_tab_earn_cpl_game_position";
        String value = x + "|" + y;
        PreferenceHelper.getInstance().putString(activity, key, value);
    }

    public void showLoading() {
        if (loadingDialog2 == null) {
            loadingDialog2 = new LoadingDialog(activity);
        }
        // The dialog shows only while the activity is not finishing and the dialog is not already
        // showing. The dismiss listener is attached on every call and sets the field to null, so
        // the next call builds a new dialog.
        if (!activity.isFinishing() && !loadingDialog2.isShowing()) {
            loadingDialog2.show();
        }
        loadingDialog2.setOnDismissListener(this::onLoadingDismiss);
    }

    private void dismissLoading3() {
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }

    private void showRewardDialog(List<TaskEntity> tasks) {
        // A null or empty list shows nothing.
        if (tasks != null && tasks.size() > 0) {
            if (rewardDialog == null) {
                rewardDialog = new TaskListDialog(activity, Gravity.START | Gravity.BOTTOM, true, true, new SimpleActionListener() {
                    @Override
                    public void onCancel() {
                    }
                    @Override
                    public void onConfirm() {
                    }
                });
            }
            // Tasks are passed only when the dialog is newly shown; if it is already on screen,
            // the new list is not handed to it.
            if (!activity.isFinishing() && !rewardDialog.isShowing()) {
                rewardDialog.show();
                rewardDialog.showTasks(tasks);
            }
            rewardDialog.setOnDismissListener(this::onRewardDismiss);
        }
    }

    private void showRuleDialog() {
        if (ruleDialog == null) {
            ruleDialog = new TaskRewardDialog(activity, new SimpleActionListener() {
                @Override
                public void onCancel() {
                }
                @Override
                public void onConfirm() {
                }
            });
        }
        // Same lazy-create, show-once and clear-on-dismiss pattern as the loading dialog;
        // showLoading is called on the rule dialog right after it appears.
        if (!activity.isFinishing() && !ruleDialog.isShowing()) {
            ruleDialog.show();
            ruleDialog.showLoading();
        }
        ruleDialog.setOnDismissListener(this::onRuleDismiss);
    }

    private void releaseAnim() {
        if (animUtils!=null){
            animUtils.stopAnim();
            animUtils = null;
        }
    }

    private void restoreButtonPosition() {
        String key = "sp_tab_earn_cpl_game_position";
        String values = PreferenceHelper.getInstance().getString(activity, key);
        // The callback is registered whether or not a saved position exists, so every reported x
        // and y is written back to preferences.
        binding.mdvFuwengTask.setScreen((x, y) -> {
            saveButtonPosition(x, y);
        });
        if (TextHelper.isNotNullOrZero(values)) {
            try {
                // The pipe is escaped because split takes a regular expression; "120|860" gives a
                // left margin of 120 and a top margin of 860. A malformed value is caught, and the
                // button keeps its layout position.
                String[] pos = values.split("\\|");
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(Integer.parseInt(pos[0]), Integer.parseInt(pos[1]), 0, 0);
                binding.mdvFuwengTask.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no saved value the button goes to the bottom-right, with its left margin set to
            // the screen width minus 76 dp in pixels; for example, 1080 px at density 3 gives 1080
            // - 228 = 852. The existing layout params are cast, so the button's parent must be a
            // RelativeLayout.
            int width = ScreenUtil.getScreenWidth(activity);
            int height = ScreenUtil.getScreenHeight(activity);
            int componentWidth = (int) (ScreenUtil.getDensity(activity) * 76);
            int componentHeight = ScreenUtil.dp2px(activity, 128);
            int x = width - componentWidth;
            int y = height - componentHeight;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.mdvFuwengTask.getLayoutParams();
            params.setMargins(x, y, 0, 0);
            binding.mdvFuwengTask.setLayoutParams(params);
        }
    }

    private void loadTaskList() {
        // When the user is not logged in the tap does nothing; otherwise the loading dialog stays
        // up until showTaskList dismisses it.
        if (TaskRequests.isLoggedIn()) {
            showLoading();
            TaskRequests.fetchTaskHistory(activity, this::showTaskList);
        }
    }
}
