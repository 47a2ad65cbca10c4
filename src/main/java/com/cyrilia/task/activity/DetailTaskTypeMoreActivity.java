/*
 * Runs the detail screen for a task split into daily steps. onCreate reads loadState from the
 * intent and requests permissions, and a grant starts onRefresh, which leads to loadTaskDetail.
 * loadTaskDetail fills the header, and bindStepData picks today's step. checkCpaAndShowCards then
 * fills the step strip and, in its onRetry, loads that step's screenshot items, install items or
 * question into a one-item list. refreshButtonState and updateTabSelection redraw the bottom bar,
 * empty state and tabs from detailTask.showStatus, adType, stepIndex and taskPanel's state, and
 * they run again after loads, answers and resumes. onPackageChecked sends timing requests, whose
 * replies set flags that onResume turns into the reward-dialog chain.
 */
package com.cyrilia.task.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.hubert.guide.core.Controller;
import com.cyrilia.task.R;
import com.cyrilia.task.adapter.TaskMoreAdapter;
import com.cyrilia.task.adapter.TaskUploadStepAdapter;
import com.cyrilia.task.callback.CpaFinishListener;
import com.cyrilia.task.callback.DialogActionListener;
import com.cyrilia.task.callback.GuideStepListener;
import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.callback.ProgressListener;
import com.cyrilia.task.callback.StringResultListener;
import com.cyrilia.task.callback.TaskListListener;
import com.cyrilia.task.callback.TicketCardListener;
import com.cyrilia.task.dialog.TaskConfirmDialog;
import com.cyrilia.task.dialog.TaskMoreCapAnswerDialog;
import com.cyrilia.task.dialog.TaskMoreCapDialog;
import com.cyrilia.task.dialog.TaskOneAnswerStatusDialog;
import com.cyrilia.task.dialog.TaskOneCpaDialog;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.PermissionEntity;
import com.cyrilia.task.entity.SuspensionEntity;
import com.cyrilia.task.entity.TaskAnswerEntity;
import com.cyrilia.task.entity.TaskCpaFinishEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadItemEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.entity.XuanfuDataInfoEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.http.request.RGetTaskAnswerContentRequset;
import com.cyrilia.task.http.request.RGetTaskAnswerStepRequset;
import com.cyrilia.task.http.request.RGetTaskCpaDetailTimeRequest;
import com.cyrilia.task.http.request.RGetTaskTypeMoreRequset;
import com.cyrilia.task.http.request.RGetTaskUploadItemRequest;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.http.result.TaskAnswerStepRsesult;
import com.cyrilia.task.http.result.TaskCpaDetailTimeResult;
import com.cyrilia.task.http.result.TaskTypeMoreRsesult;
import com.cyrilia.task.http.result.TaskUploadItemResult;
import com.cyrilia.task.listener.TaskStatusListener;
import com.cyrilia.task.manager.PermissionHelper;
import com.cyrilia.task.manager.TaskDownloadController;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.DisplayHelper;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;
import com.cyrilia.task.widget.ActionPopupSimple;
import com.cyrilia.task.widget.CustomRecyclerView;
import com.cyrilia.task.widget.TaskGuideHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for a multi-step task whose current step is chosen by thisToday == 1. adType (the
 * step's stepAdType) selects between the screenshot flow (1), the install-and-play flow (5) and
 * the answer flow (6). detailTask.showStatus drives the bottom bar and the empty state.
 */
public class DetailTaskTypeMoreActivity extends BaseTaskActivity
		implements SwipeRefreshLayout.OnRefreshListener, TaskUploadStepAdapter.AnswerActionListener  {
	/**
	 * Non-null only while the overflow popup is open; showMoreMenu builds it only when null, and
	 * both the dismiss listener and moreMenuListener set it back to null, so a tap on the title's
	 * right view while the popup is open does nothing.
	 */
	private ActionPopupSimple moreMenu;
	private NestedScrollView scrollView;
	private LinearLayout bottomLayout;
	private TextView titleText;
	private TextView prizeText;
	private TextView desText, tagText, tipsText, tagCenterText;
	private LinearLayout ruleTopLayout, topLayout;
	private SimpleDraweeView topImage;

	private ImageView bgImage;
	private CustomRecyclerView hengRecyclerView;
	/**
	 * Horizontal strip of all steps, refilled by checkCpaAndShowCards after today's done flags and
	 * prizes are merged in.
	 */
	public TaskMoreAdapter hengAdapter;
	/**
	 * Shows only the current step, through filterCurrentStep; refreshButtonState hides it whenever
	 * the empty layout is shown.
	 */
	public CustomRecyclerView dataRecyclerView;

	private LinearLayout emptyLayout;
	private SimpleDraweeView emptyImage;
	private TextView emptyText;
	private View bottomView;
	/**
	 * This activity receives its answer submissions through submitAnswer, and its itemsView
	 * handles screenshot submit and the image result in onActivityResult.
	 */
	private TaskUploadStepAdapter dataAdapter;
	/**
	 * Question of the current answer step, set by loadAnswerStep and read by buildXuanfuData and
	 * the answer guide.
	 */
	private TaskAnswerEntity answerEntity;
	/**
	 * Reply of the latest postAnswer, kept so the delayed resetProgress callbacks can pass it to
	 * showAnswerSteps.
	 */
	private TaskAnswerEntity lastAnswer;

	/**
	 * Null until the first successful loadTaskDetail, and replaced by each later one.
	 */
	public TaskEntity detailTask;
	/**
	 * uploadSteps and adSteps always point at the same list, detailTask.adSteps, set together in
	 * bindStepData.
	 */
	public List<TaskUploadStepEntity> adSteps;
	/**
	 * Set only in bindStepData and 0 before that; 0 falls into the else branches, which the
	 * if-chains here use for the answer path.
	 */
	public int adType;
	/**
	 * Index of the step with thisToday == 1; if no step has the flag, it keeps its previous value
	 * (0 on the first bind).
	 */
	public int stepIndex;
	/**
	 * Set only in bindStepData's resetProgress callback, for steps with status -2 or 3; the timing
	 * request and postAnswer send it.
	 */
	public int stepId;
	private boolean giveUpClicking;
	/**
	 * Copied from detailTask.stepDone on each load; when true, updateTabSelection selects only the
	 * fourth tab.
	 */
	private boolean stepDone;
	/**
	 * Set when postAnswer's reply ends the step; while true, the request's finish leaves the
	 * loading dialog open for the reward chain, where TicketCallback dismisses it.
	 */
	private boolean answerCompleted;
	/**
	 * Set when the timing reply's data is not 1; onResume then calls requestTaskTime again for a
	 * step with stepAdType 5 and status 3.
	 */
	private boolean cpaFinished;
	/**
	 * Set together with cpaPending when the timing reply's data is 1; the next onResume on a
	 * stepAdType 5 step clears it and starts the reward lookup.
	 */
	private boolean pendingCpaRefresh;
	/**
	 * Recomputed in onPackageChecked: true for adType 1, which blocks the toasts and the timing
	 * request, and false for 5 and 6; other values keep the previous value.
	 */
	private boolean screenshotStep;
	/**
	 * Set by a timing reply of 1 or by code 90001, and never cleared here, so every later
	 * onPackageChecked returns at the top.
	 */
	private boolean cpaPending;
	/**
	 * Second intent extra; onBackPressed uses the values 1 and 2 to choose which broadcast to
	 * send.
	 */
	private int fromType;

	/**
	 * onCreate calls this after setContentView, because every findViewById here needs the inflated
	 * layout.
	 */
	@Override
	@SuppressLint("WrongViewCast")
    protected void initData2(){
        super.initData2();
		bottomView = findViewById(R.id.view_bottom);
		emptyLayout = findViewById(R.id.ll_nothing);
		emptyImage = findViewById(R.id.img_nothing);
		ImageShowder.show(emptyImage, ScreenUtil.getMipmapUri(activity, R.mipmap.img_hunhe_taxt_success));
		emptyText = findViewById(R.id.tv_nothing);
		refreshLayout = findViewById(R.id.lay_refresh);

		scrollView = findViewById(R.id.scroll);
		bottomLayout = findViewById(R.id.ll_bottom);
		tagTopLabel = findViewById(R.id.tv_tag_top);
		taskOneLabel = findViewById(R.id.tv_task_one);
		taskTwoLabel = findViewById(R.id.tv_task_two);
		taskThreeLabel = findViewById(R.id.tv_task_three);
		taskFourLabel = findViewById(R.id.tv_task_four);
		titleText = findViewById(R.id.tv_title);
		prizeText = findViewById(R.id.tv_prize);
		TaskHelper.getInstance().applyDinTypeface(activity, prizeText);
		tagText = findViewById(R.id.tv_tag);
		desText = findViewById(R.id.tv_des);
		tagCenterText = findViewById(R.id.tv_tag_center);
		ruleTopLayout = findViewById(R.id.ll_rule_top);
		tipsText = findViewById(R.id.tv_tips);
		topLayout = findViewById(R.id.ll_top);
		topImage = findViewById(R.id.img_top);
		bgImage = findViewById(R.id.img_bg);
		hengRecyclerView = findViewById(R.id.rv_heng);
		countdownText = findViewById(R.id.tv_task_time);
		taskUploadLabel = findViewById(R.id.tv_task_upload);
		// The start/submit label; its clicks reach onClick, which acts according to
		// detailTask.showStatus.
		taskUploadLabel.setOnClickListener(this);
		progressView = findViewById(R.id.progressView);
		refreshLayout.setColorSchemeResources(R.color.grad_soft0,R.color.grad_soft1);
		refreshLayout.setOnRefreshListener(this);

		titleView = findViewById(R.id.v_title);
		titleView.setRightVisibility(true);
		titleView.setListener(new TitleView.TitleViewListener() {
			@Override
			public void onClickBack() {
				onBackPressed();
			}
		});
		titleView.setRight(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				titleView.onRotateAnim(true);
				showMoreMenu(titleView.getRightView());
			}
		});
		// Starts the title bar at the same value the scroll listener uses at scrollY 0, so it
		// begins fully faded.
		titleView.setDrak2(0,true);
		titleView.setTransStyle();

        hengAdapter = new TaskMoreAdapter(activity);
		hengRecyclerView.setAdapter(hengAdapter);

        dataAdapter = new TaskUploadStepAdapter(activity);
        // taskListener receives the adapter's start, success, error and end events.
        dataAdapter.setListeners(this, taskListener);
        dataRecyclerView = findViewById(R.id.rv_data);
        dataRecyclerView.setAdapter(dataAdapter);

        // Its getState() value 1 is the already-installed case that refreshButtonState, onClick
        // and submitAnswer treat as blocking the task.
        taskPanel = new TaskDownloadController(this, 0, progressView, null);
        taskPanel.setProgressVisibility(View.GONE);

        // Both stay hidden until refreshButtonState has a task status to work from.
        countdownText.setVisibility(View.GONE);
        taskUploadLabel.setVisibility(View.GONE);

        // Fade distance in pixels. For example, an 80px status bar plus 30dp at density 3 (90px)
        // gives counterR 170.
        counterR = ScreenUtil.getStatusBarHeight(activity) + ScreenUtil.dp2px(activity,30);

        // Pushes the header below the status bar and title bar, 45dp past the status bar.
        int defaultValue = ScreenUtil.getStatusBarHeight(activity) + ScreenUtil.dp2px(activity,45);
        topLayout.setPadding(0, defaultValue, 0, 0);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below the threshold the alpha grows linearly in integer math: with counterR 170,
                // scrollY 85 gives 85 * 255 / 170 = 127.
                if (scrollY < counterR) {
                    int percent = scrollY * 255 / counterR;
                    // Clearing flagS lets the else branch run its one-time switch again after the
                    // user scrolls back above the threshold.
                    flagS = false;
                    titleView.setDrak2(percent, true);
                    titleView.setTitle("");
                    com.gyf.immersionbar.ImmersionBar.with(activity).reset().navigationBarColor(R.color.white).fitsSystemWindows(true).init();
                } else {
                    // Only the first event past the threshold sets the title, full opacity and
                    // dark status bar text; later events skip the work until flagS is cleared.
                    if (!flagS) {
                        flagS = true;
                        if (detailTask != null) {
                            titleView.setTitle(detailTask.title);
                        }
                        titleView.setDrak2(255, false);
                        com.gyf.immersionbar.ImmersionBar.with(activity).reset().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).fitsSystemWindows(true).init();
                    }
                }
            }
        });
        initFirstDialogViews();
    }

	/**
	 * Only a grant starts the first load, via onRefresh; a denial closes the screen.
	 */
	private void requestPermissions() {
        List<PermissionEntity> permissions = new ArrayList<>();
        permissions.add(new PermissionEntity("读取手机状态", android.Manifest.permission.READ_PHONE_STATE));
        permissions.add(new PermissionEntity("读写文件", android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        super.checkPermissions(permissions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                showLoadingDialog(activity);
                onRefresh();
            }

            @Override
            public void onDenied() {
                // Finish this activity if permissions denied
                finish();
            }
        });
    }

    /**
     * Compares the given package name with the task's package (and "android"), toasts when the
     * user enters or leaves it, and, for non-screenshot steps, sends the timing request while it
     * matches. Other cases remove handler messages 10001 to 10003.
     */
    public void onPackageChecked(final String currPackageName) {
        // Once the timing reply has settled the step, this method does nothing.
        if (cpaPending) {
            return;
        }

        if (detailTask != null) {
            if (detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
                // For adType 5 and 6, finishHandled is false only when the current step's status
                // is 3, so only those steps get the toasts and timing requests below.
                if (adType == 1) {
                    screenshotStep = true;
                } else if (adType == 5 || adType == 6) {
                    screenshotStep = false;
                    if (detailTask.adSteps.get(stepIndex).status == 3) {
                        finishHandled = false;
                    } else {
                        finishHandled = true;
                    }
                }
            }

            // resumed flips so each toast shows once per switch: a matching name shows the first
            // toast, and a different name shows the second.
            if (!screenshotStep && !finishHandled) {
                if (currPackageName.equals(detailTask.packageId) || currPackageName.equals("android")) {
                    if (!resumed) {
                        resumed = true;
                        ToastUtil.shortShow(activity, "请按要求试玩~");
                    }
                } else if (!currPackageName.equals("com.belnelin.ttqw")) {
                    if (resumed) {
                        resumed = false;
                        ToastUtil.shortShow(activity, "时间还没到，再试玩一会儿吧~");
                    }
                }
            }
        }

		// Every call entering this block returns at its end, whether or not a request was sent;
		// only screenshot steps, a null panel or panel state 1 fall through to the message
		// removal.
		if (!screenshotStep && taskPanel != null && taskPanel.getState() != 1 && adType != 1) {
			// The request needs both names non-empty, a name equal to the task's package or
			// "android", and a step that is not already handled.
			if (detailTask != null && TextHelper.isNotNullOrZero(currPackageName) && TextHelper.isNotNullOrZero(detailTask.packageId) && !cpaPending
					&& (currPackageName.equals(detailTask.packageId) || currPackageName.equals("android")) && !finishHandled) {
				// Fire timing request when entering target app
				AsyncHttpHelper.executeRequest(new RGetTaskCpaDetailTimeRequest(loadState, checkIntervalSeconds, stepId), new JsonResponseHandler(appContext, TaskCpaDetailTimeResult.class) {
					@Override
					public void onRequestError() {
						ToastUtil.shortShow(appContext, "操作失败.");
					}

					@Override
					public void onRequestSuccess(BaseResult result) {
						TaskCpaDetailTimeResult cpaDetailTimeResult = (TaskCpaDetailTimeResult) result;
						if (cpaDetailTimeResult != null && cpaDetailTimeResult.isSuccess()) {
							// data 1 stops further requests, marks the next onResume to fetch
							// reward info and reloads the detail, and for adType 5 it toasts that
							// the reward was issued; any other data sets cpaFinished for the
							// onResume retry.
							if (cpaDetailTimeResult.data == 1) {
								cpaPending = true;
								pendingCpaRefresh = true;
								if(adType==5){
									ToastUtil.shortShow(activity, "完成啦！奖励已发放～");
								}
								// Refresh task detail
								onRefresh();
							}else {
								cpaFinished = true;
							}
						} else if (cpaDetailTimeResult != null) {
							// Code 90001 also stops further requests, but silently; other failures
							// show the server message.
							if (cpaDetailTimeResult.code == 90001) {
								cpaPending = true;
								return;
							}
							ToastUtil.shortShow(activity, cpaDetailTimeResult.msg);
						}
					}

					@Override
					public void onRequestFinish() {}
				});
			}
			return;
		}

		// Removes messages 10001 to 10003, including 10003, which refreshButtonState posts while
		// the task is in progress.
		LogUtils.e("关闭了handler", "关闭了handler");
		messageHandler.removeMessages(10001);
		messageHandler.removeMessages(10002);
		messageHandler.removeMessages(10003);
    }

    /**
     * Sends the chosen answer when progressView is visible; otherwise it shows the one-time answer
     * guide or presses the start control. The stepId parameter shadows the field: the request
     * sends this.stepId first and the parameter later.
     */
    private void postAnswer(final String text, final int stepType, final int stepId) {
		// progressView's visibility, set by refreshButtonState from showStatus, decides whether to
		// answer or to start the task first.
		if (progressView.getVisibility() == View.VISIBLE) {
            refreshButtonState();

            // Submit an answer
			showLoadingDialog(activity);
			AsyncHttpHelper.executeRequest(new RGetTaskAnswerContentRequset(loadState, this.stepId, stepType, stepId, text), new JsonResponseHandler(activity, TaskAnswerStepRsesult.class) {
				@Override
				public void onRequestFinish() {
					super.onRequestFinish();
					// Keeps the loading dialog up when the answer ended the step, leaving it to
					// the reward chain.
					if (!answerCompleted) {
						dismissLoadingDialog();
					}
				}

				@Override
				public void onRequestSuccess(BaseResult result) {
					super.onRequestSuccess(result);
					TaskAnswerStepRsesult codeResult = (TaskAnswerStepRsesult) result;
					if (codeResult != null && codeResult.isSuccess()) {
						if (codeResult.data != null) {
							lastAnswer = codeResult.data;
							// When the step is done, right -1 or 0 leads to showAnswerSteps with
							// mode 0 and right 1 to mode 2; both reload the detail first.
							if (lastAnswer.stepDone) {
								answerCompleted = true;
								switch (codeResult.data.right) {
									case -1:
									case 0:
										loadTaskDetail();
										// With more than one sub-step the dialog chain starts at
										// once; with one, resetProgress with type 1 runs first and
										// the chain starts in its callback.
										if (lastAnswer.steps != null && lastAnswer.steps.size() > 1) {
											showAnswerSteps(lastAnswer, 0);
										}else {
											TaskHelper.getInstance().resetProgress(activity, 1, new com.cyrilia.task.callback.ProgressListener() {
												@Override
												public void onProgressUpdate(boolean success, float cardMoney) {
													showAnswerSteps(lastAnswer, 0);
												}
											});
										}
										break;
									case 1:
										loadTaskDetail();
										if (lastAnswer.steps != null && lastAnswer.steps.size() > 1) {
											showAnswerSteps(lastAnswer, 2);
										} else {
											TaskHelper.getInstance().resetProgress(activity, 1, new com.cyrilia.task.callback.ProgressListener() {
												@Override
												public void onProgressUpdate(boolean success, float cardMoney) {
													showAnswerSteps(lastAnswer, 2);
												}
											});
										}
										break;
									default:
										break;
								}
							} else {
								// When the step is not done, -1 still ends it (mode 0 chain), 0
								// marks the clicked answer as wrong and redraws the item, and 1
								// reloads the step's question through loadAnswerStep.
								answerCompleted = false;
								switch (codeResult.data.right) {
									case -1:
										answerCompleted = true;
										loadTaskDetail();
										if (lastAnswer.steps != null && lastAnswer.steps.size() > 1) {
											showAnswerSteps(lastAnswer, 0);
										}else {
											TaskHelper.getInstance().resetProgress(activity, 1, new com.cyrilia.task.callback.ProgressListener() {
												@Override
												public void onProgressUpdate(boolean success, float cardMoney) {
													showAnswerSteps(lastAnswer, 0);
												}
											});
										}
										break;
									case 0:
										// A missing answer entity or a bad index is caught and
										// logged, so a wrong answer then only fails to redraw.
										try {
											uploadSteps.get(stepIndex).taskAnswerEntity.isClickName = text;
											uploadSteps.get(stepIndex).taskAnswerEntity.isError = true;
											dataAdapter.refreshItems(filterCurrentStep(uploadSteps));
										}catch (Exception e ){
											e.printStackTrace();
										}
										break;
									case 1:
										loadAnswerStep(uploadSteps.get(stepIndex), false);
										break;
									default:
										break;
								}
							}
							// A successful reply with data returns here; the toast below shows
							// only for failures or an empty data field.
							return;
						}
					}
					if (codeResult != null)
						ToastUtil.shortShow(activity, codeResult.msg);
				}
			});
		} else {
			// The first time, the guide is shown, and its onShow stores the flag and presses the
			// same start control; after that, the control is pressed directly.
			if (!PreferenceHelper.getInstance().getBoolean(activity,"account_guide_answer_two", false)) {
				showGuideAnswerTwo(true);
			} else {
				// Starts through the visible upload label (onClick) or, when it is hidden, through
				// the panel's own action; exceptions are ignored.
				try {
					if (taskUploadLabel.getVisibility() == View.VISIBLE) {
						taskUploadLabel.performClick();
					} else {
						taskPanel.performAction();
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Puts the task back into the receivable state (-2) locally and redraws; no request is sent.
	 */
	public void resetShowStatus() {
		if (detailTask != null) {
			detailTask.showStatus = -2;
            refreshButtonState();
		}
	}

	/**
	 * Returns a list holding only items[stepIndex], or an empty list when stepIndex is out of
	 * range. For example, 3 steps with stepIndex 1 give [items[1]], and stepIndex 5 gives [].
	 */
	private List<TaskUploadStepEntity> filterCurrentStep(List<TaskUploadStepEntity> items) {
		List<TaskUploadStepEntity> out = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			if (stepIndex == i) {
				out.add(items.get(i));
				break;
			}
		}
		return out;
	}

	/**
	 * Reward chain for stepAdType 5 steps, started from onResume: it stores a random recommended
	 * task, and its onRefresh runs the user-state and card lookups that open the multi-step or
	 * single-step dialog.
	 */
	private void loadTaskList() {
		TaskHelper.getInstance().fetchCplTasks(activity, new TaskListListener() {
			@Override
			public void onTaskListResult(List<TaskEntity> list) {
				// Picks one recommended task at random to show in the dialog.
				task = list.get(TextHelper.randomInt(list.size()));
			}

			@Override
			public void onEmpty() {
				task = null;
			}

			@Override
			public void onRefresh() {
				TaskHelper.getInstance().notifyNoData(activity, new LoadingStateListener() {
					@Override
					public void onStateChanged(boolean isOtherUser) {
						otherUser = isOtherUser;
					}

					@Override
					public void onShow() {
						TaskHelper.getInstance().onCardResult(activity, adSteps.get(stepIndex).stepId, new TicketCardListener() {
							@Override
							public void onTicketCardResult(boolean success, List<TicketEntity> ticketList,
									boolean canExchange, CardTomorrowEntity cardTomorrowInfo) {
								dismissLoadingDialog();
								float cardAmount;
								// The card amount falls back to 0 when there is no card info.
								if (cardTomorrowInfo != null) {
									cardAmount = cardTomorrowInfo.num;
								} else {
									cardAmount = 0.0F;
								}
								// More than one step uses the multi-step dialog with the whole
								// list, and a single step uses the single-step dialog; both show
								// the current step's reward.
								if (detailTask.adSteps != null && adSteps.size() > 1) {
									showMoreCapDialog(otherUser, task, ticketList, cardTomorrowInfo, adSteps, stepIndex, cardAmount, adSteps.get(stepIndex).reward);
								} else {
									showOneCpaDialog(otherUser, task, ticketList, cardTomorrowInfo, stepIndex, cardAmount, adSteps.get(stepIndex).reward);
								}
							}
						});
					}

					@Override
					public void onDismiss() {
						// otherUser goes back to false when the state notice closes.
						otherUser = false;
					}
				});
			}
		});
	}

	/**
	 * stepCount becomes the first sub-step with thisToday == 1. If none matches, it keeps its old
	 * value, as it does when answer or its steps are null.
	 */
	private void showAnswerSteps(TaskAnswerEntity answer, int mode) {
		if (answer != null && answer.steps != null) {
			for (int i = 0; i < answer.steps.size(); i++) {
				if (answer.steps.get(i).thisToday == 1) {
					stepCount = i;
                    LogUtils.e("打印当前步骤任务", "===" + stepCount);
					break;
				}
			}
		}
		// The answer and mode go into CpaFinishCallback; TicketCallback later reads answerEntity
		// and resultType from a CpaFinishCallback to build the final dialog.
		CpaFinishCallback callback = new CpaFinishCallback(this, answer, mode);
		TaskHelper.getInstance().fetchCpaFinishTasks(activity, callback, detailTask.adId, detailTask.aimType);
	}

	/**
	 * Fetches the detail and fills the header. The step views are bound only when checkTaskChannel
	 * calls onStateChanged (after storing isOtherchannel) or onDismiss; onShow only ends the
	 * refresh.
	 */
	private void loadTaskDetail() {
		AsyncHttpHelper.executeRequest(new RGetTaskTypeMoreRequset(loadState), new JsonResponseHandler(activity, TaskTypeMoreRsesult.class) {

			@Override
			public void onRequestSuccess(BaseResult result) {
				super.onRequestSuccess(result);
				TaskTypeMoreRsesult codeResult = (TaskTypeMoreRsesult) result;
				if (codeResult != null && codeResult.isSuccess() && codeResult.data != null) {
					detailTask = codeResult.data;
					topPackageName = detailTask.packageId;
					if (TextHelper.isNotNullOrZero(detailTask.tips)) {
						DisplayHelper.loadRichTextWithJump(activity, tipsText, detailTask.tips);
						ruleTopLayout.setVisibility(View.VISIBLE);
					} else {
						ruleTopLayout.setVisibility(View.GONE);
					}
					desText.setText(detailTask.subTitle);

					// Two decimals are shown, but a string longer than 6 characters loses its
					// fraction: 12.50 stays as it is, and 1234.50 becomes 1234.
					String text = TextHelper.formatDecimal(detailTask.incomeAll, 2);
					if (text.length() > 6 && text.contains(".")) {
						text = text.substring(0, text.lastIndexOf("."));
					}
					prizeText.setText(text);

					// Only the first label is shown.
					if (detailTask.labels.size() > 0) {
						tagText.setText(detailTask.labels.get(0).content);
					}

					ImageShowder.show(topImage, Uri.parse(detailTask.logo));
					titleText.setText(detailTask.title);
                    // Countdown seed from the server; receiveTask overwrites it when the task is
                    // received.
                    remainingSeconds = detailTask.remainTime;
                    stepDone = detailTask.stepDone;
                    TaskRequests.checkTaskChannel(activity, detailTask, new LoadingStateListener() {
						@Override
						public void onStateChanged(boolean otherChannel) {
							detailTask.isOtherchannel = otherChannel;
							bindStepData();
						}

						@Override
						public void onShow() {
							finishRefreshTask();
						}

						@Override
						public void onDismiss() {
							bindStepData();
						}
					});
					updateTaskPanelForSdk();
				}
			}

		});
	}


	/**
	 * Picks today's step, sets adType and the tab labels, and sets the medal text. Depending on
	 * the step's status, it then either binds cards at once or resets progress first.
	 */
	private void bindStepData() {
        taskPanel.setTask(detailTask);
		if (detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
			// Edits made through either name change detailTask's own step objects.
			uploadSteps = adSteps = detailTask.adSteps;
			for (int i = 0; i < uploadSteps.size(); i++) {
				if (uploadSteps.get(i).thisToday == 1) {
					stepIndex = i;
					adType = uploadSteps.get(stepIndex).stepAdType;
					setStepButtonTexts();
					break;
				}
			}

			// stepType 0, 1 and 2 give the gold, silver and bronze labels; other values keep the
			// previous text.
			switch (uploadSteps.get(stepIndex).stepType) {
				case 0:
					tagCenterText.setText("金牌");
					break;
				case 1:
					tagCenterText.setText("银牌");
					break;
				case 2:
					tagCenterText.setText("铜牌");
					break;
			}

			// A status other than -2 and 3 calls checkCpaAndShowCards without a step, so onRetry
			// only sets the viewType. Status -2 or 3 runs resetProgress first, stores cardMoney
			// and stepId, and then loads the step's content.
			int adStatus = uploadSteps.get(stepIndex).status;
			if ((adStatus != -2) && (adStatus != 3)) {
				checkCpaAndShowCards(null, false);
			} else {
				TaskHelper.getInstance().resetProgress(activity, uploadSteps.get(stepIndex).stepType, new com.cyrilia.task.callback.ProgressListener() {

					@Override
					public void onProgressUpdate(boolean success, float cardMoney) {
						uploadSteps.get(stepIndex).cardMoney = cardMoney;
						stepId = uploadSteps.get(stepIndex).stepId;
						showCardStep(uploadSteps.get(stepIndex));
					}
				});
			}
		}
	}

	/**
	 * Path for steps with status -2 or 3; the onRetry branch then loads the step's items or
	 * question.
	 */
	private void showCardStep(final TaskUploadStepEntity stepEntity) {
		checkCpaAndShowCards(stepEntity, true);
	}

	/**
	 * Claims the task on the server. On success the task becomes in progress (showStatus 0), the
	 * countdown restarts from the reply's remainTime when it has one, and the panel action runs
	 * right away.
	 */
	private void receiveTask(){
		showLoadingDialog(appContext);
		AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(detailTask.adId), new JsonResponseHandler(appContext, ReceiveTaskResult.class) {

			@Override
			public void onRequestError() {
				ToastUtil.shortShow(appContext, getString(R.string.err1));
			}
			@Override
			public void onRequestSuccess(BaseResult result) {
				ReceiveTaskResult receiveTaskResult = (ReceiveTaskResult) result;
				if (receiveTaskResult != null) {
					if (receiveTaskResult.isSuccess()){
						detailTask.showStatus = 0;
						if (receiveTaskResult.data != null) {
							remainingSeconds  = receiveTaskResult.data.remainTime;
						}
						refreshButtonState();
						taskPanel.performAction();
					}else{
						ToastUtil.shortShow(appContext, result.msg);
					}
				}else{
					// A null result gets the generic err0 text, and a failed result shows the
					// server message.
					ToastUtil.shortShow(appContext, getString(R.string.err0));
				}
			}
			@Override
			public void onRequestFinish() {
				dismissLoadingDialog();
			}
		});
	}

	/**
	 * Panel state 1 takes priority over every showStatus. Otherwise each showStatus case sets the
	 * countdown, label, progress, bottom spacer and list or empty visibility; any view a case does
	 * not touch keeps its previous state.
	 */
	private void refreshButtonState() {
		if (detailTask.adSteps != null && stepIndex < detailTask.adSteps.size()) {
			LogUtils.e("打印状态2", "" + detailTask.adSteps.get(stepIndex).status);
		}
		LogUtils.e("打印状态", "" + detailTask.showStatus);
		LogUtils.e("打印状态1", "" + adType);
		taskPanel.refreshButton();
		if (taskPanel.getState() == 1) {
			// 已安装过，不符合试玩条件
			countdownText.setVisibility(View.GONE);
			taskPanel.setProgressVisibility(View.GONE);
			taskUploadLabel.setVisibility(View.VISIBLE);
			taskUploadLabel.setText("已安装过，不符合试玩条件");
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText("不符合试玩条件，换个任务试试～");
			dataRecyclerView.setVisibility(View.GONE);
		} else {
			switch (detailTask.showStatus) {
				case -3:
				case -2: {
					// 可以接取任务
					emptyLayout.setVisibility(View.GONE);
					dataRecyclerView.setVisibility(View.VISIBLE);
					countdownText.setVisibility(View.GONE);
					bottomView.setVisibility(View.GONE);
					taskPanel.setProgressVisibility(View.GONE);
					taskUploadLabel.setVisibility(View.VISIBLE);
					// Screenshot and install steps show the start label. Answer steps show
					// start-answering unless the current step's status is -1, which shows the
					// failed-today empty state instead.
					if (adType == 1 || adType == 5) {
						taskUploadLabel.setText("开始任务");
					} else {
						if (detailTask != null && detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
							if (detailTask.adSteps.get(stepIndex).status != -1) {
								taskUploadLabel.setText("开始答题");
							} else {
								taskPanel.setProgressVisibility(View.VISIBLE);
								taskUploadLabel.setVisibility(View.GONE);
								progressView.setText("打开");
								emptyLayout.setVisibility(View.VISIBLE);
								emptyText.setText("今天已失败，请明天再来哦～");
								dataRecyclerView.setVisibility(View.GONE);
							}
						} else {
							taskUploadLabel.setText("开始答题");
						}
					}
				}
				break;
				case -1: {
					// 失败
					try {
						// The failed line shows the step's tips in red; if the step cannot be
						// read, the fixed review-failed text is used.
						messageHandler.removeMessages(10003);
						countdownText.setVisibility(View.VISIBLE);
						taskUploadLabel.setVisibility(View.VISIBLE);
						countdownText.setText(detailTask.adSteps.get(stepIndex).tips);
					}catch (Exception e){
						e.printStackTrace();
						countdownText.setText("审核不通过");
					}
					countdownText.setTextColor(getResources().getColor(R.color.reda));
					// Only screenshot steps restart through the upload label, which onClick
					// handles for -1; other types restart through progressView.
					if (adType == 1) {
						taskUploadLabel.setText("审核未通过，请点击重新开始");
						taskPanel.setProgressVisibility(View.GONE);
						bottomView.setVisibility(View.GONE);
					} else if (adType == 5) {
						progressView.setText("开始任务");
						taskPanel.setProgressVisibility(View.VISIBLE);
						bottomView.setVisibility(View.VISIBLE);
					} else {
						taskPanel.setProgressVisibility(View.VISIBLE);
						bottomView.setVisibility(View.VISIBLE);
						progressView.setText("开始答题");
					}
					emptyLayout.setVisibility(View.GONE);
					dataRecyclerView.setVisibility(View.VISIBLE);
				}
				break;
				case 0: {
					// 进行中
					emptyLayout.setVisibility(View.GONE);
					dataRecyclerView.setVisibility(View.VISIBLE);
					countdownText.setTextColor(getResources().getColor(R.color.commen_999999));
					countdownText.setVisibility(View.VISIBLE);
					countdownText.setText("剩余时间：");
					// Removing first keeps a single 10003 message pending, posted one second out.
					messageHandler.removeMessages(10003);
					messageHandler.sendEmptyMessageDelayed(10003, 1000);
					if (adType == 1) {
						taskPanel.setProgressVisibility(View.VISIBLE);
						taskUploadLabel.setVisibility(View.VISIBLE);
						bottomView.setVisibility(View.VISIBLE);
						// When a screenshot item view is bound, the submit label includes its
						// image text.
						if (dataAdapter.itemsView != null) {
							taskUploadLabel.setText("提交" + dataAdapter.itemsView.getImgStr());
						} else {
							taskUploadLabel.setText("提交");
						}
					} else {
						bottomView.setVisibility(View.GONE);
						taskPanel.setProgressVisibility(View.VISIBLE);
						taskUploadLabel.setVisibility(View.GONE);
					}
				}
				break;
				case 1: {
					// 审核中
					countdownText.setText("");
					countdownText.setVisibility(View.GONE);
					taskUploadLabel.setVisibility(View.GONE);
					taskPanel.setProgressVisibility(View.VISIBLE);
					bottomView.setVisibility(View.GONE);
					progressView.setText("打开");
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText.setText("任务审核中，请明天再来哦～");
					dataRecyclerView.setVisibility(View.GONE);
				}
				break;
				case 2: {
					// 已完成
					if(adType==1) {
						countdownText.setVisibility(View.GONE);
						taskPanel.setProgressVisibility(View.GONE);
						taskUploadLabel.setVisibility(View.VISIBLE);
						bottomView.setVisibility(View.GONE);
						taskUploadLabel.setText("奖励已发放");
						emptyLayout.setVisibility(View.VISIBLE);
						emptyText.setText("今天已完成，请明天再来哦～");
						dataRecyclerView.setVisibility(View.GONE);
					}else{
						countdownText.setVisibility(View.GONE);
						taskPanel.setProgressVisibility(View.VISIBLE);
						bottomView.setVisibility(View.GONE);
						taskUploadLabel.setVisibility(View.GONE);
						progressView.setText("打开");
						// Completed: non-install steps, and install steps whose status is 1, show
						// the done-today empty state; other install steps keep the list visible.
						if (adType != 5 || uploadSteps.get(stepIndex).status == 1) {
							emptyLayout.setVisibility(View.VISIBLE);
							emptyText.setText("今天已完成，请明天再来哦～");
							dataRecyclerView.setVisibility(View.GONE);
						}else{
							emptyLayout.setVisibility(View.GONE);
							dataRecyclerView.setVisibility(View.VISIBLE);
						}
					}
				}
				break;
				default:
					break;
			}
		}
	}

	/**
	 * Labels the first three tabs by adType; other values keep the old text, and the fourth tab is
	 * not renamed here.
	 */
	private void setStepButtonTexts() {
		if (adType == 1) {
			taskOneLabel.setText("开始任务");
			taskTwoLabel.setText("提交截图");
			taskThreeLabel.setText("等待审核");
		} else if (adType == 5) {
			taskOneLabel.setText("开始任务");
			taskTwoLabel.setText("下载安装");
			taskThreeLabel.setText("按要求试玩");
		} else if (adType == 6) {
			taskOneLabel.setText("开始答题");
			taskTwoLabel.setText("下载安装");
			taskThreeLabel.setText("寻找答案");
		}
	}

	/**
	 * Fetches today's finished tasks, marks those steps and adds today's prize, then refills the
	 * strip. onRetry finishes the binding: with a step it loads that step's items or question, and
	 * without one it only sets the current step's viewType and redraws.
	 */
	private void checkCpaAndShowCards(final TaskUploadStepEntity stepEntity, final boolean isStepFinished) {
        TaskHelper.getInstance().fetchCpaFinishTasks(activity, new CpaFinishListener() {
            @Override
            public void onCpaFinishResult(boolean success, List<TaskCpaFinishEntity> list) {
                if (success) {
                    for (int i = 0; i < uploadSteps.size(); i++) {
                        // Each step found done today gets todayTaskDone 1 plus the prize; for
                        // example, reward 0.3 with prize 0.1 becomes 0.4. When the fetch fails,
                        // every step gets the flag and the prize.
                        if (findTodayTaskDone(uploadSteps.get(i).stepId, list) == 1) {
							uploadSteps.get(i).todayTaskDone = 1;
							uploadSteps.get(i).reward = uploadSteps.get(i).reward + TaskHelper.getInstance().getTodayPrize();
                        }
                    }
                } else {
                    for (int i = 0; i < uploadSteps.size(); i++) {
                        uploadSteps.get(i).todayTaskDone = 1;
                        uploadSteps.get(i).reward = uploadSteps.get(i).reward + TaskHelper.getInstance().getTodayPrize();
                    }
                }
                hengAdapter.refreshItems(uploadSteps);
            }
            @Override
            public void onRetry() {
                if (isStepFinished) {
					// adType 1 and 5 redraw the bar and tabs before their item request; the answer
					// path redraws in loadAnswerStep's finish callback.
					if (adType == 1) {
						refreshButtonState();
						updateTabSelection();
						loadScreenshotUploadItems(stepEntity);
					} else if (adType == 5) {
						refreshButtonState();
						updateTabSelection();
						loadInstallUploadItems(stepEntity);
					} else {
						loadAnswerStep(stepEntity, true);
					}
				} else {
					// viewType picks the layout of the single shown step: 27 for screenshot, 28
					// for install and 26 for answer, the same values the loaders set.
					if (adType == 1) {
						uploadSteps.get(stepIndex).viewType = 27;
					} else if (adType == 5) {
						uploadSteps.get(stepIndex).viewType = 28;
					} else if (adType == 6) {
						uploadSteps.get(stepIndex).viewType = 26;
					}
					dataAdapter.refreshItems(filterCurrentStep(uploadSteps));
					refreshButtonState();
					updateTabSelection();
				}
            }
        }, detailTask.adId, detailTask.aimType);
    }

	/**
	 * Shows the step's question as the single item (viewType 26). When isStepChanged is set and
	 * the task is receivable, not blocked and the step's status is not -1, the finish callback
	 * shows the question guide the first time for stepAdType 6 or 7, and otherwise the general
	 * guide.
	 */
	public void loadAnswerStep(final TaskUploadStepEntity adStepEntity, final boolean isStepChanged) {
		AsyncHttpHelper.executeRequest(new RGetTaskAnswerStepRequset(adStepEntity.stepId, adStepEntity.stepAdType), new JsonResponseHandler(activity, TaskAnswerStepRsesult.class) {
			@Override
			public void onRequestSuccess(BaseResult result) {
				super.onRequestSuccess(result);
				TaskAnswerStepRsesult codeResult = (TaskAnswerStepRsesult) result;
				if (codeResult != null && codeResult.isSuccess() && codeResult.data != null) {
					answerEntity = codeResult.data;

					// Clears any earlier choice and error mark, so the loaded question starts
					// unanswered.
					answerEntity.isClickName = "";
					answerEntity.isError = false;

					uploadSteps.get(stepIndex).viewType = 26;
					uploadSteps.get(stepIndex).taskAnswerEntity = answerEntity;

					dataAdapter.refreshItems(filterCurrentStep(uploadSteps));
					// Rebuilds floatData from the new question.
					buildXuanfuData();
				}
			}
			@Override
			public void onRequestFinish() {
				super.onRequestFinish();
				// The redraw runs in the finish callback, after answerEntity may have been
				// replaced.
				finishRefreshTask();
				refreshButtonState();
				updateTabSelection();

				if (isStepChanged) {
					if (taskPanel.getState() != 1) {
						if (detailTask != null && detailTask.adSteps != null && detailTask.adSteps.size() > 0 && answerEntity != null) {
							if ((detailTask.showStatus == -2) || (detailTask.showStatus == -3)) {
								if (detailTask.adSteps.get(stepIndex).status != -1) {
									if (!PreferenceHelper.getInstance().getBoolean(activity,"account_guide_answer", false)) {
										if (uploadSteps.get(stepIndex).stepAdType != 6 && uploadSteps.get(stepIndex).stepAdType != 7) {
											showGuide();
										} else {
											showGuideAnswer(detailTask, answerEntity);
										}
									} else {
										showGuide();
									}
								}
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Shows a screenshot step's upload items as viewType 27, sets isMmine when the panel state is
	 * 1, and copies the task's package onto the step.
	 */
	private void loadScreenshotUploadItems(final TaskUploadStepEntity adStepEntity) {
		AsyncHttpHelper.executeRequest(new RGetTaskUploadItemRequest(adStepEntity.stepId, adStepEntity.stepAdType), new JsonResponseHandler(appContext, TaskUploadItemResult.class) {
			@Override
			public void onRequestFinish() {
				super.onRequestFinish();
				// Shows the daily step guide only for a receivable task that is not blocked by
				// panel state 1.
				if (taskPanel.getState() != 1) {
					if (detailTask != null && detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
						if ((detailTask.showStatus == -2) || (detailTask.showStatus == -3)) {
							showGuide();
						}
					}
				}
			}

			@Override
			public void onRequestSuccess(BaseResult result) {
				TaskUploadItemResult codeResult = (TaskUploadItemResult) result;
				if (codeResult != null && codeResult.isSuccess()) {
					// An empty item list leaves the step and the list unchanged.
					if (codeResult.data != null && codeResult.data.size() > 0) {
						uploadSteps.get(stepIndex).viewType = 27;
						uploadSteps.get(stepIndex).taskUploadItemEntities = codeResult.data;
						if(taskPanel.getState()==1){
							uploadSteps.get(stepIndex).isMmine=true;
						}
						uploadSteps.get(stepIndex).packageId = detailTask.packageId;

						dataAdapter.refreshItems(filterCurrentStep(uploadSteps));
						buildXuanfuData();
					}
				}
			}
		});
	}

	/**
	 * Works like loadScreenshotUploadItems, but uses viewType 28 and skips the isMmine and
	 * packageId copies.
	 */
	private void loadInstallUploadItems(final TaskUploadStepEntity adStepEntity) {
		AsyncHttpHelper.executeRequest(new RGetTaskUploadItemRequest(adStepEntity.stepId, adStepEntity.stepAdType), new JsonResponseHandler(appContext, TaskUploadItemResult.class) {
			@Override
			public void onRequestFinish() {
				super.onRequestFinish();
				if (taskPanel.getState() != 1) {
					if (detailTask != null && detailTask.adSteps != null && detailTask.adSteps.size() > 0) {
						if ((detailTask.showStatus == -2) || (detailTask.showStatus == -3)) {
							showGuide();
						}
					}
				}
			}

			@Override
			public void onRequestSuccess(BaseResult result) {
				super.onRequestSuccess(result);
				TaskUploadItemResult codeResult = (TaskUploadItemResult) result;
				if (codeResult != null && codeResult.isSuccess()) {
					if (codeResult.data != null && codeResult.data.size() > 0) {
						uploadSteps.get(stepIndex).viewType = 28;
						uploadSteps.get(stepIndex).taskUploadItemEntities = codeResult.data;

						dataAdapter.refreshItems(filterCurrentStep(uploadSteps));
						buildXuanfuData();
					}
				}
			}
		});
	}

	/**
	 * Selects exactly one of the four tabs. For example, an installed package with panel state 2,
	 * adType 1 and step status -2 or 4 selects tab three; an installed package with any other
	 * panel state selects tab one; and a missing package with showStatus 0 selects tab two.
	 */
	private void updateTabSelection() {
		if (detailTask == null) {
			return;
		}

        if (stepDone) {
			taskFourLabel.setSelected(true);
			taskThreeLabel.setSelected(false);
			taskTwoLabel.setSelected(false);
			taskOneLabel.setSelected(false);
			return;
		}

        if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.packageId)) {
            if (taskPanel.getState() == 2) {
				if (adType == 1) {
					if (detailTask.adSteps != null && detailTask.adSteps.size() > 0
							&& (detailTask.adSteps.get(stepIndex).status == -2 || detailTask.adSteps.get(stepIndex).status == 4)) {
						taskFourLabel.setSelected(false);
						taskThreeLabel.setSelected(true);
						taskTwoLabel.setSelected(false);
						taskOneLabel.setSelected(false);
					} else {
						taskFourLabel.setSelected(false);
						taskThreeLabel.setSelected(false);
						taskTwoLabel.setSelected(true);
						taskOneLabel.setSelected(false);
					}
				}  else {
					taskFourLabel.setSelected(false);
					taskThreeLabel.setSelected(true);
					taskTwoLabel.setSelected(false);
					taskOneLabel.setSelected(false);
				}
            } else {
				taskFourLabel.setSelected(false);
				taskThreeLabel.setSelected(false);
				taskTwoLabel.setSelected(false);
				taskOneLabel.setSelected(true);
			}
        } else {
            if (detailTask.showStatus == 0) {
				taskFourLabel.setSelected(false);
				taskThreeLabel.setSelected(false);
				taskTwoLabel.setSelected(true);
				taskOneLabel.setSelected(false);
			}else {
				taskFourLabel.setSelected(false);
				taskThreeLabel.setSelected(false);
				taskTwoLabel.setSelected(false);
				taskOneLabel.setSelected(true);
			}
        }
	}

    /**
     * Rebuilds floatData and suspensionList from the current step: one entry for the question when
     * the step has an answer entity, or else one entry per upload item.
     */
    private void buildXuanfuData() {
        XuanfuDataInfoEntity info = new XuanfuDataInfoEntity();
        floatData = info;
        floatData.title = detailTask.title;
        floatData.imgUrl = detailTask.logo;
        floatData.packageId = detailTask.packageId;

		suspensionList = new ArrayList<>();
		// The entry is built from the answerEntity field rather than the step's own
		// taskAnswerEntity; loadAnswerStep sets both to the same object.
		if (uploadSteps.get(stepIndex).taskAnswerEntity != null) {
			// 答题任务
            suspensionList.add(new SuspensionEntity(answerEntity.qTitle, answerEntity.qPic, answerEntity.demoWidth, answerEntity.demoLength));
		}else if (uploadSteps.get(stepIndex).taskUploadItemEntities != null && uploadSteps.get(stepIndex).taskUploadItemEntities.size() > 0) {
			// 截图任务和安装任务
		    for (TaskUploadItemEntity entity: uploadSteps.get(stepIndex).taskUploadItemEntities) {
                suspensionList.add(new SuspensionEntity(entity.tips, entity.demo, entity.demoWidth, entity.demoLength));
            }
        }
        floatData.list = suspensionList;
    }

    /** Show the overflow menu popup */
    private void showMoreMenu(View anchor) {
		if (moreMenu == null) {
            // The teach entry is hidden when there is no detail yet or no teach video is set for
            // the task's aimType.
            boolean hideTeach = detailTask == null || !TextHelper.isNotNullOrZero(PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType));
			moreMenu = new ActionPopupSimple(activity, moreMenuListener, hideTeach);
			moreMenu.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, ScreenUtil.dp2px(activity, 10), ScreenUtil.dp2px(activity, 68));
			// A touch dismiss restores the dim and the rotation and clears moreMenu, as the
			// item-click path does.
			moreMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					moreMenu.dimBackground(activity, 1.0f);
					moreMenu.dismiss();
					moreMenu = null;
					titleView.onRotateAnim(false);
				}
			});
		}
	}

	/** Shows the guided steps once a day while the task can still be received */
	private void showGuide() {
		if (detailTask != null && taskPanel.getState() != 1) {
			int showStatus = detailTask.showStatus;
			// guideChecked is set on the first pass, so later calls skip the check.
			if ((showStatus == -2 || showStatus == -3) && !guideChecked) {
				guideChecked = true;
				String guidedStep = TextHelper.urlDecode(detailTask.guidedStep);
				// The last time the guide was shown is stored under the loadState key, and the
				// dialog opens only when that time is not today; a second call on the same day
				// does nothing.
				if (TextHelper.isNotNullOrZero(guidedStep) && guidedStep.split("\\|").length > 0) {
					long now = System.currentTimeMillis();
					if (!TimeUtils.isSameDay(now, PreferenceHelper.getInstance().getLong(activity, "" + loadState, 0L))) {
						PreferenceHelper.getInstance().putLong(activity, "" + loadState, now);
						TaskNavigatorImpl.getInstance().openTaskStepDialog(activity, guidedStep);
					}
				}
			}
		}
	}

	/**
	 * TicketCallback calls this for answers with several sub-steps. The dialog is built only when
	 * none exists, so a later call's arguments are not used while one is open; dismissing it
	 * clears the field.
	 */
	final void showAnswerDialog(boolean otherUser, TaskEntity recommendTask, List<TicketEntity> ticketList,
			CardTomorrowEntity cardTomorrowInfo, TaskAnswerEntity answer, int index, float cardAmount, float reward, int mode) {
		if (moreCapAnswerDialog == null) {
			moreCapAnswerDialog = new TaskMoreCapAnswerDialog(activity, Gravity.CENTER, null, otherUser, recommendTask, ticketList, cardTomorrowInfo,
					flagL, answer.steps, index, cardAmount, reward, mode);
		}
		if (!activity.isFinishing() && !moreCapAnswerDialog.isShowing()) {
			moreCapAnswerDialog.show();
		}
		moreCapAnswerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				moreCapAnswerDialog = null;
			}
		});
	}

	/**
	 * Uses the same reuse pattern, for a task with several steps.
	 */
	private void showMoreCapDialog(boolean otherUser, TaskEntity recommendTask, List<TicketEntity> ticketList,
			CardTomorrowEntity cardTomorrowInfo, List<TaskUploadStepEntity> steps, int index, float cardAmount, float reward) {
		if (moreCapDialog == null) {
			moreCapDialog = new TaskMoreCapDialog(activity, Gravity.CENTER, null, otherUser, recommendTask, ticketList, cardTomorrowInfo,
					flagL, steps, index, cardAmount, reward);
		}
		if (!activity.isFinishing() && !moreCapDialog.isShowing()) {
			moreCapDialog.show();
		}
		moreCapDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				moreCapDialog = null;
			}
		});
	}

	/**
	 * TicketCallback calls this when the answer has at most one sub-step; the dialog is reused in
	 * the same way.
	 */
	final void showResultDialog(boolean otherUser, TaskEntity recommendTask, List<TicketEntity> ticketList,
			CardTomorrowEntity cardTomorrowInfo, float cardAmount, float reward, int mode) {
		if (answerStatusDialog == null) {
			answerStatusDialog = new TaskOneAnswerStatusDialog(activity, Gravity.CENTER, null, otherUser, recommendTask, ticketList,
					cardTomorrowInfo, flagL, cardAmount, reward, mode);
		}
		if (!activity.isFinishing() && !answerStatusDialog.isShowing()) {
			answerStatusDialog.show();
		}
		answerStatusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				answerStatusDialog = null;
			}
		});
	}

	/**
	 * Uses the same reuse pattern, for a task with a single step.
	 */
	private void showOneCpaDialog(boolean otherUser, TaskEntity recommendTask, List<TicketEntity> ticketList,
			CardTomorrowEntity cardTomorrowInfo, int index, float cardAmount, float reward) {
		if (cpaDialog == null) {
			cpaDialog = new TaskOneCpaDialog(activity, Gravity.CENTER, null, otherUser, recommendTask, ticketList, cardTomorrowInfo,
					flagL, index, cardAmount, reward);
		}
		if (!activity.isFinishing() && !cpaDialog.isShowing()) {
			cpaDialog.show();
		}
		cpaDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				cpaDialog = null;
			}
		});
	}

	/**
	 * Closes the menu first, with the same steps as its dismiss listener, then opens customer
	 * service, the teach page for the aimType, or the give-up confirmation.
	 */
	private View.OnClickListener moreMenuListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			moreMenu.dimBackground(activity, 1.0f);
			moreMenu.dismiss();
			moreMenu = null;
			titleView.onRotateAnim(false);
			int id = v.getId();
			if (id == R.id.tv_kefu) {
				TaskNavigatorImpl.getInstance().openCustomerService(activity);
			} else if (id == R.id.tv_gonglue) {
				TaskNavigatorImpl.getInstance().openAnswerWeb(activity, PreferenceHelper.getInstance().getTeachVideo(detailTask.aimType));
			} else if (id == R.id.tv_fangqi) {
				if (!giveUpClicking) {
					giveUpClicking = true;
                    TaskConfirmDialog dialog = new TaskConfirmDialog(activity, new DialogActionListener() {
                        @Override
                        public void onShow() {
                            // forgetTask runs from the listener's onShow; onClick does nothing.
                            TaskRequests.forgetTask(activity, loadState);
                        }

                        @Override
                        public void onClick() {}
                    });
                    if (!activity.isFinishing()) {
                        dialog.show();
                        dialog.setTitleText("要狠心放弃吗？");
                        dialog.setContextText("任务份数有限，放弃后可能无法再次参与，请勿随意放弃！");
                    }
					giveUpClicking = false;
				}
			}
		}
	};

    @Override
    public void onFocusChangeEdit(View v) {
	}

    /**
     * The upload label acts by showStatus: receivable needs a SIM (or the stored account_SIM_OUT
     * flag) and panel state other than 1 before receiveTask; failed restarts only screenshot
     * steps; in progress submits screenshots once the package is installed. Other statuses do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_one) {
            openUsageAccessSettings(activity);
        } else if (id == R.id.tv_two) {
            requestOverlayPermission(activity);
        } else if (id == R.id.tv_task_upload) {
            if (detailTask != null) {
				switch (detailTask.showStatus) {
					case -3:
					case -2:
						// Any one of the three checks is enough to continue.
						if (com.cyrilia.task.util.DeviceIdUtils.isSimReady(activity) || com.cyrilia.task.util.DeviceIdUtils.isDualSim(activity) || PreferenceHelper.getInstance().getBoolean(activity,"account_SIM_OUT", false)) {//获取SIM卡的状态  // 单双卡适配
							if (taskPanel.getState() == 1) {
								// 已安装，不可以开始任务
								ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
								return;
							}
							receiveTask();
						} else {
							ToastUtil.shortShow(appContext, "请插入SIM卡后再开始任务");
						}
						break;
					case -1:
						if (adType == 1) {
							if (taskPanel.getState() == 1) {
								// 已安装，不可以开始任务
								ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
							} else {
								receiveTask();
							}
						}
						break;
					case 0:
						if (adType == 1) {
							if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.packageId)) {
								if (dataAdapter != null && dataAdapter.itemsView != null) {
									dataAdapter.itemsView.submit();
								}
							} else {
								ToastUtil.shortShow(activity, "请先下载安装哦~");
							}
						}
						break;
				}
			}
        }
    }


    /**
     * A missing or zero loadState closes the activity before anything is inflated.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadState = getIntent().getIntExtra("com.belnelin.ttqw.key_data", 0);
        if (loadState == 0) {
            finish();
            return;
        }
		fromType = getIntent().getIntExtra("com.belnelin.ttqw.key_data2", 0);
		setContentView(R.layout.activity_detailtaskmore);

        // cpaInteSecond overrides checkIntervalSeconds only when it is non-empty; Integer.valueOf
        // throws NumberFormatException for non-numeric text.
        if (TextHelper.isNotNullOrZero(TaskHelper.getInstance().getConfigValue("cpaInteSecond"))) {
            checkIntervalSeconds = Integer.valueOf(TaskHelper.getInstance().getConfigValue("cpaInteSecond"));
        }
		// initData2 must follow setContentView, and a permission grant then starts the first load.
		initData2();

        requestPermissions();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marks that the screen was left, so the next onResume may request the task time again.
		timeRequestPending = true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The time request repeats only for a stepAdType 5 step with status 3 after a timing reply
		// other than 1; any exception here, such as missing steps, clears timeRequestPending.
		try {
			if (timeRequestPending) {
				if (detailTask != null && detailTask.adSteps.get(stepIndex).status == 3) {
					if (cpaFinished && detailTask.adSteps.get(stepIndex).stepAdType == 5) {
						requestTaskTime(detailTask.adId, detailTask.adSteps.get(stepIndex).stepId);
					}
				}
			}
		} catch (Exception e) {
            e.printStackTrace();
			timeRequestPending = false;
		}

		if (detailTask != null) {
			refreshButtonState();
			updateTabSelection();
		}
        // When usageAccessRequested is set, it is cleared and refreshOverlayState runs once.
        if (usageAccessRequested) {
            usageAccessRequested = false;
            refreshOverlayState();
        }

        // After a timing reply of 1, the next resume on a stepAdType 5 step merges today's
        // finished tasks into adSteps and then calls loadTaskList for the reward dialog.
        if (pendingCpaRefresh) {
            if (adSteps != null && adSteps.size() > 0) {
                if (adSteps.get(stepIndex).stepAdType == 5) {
                    showLoadingDialog(activity);
                    pendingCpaRefresh = false;
					CpaFinishListener cpa5Listener = new CpaFinishListener() {

						@Override
						public void onCpaFinishResult(boolean success, List<TaskCpaFinishEntity> list) {
							if (success) {
								for (int i = 0; i < adSteps.size(); i++) {
									if (findTodayTaskDone(adSteps.get(i).stepId, list) == 1) {
										adSteps.get(i).todayTaskDone = 1;
										adSteps.get(i).reward = adSteps.get(i).reward + TaskHelper.getInstance().getTodayPrize();
									}
								}
							} else {
								for (int i = 0; i < adSteps.size(); i++) {
									adSteps.get(i).todayTaskDone = 1;
									adSteps.get(i).reward = adSteps.get(i).reward + TaskHelper.getInstance().getTodayPrize();
								}
							}
							loadTaskList();
						}

						@Override
						public void onRetry() {}
					};
					TaskHelper.getInstance().fetchCpaFinishTasks(activity, cpa5Listener, detailTask.adId, detailTask.aimType);
                }
            }
        }
	}

	/**
	 * Shows the one-time guide on progressView. Its onShow stores the seen flag, then presses the
	 * start label or panel action, continuing postAnswer's guide branch.
	 */
	public void showGuideAnswerTwo( boolean isChangeScroll) {
		TaskGuideHelper.getInstance().showAnswerOneGuide(activity,  progressView, isChangeScroll, new GuideStepListener() {
			@Override
			public void onStepChanged(int pageIndex) {}
			@Override
			public void onShow() {
				PreferenceHelper.getInstance().putBoolean(activity,"account_guide_answer_two", true);

				try {
					if (taskUploadLabel.getVisibility() == View.VISIBLE) {
						taskUploadLabel.performClick();
					} else {
						taskPanel.performAction();
					}
				}catch (Exception e){}
			}
			@Override
			public void onGuideBuilt(Controller controller) {
			}
		});
	}

	/**
	 * Shows the question guide over dataRecyclerView. Afterwards it presses the start label, or,
	 * when the label is hidden, runs the panel action unless the task is blocked (state 1) or
	 * completed (showStatus 2).
	 */
	public void showGuideAnswer(TaskEntity taskEntity, final TaskAnswerEntity entity) {
		TaskGuideHelper.getInstance().showQuestionGuide(activity, getClass().getName(), dataRecyclerView, entity, new GuideStepListener() {
			@Override
			public void onStepChanged(int pageIndex) {}

			@Override
			public void onShow() {
				PreferenceHelper.getInstance().putBoolean(activity,"account_guide_answer", true);

				if (taskUploadLabel.getVisibility() == View.VISIBLE) {
					taskUploadLabel.performClick();
				} else {
                    if (detailTask != null && taskPanel.getState() != 1 && detailTask.showStatus != 2) {
                        refreshButtonState();
                        taskPanel.performAction();
                    }
				}
			}
			@Override
			public void onGuideBuilt(Controller controller) {}
            }, stepIndex);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("打印返回resultCode", "" + resultCode);
		LogUtils.e("打印返回requestCode", "" + requestCode);

        // Among non-OK results only request 4047 is acted on, by refreshing the overlay state.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 4047) {
                refreshOverlayState();
            }
            return;
        }

        // For OK results, 66 passes the data to itemsView.handleImageResult. For 0x4045, a
        // non-zero key extra starts the task and a missing one closes the screen.
        if (requestCode == 66) {
			dataAdapter.itemsView.handleImageResult(data);
			refreshButtonState();
		} else if (requestCode == 0x4045) {
			if (data != null && data.getIntExtra("com.belnelin.ttqw.key_data", 0) != 0) {
				if (taskUploadLabel.getVisibility() == View.VISIBLE) {
					taskUploadLabel.performClick();
				} else {
					refreshButtonState();
					taskPanel.performAction();
				}
			} else {
				finish();
			}
		}
	}

    // 挽留弹框
	@Override
	public void onBackPressed() {
        // While the forget-guide flag is unset and no dialog is shown, back opens that guide, and
        // its onShow calls onBackPressed again. When dialogShown is true, the flag is stored and
        // the screen closes.
        if (!dialogShown) {
            if (!PreferenceHelper.getInstance().getBoolean(activity, "account_guide_forget", false)) {
                TaskGuideHelper.getInstance().showForgetGuide(activity, new GuideStepListener() {
                    @Override
                    public void onStepChanged(int step) {}
                    @Override
                    public void onShow() {
                        onBackPressed();
                    }
                    @Override
                    public void onGuideBuilt(Controller controller) {}
                });
                return;
            }
        } else {
            PreferenceHelper.getInstance().putBoolean(activity, "account_guide_forget", true);
        }

		// 返回首页刷新
		if (PreferenceHelper.getInstance().getBoolean(activity,"new_task_one", false)) {
			if (fromType == 1) {
				sendBroadcast(new Intent("com.belnelin.ttqw.action_to_upload"));
			} else if (fromType == 2) {
				sendBroadcast(new Intent("com.belnelin.ttqw.action_to_doing"));
			}
		}
		if (taskPanel != null)
			taskPanel.cancelDownload();
		finish();
	}
    /**
     * Entry point for both the swipe gesture and the permission grant; loadTaskDetail runs from
     * the onCancel callback, and onError does nothing.
     */
    @Override
    public void onRefresh() {
        TaskHelper.getInstance().fetchTaskDetail(activity, loadState, true, new StringResultListener() {
            @Override
            public void onCancel() {
                loadTaskDetail();
            }

            @Override
            public void onError(String errorMessage) {}
        });
    }

	/**
	 * Start and end show and hide the loading dialog. Success reloads the detail and runs the same
	 * user-state and card lookup as loadTaskList, then hands the cards to onTicketLoaded.
	 */
	private TaskStatusListener taskListener = new TaskStatusListener() {
		@Override
		public void onStart() {
			showLoadingDialog(appContext);
		}

		@Override
		public void onSuccess(String packageName, String filePath) {
			LogUtils.e("刷新数据", "dddddd");
			loadTaskDetail();
            TaskHelper.getInstance().notifyNoData(activity, new LoadingStateListener() {
                @Override
                public void onStateChanged(boolean isOtherUser) {
                    otherUser = isOtherUser;
                }

                @Override
                public void onShow() {
                    TaskHelper.getInstance().onCardResult(activity, adSteps.get(stepIndex).stepId, new TicketCardListener() {
                        @Override
                        public void onTicketCardResult(boolean success, List<TicketEntity> ticketList,
                                boolean canExchange, CardTomorrowEntity cardTomorrowInfo) {
                            dismissLoadingDialog();
                            onTicketLoaded(otherUser, ticketList, cardTomorrowInfo);
                        }
                    });
                }

                @Override
                public void onDismiss() {
                    otherUser = false;
                }
            });
		}

		@Override
		public void onError(String msg) {
			ToastUtil.shortShow(appContext, msg);
			dismissLoadingDialog();
		}

		@Override
		public void onEnd() {
			dismissLoadingDialog();
		}
	};

    /**
     * Panel state 1 blocks answering; a task that names a package must have it installed first,
     * and a task without a package answers directly.
     */
    @Override
	public void submitAnswer(final String answer, final int answerId, final int stepId) {
		if (taskPanel.getState() != 1) {
			if (TextHelper.isNotNullOrZero(detailTask.packageId)) {
                if (TaskHelper.getInstance().isPackageInstalled(activity, detailTask.packageId)) {
					postAnswer(answer, answerId, stepId);
				} else {
					ToastUtil.shortShow(activity, "请先下载安装哦~");
				}
			} else {
				postAnswer(answer, answerId, stepId);
			}
		} else {
			ToastUtil.shortShow(activity, "已安装过，不符合试玩条件");
		}
	}
}
