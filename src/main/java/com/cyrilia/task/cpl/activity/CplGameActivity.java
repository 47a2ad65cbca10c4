/*
 * Shows a game event screen with a header, an HTML rule text, six rank reward slots, a paged
 * banner of jump tasks and two ranking lists switched by tabs. onCreate sizes the views, builds
 * the list adapters and wires clicks, then calls onRefresh, which starts all section loads. Both
 * lists share fragmentIndex and one more/collapse control, so every tab click resets paging to
 * page one before reloading. Tapping a row, or finishing a page-one load, fetches that row's
 * Zhedie data through loadExpandList, whose zType picks the list and the update style.
 */
package com.cyrilia.task.cpl.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.binding.CplGameBinding;
import com.cyrilia.task.callback.ItemSelectListener;
import com.cyrilia.task.callback.StringListLoadListener;
import com.cyrilia.task.callback.TuiListListener;
import com.cyrilia.task.cpl.adapter.GameRankAdapter;
import com.cyrilia.task.cpl.adapter.TaskTuiBannerAdapter;
import com.cyrilia.task.cpl.bean.CplGameBangItemEntity;
import com.cyrilia.task.cpl.bean.CplGameRankListEntity;
import com.cyrilia.task.cpl.request.CplGameRankRequest;
import com.cyrilia.task.cpl.request.RCplGameBaneRequest;
import com.cyrilia.task.cpl.request.RCplGameZhedieRequest;
import com.cyrilia.task.cpl.request.RGetCplListUserRequest;
import com.cyrilia.task.cpl.result.CplGameBangResult;
import com.cyrilia.task.cpl.result.CplGameListResult;
import com.cyrilia.task.cpl.result.CplGameRankResult;
import com.cyrilia.task.cpl.result.CplGameZhedieDataResult;
import com.cyrilia.task.entity.JumpDataEntity;
import com.cyrilia.task.entity.JumpEntity;
import com.cyrilia.task.entity.TaskTuiListEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.TaskGuideHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.widget.BinTextView;
import com.landario.common_dealer.widget.TitleView;
import com.xianwan.sdklibrary.utils.ToastUtil;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the pull-to-refresh listener as well as the screen; initData2 registers it on the
 * refresh layout, so a pull gesture runs the same onRefresh that onCreate calls.
 */
