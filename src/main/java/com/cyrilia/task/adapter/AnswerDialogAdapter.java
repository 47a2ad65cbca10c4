/*
 * Binds a horizontal strip of answer-dialog rows, one per AnswerDialogEntity in the inherited
 * items list. onCreateViewHolder inflates the row layout for view type 0 and fills the holder's
 * view fields. onBindViewHolder then sets the connector views from the row's place in the list,
 * the prize text from three summed amounts, and the status icon, date and today marker from
 * entity.status. selectedPosition, set at construction, picks the one row drawn with the
 * emphasised icon, and BaseListAdapter creates and binds any other view type.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.AnswerDialogEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;

/**
 * Description：答案弹出窗
 */
public class AnswerDialogAdapter extends BaseListAdapter<AnswerDialogEntity> {

	/**
	 * Row index that gets the ic_popup_new_success or ic_popup_new_fail icon and never shows
	 * todayView; other rows with status -1, 0 or 1 use the past-tense icon variants.
	 */
	public int selectedPosition;

	public AnswerDialogAdapter(Activity activity, int position) {
		super(activity);
		this.selectedPosition = position;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof AnswerDialogViewHolder) {
			AnswerDialogViewHolder viewHolder = (AnswerDialogViewHolder) holder;
			AnswerDialogEntity entity = items.get(position);
			// The last-item check runs before the first-item check, so a one-item list shows only
			// rightView. With three items, row 0 shows leftView and rightLineView, row 1 only
			// rightLineView, and row 2 only rightView.
			if (position == items.size() - 1) {
				viewHolder.leftView.setVisibility(View.GONE);
				viewHolder.rightView.setVisibility(View.VISIBLE);
				viewHolder.rightLineView.setVisibility(View.GONE);
			} else if (position == 0) {
				viewHolder.leftView.setVisibility(View.VISIBLE);
				viewHolder.rightLineView.setVisibility(View.VISIBLE);
				viewHolder.rightView.setVisibility(View.GONE);
			} else {
				viewHolder.leftView.setVisibility(View.GONE);
				viewHolder.rightView.setVisibility(View.GONE);
				viewHolder.rightLineView.setVisibility(View.VISIBLE);
			}

			// The reward and both bonuses are added before formatting, so 1.0 + 0.5 + 0.25 gives
			// 1.75, shown with a leading plus at two decimals.
			float money = entity.reward + entity.vipAdd + entity.newAdd;
			viewHolder.prizeView.setText("+" + TextHelper.formatDecimal(money, 2));

			// Handled branches set the visibility of todayView, timeLayout and statusImage
			// explicitly, since a recycled holder keeps whatever the previous row left.
			switch (entity.status) {
				case -1:
				case 0://失败
					if (selectedPosition == position) {
						viewHolder.statusImage.setImageResource(R.mipmap.ic_popup_new_fail);
						viewHolder.todayView.setVisibility(View.GONE);
					} else {
						viewHolder.statusImage.setImageResource(R.mipmap.ic_popup_new_failed);
						// The today marker appears only when todayTaskDone is exactly 1, and on
						// past rows both the marker and the prize are deselected.
						if (entity.todayTaskDone == 1) {
							viewHolder.todayView.setSelected(false);
							viewHolder.prizeView.setSelected(false);
							viewHolder.todayView.setVisibility(View.VISIBLE);
						} else {
							viewHolder.todayView.setVisibility(View.GONE);
						}
					}
					TaskHelper.getInstance().applyStrikeThrough(viewHolder.prizeView);
					viewHolder.timeLayout.setVisibility(View.GONE);
					viewHolder.statusImage.setVisibility(View.VISIBLE);
					break;
				case 1://OK
					// Clearing STRIKE_THRU_TEXT_FLAG here and in status 2 undoes any
					// strike-through a failed row left on this same recycled TextView.
					viewHolder.prizeView.setPaintFlags(viewHolder.prizeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
					if (selectedPosition == position) {
						viewHolder.statusImage.setImageResource(R.mipmap.ic_popup_new_success);
						viewHolder.prizeView.setSelected(true);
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
					viewHolder.prizeView.setPaintFlags(viewHolder.prizeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
					// For rows not yet due, todayView and prizeView are selected when the task is
					// done today, the opposite of the past-row branches.
					if (entity.todayTaskDone == 1) {
						viewHolder.todayView.setSelected(true);
						viewHolder.prizeView.setSelected(true);
						viewHolder.todayView.setVisibility(View.VISIBLE);
					} else {
						viewHolder.todayView.setVisibility(View.GONE);
					}
					viewHolder.timeLayout.setVisibility(View.VISIBLE);
					// expCreateTime is passed as milliseconds and shown as month.day in place of
					// the status icon.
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
		RecyclerView.ViewHolder viewHolder;
		// Only view type 0 gets the answer row. The holder's private fields are assigned right
		// after inflation, so a holder built anywhere else would have null views.
		switch (viewType) {
			case 0:
				View view = inflater.inflate(R.layout.item_task_cpa_answer_dialog, parent, false);
				viewHolder = new AnswerDialogViewHolder(view);
				AnswerDialogViewHolder answerDialogViewHolder = (AnswerDialogViewHolder) viewHolder;
				answerDialogViewHolder.rootView = view.findViewById(R.id.v_root);
				answerDialogViewHolder.timeView = view.findViewById(R.id.tv_time);
				answerDialogViewHolder.prizeView = view.findViewById(R.id.tv_prize);
				answerDialogViewHolder.statusImage = view.findViewById(R.id.img_status);
				answerDialogViewHolder.timeLayout = view.findViewById(R.id.ll_time);
				answerDialogViewHolder.todayView = view.findViewById(R.id.tv_today);
				answerDialogViewHolder.leftView = view.findViewById(R.id.view_left);
				answerDialogViewHolder.rightLineView = view.findViewById(R.id.view_right_line);
				answerDialogViewHolder.rightView = view.findViewById(R.id.view_right);
				break;
			default:
				viewHolder = super.onCreateViewHolder(parent, viewType);
				break;
		}
		return viewHolder;
	}

	public class AnswerDialogViewHolder extends RecyclerView.ViewHolder {

		private View rootView;
		private TextView timeView;
		private TextView prizeView;
		private ImageView statusImage;
		private LinearLayout timeLayout;
		private TextView todayView;
		private View rightLineView;
		private View leftView;
		private View rightView;

		public AnswerDialogViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}
}
