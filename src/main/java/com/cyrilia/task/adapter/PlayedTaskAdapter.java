/*
 * Binds a list of TaskNotDoneEntity items into RecyclerView rows, plus a "more" row and any row
 * types the base adapter handles. onCreateViewHolder picks a layout by view type and stores the
 * child views in the holder. onBindViewHolder then fills a task row with title, logo and reward,
 * and wires clicks to TaskNavigatorImpl. Tapping a task row follows the entity's jumpData, and
 * tapping the "more" row opens the not-done task screen.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskNotDoneEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

public class PlayedTaskAdapter extends BaseListAdapter<TaskNotDoneEntity>{

	public PlayedTaskAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Holds views found once in onCreateViewHolder; the constructor does no lookups, so the fields
	 * stay null until that method assigns them.
	 */
	public class PlayedViewHolder extends RecyclerView.ViewHolder {

		private View rootView;
		private SimpleDraweeView faceView;
		private TextView titleView;
		private TextView moneyView;

		public PlayedViewHolder(View itemView) {
			super(itemView);
		}
	}
	public class MoreViewHolder extends RecyclerView.ViewHolder {
		private View rootView;
		public MoreViewHolder(View itemView) {
			super(itemView);
		}
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof PlayedViewHolder) {
			PlayedViewHolder viewHolder = (PlayedViewHolder) holder;
			// Declared final so the anonymous click listener below can capture this row's entity.
			final TaskNotDoneEntity entity = items.get(position);
			viewHolder.titleView.setText(entity.title);
			// The logo is loaded only when TextHelper.isNotNullOrZero accepts it; otherwise
			// faceView is not touched during this bind.
			if (TextHelper.isNotNullOrZero(entity.logo))
				ImageShowder.show(viewHolder.faceView, Uri.parse(entity.logo));

			// The reward is scaled to units of ten thousand to match the 万 suffix, so 125000
			// becomes 12.5, which is cast to float and formatted with precision 2.
			double rewardS = entity.oldRewardSum.doubleValue() / 10000;
			viewHolder.moneyView.setText(TextHelper.formatDecimal((float) rewardS, 2) + "万");

			viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(entity != null){
						TaskNavigatorImpl.getInstance().openJumpData(activity,entity.jumpData,"");
					}
				}
			});
		}else if(holder instanceof MoreViewHolder) {
			MoreViewHolder viewHolder = (MoreViewHolder) holder;
			viewHolder.rootView.setOnClickListener(view -> onMoreClick(view));
		} else {
			super.onBindViewHolder(holder, position);
		}
	}

	private void onMoreClick(View view) {
		TaskNavigatorImpl.getInstance().openTaskNotDone(activity);
	}

	// view type 0: played task row, 46: "more" row
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Child views are looked up once here and kept in the holder, so binding needs no
		// findViewById calls.
		if (viewType == 0) {
			View itemView = inflater.inflate(R.layout.item_task_played, parent, false);
			PlayedViewHolder viewHolder = new PlayedViewHolder(itemView);
			viewHolder.rootView = itemView.findViewById(R.id.v_root);
			viewHolder.faceView = itemView.findViewById(R.id.iv_face);
			viewHolder.titleView = itemView.findViewById(R.id.tv_title);
			viewHolder.moneyView = itemView.findViewById(R.id.tv_money);
			return viewHolder;
		}else if(viewType == 46){
			View itemView = inflater.inflate(R.layout.item_task_played_more, parent, false);
			MoreViewHolder viewHolder = new MoreViewHolder(itemView);
			viewHolder.rootView = itemView.findViewById(R.id.v_root);
			return viewHolder;
		} else {
			return super.onCreateViewHolder(parent, viewType);
		}
	}
}