public class CplGameActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated in onCreate before anything else; every view access below goes through it, so no
     * method may run before setContentView.
     */
    private CplGameBinding binding;

    /**
     * Created on the first non-empty banner result and reused afterwards through setData, so later
     * refreshes update the same banner instead of attaching a new adapter.
     */
    private TaskTuiBannerAdapter taskTuiAdapter;
    /**
     * Set once the banner has been started, so later refreshes that again return more than four
     * tasks do not call start a second time.
     */
    private boolean autoScrolled;

    /**
     * Banner pages: each element wraps up to four tasks, and at most two pages are ever built.
     */
    private List<TaskTuiListEntity> taskTuiList;
    /**
     * Rows of the rvToday list: an optional current-user row first, then the page-one entries,
     * plus the page-two entries while expanded.
     */
    private List<CplGameBangItemEntity> topBangList;
    /**
     * Entries of the latest page-two load of the top list; onMoreClick removes exactly these when
     * collapsing.
     */
    private List<CplGameBangItemEntity> topBangMoreList;
    /**
     * Same layout as topBangList, but for the rvTomorrow list.
     */
    private List<CplGameBangItemEntity> bottomBangList;
    /**
     * Page-two entries of the bottom list, removed again on collapse.
     */
    private List<CplGameBangItemEntity> bottomBangMoreList;

    /**
     * One adapter per list; loadExpandList picks between them by zType.
     */
    private GameRankAdapter topBangAdapter;
    private GameRankAdapter bottomBangAdapter;

    /**
     * 任务列表
     */
    private List<TaskTuiListEntity> jumpTaskList;
    /**
     * Slot data from the last successful loadRank; the loadRank helpers index into it and rely on
     * the size switch never asking for an index beyond its size.
     */
    private List<CplGameRankListEntity> rankList;

    /**
     * Order matters: initData2 sizes views and creates jumpTaskList, initView creates the list
     * fields and adapters, initListener wires clicks, and only then does onRefresh start network
     * loads whose callbacks use all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CplGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsHelper.recordEvent(activity, "um_dafuweng_avtivity_num");
        AnalyticsHelper.recordEventOncePerDay(activity, "um_dafuweng_avtivity");
        initData2();
        initView();
        initListener();
        onRefresh();
    }

    /**
     * Derives view heights from the screen width against a 375-unit design width, loads the
     * background image, styles the title bar and hooks up the refresh layout.
     */
    @Override
    protected void initData2() {
        super.initData2();
        jumpTaskList = new ArrayList<>();
        // Heights multiply before dividing, so integer division loses only the final fraction: at
        // 1080 px wide, imgBg gets 800*1080/375 = 2304, imgTopBg1 110*1080/375 = 316 (316.8
        // truncated) and imgTopBg2 50*1080/375 = 144.
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        ScreenUtil.setViewSize(activity, binding.imgBg, screenWidth, 800 * screenWidth / 375);
        ScreenUtil.setViewSize(activity, binding.imgTopBg1, screenWidth, 110 * screenWidth / 375);
        ScreenUtil.setViewSize(activity, binding.imgTopBg2, screenWidth, 50 * screenWidth / 375);

        ImageShowder.show(binding.imgBg,Uri.parse("http://static.cdn.example/images/bg_fuweng_home.png"));
        binding.vTitle.setTransStyle();
        counterR = screenDensity + ScreenUtil.dpToPx(activity, 45);
        // 加载刷新
        refreshLayout = binding.swipe;
        binding.vTitle.setDrakNoRight(loadState, true);
        refreshLayout.setColorSchemeResources(
                R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Creates the list fields before any load can fill them and attaches one adapter per ranking
     * list; the row listeners pass zType 3 for rvToday and 4 for rvTomorrow, so loadExpandList
     * updates only the tapped row.
     */
    private void initView() {
        taskTuiList = new ArrayList<>();
        topBangList = new ArrayList<>();
        bottomBangList = new ArrayList<>();

        topBangAdapter = new GameRankAdapter(activity, new ItemSelectListener() {
            @Override
            public void onItemSelected(Object object, int position) {
                // The cast assumes the adapter hands back its own row entities; a null row is
                // ignored.
                CplGameBangItemEntity bangItemEntity = (CplGameBangItemEntity) object;
                if (bangItemEntity == null) {
                    return;
                }
                // Passes the adapter's current items and the tapped position; for zType 3 the
                // result is stored on bangItemEntity itself and only that position is redrawn.
                loadExpandList(3, bangItemEntity, topBangAdapter.getItems(), position);

            }
        });
        binding.rvToday.setAdapter(topBangAdapter);

        bottomBangAdapter = new GameRankAdapter(activity, new ItemSelectListener() {
            @Override
            public void onItemSelected(Object object, int position) {
                CplGameBangItemEntity bangItemEntity = (CplGameBangItemEntity) object;
                if (bangItemEntity == null) {
                    return;
                }
                // zType 4 also makes loadExpandList send zhedieFlag -1, the same value this list
                // uses as its type in RCplGameBaneRequest.
                loadExpandList(4, bangItemEntity, bottomBangAdapter.getItems(), position);
            }
        });
        binding.rvTomorrow.setAdapter(bottomBangAdapter);

    }

    /**
     * The back button in the title bar closes the screen; the other handlers are method references
     * defined further down.
     */
    private void initListener() {
        binding.vTitle.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
        // Scrolls the page by the window y position of imgBottom; see scrollToTop.
        binding.viewRule.setOnClickListener(this::scrollToTop);
        binding.tvThis.setOnClickListener(this::onTopTabClick);
        binding.tvShang.setOnClickListener(this::onBottomTabClick);
        // llMore is shared by both tabs; onMoreClick decides which list to page by checking which
        // RecyclerView is visible.
        binding.llMore.setOnClickListener(this::onMoreClick);
    }

    /**
     * Resets paging to page one and restarts every section load. The rank slot type follows the
     * visible tab, 0 while rvToday is shown and -1 otherwise, and the list reload is page one of
     * loadTopBang. The handlers of loadRank, loadActivityInfo and loadTopBang call
     * finishRefreshTask when their request finishes.
     */
    @Override
    public void onRefresh() {
        fragmentIndex = 1;
        pendingRefreshCount = 3;
        loadRuleText();
        int rankType = binding.rvToday.getVisibility() == View.VISIBLE ? 0 : -1;
        loadRank(rankType);
        loadJumpTasks();
        loadActivityInfo();
        loadTopBang(false);
    }

    /**
     * Fetches the task list, keeps only entries whose jumpData parses to a JumpDataEntity with
     * dataType 1, and lays the kept entries out as banner pages of four.
     */
    private void loadJumpTasks() {
        TaskRequests.fetchTaskTuiList(activity, new TuiListListener() {
            @Override
            public void onTuiListResult(List<TaskTuiListEntity> tuiList) {
                // An empty or null result returns before anything is cleared, so the banner keeps
                // what the previous refresh showed.
                if (tuiList == null || tuiList.size() <= 0) {
                    return;
                }
                jumpTaskList.clear();
                for (int i = 0; i < tuiList.size(); i++) {
                    TaskTuiListEntity entity = tuiList.get(i);
                    // Entries with empty jumpData are skipped without parsing.
                    if (TextHelper.isNotNullOrZero(entity.jumpData)) {
                        JumpDataEntity dataEntity = null;
                        // A jumpData that fails to parse only logs the exception; dataEntity stays
                        // null and the entry is skipped instead of ending the loop.
                        try {
                            dataEntity = JSON.parseObject(entity.jumpData, JumpDataEntity.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (dataEntity != null && dataEntity.dataType == 1) {
                            jumpTaskList.add(entity);
                        }
                    }
                }
                if (jumpTaskList.size() > 0) {
                    binding.reNew3.setVisibility(View.VISIBLE);
                    List<TaskTuiListEntity> list1 = new ArrayList<>();
                    List<TaskTuiListEntity> list2 = new ArrayList<>();
                    // Splits by index: entries 0 to 3 go to page one, 4 to 7 to page two, and
                    // everything from index 8 on is dropped. With 10 kept tasks the pages hold 4
                    // and 4; with 3 there is a single page of 3.
                    for (int i = 0; i < jumpTaskList.size(); i++) {
                        if (i < 4) {
                            list1.add(jumpTaskList.get(i));
                        } else if (i < 8) {
                            list2.add(jumpTaskList.get(i));
                        }
                    }
                    // taskTuiList is rebuilt in place, so the adapter created on the first pass
                    // keeps pointing at the same list object when setData is called later.
                    taskTuiList.clear();
                    taskTuiList.add(new TaskTuiListEntity(list1));
                    if (list2.size() > 0) {
                        taskTuiList.add(new TaskTuiListEntity(list2));
                    }
                    if (taskTuiAdapter == null) {
                        taskTuiAdapter = new TaskTuiBannerAdapter(activity, taskTuiList);
                        binding.banner.setAdapter(taskTuiAdapter);
                    } else {
                        taskTuiAdapter.setData(taskTuiList);
                    }
                    // Auto-play starts only when a second page exists (more than four tasks), and
                    // only the first time that happens.
                    if (!autoScrolled && jumpTaskList.size() > 4) {
                        autoScrolled = true;
                        binding.banner.start();
                    }
                }
            }
        });
    }

    /**
     * Reads the config value under the rule key and, when the first returned string is non-empty,
     * renders it as HTML into tvRule; a failure leaves tvRule unchanged.
     */
    private void loadRuleText() {
        TaskHelper.getInstance().fetchConfigList(activity, new String[]{"cpl_dafuwen_rule"}, new StringListLoadListener() {
            @Override
            public void onSuccess(List<String> list) {
                if (TextHelper.isNotNullOrZero(list.get(0))) {
                    RichText.fromHtml(list.get(0)).urlClick(new OnUrlClickListener() {
                        @Override
                        public boolean urlClicked(String url) {
                            // A link target is parsed as JSON for a JumpEntity rather than treated
                            // as a web address; the entity goes to the navigator, and returning
                            // true marks the click as handled here.
                            JumpEntity entity = JSON.parseObject(url, JumpEntity.class);
                            TaskNavigatorImpl.getInstance().openJump(activity, entity, "");
                            return true;
                        }
                    }).into(binding.tvRule);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Requests the Zhedie data for one row, keyed by its userId, and stores it on that row. zType
     * 1 and 2 are the automatic page-one expansions of the top and bottom lists, which also set
     * isZhankai and resubmit the whole list; 3 and 4 are taps, which only set the data on the
     * tapped entity and redraw its position.
     */
    private void loadExpandList(int zType, CplGameBangItemEntity bangItemEntity, List<CplGameBangItemEntity> baneList, int positon) {
        // zhedieFlag follows the list: 0 for the top list (zType 1 and 3) and -1 for the bottom
        // list (zType 2 and 4), mirroring the type each list passes to RCplGameBaneRequest.
        int zhedieFlag = 0;
        if (zType == 2 || zType == 4) {
            zhedieFlag = -1;
        }
        AsyncHttpHelper.executeRequest(new RCplGameZhedieRequest(bangItemEntity.userId, zhedieFlag), new JsonResponseHandler(activity, CplGameZhedieDataResult.class) {
            @Override
            public void onRequestError() {
                super.onRequestError();
            }

            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                // Runs on every completion, including the expansions started from the list
                // handlers.
                finishRefreshTask();
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                CplGameZhedieDataResult gameZhedieDataResult = (CplGameZhedieDataResult) result;
                if (gameZhedieDataResult == null) {
                    return;
                }
                if (gameZhedieDataResult.success) {
                    // An empty detail list changes nothing, so the row keeps whatever data it had.
                    if (gameZhedieDataResult.data == null || gameZhedieDataResult.data.size() <= 0) {
                        return;
                    }
                    // For 1 and 2 the row is reached through baneList and positon; the callers
                    // pass the list and index 1, so it is the same object as bangItemEntity.
                    if (zType == 1) {
                        baneList.get(positon).cplGameZhedieList = gameZhedieDataResult.data;
                        baneList.get(positon).isZhankai = true;
                        topBangAdapter.refreshItems(baneList);
                    } else if (zType == 2) {
                        baneList.get(positon).cplGameZhedieList = gameZhedieDataResult.data;
                        baneList.get(positon).isZhankai = true;
                        bottomBangAdapter.refreshItems(baneList);
                    } else if (zType == 3) {
                        bangItemEntity.cplGameZhedieList = gameZhedieDataResult.data;
                        topBangAdapter.notifyItemChanged(positon);
                    } else if (zType == 4) {
                        bangItemEntity.cplGameZhedieList = gameZhedieDataResult.data;
                        bottomBangAdapter.notifyItemChanged(positon);
                    }
                } else {
                    // On a failed result the server message is shown as a toast.
                    ToastUtil.showToast(activity, gameZhedieDataResult.msg);
                }
            }
        });

    }

    /**
     * Fills the header from the user's event info: tvQi gets the title, and tvTime shows start and
     * end joined by a hyphen, so start A and end B read A-B.
     */
    private void loadActivityInfo() {
        AsyncHttpHelper.executeRequest(new RGetCplListUserRequest(), new JsonResponseHandler(activity, CplGameListResult.class) {
            @Override
            public void onRequestError() {
                super.onRequestError();
            }

            @Override
            public void onRequestFinish() {

                finishRefreshTask();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onRequestSuccess(BaseResult result) {
                CplGameListResult cplGameListResult = (CplGameListResult) result;
                if (cplGameListResult.isSuccess()) {
                    if (cplGameListResult.data != null) {
                        binding.tvQi.setText(cplGameListResult.data.title);
                        binding.tvTime.setText(String.format("%s-%s", cplGameListResult.data.start, cplGameListResult.data.end));
                    }
                } else {
                    ToastUtil.showToast(activity, cplGameListResult.msg);
                }
            }
        });
    }

    /**
     * Loads page fragmentIndex of the top list (type 0) with pageSize entries. Page one rebuilds
     * topBangList as the optional current-user row followed by the entries and resets the more
     * control; page two stores its entries in topBangMoreList and appends them. An empty page
     * leaves list and adapter untouched, and a failed result on page one replaces the rows with
     * one placeholder row.
     */
    private void loadTopBang(boolean showDialog) {
        if (showDialog) {
            showLoadingDialog(activity);
        }

        AsyncHttpHelper.executeRequest(new RCplGameBaneRequest(0, fragmentIndex, pageSize),
                new JsonResponseHandler(activity, CplGameBangResult.class) {
                    @Override
                    public void onRequestFinish() {
                        super.onRequestFinish();
                        finishRefreshTask();
                        //加载完当日榜单第1页后自动展开下标为1的项
                        if (topBangList.size() > 1 && fragmentIndex == 1) {
                            // The size check needs at least two rows, so a page holding only the
                            // user row or only one entry expands nothing; otherwise index 1 is the
                            // first ranked entry when a user row sits at index 0.
                            loadExpandList(1, topBangList.get(1), topBangList, 1);
                        }

                        // Dismisses only when this call showed the dialog, so refreshes started by
                        // onRefresh never touch it.
                        if (showDialog) {
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        CplGameBangResult bangResult = (CplGameBangResult) result;
                        if (bangResult == null) {
                            return;
                        }
                        if (bangResult.success) {
                            if (bangResult.data != null) {
                                if (bangResult.data.list != null && bangResult.data.list.size() > 0) {
                                    if (fragmentIndex == 1) {//第1页
                                        topBangList.clear();
                                        if (bangResult.data.userRanking != null) {
                                            // 当前用户的排名条目
                                            bangResult.data.userRanking.setViewType(40);
                                            topBangList.add(bangResult.data.userRanking);
                                        }
                                        if (bangResult.data.list.size() > 0) {
                                            // The reward of the first page-one entry is saved
                                            // under cpl_game_config_prize; the bottom list writes
                                            // the same key, so the stored value comes from
                                            // whichever list loaded page one last.
                                            PreferenceHelper.getInstance().putInt(activity, "cpl_game_config_prize", bangResult.data.list.get(0).reward);
                                            topBangList.addAll(bangResult.data.list);
                                            topBangAdapter.refreshItems(topBangList);
                                            // The more control and viewMore are shown or hidden
                                            // together.
                                            showViews(binding.llMore, binding.viewMore);
                                        } else {
                                            goneViews(binding.llMore, binding.viewMore);
                                        }
                                        binding.tvMoreDes.setText("查看更多");
                                        binding.imgMore.setSelected(false);
                                    } else {
                                        // Holds exactly this page so that onMoreClick can remove
                                        // it; a later page-two load overwrites it.
                                        topBangMoreList = bangResult.data.list;
                                        topBangList.addAll(topBangMoreList);
                                        topBangAdapter.appendItems(topBangMoreList);
                                        binding.tvMoreDes.setText("收起");
                                        binding.imgMore.setSelected(true);
                                    }
                                }
                            }
                        } else {
                            if (fragmentIndex == 1) {
                                // 无数据占位条目
                                topBangAdapter.setSingleItem(new CplGameBangItemEntity(41));
                            }
                        }
                    }
                });
    }

    /**
     * 次日榜单
     */
    private void loadBottomBang(boolean showDialog) {
        // Same paging as loadTopBang, but with type -1 and zType 2 for the automatic expansion.
        if (showDialog) {
            showLoadingDialog(activity);
        }

        AsyncHttpHelper.executeRequest(new RCplGameBaneRequest(-1, fragmentIndex, pageSize),
                new JsonResponseHandler(activity, CplGameBangResult.class) {
                    @Override
                    public void onRequestFinish() {
                        super.onRequestFinish();
                        finishRefreshTask();
                        //加载完次日榜单第1页后自动展开下标为1的项
                        if (bottomBangList.size() > 1 && fragmentIndex == 1) {
                            loadExpandList(2, bottomBangList.get(1), bottomBangList, 1);
                        }

                        if (showDialog) {
                            dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        CplGameBangResult bangResult = (CplGameBangResult) result;
                        if (bangResult == null) {
                            return;
                        }
                        if (bangResult.success) {
                            if (bangResult.data != null) {
                                // Unlike the top list, page one clears bottomBangList whenever
                                // data is present, and an empty page shows the placeholder row and
                                // hides the more control.
                                if (fragmentIndex == 1) {
                                    bottomBangList.clear();
                                    if (bangResult.data.userRanking != null) {
                                        // 当前用户的排名条目
                                        bangResult.data.userRanking.setViewType(40);
                                        bottomBangList.add(bangResult.data.userRanking);
                                    }
                                    if (bangResult.data.list != null && bangResult.data.list.size() > 0) {
                                        PreferenceHelper.getInstance().putInt(activity, "cpl_game_config_prize", bangResult.data.list.get(0).reward);
                                        bottomBangList.addAll(bangResult.data.list);
                                        bottomBangAdapter.refreshItems(bottomBangList);
                                        showViews(binding.llMore, binding.viewMore);
                                    } else {
                                        goneViews(binding.llMore, binding.viewMore);
                                        // 无数据占位条目
                                        bottomBangAdapter.setSingleItem(new CplGameBangItemEntity(41));
                                    }
                                    binding.tvMoreDes.setText("查看更多");
                                    binding.imgMore.setSelected(false);
                                } else {
                                    // Stored so that onMoreClick can remove it on collapse, as
                                    // topBangMoreList is for the top list.
                                    bottomBangMoreList = bangResult.data.list;
                                    bottomBangList.addAll(bottomBangMoreList);
                                    bottomBangAdapter.appendItems(bottomBangMoreList);
                                    binding.tvMoreDes.setText("收起");
                                    binding.imgMore.setSelected(true);
                                }
                            }
                        } else {
                            if (fragmentIndex == 1) {
                                bottomBangAdapter.setSingleItem(new CplGameBangItemEntity(41));
                            }
                        }
                    }
                });
    }

    /**
     * Takes imgBottom's y coordinate in the window from TaskGuideHelper and uses it both as the
     * fling velocity and as the smooth-scroll distance, so the view moves down by that many pixels
     * from where it is.
     */
    private void scrollToTop(View view) {
        int[] location = TaskGuideHelper.getInstance().getLocationInWindow(binding.imgBottom);
        binding.scroll.fling(location[1]);
        binding.scroll.smoothScrollBy(0, location[1]);
    }

    /**
     * Marks tvThis as the selected tab and shows rvToday in place of rvTomorrow before loading.
     * The visibility switch matters because onRefresh and onMoreClick decide which list to act on
     * by checking rvToday's visibility.
     */
    private void onTopTabClick(View view) {
        binding.tvThis.setBackgroundResource(R.mipmap.btn_fuweng_home_paihang_qian);
        binding.tvShang.setBackground(null);
        binding.rvTomorrow.setVisibility(View.GONE);
        binding.rvToday.setVisibility(View.VISIBLE);
        //切换后从第一页开始
        fragmentIndex = 1;
        // Reloads page one under the dialog; the more label is reset only when that load returns a
        // non-empty page.
        loadTopBang(true);
    }

    /**
     * Mirror of onTopTabClick for tvShang and rvTomorrow.
     */
    private void onBottomTabClick(View view) {
        binding.tvShang.setBackgroundResource(R.mipmap.btn_fuweng_home_paihang_qian);
        binding.tvThis.setBackground(null);
        binding.rvTomorrow.setVisibility(View.VISIBLE);
        binding.rvToday.setVisibility(View.GONE);
        //切换后从第一页开始
        fragmentIndex = 1;
        loadBottomBang(true);
    }

    /**
     * Toggles the visible list between page one and page two through the shared fragmentIndex.
     * From 1 it loads page two from the server; from 2 it drops the page-two entries locally
     * without a request; any other value does nothing.
     */
    private void onMoreClick(View view) {
        if (binding.rvToday.getVisibility() == View.VISIBLE) {
            if (fragmentIndex == 1) {
                //第1页，点击后到第2页
                fragmentIndex = 2;
                loadTopBang(true);
            } else if (fragmentIndex == 2) {//第2页，点击后收起
                fragmentIndex = 1;
                binding.tvMoreDes.setText("查看更多");
                binding.imgMore.setSelected(false);
                try {
                    // removeAll drops every element equal to an entry of the stored page, and the
                    // try block keeps a failure here, such as a null stored page, from ending the
                    // click handler with an exception.
                    topBangList.removeAll(topBangMoreList);
                    topBangAdapter.refreshItems(topBangList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (fragmentIndex == 1) {
                //第1页，点击后到第2页
                fragmentIndex = 2;
                loadBottomBang(true);
            } else if (fragmentIndex == 2) {//第2页，点击后收起
                fragmentIndex = 1;
                binding.tvMoreDes.setText("查看更多");
                binding.imgMore.setSelected(false);
                try {
                    bottomBangList.removeAll(bottomBangMoreList);
                    bottomBangAdapter.refreshItems(bottomBangList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the six reward slots ll1 to ll6 from the ranking returned for type. The switch on list
     * size shows one slot per entry and makes the rest invisible, so they keep their layout space.
     * With six or more entries all six are shown and the extras are ignored. Icons are set only
     * for the first three slots; slots four to six get reward and title only.
     */
    private void loadRank(int type) {
        AsyncHttpHelper.executeRequest(new CplGameRankRequest(type),
                new JsonResponseHandler(activity, CplGameRankResult.class) {
                    @Override
                    public void onRequestError() {
                        super.onRequestError();
                    }

                    @Override
                    public void onRequestFinish() {
                        super.onRequestFinish();
                        finishRefreshTask();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onRequestSuccess(BaseResult result) {
                        super.onRequestSuccess(result);
                        CplGameRankResult cplGameRankResult = (CplGameRankResult) result;
                        if (cplGameRankResult == null) {
                            return;
                        }
                        if (cplGameRankResult.success) {
                            if (cplGameRankResult.data != null) {
                                // The header shows TOP followed by the total from the response, so
                                // a total of 20 reads TOP20.
                                binding.tvTopBang.setText("TOP" + cplGameRankResult.data.getRankingTotal());
                                if (cplGameRankResult.data.getRankingList() != null
                                        && cplGameRankResult.data.getRankingList().size() > 0) {
                                    // Stored in the field because the helper methods below read it
                                    // by index.
                                    rankList = cplGameRankResult.data.getRankingList();
                                    switch (rankList.size()) {
                                        case 1:
                                            showViews(binding.ll1);
                                            invisibleViews(binding.ll2, binding.ll3, binding.ll4,
                                                    binding.ll5, binding.ll6);
                                            loadRankReward(binding.tvPrize1, 0);
                                            loadRankTitle(0, binding.tvNum1);
                                            loadRankIcon(0, binding.img1);
                                            break;
                                        case 2:
                                            showViews(binding.ll1, binding.ll2);
                                            invisibleViews(binding.ll3, binding.ll4,
                                                    binding.ll5, binding.ll6);
                                            loadRankReward(binding.tvPrize1, 0);
                                            loadRankTitle(0, binding.tvNum1);
                                            loadRankIcon(0, binding.img1);

                                            loadRankReward(binding.tvPrize2, 1);
                                            loadRankTitle(1, binding.tvNum2);
                                            loadRankIcon(1, binding.img2);
                                            break;
                                        case 3:
                                            showViews(binding.ll1, binding.ll2, binding.ll3);
                                            invisibleViews(binding.ll4,
                                                    binding.ll5, binding.ll6);
                                            loadRankReward(binding.tvPrize1, 0);
                                            loadRankTitle(0, binding.tvNum1);
                                            loadRankIcon(0, binding.img1);

                                            loadRankReward(binding.tvPrize2, 1);
                                            loadRankTitle(1, binding.tvNum2);
                                            loadRankIcon(1, binding.img2);

                                            loadRankReward(binding.tvPrize3, 2);
                                            loadRankTitle(2, binding.tvNum3);
                                            loadRankIcon(2, binding.img3);
                                            break;
                                        case 4:
                                            showViews(binding.ll1, binding.ll2, binding.ll3, binding.ll4);
                                            invisibleViews(binding.ll5, binding.ll6);
                                            loadRankReward(binding.tvPrize1, 0);
                                            loadRankTitle(0, binding.tvNum1);
                                            loadRankIcon(0, binding.img1);

                                            loadRankReward(binding.tvPrize2, 1);
                                            loadRankTitle(1, binding.tvNum2);
                                            loadRankIcon(1, binding.img2);

                                            loadRankReward(binding.tvPrize3, 2);
                                            loadRankTitle(2, binding.tvNum3);
                                            loadRankIcon(2, binding.img3);

                                            loadRankReward(binding.tvPrize4, 3);
                                            loadRankTitle(3, binding.tvNum4);
                                            break;
                                        case 5:
                                            showViews(binding.ll1, binding.ll2, binding.ll3,
                                                    binding.ll4, binding.ll5);
                                            invisibleViews(binding.ll6);
                                            loadRankReward(binding.tvPrize1, 0);
                                            loadRankTitle(0, binding.tvNum1);
                                            loadRankIcon(0, binding.img1);

                                            loadRankReward(binding.tvPrize2, 1);
                                            loadRankTitle(1, binding.tvNum2);
                                            loadRankIcon(1, binding.img2);

                                            loadRankReward(binding.tvPrize3, 2);
                                            loadRankTitle(2, binding.tvNum3);
                                            loadRankIcon(2, binding.img3);

                                            loadRankReward(binding.tvPrize4, 3);
                                            loadRankTitle(3, binding.tvNum4);

                                            loadRankReward(binding.tvPrize5, 4);
                                            loadRankTitle(4, binding.tvNum5);
                                            break;
                                        default:
                                            showViews(binding.ll1, binding.ll2, binding.ll3,
                                                    binding.ll4, binding.ll5, binding.ll6);
                                            loadRankReward(binding.tvPrize1, 0);
                                            loadRankTitle(0, binding.tvNum1);
                                            loadRankIcon(0, binding.img1);

                                            loadRankReward(binding.tvPrize2, 1);
                                            loadRankTitle(1, binding.tvNum2);
                                            loadRankIcon(1, binding.img2);

                                            loadRankReward(binding.tvPrize3, 2);
                                            loadRankTitle(2, binding.tvNum3);
                                            loadRankIcon(2, binding.img3);

                                            loadRankReward(binding.tvPrize4, 3);
                                            loadRankTitle(3, binding.tvNum4);

                                            loadRankReward(binding.tvPrize5, 4);
                                            loadRankTitle(4, binding.tvNum5);

                                            loadRankReward(binding.tvPrize6, 5);
                                            loadRankTitle(5, binding.tvNum6);
                                            break;
                                    }
                                }
                            }
                        } else {
                            ToastUtil.showToast(activity, cplGameRankResult.msg);
                        }
                    }
                });
    }

    /**
     * When the entry has no icon, the previous image stays in place.
     */
    private void loadRankIcon(int index, SimpleDraweeView draweeView) {
        if (TextHelper.isNotNullOrZero(rankList.get(index).getIcon())) {
            ImageShowder.show(draweeView, Uri.parse(rankList.get(index).getIcon()));
        }
    }

    /**
     * Puts the entry's title into the rank label template; an empty title leaves the old text.
     */
    private void loadRankTitle(int index, TextView textView) {
        if (TextHelper.isNotNullOrZero(rankList.get(index).getTitle())) {
            textView.setText(String.format("第%s名", rankList.get(index).getTitle()));
        }
    }

    /**
     * Shows the reward with a leading plus sign, so 50 becomes +50; there is no empty check, so
     * every call replaces the slot's text.
     */
    @SuppressLint("DefaultLocale")
    private void loadRankReward(BinTextView textView, int index) {
        textView.setText(String.format("+%d", rankList.get(index).getReward()));
    }


}
