/*
 * Draws a task's upload steps as a vertical timeline, one row per TaskUploadStepEntity. bindData
 * styles each row by step status: colors, background, tag text, today badge and hot icon. It then
 * calls updateLineVisibility, which reads the hot icon visibility just set to decide which
 * connector lines show for the row's position. The current step's row is stored in highlightView,
 * and callers read it through getHighlightView. Clicks use the task given to setTask and open the
 * task detail only for the current step dated today.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.utils.ToastUtil;

public class UploadStepAdapter extends BaseListAdapter<TaskUploadStepEntity> {


	/**
	 * Must be set through setTask before a row click can open anything; onClick ignores clicks
	 * while it is null.
	 */
	public TaskEntity task;
	/**
	 * Root of the most recently bound status-2 row. If several rows have status 2, the last one
	 * bound wins, and binding other rows does not clear it.
	 */
	public View highlightView;
	/**
	 * Flag checked and toggled by onClick around the navigation call.
	 */
	public boolean submitting;

	public UploadStepAdapter(Activity activity) {
		super(activity);
	}

	public View getHighlightView() {
		return highlightView;
	}

	public void setTask(TaskEntity task) {
		this.task = task;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof UploadStepViewHolder) {
			((UploadStepViewHolder) holder).bindData(items.get(position), position);
		} else {
			super.onBindViewHolder(holder, position);
		}
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View type 0 is the step row; every other type goes to the base adapter.
		if (viewType == 0) {
			View itemView = inflater.inflate(R.layout.item_task_cpa_timezhou, parent, false);
			return new UploadStepViewHolder(itemView);
		} else {

			return super.onCreateViewHolder(parent, viewType);
		}
	}

	public class UploadStepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		public TextView tvDot;
		public TextView tvMoney;
		public TextView tvDes;
		public TextView tvDate;
		public TextView tvBottomLine;
		public TextView tvTopLine;
		public TextView yuan;
		public TextView tvTag;
		public TextView tvHotLineTop;
		public TextView tvHotLineBottom;
		public TextView tvRight;

		public LinearLayout llHot;

        public ImageView imgHot;

		public RelativeLayout vRoot;
		public LinearLayout llBg;
		public TaskUploadStepEntity step;
		public LinearLayout layoutCard;
		public TextView tvCard;
		public TextView tvToday;

		public UploadStepViewHolder(View itemView) {
			super(itemView);
			vRoot = itemView.findViewById(R.id.v_root);
			llBg = itemView.findViewById(R.id.ll_bg);
			tvDot = itemView.findViewById(R.id.tvDot);
			tvMoney = itemView.findViewById(R.id.tv_money);
			tvDes = itemView.findViewById(R.id.tv_des);
			tvDate = itemView.findViewById(R.id.tv_date);
			tvBottomLine = itemView.findViewById(R.id.tvBottomLine);
			tvTopLine = itemView.findViewById(R.id.tvTopLine);
			imgHot = itemView.findViewById(R.id.img_hot);
			llHot = itemView.findViewById(R.id. ll_hot);
			tvHotLineTop = itemView.findViewById(R.id.tv_hot_line_top);
			tvHotLineBottom = itemView.findViewById(R.id.tv_hot_line_bottom);
			yuan = itemView.findViewById(R.id.tv_yuan);
			tvTag = itemView.findViewById(R.id.tv_tag);
			tvRight = itemView.findViewById(R.id.tv_right);
			// The typeface is applied once per holder, so rebinding does not repeat it.
			TaskHelper.getInstance().applyDinTypeface(activity,tvMoney);
			layoutCard =itemView.findViewById(R.id.layout_card);
			tvCard = itemView.findViewById(R.id.tv_card);
			tvToday = itemView.findViewById(R.id.tv_today);
			// The whole row is the click target, and onClick reads the step stored by the last
			// bindData.
			itemView.setOnClickListener(this);
		}

		/**
		 * Chooses connector lines from the list size, the position and the current hot icon
		 * visibility, so it must run after bindData has set imgHot. The first row hides its top
		 * line with INVISIBLE so the space is kept, the last row hides its bottom line, and a
		 * single row shows neither. When the hot icon is showing, both hot lines are GONE;
		 * otherwise they follow the main lines. For example, at position 0 of 3 without the hot
		 * icon, both top lines are invisible and both bottom lines are visible.
		 */
		private void updateLineVisibility(int position) {
			if (items.size() == 1) {
				if (imgHot.getVisibility() == View.VISIBLE) {
					tvTopLine.setVisibility(View.INVISIBLE);
					tvBottomLine.setVisibility(View.GONE);
					tvHotLineTop.setVisibility(View.GONE);
					tvHotLineBottom.setVisibility(View.GONE);
				} else {
					tvTopLine.setVisibility(View.INVISIBLE);
					tvBottomLine.setVisibility(View.GONE);
					tvHotLineTop.setVisibility(View.INVISIBLE);
					tvHotLineBottom.setVisibility(View.GONE);
				}
			} else {
				if (position == 0) {
					if (imgHot.getVisibility() == View.VISIBLE) {
						tvTopLine.setVisibility(View.INVISIBLE);
						tvBottomLine.setVisibility(View.VISIBLE);

						tvHotLineTop.setVisibility(View.GONE);
						tvHotLineBottom.setVisibility(View.GONE);
					} else {
						tvTopLine.setVisibility(View.INVISIBLE);
						tvBottomLine.setVisibility(View.VISIBLE);

						tvHotLineTop.setVisibility(View.INVISIBLE);
						tvHotLineBottom.setVisibility(View.VISIBLE);
					}

				} else if (position == items.size() - 1) {

					if (imgHot.getVisibility() == View.VISIBLE) {
						tvTopLine.setVisibility(View.VISIBLE);
						tvBottomLine.setVisibility(View.INVISIBLE);

						tvHotLineTop.setVisibility(View.GONE);
						tvHotLineBottom.setVisibility(View.GONE);
					} else {
						tvTopLine.setVisibility(View.VISIBLE);
						tvBottomLine.setVisibility(View.INVISIBLE);

						tvHotLineTop.setVisibility(View.VISIBLE);
						tvHotLineBottom.setVisibility(View.INVISIBLE);
					}
				} else {
					// Middle rows show all four lines whether or not the hot icon is showing.
					tvTopLine.setVisibility(View.VISIBLE);
					tvBottomLine.setVisibility(View.VISIBLE);

					tvHotLineTop.setVisibility(View.VISIBLE);
					tvHotLineBottom.setVisibility(View.VISIBLE);
				}
			}
		}

		// status 1: done, 0: expired, 3: not started, 2: current step
		// stepType 0: gold, 1: silver, 2: copper
		public void bindData(Object object, int position) {
			step = (TaskUploadStepEntity) object;
			if (step != null) {
				// Reset before the status branches because a recycled holder may still show the
				// arrow and card from an earlier status-2 row; only status 2 shows them again.
				tvRight.setVisibility(View.GONE);

				// Base amount; status 2 overwrites it when a reward card adds money.
				tvMoney.setText("+"+TextHelper.formatDecimal(step.reward,2));

				layoutCard.setVisibility(View.GONE);

				// Each status branch sets the same group of views, so a recycled row fully takes
				// on the new style. A status outside 0 to 3 leaves those views as the previous
				// bind left them.
				if (step.status == 1) {

					// Done steps always leave the today badge unselected. Expired steps unselect
					// it only when it is shown, while not-started and current steps select it.
					tvToday.setSelected(false);
					if(step.todayTaskDone == 1) {
						tvToday.setVisibility(View.VISIBLE);
					}else{
						tvToday.setVisibility(View.GONE);
					}
					llBg.setBackgroundResource(R.drawable.shape_task_cpa_pross_no);
					tvMoney.setTextColor(activity.getResources().getColor(R.color.commen_FF752F));
					yuan.setTextColor(activity.getResources().getColor(R.color.commen_FF752F));
					tvDes.setTextColor(activity.getResources().getColor(R.color.black));
					imgHot.setSelected(true);
					imgHot.setVisibility(View.VISIBLE);
					llHot.setVisibility(View.GONE);
					tvDate.setSelected(false);
					tvDes.setText("已完成");

					// An unknown stepType hits default and leaves tvTag with whatever text it had.
					switch (step.stepType){
						case 2:
							tvTag.setText("铜牌");
							break;
						case 1:
							tvTag.setText("银牌");
							break;
						case 0:
							tvTag.setText("金牌");
							break;
							default:
								break;
					}

					tvTag.setBackgroundResource(R.drawable.shape_task_tag_black);
					tvTag.setTextColor(activity.getResources().getColor(R.color.black));

				} else if (step.status == 0) {
					if(step.todayTaskDone == 1) {
						tvToday.setVisibility(View.VISIBLE);
						tvToday.setSelected(false);

					}else{
						tvToday.setVisibility(View.GONE);
					}
					llBg.setBackgroundResource(R.drawable.shape_task_cpa_pross_no);
					tvMoney.setTextColor(activity.getResources().getColor(R.color.commen_999999));
					yuan.setTextColor(activity.getResources().getColor(R.color.commen_999999));

					imgHot.setSelected(false);

					tvDes.setTextColor(activity.getResources().getColor(R.color.commen_999999));
					imgHot.setVisibility(View.VISIBLE);
					llHot.setVisibility(View.GONE);
					tvDate.setSelected(false);
					tvDes.setText("已过期");

					switch (step.stepType){
						case 2:
							tvTag.setText("铜牌");
							break;
						case 1:
							tvTag.setText("银牌");
							break;
						case 0:
							tvTag.setText("金牌");
							break;
						default:
							break;
					}

					tvTag.setBackgroundResource(R.drawable.shape_task_tag_999999);
					tvTag.setTextColor(activity.getResources().getColor(R.color.commen_999999));
				} else if (step.status == 3) {

					if(step.todayTaskDone == 1) {
						tvToday.setVisibility(View.VISIBLE);
						tvToday.setSelected(true);
					}else{
						tvToday.setVisibility(View.GONE);
					}
					llBg.setBackgroundResource(R.drawable.shape_task_cpa_pross_no);
					tvMoney.setTextColor(activity.getResources().getColor(R.color.commen_999999));
					yuan.setTextColor(activity.getResources().getColor(R.color.commen_999999));
					tvDes.setTextColor(activity.getResources().getColor(R.color.commen_999999));
					tvDot.setSelected(false);
					// Hiding imgHot here makes updateLineVisibility show the hot lines for this
					// row.
					imgHot.setVisibility(View.GONE);
					llHot.setVisibility(View.VISIBLE);
					tvDate.setSelected(false);
					tvDes.setText("未开始");

					switch (step.stepType){
						case 2:
							tvTag.setText("铜牌");
							break;
						case 1:
							tvTag.setText("银牌");
							break;
						case 0:
							tvTag.setText("金牌");
							break;
						default:
							break;
					}

					tvTag.setBackgroundResource(R.drawable.shape_task_tag_999999);
					tvTag.setTextColor(activity.getResources().getColor(R.color.commen_999999));
				} else if (step.status == 2) {

					if(step.todayTaskDone == 1) {
						tvToday.setVisibility(View.VISIBLE);
						tvToday.setSelected(true);
					}else{
						tvToday.setVisibility(View.GONE);
					}

					// Records this row so getHighlightView can return it.
					highlightView = vRoot;
					// For example, reward 1.5 with cardMoney 0.5 displays "+" followed by 2.0
					// formatted with precision 2, and the card note shows 0.5 formatted with
					// precision 1.
					if(step.cardMoney > 0f){
						tvMoney.setText("+"+TextHelper.formatDecimal((step.reward+step.cardMoney),2));
						layoutCard.setVisibility(View.VISIBLE);
						tvCard.setText("奖励卡已+"+TextHelper.formatDecimal(step.cardMoney,1));
					}else{
						layoutCard.setVisibility(View.GONE);
					}

					llBg.setBackgroundResource(R.drawable.shape_task_cpa_pross);
					tvMoney.setTextColor(activity.getResources().getColor(R.color.white));
					yuan.setTextColor(activity.getResources().getColor(R.color.white));
					tvDes.setTextColor(activity.getResources().getColor(R.color.white));
					tvDot.setSelected(false);
					imgHot.setVisibility(View.GONE);
					llHot.setVisibility(View.VISIBLE);
					tvDate.setSelected(true);
					tvDes.setText("可进行");
					switch (step.stepType){
						case 2:
							tvTag.setText("铜牌");
							break;
						case 1:
							tvTag.setText("银牌");
							break;
						case 0:
							tvTag.setText("金牌");
							break;
						default:
							break;
					}
					tvTag.setBackgroundResource(R.drawable.shape_task_tag_white);
					tvTag.setTextColor(activity.getResources().getColor(R.color.white));
					// Only the current step shows tvRight, matching the reset at the top of
					// bindData.
					tvRight.setVisibility(View.VISIBLE);
				}

				// The date text is set for every status, and onClick compares this same stepTime
				// with "今天" (today).
				tvDate.setText(step.stepTime);
				// Must stay last so the line logic sees the final imgHot visibility.
				updateLineVisibility(position);
			}
		}

		@Override
		public void onClick(View v) {
			// Opens the task detail only for the current step (status 2) whose stepTime is today,
			// when a task is set and no navigation is in progress.
			if (task != null && !submitting && step != null && step.stepTime.equals("今天") && step.status == 2) {
				submitting = true;
				TaskNavigatorImpl.getInstance().openTaskDetail(activity, task, "");
				submitting = false;
			} else if (task != null && this.step != null && this.step.status == 3) {
				ToastUtil.shortShow(activity, "任务还未开始～");
			}
		}
	}
}
