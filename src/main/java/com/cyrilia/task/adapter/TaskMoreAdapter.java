/*
 * Renders a list of upload-step cards from TaskUploadStepEntity items. onCreateViewHolder inflates
 * one card layout for view types 0, 26, 27 and 28 and leaves other types to BaseListAdapter, while
 * onBindViewHolder hands the item and position to the holder's bindData. bindData first restores a
 * default look: dark text, the finished background, an amount from reward alone, the status text
 * shown and the card text hidden. The status switch then overrides parts of it. The holder reads
 * the outer adapter's items and activity fields.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.util.TextHelper;

/**
 * Description：多个任务
 */
public class TaskMoreAdapter extends BaseListAdapter<TaskUploadStepEntity> {

	public TaskMoreAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof TaskMoreViewHolder) {
			TaskMoreViewHolder viewHolder = (TaskMoreViewHolder) holder;
			TaskUploadStepEntity entity = items.get(position);

			viewHolder.bindData(entity, position);

		} else {
			super.onBindViewHolder(holder, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		switch (viewType) {
			case 0:
			case 27:
			case 28:
			case 26:
				View view = inflater.inflate(R.layout.item_task_more_one, parent, false);
				return new TaskMoreViewHolder(view);
			default:
				return super.onCreateViewHolder(parent, viewType);
		}
	}

	/**
	 * Finds its child views once in the constructor, so binding only changes text, colours,
	 * visibility and selection.
	 */
	public class TaskMoreViewHolder extends BindableViewHolder {
		private TaskUploadStepEntity stepEntity;
		private LinearLayout cardLayout;
		private TextView timeView;
		private TextView prizeView;
		private ImageView statusImage;
		private TextView statusView;
		private View rightView;
		private TextView yuanView;
		private TextView cardView;

		public TaskMoreViewHolder(@NonNull View itemView) {
			super(itemView);
			cardLayout = itemView.findViewById(R.id.ll_bg);
			timeView = itemView.findViewById(R.id.tv_time);
			prizeView = itemView.findViewById(R.id.tv_prize);
			yuanView = itemView.findViewById(R.id.tv_yuan);
			statusImage = itemView.findViewById(R.id.img_status);
			statusView = itemView.findViewById(R.id.tv_status);
			rightView = itemView.findViewById(R.id.view_right);
			cardView = itemView.findViewById(R.id.tv_crad);
		}

		@Override
		public void bindData(Object obj, int position) {
			if (null == obj)
				return;
			// Only the last card hides rightView; every earlier card shows it.
			if (position == items.size() - 1) {
				rightView.setVisibility(View.GONE);
			} else {
				rightView.setVisibility(View.VISIBLE);
			}

			stepEntity = (TaskUploadStepEntity) obj;
			if (TextHelper.isNotNullOrZero(stepEntity.stepTime))
				timeView.setText(stepEntity.stepTime);

			// These defaults are reapplied on every bind because a recycled card may still carry
			// the white text or in-progress background set by status 3 or 4.
			statusView.setVisibility(View.VISIBLE);
			statusImage.setVisibility(View.GONE);
			yuanView.setTextColor(activity.getResources().getColor(R.color.commen_494c5c));
			prizeView.setTextColor(activity.getResources().getColor(R.color.commen_494c5c));
			cardLayout.setBackgroundResource(R.mipmap.img_hunhe_taxt_yiwan);
			timeView.setTextColor(activity.getResources().getColor(R.color.commen_838188));
			prizeView.setText(TextHelper.formatDecimal(stepEntity.reward, 2));
			timeView.setVisibility(View.VISIBLE);
			cardView.setVisibility(View.GONE);
			// Statuses 1, 3 and 4 show reward plus cardMoney, and the others show reward only.
			// With reward 2 and cardMoney 1, a status 3 card shows 3 and swaps the time for the
			// card text, while a status 2 card shows 2.
			switch (stepEntity.status) {
				case -1:
					statusView.setText("已失败");
					statusView.setVisibility(View.GONE);
					statusImage.setVisibility(View.VISIBLE);
					statusImage.setSelected(true);
					statusView.setSelected(false);
					break;
				// Status 1 repeats the default colours and background. Its deselected statusImage
				// differs from the selected image used by the failure-style statuses.
				case 1:
					statusView.setText("已完成");
					statusView.setVisibility(View.GONE);
					statusImage.setVisibility(View.VISIBLE);
					statusImage.setSelected(false);
					prizeView.setText(TextHelper.formatDecimal(stepEntity.reward + stepEntity.cardMoney, 2));
					yuanView.setTextColor(activity.getResources().getColor(R.color.commen_494c5c));
					prizeView.setTextColor(activity.getResources().getColor(R.color.commen_494c5c));
					cardLayout.setBackgroundResource(R.mipmap.img_hunhe_taxt_yiwan);
					timeView.setTextColor(activity.getResources().getColor(R.color.commen_838188));
					break;
				case 2:
					statusView.setSelected(false);
					statusView.setText("待完成");
					statusView.setVisibility(View.VISIBLE);
					statusImage.setVisibility(View.GONE);
					cardLayout.setBackgroundResource(R.mipmap.img_hunhe_taxt_daiwan);
					break;
				case 3:
				case 4:
					// When cardMoney is zero or negative, the time stays visible and the card text
					// stays hidden. The only difference between 3 and 4 is the status label.
					if (stepEntity.cardMoney > 0) {
						cardView.setVisibility(View.VISIBLE);
						timeView.setVisibility(View.GONE);
						cardView.setText("奖励卡已+" + stepEntity.cardMoney);
					} else {
						timeView.setVisibility(View.VISIBLE);
						cardView.setVisibility(View.GONE);
					}
					if (stepEntity.status == 4) {
						statusView.setText("审核中");
					} else {
						statusView.setText("待完成");
					}
					statusView.setVisibility(View.VISIBLE);
					statusImage.setVisibility(View.GONE);
					// Statuses 3 and 4 select statusView and turn the text white on the
					// in-progress background. Status 2 instead deselects it and keeps the defaults
					// apart from its own background.
					statusView.setSelected(true);
					prizeView.setText(TextHelper.formatDecimal(stepEntity.reward + stepEntity.cardMoney, 2));
					yuanView.setTextColor(activity.getResources().getColor(R.color.white));
					prizeView.setTextColor(activity.getResources().getColor(R.color.white));
					cardLayout.setBackgroundResource(R.mipmap.img_hunhe_task_ing);
					timeView.setTextColor(activity.getResources().getColor(R.color.white));
					break;
				case -2:
					statusView.setText("未通过");
					statusView.setVisibility(View.GONE);
					statusImage.setVisibility(View.VISIBLE);
					statusImage.setSelected(true);
					break;
				// Any status not listed, including 0, lands here and is drawn like -1 and -2: the
				// text is hidden and the selected statusImage is shown.
				default:
					cardView.setVisibility(View.GONE);

					statusView.setText("已失效");
					statusView.setVisibility(View.GONE);
					statusImage.setVisibility(View.VISIBLE);
					statusImage.setSelected(true);
					break;
			}
		}

		@Override
		public void onClick(View v) {

		}
	}
}
