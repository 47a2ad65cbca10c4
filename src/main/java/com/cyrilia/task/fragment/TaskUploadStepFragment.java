/*
 * Shows one step of a multi-step upload task and lets the user start it, follow its deadline and
 * upload proof. onViewCreated reads the step index, step and task from the arguments, then
 * initViews builds the views and a TaskDownloadController before refreshView draws the state given
 * by showStatus. On the first step, the upload button calls requestReceiveTask; on success that
 * sets status 1 with a new deadline, redraws the view and runs the controller's action. While the
 * status is 1, a background CountdownThread posts a message each second to timerHandler, which
 * updates the remaining time on the main thread; each thread stops when its RunFlag is cleared.
 */
package com.cyrilia.task.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.DetailUploadManystepsActivity;
import com.cyrilia.task.activity.TaskUploadItemActivity;
import com.cyrilia.task.activity.TaskUploadItemSimpleActivity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.http.JsonResponseHandler;
import com.cyrilia.task.http.request.RReceiveUploadTaskRequest;
import com.cyrilia.task.http.result.BaseResult;
import com.cyrilia.task.http.result.ReceiveTaskResult;
import com.cyrilia.task.manager.TaskDownloadController;
import com.cyrilia.task.util.DeviceIdUtils;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.MyProgressView;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskUploadStepFragment extends BaseTaskFragment {

	public TextView uploadButton;
	public TextView simpleButton;
	private TextView tipsView;
	private TextView moneyView;
	public TextView statusView;
	/**
	 * Step position within the task: only index 0 can be started and shows a countdown, and later
	 * steps stay locked while their status is -2.
	 */
	protected int index;
	private TaskUploadStepEntity step;
	private TaskEntity task;
	private MyProgressView progressView;
	public TaskDownloadController controller;
	/**
	 * Each countdown thread has its own RunFlag, and stopCountdowns clears all of them. Both lists
	 * are created in onViewCreated, so before that stopCountdowns does nothing.
	 */
	private List<CountdownThread> threads;
	private List<RunFlag> flags;

	private void requestReceiveTask() {
		showLoading(activity);
		AsyncHttpHelper.executeRequest(new RReceiveUploadTaskRequest(task.adId),
				new JsonResponseHandler(activity, ReceiveTaskResult.class) {

					@Override
					public void onRequestFinish() {
						dismissLoading();
					}

					@Override
					public void onRequestError() {
						ToastUtil.shortShow(activity, getString(R.string.err1));
					}

					@Override
					public void onRequestSuccess(BaseResult result) {
						ReceiveTaskResult rResult = (ReceiveTaskResult) result;
						if (rResult == null) {
							ToastUtil.shortShow(activity, getString(R.string.err0));
						} else if (rResult.isSuccess()) {
							// 領取任務成功
							ToastUtil.shortShow(activity, "领取成功啦，赶紧去赚钱吧～");
							step.showStatus = 1;
							if (rResult.data != null) {
								step.remainTime = rResult.data.remainTime;
								// Turns the server's remaining seconds into an absolute deadline:
								// with the clock at 1000 s and remainTime 1800, endSecond is 2800.
								step.endSecond = (int) (System.currentTimeMillis() / 1000) + step.remainTime;
							}

							// The redraw with status 1 stops any old countdowns and starts a new
							// one; after that the controller runs its action.
							refreshView();
							controller.performAction();
						} else {
							ToastUtil.shortShow(activity, rResult.msg);
						}
					}
				});
	}

	private void refreshView() {

		// Returns without drawing until initViews has found the views, for example when setStep's
		// posted redraw comes first.
		if (step == null || tipsView == null) {
			return;
		}

		// A later step that is not yet received has its requirements hidden until it is unlocked.
		tipsView.setText(
				"任务要求：" + (step.showStatus == -2 && index > 0 ? "解锁后可见" : step.describle));
		moneyView.setText("奖励" + TextHelper.formatDecimal(step.reward, 2) + "元");

		// Per the code's own labels, showStatus 2 or 3 is done, -2 not received, 1 uploading, 0
		// under review and -1 rejected. Any other value leaves the views as they were.
		switch (step.showStatus) {
		case 2:
		case 3:
			// 已完成
			statusView.setVisibility(View.VISIBLE);
			statusView.setText("任务已经完成");
			statusView.setTextColor(getResources().getColor(R.color.gray));
			controller.setProgressVisibility(View.VISIBLE);
			uploadButton.setText("奖励已发放");
			uploadButton.setEnabled(false);
			simpleButton.setVisibility(View.GONE);
			break;
		case -2:
			// 未领取
			statusView.setVisibility(View.GONE);
			controller.setProgressVisibility(View.GONE);

			if (index == 0) {
				uploadButton.setText("开始任务");
				uploadButton.setEnabled(true);
			} else {
				uploadButton.setText("任务未解锁");
				uploadButton.setEnabled(false);
			}
			simpleButton.setVisibility(View.GONE);
			break;
		case 1:
			// 上传
			statusView.setVisibility(View.VISIBLE);
			statusView.setText("剩余时间：");
			statusView.setTextColor(getResources().getColor(R.color.gray));
			// Stopping first keeps repeated redraws in status 1 from leaving several threads
			// posting updates.
			stopCountdowns();
			startCountdown();

			controller.setProgressVisibility(View.VISIBLE);
			uploadButton.setText("上传截图");
			uploadButton.setEnabled(true);
			simpleButton.setVisibility(View.VISIBLE);
			break;
		case 0:
			// 审核中
			statusView.setVisibility(View.VISIBLE);
			statusView.setText("任务将在24h内审核完成～");
			statusView.setTextColor(getResources().getColor(R.color.gray));
			controller.setProgressVisibility(View.VISIBLE);
			uploadButton.setText("任务审核中");
			uploadButton.setEnabled(false);
			simpleButton.setVisibility(View.GONE);
			break;
		case -1:
			// 重新领取
			statusView.setVisibility(View.VISIBLE);
			statusView.setTextColor(getResources().getColor(R.color.reda));
			statusView.setText(step.tips);
			controller.setProgressVisibility(View.VISIBLE);
			uploadButton.setText("审核未通过,重新开始");
			uploadButton.setEnabled(true);
			simpleButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		// Later steps and tasks with aimType 3 never show the progress view, whatever the status
		// set above.
		if (index > 0 || task.aimType == 3) {
			controller.setProgressVisibility(View.GONE);
		}

        controller.setTask(task);
        controller.refreshButton();
    }

	private void startCountdown() {
		if (index == 0) {
			// 第一步
			statusView.setVisibility(View.VISIBLE);

			RunFlag flag = new RunFlag(true);
			flags.add(flag);
			CountdownThread countdown = new CountdownThread(flag);
			threads.add(countdown);

			countdown.start();
		} else {
			statusView.setVisibility(View.GONE);
		}

	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the fragment, so
	 * handleMessage runs there.
	 */
	@SuppressLint("HandlerLeak")
	public Handler timerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				TaskUploadStepEntity entity = (TaskUploadStepEntity) msg.obj;
				// Minutes are added only from 60 seconds up: 125 seconds left gives 2 minutes 5
				// seconds, and 45 gives only the seconds.
				long left = entity.endSecond - System.currentTimeMillis() / 1000;
				String text = "";
				if (left <= 0) {
					text = "已经到达任务截止时间，请重新开始";
					// At the deadline the flags are cleared, and each thread exits at its next
					// loop check.
					stopCountdowns();
				} else {
					text = "剩余时间：";
					if (left >= 60) {
						text += (left / 60) + "分";
					}
					text += (left % 60) + "秒";
				}
				statusView.setText(text);
			}
		}
	};

	/**
	 * Does nothing while the controller is in state 1 or 2. Otherwise it runs the controller's
	 * action when the progress view is visible, and simulates a tap on the upload button when it
	 * is not.
	 */
	public void triggerUpload() {
		if (controller.getState() != 1
				&& controller.getState() != 2) {
			if (progressView.getVisibility() == View.VISIBLE) {
				controller.performAction();
			} else {
				uploadButton.performClick();
			}

		}
	}

	/**
	 * Stops the old countdowns, sets the deadline from the new step's remainTime, and posts the
	 * redraw to the calling thread's looper so it runs after the current work.
	 */
	public void setStep(TaskUploadStepEntity step) {
		stopCountdowns();
		this.step = step;
		step.endSecond = (int) (System.currentTimeMillis() / 1000) + step.remainTime;
		LogUtils.e(index + "in", step.showStatus + "");
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				refreshView();
			}
		});

	}

	private class CountdownThread extends Thread {
		private RunFlag flag;
		private int count;

		public CountdownThread(RunFlag flag) {
			this.flag = flag;
		}

		@Override
		public void run() {
			// Every pass drops any update still pending and sends a new one carrying the current
			// step, so at most one update waits in the queue. Interruptions of the one-second
			// sleep are swallowed.
			while (flag.running) {
				try {
					count++;
					LogUtils.e("times_left_" + index, "" + count);

					Message msg = new Message();
					msg.what = 1;
					msg.obj = step;
					timerHandler.removeMessages(1);
					timerHandler.sendMessageDelayed(msg, 1);

					Thread.sleep(1000);
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Only clears the flags; a thread ends once its current sleep returns, so one more update may
	 * still arrive.
	 */
	public void stopCountdowns() {
		if (flags != null) {
			for (RunFlag f : flags) {
				f.running = false;
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == R.id.tv_go_simple) {
			Intent intentSimple = new Intent(activity, TaskUploadItemSimpleActivity.class);
			intentSimple.putExtra("com.belnelin.ttqw.key_data", step.stepId);
			activity.startActivity(intentSimple);
		} else if (id == R.id.tv_upload) {
			// Only the first step, while not received or rejected, asks the server to receive it.
			// That needs a ready SIM, a dual SIM or the stored account_SIM_OUT preference; every
			// other case opens the upload screen with the whole step.
			if (index == 0 && (step.showStatus == -2 || step.showStatus == -1)) {
				if (DeviceIdUtils.isSimReady(activity) || DeviceIdUtils.isDualSim(activity) || PreferenceHelper.getInstance().getBoolean(activity, "account_SIM_OUT",false)) {
					requestReceiveTask();
				}else {
					ToastUtil.shortShow(activity, "请插入SIM卡后再开始任务");
				}

			} else {
				Intent intentManySteps = new Intent(activity, TaskUploadItemActivity.class);
				intentManySteps.putExtra("com.belnelin.ttqw.key_data", step);
				activity.startActivity(intentManySteps);
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootView = inflater.inflate(R.layout.fragment_task_upload_step, container, false);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Cancels the controller's download and stops countdowns before the views go away.
		controller.cancelDownload();
		stopCountdowns();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The arguments must hold the index, a non-null step and the task; the step's deadline is
		// written at once.
		index = getArguments().getInt("com.belnelin.ttqw.key_index");
		step = (TaskUploadStepEntity) getArguments().getSerializable("com.belnelin.ttqw.key_data");
		step.endSecond = (int) (System.currentTimeMillis() / 1000) + step.remainTime;

		task = (TaskEntity) getArguments().getSerializable("com.belnelin.ttqw.key_data2");

		// The lists must exist before refreshView, because status 1 starts a countdown that adds
		// to them.
		threads = new ArrayList<>();
		flags = new ArrayList<>();

		initViews();
		refreshView();
	}

	@Override
	protected void initViews() {
		super.initViews();
		tipsView = (TextView) rootView.findViewById(R.id.tv_tips);
		moneyView = (TextView) rootView.findViewById(R.id.tv_money);
		statusView = (TextView) rootView.findViewById(R.id.tv_status);

		uploadButton = (TextView) rootView.findViewById(R.id.tv_upload);
		uploadButton.setOnClickListener(this);
		simpleButton = (TextView) rootView.findViewById(R.id.tv_go_simple);
		simpleButton.setOnClickListener(this);

		readyFlag = true;
		// Requires a DetailUploadManystepsActivity host; any other activity makes this cast throw.
		TextView gameAccountView = ((DetailUploadManystepsActivity) activity).gameAccountView;
		progressView	= (MyProgressView) rootView.findViewById(R.id.tv_open);
		controller = new TaskDownloadController(activity, index, progressView, gameAccountView);
	}

	/**
	 * Running state shared by the main thread, which clears it, and one countdown thread, which
	 * polls it.
	 */
	private class RunFlag {
		public boolean running = false;

        public RunFlag(boolean b) {
            running = b;
        }
    }
}
