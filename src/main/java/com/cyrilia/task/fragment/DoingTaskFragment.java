/*
 * Shows the logged-in user's in-progress tasks in a pull-to-refresh list. onViewCreated builds the
 * views, then calls onRefresh. onRefresh loads the list when logged in, and otherwise shows a
 * login prompt whose success reruns onRefresh. Outcomes appear as initView states (loading, error,
 * no login) or as nothingView for an empty list.
 */
package com.cyrilia.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.TaskDoingAdapter;
import com.cyrilia.task.binding.TaskIngFragmentBinding;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskDoingListRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskDoingListResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.widget.ListInitView;

import java.util.ArrayList;

public class DoingTaskFragment extends BaseTaskFragment implements SwipeRefreshLayout.OnRefreshListener {
	private TaskIngFragmentBinding binding;
	private TaskDoingAdapter taskAdapter;

	/**
	 * onRequestFinish runs whatever the outcome and stops the refresh spinner. An error hides
	 * nothingView so it does not remain next to the error state, and a failed reply keeps the
	 * adapter's earlier items.
	 */
	public void loadDoingTasks() {
		forceReload = true;
		RGetTaskDoingListRequest request = new RGetTaskDoingListRequest();
		AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(getContext(), TaskDoingListResult.class) {

			@Override
			public void onRequestError() {
				hideViews(binding.nothingView);
				binding.initView.showState(ListInitView.TYPE_ERR);
			}

			@Override
			public void onRequestFinish() {
				finishRefresh();
				forceReload = false;
			}

			@Override
			public void onRequestSuccess(BaseResult result) {
				TaskDoingListResult listResult = (TaskDoingListResult) result;
				if (listResult == null || !listResult.isSuccess()) {
					binding.initView.showState(ListInitView.TYPE_ERR);
					return;
				}
				// An empty or missing list shows nothingView and clears the adapter's previous
				// items.
				if (listResult.data == null || listResult.data.size() <= 0) {
					taskAdapter.refreshItems(new ArrayList<>());
					showViews(binding.nothingView);
					binding.initView.hide();
				} else {
					hideViews(binding.nothingView);
					binding.initView.hide();
					taskAdapter.refreshItems(listResult.data);
				}
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = TaskIngFragmentBinding.inflate(LayoutInflater.from(activity));
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The adapter exists only after initViews has run, hence the null check.
		if (taskAdapter != null) {
			taskAdapter.release();
		}
	}

	@Override
	public void onRefresh() {
		if (TaskRequests.isLoggedIn()) {
			pendingRequests = 1;
			loadDoingTasks();
		} else {
			// The listener is set again on each logged-out refresh. After a successful login,
			// onRefresh runs again and takes the loading branch.
			binding.initView.setNoLoginClick(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.setTag("fragment_doing_no_login");
					TaskRequests.requireLogin(activity, new TaskRequests.LoginCallback() {
						@Override
						public void onLoggedIn() {
							onRefresh();
						}
					}, v.getTag().toString());
				}
			});
			binding.initView.setBackgroundColor(getResources().getColor(R.color.white));
			binding.initView.showState(ListInitView.TYPE_NO_LOGIN);
			// No request runs in this branch, so no onRequestFinish will stop the spinner; it is
			// stopped here instead.
			finishRefresh();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initViews must run before onRefresh, because onRefresh uses refreshLayout, initView and
		// the adapter that it sets up.
		readyFlag = true;
		initViews();
		onRefresh();
	}

	@Override
	protected void initViews() {
		super.initViews();
		refreshLayout = binding.refreshLayout;
		refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
		refreshLayout.setOnRefreshListener(this);

		LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
		binding.list.setLayoutManager(layoutManager);
		taskAdapter = new TaskDoingAdapter(activity);
		binding.list.setAdapter(taskAdapter);

		binding.initView.setNothingText("还没有此类任务");
		binding.initView.setErrClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.initView.showState(ListInitView.TYPE_LOADING);
				onRefresh();
			}
		});
		binding.initView.showState(ListInitView.TYPE_LOADING);
		// The empty-list view's button records a once-per-day event and then calls
		// showTuijianDialog.
		binding.nothing.tvGo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsHelper.recordEventOncePerDay(activity, "sp_task_canyu_nothing");
				TaskNavigatorImpl.getInstance().showTuijianDialog(activity);
			}
		});
	}
}
