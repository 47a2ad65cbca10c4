/*
 * Shows a paged, pull-to-refresh list of the user's task records, with three reward totals above
 * it. onCreate inflates the layout, initData2 wires the views, then onRefresh resets to page 1 and
 * starts two independent requests: loadRecords for a page of records and loadRecordCounts for the
 * totals. Reaching the bottom of the list increments fragmentIndex and calls loadRecords again,
 * but only while the adapter reports more data and no load is running. Every page passes through
 * markTimeHeaders, which keeps lastDateStr and timeHeaderShown across pages so each day's date
 * header is set on a single record even when that day spans two pages. fragmentIndex, pageSize,
 * refreshing, pendingRefreshCount and refreshLayout come from BaseTaskActivity.
 */
package com.cyrilia.task.taskrecord;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.entity.TaskRecordEntity;
import com.cyrilia.task.entity.TaskRecordListEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.listener.ScrollVisibilityListener;
import com.cyrilia.task.taskrecord.adapter.TaskRecordAdapter;
import com.cyrilia.task.taskrecord.request.RGetTaskRecordNumRequest;
import com.cyrilia.task.taskrecord.request.RGetTaskRecordRequest;
import com.cyrilia.task.taskrecord.result.TaskRecordResult;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;
import com.cyrilia.task.widget.ListInitView;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务记录
 */
