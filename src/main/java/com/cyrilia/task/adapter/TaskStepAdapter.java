/*
 * Binds step rows for a task-progress popup from TaskUploadStepEntity items, reusing the
 * answer-dialog row layout for view types 0 and 28. onCreateViewHolder inflates the row and fills
 * the holder's view fields. onBindViewHolder sets the connector views from the row position, a
 * plus-prefixed prize from three summed amounts, and the icon or due date from entity.status.
 * selectedPosition is compared with the bound position only for status 1, and BaseListAdapter
 * creates and binds other view types.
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
import com.cyrilia.task.util.TimeUtils;

/**
 * Description：任务进度多个弹窗
 */
public class TaskStepAdapter extends BaseListAdapter<TaskUploadStepEntity> {

	/**
	 * Set once by the constructor. If the matching row has status 1, it gets ic_popup_new_success,
	 * a selected prize and no today marker.
	 */
	public int selectedPosition;

	public TaskStepAdapter(Activity activity, int selectedPosition) {
		super(activity);
		this.selectedPosition = selectedPosition;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof TaskStepViewHolder) {
			TaskStepViewHolder viewHolder = (TaskStepViewHolder) holder;
			TaskUploadStepEntity entity = items.get(position);
			if (position == items.size() - 1) {
				// A single item is both first and last and shows only leftView, unlike the last
				// row of a longer list, which shows only rightView. With four items, rows 1 and 2
				// show just rightLineView.
				if (items.size() == 1) {
					viewHolder.leftView.setVisibility(View.VISIBLE);
					viewHolder.rightLineView.setVisibility(View.GONE);
					viewHolder.rightView.setVisibility(View.GONE);
				} else {
					viewHolder.leftView.setVisibility(View.GONE);
					viewHolder.rightView.setVisibility(View.VISIBLE);
					viewHolder.rightLineView.setVisibility(View.GONE);
				}
			} else if (position == 0) {
				viewHolder.leftView.setVisibility(View.VISIBLE);
				viewHolder.rightLineView.setVisibility(View.VISIBLE);
				viewHolder.rightView.setVisibility(View.GONE);
			} else {
				viewHolder.leftView.setVisibility(View.GONE);
				viewHolder.rightView.setVisibility(View.GONE);
				viewHolder.rightLineView.setVisibility(View.VISIBLE);
			}

			// Reward 3, vipAdd 0.5 and newAdd 0 add up to 3.5, shown as a plus-prefixed amount at
			// two decimals.
			float money = entity.reward + entity.vipAdd + entity.newAdd;
			viewHolder.prizeView.setText("+" + TextHelper.formatDecimal(money, 2));

			switch (entity.status) {
				// Status 0 always shows the ic_popup_new_failed icon, whatever selectedPosition
				// holds, and shows the today marker only when todayTaskDone == 1.
				case 0:
					if (entity.todayTaskDone == 1) {
						viewHolder.todayView.setSelected(false);
						viewHolder.prizeView.setSelected(false);
						viewHolder.todayView.setVisibility(View.VISIBLE);
					} else {
						viewHolder.todayView.setVisibility(View.GONE);
					}
					viewHolder.statusImage.setImageResource(R.mipmap.ic_popup_new_failed);
					viewHolder.timeLayout.setVisibility(View.GONE);
					viewHolder.statusImage.setVisibility(View.VISIBLE);
					break;
				case 1://OK
					if (selectedPosition == position) {
						viewHolder.prizeView.setSelected(true);
						viewHolder.statusImage.setImageResource(R.mipmap.ic_popup_new_success);
						viewHolder.todayView.setVisibility(View.GONE);
					} else {
						viewHolder.statusImage.setImageResource(R.mipmap.ic_popup_new_successed);
						if (entity.todayTaskDone == 1) {
							viewHolder.prizeView.setSelected(false);
							viewHolder.todayView.setSelected(false);
							viewHolder.todayView.setVisibility(View.VISIBLE);
						} else {
							viewHolder.todayView.setVisibility(View.GONE);
						}
					}
					viewHolder.timeLayout.setVisibility(View.GONE);
					viewHolder.statusImage.setVisibility(View.VISIBLE);
					break;
				case 2://未到时
				// Statuses 2 and 3 share one branch: the status icon is hidden and expCreateTime
				// is shown as month.day. When the task was done today, todayView and prizeView are
				// both selected.
				case 3:
					if (entity.todayTaskDone == 1) {
						viewHolder.todayView.setSelected(true);
						viewHolder.prizeView.setSelected(true);
						viewHolder.todayView.setVisibility(View.VISIBLE);
					} else {
						viewHolder.todayView.setVisibility(View.GONE);
					}
					viewHolder.timeLayout.setVisibility(View.VISIBLE);
					viewHolder.timeView.setText(TimeUtils.formatTimeMillis(entity.expCreateTime, "MM.dd"));
					viewHolder.statusImage.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		} else {
			super.onBindViewHolder(holder, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Views are looked up here rather than in the holder's constructor, so only holders built
		// by this method have non-null fields.
		switch (viewType) {
			case 0:
			case 28:
				View view = inflater.inflate(R.layout.item_task_cpa_answer_dialog, parent, false);
				TaskStepViewHolder viewHolder = new TaskStepViewHolder(view);
				viewHolder.rootView = view.findViewById(R.id.v_root);
				viewHolder.timeView = view.findViewById(R.id.tv_time);
				viewHolder.prizeView = view.findViewById(R.id.tv_prize);
				viewHolder.statusImage = view.findViewById(R.id.img_status);
				viewHolder.timeLayout = view.findViewById(R.id.ll_time);
				viewHolder.todayView = view.findViewById(R.id.tv_today);
				viewHolder.leftView = view.findViewById(R.id.view_left);
				viewHolder.rightLineView = view.findViewById(R.id.view_right_line);
				viewHolder.rightView = view.findViewById(R.id.view_right);
				return viewHolder;
			default:
				return super.onCreateViewHolder(parent, viewType);
		}
	}

	public class TaskStepViewHolder extends RecyclerView.ViewHolder {

		private View rootView;
		private TextView timeView;
		private TextView prizeView;
		private ImageView statusImage;
		private LinearLayout timeLayout;
		private TextView todayView;
		private View rightLineView;
		private View leftView;
		private View rightView;

		public TaskStepViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}
}
