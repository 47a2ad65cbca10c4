/*
 * Runs a screen of CPL tasks: a category tab list (rvCate) tied to a grouped task list (rvList),
 * plus strips for in-progress and not-finished tasks, a tips bar, an activity icon, and history
 * and tip dialogs. onViewCreated builds the views in initViews and then calls onRefresh. onRefresh
 * first fetches the shangJinSaiWeekV1 config into cateConfig, then loads categories while none are
 * held, or otherwise just the tasks. loadCateList adds extra front and end tabs to the server
 * categories and fills cateNames, which loadCplTasks needs to label group headers. A tab tap
 * scrolls the task list to its group, a finger scroll of the list moves the tab highlight, and
 * userTouched keeps the two directions from feeding each other.
 */
package com.cyrilia.task.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.cyrilia.task.R;
import com.cyrilia.task.adapter.PlayedTaskAdapter;
import com.cyrilia.task.adapter.TaskAdapter3;
import com.cyrilia.task.adapter.TaskCateAdapter;
import com.cyrilia.task.adapter.TaskCateAdapter.CateClickListener;
import com.cyrilia.task.adapter.TaskTopAdapter;
import com.cyrilia.task.binding.FragmentTaskCplBinding;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.callback.StringListLoadListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.dialog.TaskRewardDialog;
import com.cyrilia.task.entity.JumpDataEntity;
import com.cyrilia.task.entity.TaskCateEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskNotDoneEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetAdTypeRequest;
import com.cyrilia.task.http.request.RGetTaskCplListRequest;
import com.cyrilia.task.http.request.RGetTaskDoingListByTypeRequest;
import com.cyrilia.task.http.request.RGetTaskNotDoneListRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.TaskCateResult;
import com.cyrilia.task.http.result.TaskCplListResult;
import com.cyrilia.task.http.result.TaskDoingListResult;
import com.cyrilia.task.http.result.TaskNotDoneListResult;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.sdkactivity.TaskListDialog;
import com.cyrilia.task.util.DeviceIdUtils;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.CenterLayoutManager;
import com.cyrilia.task.widget.GridDividerItemDecoration;
import com.cyrilia.task.widget.ListInitView;
import com.landario.common_dealer.dialog.LoadingDialog;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CplTaskFragment extends BaseTaskFragment implements SwipeRefreshLayout.OnRefreshListener {

	private TaskAdapter3 cplAdapter;
	private TaskCateAdapter cateAdapter;
	private TaskSelectListener listener;
	/**
	 * Tabs as shown, including the tabs added in loadCateList; while this is null or empty,
	 * onRefresh calls loadCateList again.
	 */
	private List<TaskCateEntity> cateList;
	/**
	 * Rebuilt in place on each successful loadCplTasks, so cplAdapter, scrollToCate and
	 * scrollHandler all work on this same list.
	 */
	private List<TaskEntity> cplTaskList = new ArrayList<>();

	private TaskTopAdapter doingAdapter;
	/**
	 * hasRecordCate is true when some task has typeId 21; showRecordTab is true when a tab with
	 * typeId 21 exists but no task has it, which adds a placeholder row.
	 */
	private boolean hasRecordCate, showRecordTab;
	/**
	 * Label of that placeholder row; it is replaced by the name of tab 21 when a task of that type
	 * is seen, and is otherwise kept from the previous load.
	 */
	private String recordTabName = "我的记录";
	private FragmentTaskCplBinding binding;
	private List<TaskNotDoneEntity> notDoneList;
	private TaskListDialog rewardDialog;
	private PlayedTaskAdapter notDoneAdapter;
	private TaskRewardDialog tipDialog;

	public interface TaskSelectListener {

		void onCateSelected(int cateId);
	}

	public void setListener(TaskSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Finds the first task whose typeId matches, falling back to position 0 when none does, and
	 * puts it at the very top of rvList with a zero offset. For typeIds [5, 5, 7, 7] and cateId 7,
	 * the list scrolls to position 2.
	 */
	private void scrollToCate(int cateId) {
		if (cplTaskList == null) {
			return;
		}
		int position = 0;
		for (int i = 0; i < cplTaskList.size(); i++) {
			if (cplTaskList.get(i).typeId == cateId) {
				position = i;
				break;
			}
		}
		cateLayoutManager.scrollToPositionWithOffset(position, 0);
	}

	/**
	 * Compared in onCateClick, so the analytics event fires only when the selection changes.
	 */
	private int selectedCateId;
	/**
	 * Layout manager of the task list rvList, not of the tab list; scrollToCate and scrollHandler
	 * both read positions from it.
	 */
	private CenterLayoutManager cateLayoutManager;
	/**
	 * Set on ACTION_DOWN in rvList and cleared by each tab selection; the scroll listener only
	 * posts to scrollHandler while it is true.
	 */
	private boolean userTouched;

	// Selects the category of the first visible list item after the user scrolls
	@SuppressLint("HandlerLeak")
	private Handler scrollHandler = new Handler() {
		@Override
		public void handleMessage(@NonNull Message msg) {
			// Runs 100 ms after the last scroll event, because each onScrolled drops the pending
			// message before posting a new one.
			int firstPos = cateLayoutManager.findFirstVisibleItemPosition();
			TaskEntity entity = cplAdapter.getItem(firstPos);
			int cateId = entity.typeId;
			cateAdapter.selectTypeId(cateId);
		}
	};

	/**
	 * Does nothing for a null or empty list. The dialog is built once and reused until it is
	 * dismissed.
	 */
	private void showRewardDialog(List<TaskEntity> list) {
		if (list == null || list.size() <= 0) {
			return;
		}
		if (rewardDialog == null) {
			rewardDialog = new TaskListDialog(activity, Gravity.BOTTOM | Gravity.END, true, true,
					new SimpleActionListener() {
						@Override
						public void onConfirm() {

						}

						@Override
						public void onCancel() {

						}
					});
		}
		// Shown only while the activity is not finishing and the dialog is not already open; a
		// call while it is open does not replace its tasks.
		if (!activity.isFinishing()) {
			if (!rewardDialog.isShowing()) {
				rewardDialog.show();
				rewardDialog.showTasks(list);
			}
		}
		// Dismissal clears rewardDialog, so the next call builds a fresh dialog instead of reusing
		// the dismissed one.
		rewardDialog.setOnDismissListener(dialog -> onRewardDismiss(dialog));
	}

	/**
	 * Same lifecycle as showRewardDialog: built on demand, shown only once at a time, and dropped
	 * on dismiss.
	 */
	private void showTipDialog() {
		if (tipDialog == null) {
			tipDialog = new TaskRewardDialog(activity, new SimpleActionListener() {
				@Override
				public void onConfirm() {

				}

				@Override
				public void onCancel() {

				}
			});
		}
		if (!activity.isFinishing()) {
			if (!tipDialog.isShowing()) {
				tipDialog.show();
				tipDialog.showLoading();
			}
		}
		tipDialog.setOnDismissListener(dialog -> onTipDismiss(dialog));
	}

	/**
	 * Closes the dialog opened by showLoading; onLoadingDismiss then clears the reference.
	 */
	private void dismissLoading2() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	private CateClickListener cateClickListener = new CateClickListener() {
		@Override
		public void onCateClick(View view, int typeId) {
			// Tab 0 is the end tab added in loadCateList; it opens the wall after a login check
			// instead of scrolling.
			if (typeId == 0) {//更多
				MobclickAgent.onEvent(activity, "sp_cpl_task_list_more");
				// The tag is passed on as the last argument of requireLogin.
				view.setTag("jifenqiang");
				TaskRequests.requireLogin(activity, new TaskRequests.LoginCallback() {
					@Override
					public void onLoggedIn() {
						TaskNavigatorImpl.getInstance().openWall(activity);
					}
				}, view.getTag().toString());
			} else {
				if (selectedCateId != typeId) {
					MobclickAgent.onEvent(activity, "cpl" + typeId);
					LogUtils.e("cpl位置list","cpl" + typeId);
				}
				selectedCateId = typeId;
				cateAdapter.selectTypeId(selectedCateId);
				// Cleared before scrolling, so the scroll that this tap starts does not post to
				// scrollHandler and move the highlight to a different tab.
				userTouched = false;
				scrollToCate(typeId);
			}
		}
	};

	private void initListener() {
		binding.llRecommend.setOnClickListener(view -> onGuideClick(view));
		binding.ivHistory.setOnClickListener(view -> onRewardClick(view));
	}

	private HashMap<Integer, String> cateNames;

	/**
	 * Fetches the category tabs, adds the extra tabs, builds cateNames and picks the first server
	 * tab. On success it chains into loadCplTasks and loadNotDoneTasks; error and empty replies
	 * show a state in vInit instead.
	 */
	private void loadCateList() {
		forceReload = true;
		RGetAdTypeRequest request = new RGetAdTypeRequest();
		AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(getContext(), TaskCateResult.class) {

			@Override
			public void onRequestError() {
				forceReload = false;
				binding.vInit.showState(ListInitView.TYPE_ERR);
			}

			@Override
			public void onRequestSuccess(BaseResult result) {
				TaskCateResult cateResult = (TaskCateResult) result;
				// A null, failed or data-less reply leaves cateList unchanged, so the next refresh
				// asks for the categories again.
				if (cateResult == null || !cateResult.isSuccess() || cateResult.data == null) {
					binding.vInit.showState(ListInitView.TYPE_ERR);
					forceReload = false;
					return;
				}
				cateList = cateResult.data;
				if (cateList.size() > 0) {
					// For server tabs A and B, the list becomes [-2, A, B, 0] after these two
					// additions.
					TaskCateEntity moreTab = new TaskCateEntity();
					moreTab.typeId = 0;
					moreTab.typeName = "更多";
					cateList.add(moreTab);

					TaskCateEntity guideTab = new TaskCateEntity();
					guideTab.typeId = -2;
					guideTab.typeName = "冲顶赛";
					guideTab.viewType = 45;
					cateList.add(0, guideTab);

					// Every place that picks an index checks whether a time tab sits at the
					// front, so the index always skips the added front tabs.
					if (TextHelper.isNotNullOrZero(cateConfig) && cateConfig.split("\\|").length >= 4) {
						TaskCateEntity timeTab = new TaskCateEntity();
						timeTab.typeId = -1;
						timeTab.typeName = cateConfig;
						timeTab.viewType = 20;
						cateList.add(0, timeTab);
					}

					cateNames = new HashMap<>();
					for (TaskCateEntity entity : cateList) {
						cateNames.put(entity.typeId, entity.typeName);
					}
					// With the time tab the list is [-1, -2, A, B, 0], so index 2 picks A; without
					// it, index 1 picks A.
					if (cateList.get(0).typeId == -1) {
						selectedCateId = cateList.get(2).typeId;
					} else {
						selectedCateId = cateList.get(1).typeId;
					}
					// loadCplTasks reads cateList and cateNames, so it is started only after both
					// are filled.
					cateAdapter.setItems(cateList);

					loadCplTasks();
					loadNotDoneTasks();
				} else {
					binding.vInit.showState(ListInitView.TYPE_NOTHING);
					forceReload = false;
				}
			}
		});
	}

	/**
	 * Replaces the task list with the server's, names the first task of each typeId run, and adds
	 * the record placeholder when needed. It then resets the selection and replays a tab click to
	 * scroll there. onRequestFinish runs whatever the outcome and ends the pull-to-refresh.
	 */
	private void loadCplTasks() {
		forceReload = true;
		String deviceId = DeviceIdUtils.getDeviceId(activity);
		RGetTaskCplListRequest request = new RGetTaskCplListRequest(deviceId);
		AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(getContext(), TaskCplListResult.class) {

			@Override
			public void onRequestError() {
				binding.vInit.showState(ListInitView.TYPE_ERR);
			}

			@Override
			public void onRequestFinish() {
				finishRefresh();
				forceReload = false;
			}

			@Override
			public void onRequestSuccess(BaseResult result) {
				TaskCplListResult cplResult = (TaskCplListResult) result;
				if (cplResult == null || !cplResult.isSuccess()) {
					hideViews(binding.rvCate);
					binding.vInit.showState(ListInitView.TYPE_ERR);
					return;
				}
				hasRecordCate = false;
				showRecordTab = false;
				cplTaskList.clear();
				cplTaskList.addAll(cplResult.data);
				TaskEntity header = null;
				// For typeIds [5, 5, 7], the tasks at 0 and 2 get the names of tabs 5 and 7, while
				// the task at 1 keeps its own typeName.
				for (TaskEntity entity : cplTaskList) {
					int typeId = entity.typeId;
					if (typeId == 21) {
						entity.istaskMyData = true;
					}
					if (header == null || header.typeId != typeId) {
						entity.typeName = cateNames.get(entity.typeId);
						header = entity;
					}
					if (!hasRecordCate && entity.typeId == 21) {
						hasRecordCate = true;
						recordTabName = cateNames.get(entity.typeId);
					}
				}
				// Only the first tab with typeId 21 is checked.
				for (int i = 0; i < cateList.size(); i++) {
					if (cateList.get(i).typeId == 21) {
						if (!hasRecordCate) {
							showRecordTab = true;
						}
						break;
					}
				}
				if (showRecordTab) {
					// Inserted at position 0, so it comes before every group, and scrollToCate
					// positions count it.
					cplTaskList.add(0, new TaskEntity(recordTabName, 33));
				}
				cplAdapter.refreshItems(cplTaskList);
				// Uses the same index rule as loadCateList. The replayed click passes a null view,
				// which onCateClick reads only in its typeId 0 branch.
				if (cateList.get(0).typeId == -1) {
					selectedCateId = cateList.get(2).typeId;
				} else {
					selectedCateId = cateList.get(1).typeId;
				}
				cateClickListener.onCateClick(null, selectedCateId);
				binding.vInit.hide();
			}
		});
	}

	/**
	 * Fills the horizontal not-finished strip llPlayed; a failed reply also shows its msg as a
	 * toast, and any error or empty reply hides the strip.
	 */
	private void loadNotDoneTasks() {
		RGetTaskNotDoneListRequest request = new RGetTaskNotDoneListRequest(1, 5);
		AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(getContext(), TaskNotDoneListResult.class) {

			@Override
			public void onRequestError() {
				hideViews(binding.llPlayed);
			}

			@Override
			public void onRequestSuccess(BaseResult result) {
				super.onRequestSuccess(result);
				TaskNotDoneListResult listResult = (TaskNotDoneListResult) result;
				if (listResult == null) {
					hideViews(binding.llPlayed);
					return;
				}
				if (!listResult.isSuccess()) {
					ToastUtil.shortShow(activity, listResult.msg);
					hideViews(binding.llPlayed);
					return;
				}
				// Cleared first, so a reply without items leaves no earlier list here.
				notDoneList = null;
				if (listResult.data != null && listResult.data.list != null && listResult.data.list.size() > 0) {
					notDoneList = listResult.data.list;
					TaskNotDoneEntity notDoneEntity = new TaskNotDoneEntity();
					notDoneEntity.viewType = 46;
					// The trailing viewType 46 entity is added only when at least one item came
					// back.
					notDoneList.add(notDoneEntity);
					showViews(binding.llPlayed);
					notDoneAdapter.refreshItems(notDoneList);
				} else {
					hideViews(binding.llPlayed);
				}
			}
		});
	}

	/**
	 * Fills the horizontal in-progress strip llTop, and onRefresh calls it only when logged in.
	 * Errors, failures and empty replies all hide the strip. Its onRequestFinish is empty, so it
	 * does not touch the refresh state.
	 */
	private void loadDoingTasks() {
		RGetTaskDoingListByTypeRequest request = new RGetTaskDoingListByTypeRequest(1);
		AsyncHttpHelper.executeRequest(request, new JsonResponseHandler(getContext(), TaskDoingListResult.class) {

			@Override
			public void onRequestError() {
				hideViews(binding.llTop);
			}

			@Override
			public void onRequestFinish() {

			}

			@Override
			public void onRequestSuccess(BaseResult result) {
				TaskDoingListResult doingResult = (TaskDoingListResult) result;
				if (doingResult == null || !doingResult.isSuccess()) {
					hideViews(binding.llTop);
					return;
				}
				if (doingResult.data == null || doingResult.data.size() <= 0) {
					hideViews(binding.llTop);
				} else {
					showViews(binding.llTop);
					doingAdapter.refreshItems(doingResult.data);
				}
			}
		});
	}

	private void onGuideClick(View v) {
		showTipDialog();
	}

	private void onRewardClick(View v) {
		fetchRewardTasks();
	}

	/**
	 * Closes the loading dialog and always opens the reward dialog with a trailing viewType 44
	 * entity. When the history call gives null it builds a one-item list, so showRewardDialog's
	 * empty check never stops it.
	 */
	private void onRewardListLoaded(List<TaskEntity> list) {
		dismissLoading2();
		if (list != null) {
			TaskEntity moreEntity = new TaskEntity();
			moreEntity.viewType = 44;
			list.add(moreEntity);
			showRewardDialog(list);
		} else {
			List<TaskEntity> list2 = new ArrayList<>();
			TaskEntity moreEntity = new TaskEntity();
			moreEntity.viewType = 44;
			list2.add(moreEntity);
			showRewardDialog(list2);
		}
	}

	private void onLoadingDismiss(DialogInterface dialog) {
		loadingDialog = null;
	}

	private void onRewardDismiss(DialogInterface dialog) {
		rewardDialog = null;
	}

	private void onTipDismiss(DialogInterface dialog) {
		tipDialog = null;
	}

	/**
	 * Does nothing when logged out; otherwise the loading dialog stays up until onRewardListLoaded
	 * runs.
	 */
	private void fetchRewardTasks() {
		if (TaskRequests.isLoggedIn()) {
			showLoading();
			TaskRequests.fetchTaskHistory(activity, list -> onRewardListLoaded(list));
		}
	}

	/**
	 * Reuses one LoadingDialog until it is dismissed, and shows it only while the activity is not
	 * finishing.
	 */
	public void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(activity);
		}
		if (!activity.isFinishing()) {
			if (!loadingDialog.isShowing()) {
				loadingDialog.show();
			}
		}
		loadingDialog.setOnDismissListener(dialog -> onLoadingDismiss(dialog));
	}

	/**
	 * Raw shangJinSaiWeekV1 value, reset at each refresh. A value with at least four '|'-separated
	 * parts adds the time tab, whose typeName is this whole string.
	 */
	private String cateConfig;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Every other method here reads binding, so they must run only after this assignment.
		binding = FragmentTaskCplBinding.inflate(LayoutInflater.from(activity));
		return binding.getRoot();
	}

	/**
	 * Starts three independent loads: the shangJinSaiWeekV1 config, whose callbacks then load
	 * categories or tasks; the cpl_tips text; and the page_game_activity jump data. They may
	 * finish in any order.
	 */
	@Override
	public void onRefresh() {
		// Cleared first, so a refresh where the config does not arrive through onError builds no
		// time tab from an earlier value.
		cateConfig = "";
		pendingRequests = 1;
		requestConfig("shangJinSaiWeekV1", new StringResultListener() {
			@Override
			public void onCancel() {
				// Categories are fetched until a non-empty list arrives; later refreshes reload just
				// the tasks, keeping the tab indexes fixed.
				if (cateList == null || cateList.isEmpty()) {
					loadCateList();
				} else {
					loadCplTasks();
					loadNotDoneTasks();
				}
				if (TaskRequests.isLoggedIn()) {
					loadDoingTasks();
				}
			}

			@Override
			public void onError(String result) {
				// Only this callback stores the config value; onCancel goes on to load with
				// cateConfig empty.
				cateConfig = result;
				if (cateList == null || cateList.isEmpty()) {
					loadCateList();
				} else {
					loadCplTasks();
					loadNotDoneTasks();
				}
				if (TaskRequests.isLoggedIn()) {
					loadDoingTasks();
				}
			}
		});
		TaskHelper.getInstance().fetchConfigList(activity, new String[]{"cpl_tips"}, new StringListLoadListener() {
			@Override
			public void onSuccess(List<String> list) {
				showViews(binding.llTips);
				// An empty first entry falls back to the built-in hint text.
				if (TextHelper.isNotNullOrZero(list.get(0))) {
					binding.tvDes.setText(list.get(0));
				} else {
					binding.tvDes.setText("请选择未下载过的游戏进行试玩，否则可能无法成功绑定信息");
				}
			}

			@Override
			public void onFailure() {
				hideViews(binding.llTips);
			}
		});
		TaskHelper.getInstance().fetchConfigList(activity, new String[]{"page_game_activity"}, new StringListLoadListener() {
			@Override
			public void onSuccess(List<String> list) {
				// Kept as raw JSON even when parsing fails; the reActivity click handler opens
				// this string whenever it is non-empty.
				pageKey = list.get(0);
				try {
					JumpDataEntity entity = JSON.parseObject(pageKey, JumpDataEntity.class);
					if (entity != null && TextHelper.isNotNullOrZero(entity.aimIcon)) {
						String[] picList = entity.aimIcon.split(",");
						showViews(binding.reActivity);
						// Only the first comma-separated icon is used, and it is loaded as a GIF
						// when its URL ends in ".gif".
						if (!picList[0].endsWith(".gif")) {
							Glide.with(activity).load(picList[0]).into(binding.imgAct);
						} else {
							Glide.with(activity).asGif().load(picList[0]).into(binding.imgAct);
						}
					}
				} catch (Exception e) {
					// A parse failure is only logged, and reActivity keeps whatever visibility it
					// had.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure() {
				hideViews(binding.reActivity);
			}
		});
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initViews must run before onRefresh, because the load callbacks use the adapters and the
		// refresh layout that it creates.
		readyFlag = true;
		initViews();
		onRefresh();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void initViews() {
		super.initViews();
		binding.reActivity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AnalyticsHelper.recordEventOncePerDay(activity, "um_task_cpl_xuanfu_icon");
				if (TextHelper.isNotNullOrZero(pageKey)) {
					TaskNavigatorImpl.getInstance().openJumpData(activity, pageKey, "");
				}
			}
		});
		refreshLayout = binding.layRefresh;
		refreshLayout.setColorSchemeResources(R.color.grad_soft0, R.color.grad_soft1);
		refreshLayout.setOnRefreshListener(this);

		// The tab list uses a plain LinearLayoutManager; the task list below gets the
		// CenterLayoutManager held in cateLayoutManager.
		LinearLayoutManager cateManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
		binding.rvCate.setLayoutManager(cateManager);
		cateAdapter = new TaskCateAdapter(activity, cateClickListener);
		binding.rvCate.setAdapter(cateAdapter);

		cateLayoutManager = new CenterLayoutManager(activity, RecyclerView.VERTICAL, false);
		binding.rvList.setLayoutManager(cateLayoutManager);
		binding.rvList.addItemDecoration(new GridDividerItemDecoration(getActivity(), 0, R.drawable.divider_line));
		cplAdapter = new TaskAdapter3(activity);
		binding.rvList.setAdapter(cplAdapter);
		binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Debounces the tab sync while the user drags or flings the list; scrolls started
				// by a tab tap are skipped because userTouched is false.
				if (userTouched) {
					scrollHandler.removeMessages(0);
					scrollHandler.sendEmptyMessageDelayed(0, 100);
				}
			}
		});
		binding.rvList.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Returns false, so the RecyclerView still receives the event and scrolls
				// normally.
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					userTouched = true;
				}
				return false;
			}
		});

		binding.vInit.setNothingText("还没有此类任务");
		binding.vInit.setErrClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.vInit.showState(ListInitView.TYPE_LOADING);
				onRefresh();
			}
		});
		binding.vInit.showState(ListInitView.TYPE_LOADING);

		hideViews(binding.llTop);
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
		binding.rvTop.setLayoutManager(layoutManager);
		doingAdapter = new TaskTopAdapter(activity);
		binding.rvTop.setAdapter(doingAdapter);
		// Turns pull-to-refresh off from touch-down until touch-up, so horizontal swipes on this
		// strip do not start a refresh. Returning false keeps the strip's own scrolling.
		binding.rvTop.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					refreshLayout.setEnabled(true);
				} else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
					refreshLayout.setEnabled(false);
				}
				return false;
			}
		});


		initListener();

		LinearLayoutManager playedLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
		binding.rvPlayed.setLayoutManager(playedLayoutManager);
		notDoneAdapter = new PlayedTaskAdapter(activity);
		binding.rvPlayed.setAdapter(notDoneAdapter);
		// Same pull-to-refresh guard as for rvTop.
		binding.rvPlayed.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					refreshLayout.setEnabled(true);
				} else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
					refreshLayout.setEnabled(false);
				}
				return false;
			}
		});
		Glide.with(activity).load(R.mipmap.gif_zhuan).into(binding.ivGif);
	}
}
