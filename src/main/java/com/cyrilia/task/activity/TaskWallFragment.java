/*
 * Shows a refreshable vertical list of task-wall entries and opens a screen for the tapped entry
 * once the user is logged in. Every refresh, whether from a swipe, the error view or
 * onViewCreated, goes through onRefresh to loadTaskWall. That load's response switches
 * listInitView between error, empty and hidden, and fills taskAdapter. Item clicks tag the view,
 * and entry 1 checks today's tickets before handleTaskClick runs; clickedView and pendingEntity
 * keep that click so retryPendingClaim can replay it. initViews must run before the first refresh,
 * since the response handler writes to listInitView and taskAdapter.
 */
package com.cyrilia.task.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.TaskWallAdapter;
import com.cyrilia.task.callback.TicketListListener;
import com.cyrilia.task.entity.TaskWallEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.fragment.BaseTaskFragment;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskWallResult;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.sdkactivity.RGetTaskWallRequest;
import com.cyrilia.task.widget.GridDividerItemDecoration;
import com.cyrilia.task.widget.ListInitView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TaskWallFragment extends BaseTaskFragment implements SwipeRefreshLayout.OnRefreshListener {
    private View newUserView;
    private SimpleDraweeView rewardImage;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private ListInitView listInitView;
    private TaskWallAdapter taskAdapter;
    /**
     * View of the most recent item click; it stays null until the first click, so
     * retryPendingClaim does nothing before then.
     */
    private View clickedView;
    /**
     * Entry saved by checkTicketsThenClaim so that the ticket callback and retryPendingClaim act
     * on the same entry.
     */
    private TaskWallEntity pendingEntity;
    private int type;
    private TextView rewardTitleText;
    private TextView addAmountText;
    private TextView endTimeText;
    /**
     * Receives item clicks from taskAdapter, which gets this listener in initViews.
     */
    private TaskWallAdapter.TaskWallClickListener itemClickListener = new TaskWallAdapter.TaskWallClickListener() {
        @Override
        public void onItemClick(View view, TaskWallEntity entity) {
            clickedView = view;
            // handleTaskClick passes this tag to requireLogin through getTag().toString(), so the
            // tag must be set before that call; for example, entity 8 gets the tag "wall_item_8".
            view.setTag("wall_item_" + entity.id);
            // Entry 1 goes through the ticket check first; every other id goes straight to
            // handleTaskClick.
            if (entity.id == 1) {
                checkTicketsThenClaim(entity);
            } else {
                handleTaskClick(clickedView, entity);
            }
        }
    };

    public TaskWallFragment() {
    }

    /**
     * Fetches the wall list asynchronously; forceReload stays true from here until
     * onRequestFinish, which also ends the refresh spinner through finishRefresh.
     */
    private void loadTaskWall() {
        forceReload = true;
        RGetTaskWallRequest request = new RGetTaskWallRequest();
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(getContext(), TaskWallResult.class) {
            @Override
            public void onRequestError() {
                listInitView.showState(ListInitView.TYPE_ERR);
            }

            @Override
            public void onRequestFinish() {
                finishRefresh();
                forceReload = false;
            }

            @Override
            public void onRequestSuccess(BaseResult rs) {
                TaskWallResult result = (TaskWallResult) rs;
                // A missing or unsuccessful result is shown the same way as a network error.
                if (result == null || !result.isSuccess()) {
                    listInitView.showState(ListInitView.TYPE_ERR);
                    return;
                }
                // A successful but empty list shows the "nothing" state and leaves the adapter's
                // current items unchanged.
                if (result.data == null || result.data.size() <= 0) {
                    listInitView.showState(ListInitView.TYPE_NOTHING);
                    return;
                }
                listInitView.hide();
                taskAdapter.refreshItems(result.data);
            }
        });
    }

    /**
     * Looks up today's tickets before claiming entry 1: if tickets come back, the card screen
     * opens instead of the claim; on failure or an empty list, the claim goes ahead at once.
     */
    private void checkTicketsThenClaim(TaskWallEntity entity) {
        pendingEntity = entity;
        TaskHelper.getInstance().fetchTodayCards(activity, new TicketListListener() {
            @Override
            public void onTicketListResult(boolean success, List<TicketEntity> tickets) {
                // View dialog only if tickets exist; otherwise proceed to claim
                if (!success || tickets == null || tickets.size() <= 0) {
                    handleTaskClick(clickedView, pendingEntity);
                } else {
                    TaskNavigatorImpl.getInstance().openXianwanCards(activity, tickets, 1);
                }
            }
        });
    }

    /**
     * Replays the last click with its saved view and entry; it does nothing if no item has been
     * clicked yet.
     */
    public void retryPendingClaim() {
        if (clickedView != null) {
            handleTaskClick(clickedView, pendingEntity);
        }
    }

    /**
     * Only ids 1 and 8 open anything, each after requireLogin; other ids are ignored. The view
     * must carry a tag, because its toString is passed to requireLogin.
     */
    public void handleTaskClick(View view, TaskWallEntity entity) {
        switch (entity.id) {
            case 1:
                TaskRequests.requireLogin(activity, new TaskRequests.LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        TaskNavigatorImpl.getInstance().openXianwanAd(activity);
                    }
                }, view.getTag().toString());
                break;
            case 8:
                TaskRequests.requireLogin(activity, new TaskRequests.LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        TaskNavigatorImpl.getInstance().openWorkWall(activity);
                    }
                }, view.getTag().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Clicks from the new-user panel, its image and its close button arrive here and are passed on
     * to the base class handler.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        super.onClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_task_wall, container, false);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Each refresh has one outstanding request, loadTaskWall, so the base class count is set
        // to 1.
        pendingRequests = 1;
        loadTaskWall();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must exist before onRefresh, because the load's callbacks write to
        // listInitView and taskAdapter.
        initViews();
        onRefresh();
        TextView tipsTv = rootView.findViewById(R.id.tv_tips);
        // The tip text comes from the config key "wallTips".
        String tips = TaskHelper.getInstance().getConfigValue("wallTips");
        tipsTv.setText(tips);
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshLayout = rootView.findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = rootView.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Puts a transparent divider, drawn from divider_trans_10, between rows.
        recyclerView.addItemDecoration(new GridDividerItemDecoration(activity, 0, R.drawable.divider_trans_10));
        taskAdapter = new TaskWallAdapter(activity, itemClickListener);
        recyclerView.setAdapter(taskAdapter);
        listInitView = rootView.findViewById(R.id.v_init);
        listInitView.setNothingText("还没有此类任务");
        // Tapping from the error state shows loading again and repeats the full refresh.
        listInitView.setErrClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listInitView.showState(ListInitView.TYPE_LOADING);
                onRefresh();
            }
        });
        // Starts in the loading state, so no empty list shows before the first response.
        listInitView.showState(ListInitView.TYPE_LOADING);

        // New-user three-day panel, hidden by default
        newUserView = rootView.findViewById(R.id.v_new3day_2);
        rewardImage = rootView.findViewById(R.id.iv_new3day2);
        closeButton = rootView.findViewById(R.id.iv_new3day2_close);
        newUserView.setOnClickListener(this);
        rewardImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        newUserView.setVisibility(View.GONE);
        rewardTitleText = rootView.findViewById(R.id.tv_new3day2_reward);
        addAmountText = rootView.findViewById(R.id.tv_new3day2_add);
        endTimeText = rootView.findViewById(R.id.tv_new3day2_end);
    }
}
