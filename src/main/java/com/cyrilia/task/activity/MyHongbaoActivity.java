/*
 * Loads the red-packet list with RCheckHongbaoRequest when the screen is created, on every swipe,
 * and on every tap of the error view. The ListInitView shows a loading, error, empty or hidden
 * state. The latest successful result is kept and handed whole to HongbaoOpenDialog when any row
 * is clicked, and confirming the dialog runs the same load again.
 */
package com.cyrilia.task.activity;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.adapter.HongbaoAdapter;
import com.cyrilia.task.binding.NormalListBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.dialog.HongbaoOpenDialog;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RCheckHongbaoRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.HongbaoListResult;
import com.cyrilia.task.widget.ListInitView;

/**
 * My red packets (TaskNavigatorImpl.openMyHongbao): the packets friends sent, each opened through
 * HongbaoOpenDialog; the list reloads after a packet is opened.
 */
public class MyHongbaoActivity extends BaseTaskActivity implements SwipeRefreshLayout.OnRefreshListener {
    private NormalListBinding binding;
    private HongbaoAdapter adapter;
    /**
     * The last successful response. It is null until the first load succeeds, and row clicks do
     * nothing until then.
     */
    private HongbaoListResult lastResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NormalListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.vTitle.setTitle("我的红包");
        binding.vTitle.setListener(() -> onBackPressed());
        // refreshLayout is inherited from BaseTaskActivity and is assigned here before the first
        // onRefresh.
        refreshLayout = binding.layRefresh;
        refreshLayout.setOnRefreshListener(this);
        // The clicked row's model is ignored; the dialog always receives the whole lastResult.
        adapter = new HongbaoAdapter(activity, model -> openHongbao());
        binding.rvData.setAdapter(adapter);
        binding.vInit.setErrClick(v -> onRefresh());
        // The loading state shows first, and the request callbacks later switch it to error,
        // nothing or hidden.
        binding.vInit.showState(ListInitView.TYPE_LOADING);
        onRefresh();
    }

    private void openHongbao() {
        // Also skipped while the screen is finishing, since a dialog cannot be shown on a
        // finishing Activity.
        if (lastResult == null || activity.isFinishing()) {
            return;
        }
        new HongbaoOpenDialog(activity, lastResult, new SimpleActionListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                onRefresh();
            }
        }).show();
    }

    @Override
    public void onRefresh() {
        // pendingRefreshCount and finishRefreshTask are inherited from BaseTaskActivity. This
        // screen sends a single request per refresh, so the count is 1.
        pendingRefreshCount = 1;
        AsyncHttpHelper.executeRequest(new RCheckHongbaoRequest(), new JsonResponseHandler(activity, HongbaoListResult.class) {
            @Override
            public void onRequestFinish() {
                super.onRequestFinish();
                // finishRefreshTask is called from onRequestFinish, not from the success or error
                // branch.
                finishRefreshTask();
            }

            @Override
            public void onRequestError() {
                super.onRequestError();
                binding.vInit.showState(ListInitView.TYPE_ERR);
            }

            @Override
            public void onRequestSuccess(BaseResult result) {
                HongbaoListResult listResult = (HongbaoListResult) result;
                // A null or unsuccessful result counts as an error. lastResult and the rows keep
                // the previous load.
                if (listResult == null || !listResult.isSuccess()) {
                    binding.vInit.showState(ListInitView.TYPE_ERR);
                    return;
                }
                lastResult = listResult;
                // A successful load with no packets shows the nothing state, still replaces
                // lastResult, and passes that data, empty or null, to the adapter.
                if (listResult.data == null || listResult.data.isEmpty()) {
                    binding.vInit.showState(ListInitView.TYPE_NOTHING);
                } else {
                    binding.vInit.hide();
                }
                adapter.refreshItems(listResult.data);
            }
        });
    }
}