public class MyTaskRecordActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TitleView titleView14;
    private TextView goldText;
    private TextView yinText;
    private TextView tongText;

    private RecyclerView recyclerView;
    private ListInitView initView;
    private List<TaskRecordEntity> records = new ArrayList<>();
    private TaskRecordAdapter adapter;

    /**
     * Day string of the last record that markTimeHeaders saw; cleared when page 1 arrives so
     * headers start over for the new list.
     */
    private String lastDateStr;
    /**
     * Only matters for the first day after a reset; later changes of day assign their header
     * through the other branch of markTimeHeaders.
     */
    private boolean timeHeaderShown;

    /**
     * Requests page fragmentIndex with 50 records per page; refreshing stays true until
     * onRequestFinish, which stops the scroll listener from asking for another page in the
     * meantime.
     */
    private void loadRecords() {
        refreshing = true;
        pageSize = 50;

        // The list is shown before the response arrives; an error or empty result switches back to
        // the state view through showState.
        initView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        RGetTaskRecordRequest request = new RGetTaskRecordRequest(fragmentIndex, pageSize);

        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(appContext, TaskRecordResult.class) {

            @Override
            public void onRequestError() {
                initView.showState(ListInitView.TYPE_ERR);
            }

            @Override
            public void onRequestFinish() {
                finishRefreshTask();
                // Clearing the flag here lets the next scroll to the bottom load the following
                // page.
                refreshing = false;
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                TaskRecordResult taskRecordResult = (TaskRecordResult) result;
                if (taskRecordResult != null && taskRecordResult.isSuccess()) {
                    TaskRecordListEntity entity = taskRecordResult.data;

                    // An empty first page ends in the "nothing" state; a failed response does so
                    // even when earlier pages are already on screen.
                    if (entity != null && entity.list.size() > 0) {
                        // Page 1 replaces the adapter contents and resets the header state first,
                        // so the first record of the fresh list gets a date header; later pages
                        // are appended.
                        if (fragmentIndex == 1) {
                            initView.hide();
                            lastDateStr = "";
                            timeHeaderShown = false;

                            adapter.refreshPaged(markTimeHeaders(taskRecordResult.data.list), pageSize);
                        } else {
                            int size = taskRecordResult.data.list.size();
                            adapter.appendPagedItems(markTimeHeaders(taskRecordResult.data.list), pageSize);
                        }
                    } else if (fragmentIndex == 1) {
                        initView.showState(ListInitView.TYPE_NOTHING);
                        initView.setNothingText("暂无任务记录～");
                    }
                } else {
                    initView.showState(ListInitView.TYPE_NOTHING);
                    initView.setNothingText("暂无任务记录～");
                }
            }

        });

    }

    /**
     * Sets timeStr on each record that starts a new day and stores the list in records. For days
     * A, A, B with an empty lastDateStr: the first A record gets header A, the second gets none,
     * and the B record gets header B. A following page that starts with B adds no header, since
     * lastDateStr is still B.
     */
    private List<TaskRecordEntity> markTimeHeaders(List<TaskRecordEntity> sourceList) {
        records = sourceList;
        for (TaskRecordEntity record : records) {
            if (!TextHelper.isNotNullOrZero(lastDateStr)) {
                lastDateStr = TimeUtils.formatDay(record.createTime);
            }
            if (lastDateStr.equals(TimeUtils.formatDay(record.createTime))) {
                if (!timeHeaderShown) {
                    timeHeaderShown = true;
                    record.timeStr = lastDateStr;
                }
            } else {
                lastDateStr = TimeUtils.formatDay(record.createTime);
                record.timeStr = lastDateStr;
            }
        }
        return records;
    }

    /**
     * 获取赚了多少金（银、铜）
     */
    private void loadRecordCounts() {

        RGetTaskRecordNumRequest request = new RGetTaskRecordNumRequest();
        AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(activity, TaskRecordResult.class) {

            @SuppressLint("DefaultLocale")
            @Override
            public void onRequestSuccess(BaseResult result) {
                super.onRequestSuccess(result);

                TaskRecordResult recordResult = (TaskRecordResult) result;
                if (recordResult != null) {
                    if (recordResult.success) {
                        if (recordResult.data != null) {
                            goldText.setText(String.format("%d", recordResult.data.jin));
                            yinText.setText(String.format("%d", recordResult.data.yin));
                            tongText.setText(String.format("%d", recordResult.data.tong));
                        }
                    } else {
                        ToastUtil.shortShow(activity, recordResult.msg);
                    }
                }
            }

        });

    }

    @Override
    protected void initData2() {
        super.initData2();

        goldText = findViewById(R.id.tv_gold);
        yinText = findViewById(R.id.tv_yin);
        tongText = findViewById(R.id.tv_tong);
        titleView14 = (TitleView) findViewById(R.id.v_title);
        titleView14.setTitle("任务记录");
        titleView14.setListener(new TitleView.TitleViewListener() {

            @Override
            public void onClickBack() {
                onBackPressed();
            }

        });
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.lay_refresh);
        refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_data);

        adapter = new TaskRecordAdapter(this);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new ScrollVisibilityListener() {
            @Override
            public void onReachBottom() {
                // Ignores bottom hits while a page is loading or when the adapter has no more
                // data, so one page is never requested twice.
                if (!adapter.getNoMore() && !refreshing) {
                    fragmentIndex += 1;
                    loadRecords();
                }
            }
        });

        initView = (ListInitView) findViewById(R.id.v_init);
        initView.setNothingText("暂无任务记录～");
        initView.setNothingClick(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Sends the broadcast only when the "is_cpl" preference is not 1; the activity
                // closes in both cases.
                if (PreferenceHelper.getInstance().getInt(activity, "is_cpl", 0) != 1) {
                    Intent intent = new Intent("com.belnelin.ttqw.action_to_cpl");
                    sendBroadcast(intent);
                }

                finish();
            }

        });
        initView.setErrClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retrying after an error reloads from page 1, together with the totals.
                initView.showState(ListInitView.TYPE_LOADING);
                onRefresh();
            }

        });
        initView.showState(ListInitView.TYPE_LOADING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initData2, because its findViewById calls need the
        // inflated views.
        setContentView(R.layout.activity_my_task);
        initData2();

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Every refresh starts again from page 1 and also reloads the totals.
        pendingRefreshCount = 1;
        fragmentIndex = 1;
        loadRecords();
        loadRecordCounts();
    }
}
