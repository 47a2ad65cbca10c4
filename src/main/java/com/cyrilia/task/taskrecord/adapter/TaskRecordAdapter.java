/*
 * Binds TaskRecordEntity rows built from item_task_record; other view types are created and bound
 * by BaseListAdapter. onBindViewHolder maps the status, stepType and dataSource codes to labels,
 * selected states and visibility. It adds up the positive reward fields and shows the day header
 * only on rows whose timeStr was set by the activity's header pass. A click opens the record
 * through TaskNavigatorImpl. rewardText and rewardSum are rewritten during binding, so they hold
 * values from the most recently bound row.
 */
package com.cyrilia.task.taskrecord.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.entity.TaskRecordEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

public class TaskRecordAdapter extends BaseListAdapter<TaskRecordEntity> {

    /**
     * Rebuilt each time a status 1 row is bound.
     */
    public String rewardText = "";
    /**
     * Reset to 0 on every bind before the reward fields are added.
     */
    public long rewardSum = 0;

    public TaskRecordAdapter(Activity activity) {
        super(activity);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Holders of other types came from the base class's onCreateViewHolder and are bound
        // there.
        if (holder instanceof TaskRecordViewHolder) {
            TaskRecordViewHolder recordViewHolder = (TaskRecordViewHolder) holder;

            final TaskRecordEntity entity = items.get(position);
            String status = "";

            recordViewHolder.titleView.setText(entity.title);
            if (TextHelper.isNotNullOrZero(entity.adLogo)) {
                ImageShowder.show(recordViewHolder.iconView, Uri.parse(entity.adLogo));
            } else {
                // Clears the image so a recycled row does not keep the icon of the record it
                // showed before.
                recordViewHolder.iconView.setImageURI((Uri) null);
            }

            // Status 1 marks the status selected and shows the bottom reward line; 0 and -1 hide
            // that line and unselect the status. Any other code leaves the status text empty and
            // does not touch the line or the selected state.
            switch (entity.status) {
                case 1: {
                    status = "已发放";
                    recordViewHolder.statusView.setSelected(true);
                    rewardText = "";
                    // Builds the label from the reward value, then shows it in the bottom line.
                    if(TextHelper.isNotNullOrZero(rewardText = "任务" + entity.reward)) {
                        recordViewHolder.prizeBottomView.setText(rewardText);
                        recordViewHolder.prizeBottomView.setVisibility(View.VISIBLE);
                    }else {
                        recordViewHolder.prizeBottomView.setVisibility(View.GONE);
                    }
                }
                break;
                case 0:
                    status = "待审核";
                    recordViewHolder.prizeBottomView.setVisibility(View.GONE);
                    recordViewHolder.statusView.setSelected(false);
                    break;
                case -1:
                    status = "未通过";
                    recordViewHolder.prizeBottomView.setVisibility(View.GONE);
                    recordViewHolder.statusView.setSelected(false);
                    break;

            }
            // Codes 0 to 3 get a bracketed tag; any other code clears it, so a recycled row never
            // keeps the old tag.
            switch (entity.stepType) {
                case 0:
                    recordViewHolder.tagView.setText("[金牌]");
                    break;
                case 1:
                    recordViewHolder.tagView.setText("[银牌]");
                    break;
                case 2:
                    recordViewHolder.tagView.setText("[铜牌]");
                    break;
                case 3:
                    recordViewHolder.tagView.setText("[冲顶]");
                    break;
                default:
                    recordViewHolder.tagView.setText("");
                    break;
            }
            // For source 0 the index badge appears, unselected, only when adDataType is 1; source
            // 1 always shows it selected; any other source hides it.
            switch (entity.dataSource) {
                case 0: {
                    if (entity.adDataType == 1) {
                        recordViewHolder.indexView.setVisibility(View.VISIBLE);
                        recordViewHolder.indexView.setSelected(false);
                    } else {
                        recordViewHolder.indexView.setVisibility(View.GONE);
                    }

                }
                break;
                case 1:
                    recordViewHolder.indexView.setVisibility(View.VISIBLE);
                    recordViewHolder.indexView.setSelected(true);
                    break;
                default:
                    recordViewHolder.indexView.setVisibility(View.GONE);
                    break;
            }
            // Concatenating with an empty string turns the value into text whatever its type.
            recordViewHolder.descView.setText(entity.adStepName + "");
            // Only positive parts are added. For example, reward 10, newReward -5 and vipReward 3
            // display "+13".
            rewardSum = 0;
            if (entity.reward > 0) {
                rewardSum += entity.reward;
            }
            if (entity.newReward > 0) {
                rewardSum += entity.newReward;
            }
            if (entity.vipReward > 0) {
                rewardSum += entity.vipReward;
            }
            recordViewHolder.moneyView.setText("+" + rewardSum);
            recordViewHolder.statusView.setText(status);

            // The header with the date and totalEarn appears only on rows tagged by
            // markTimeHeaders, which means one per day.
            if (TextHelper.isNotNullOrZero(entity.timeStr)) {
                recordViewHolder.topLayout.setVisibility(View.VISIBLE);
                recordViewHolder.dateView.setText(entity.timeStr);
                recordViewHolder.priceView.setText("赚了" + entity.totalEarn);
            } else {
                recordViewHolder.topLayout.setVisibility(View.GONE);
            }

            recordViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time; for position 3 the tag string is
                    // "item_task_record_3".
                    TaskNavigatorImpl.getInstance().openJump(activity, entity, "item_task_record_" + position);
                }

            });

        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.item_task_record, parent, false);
                TaskRecordViewHolder recordViewHolder = new TaskRecordViewHolder(view);
                recordViewHolder.rootView = view.findViewById(R.id.v_root);
                recordViewHolder.iconView = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
                recordViewHolder.titleView = (TextView) view.findViewById(R.id.tv_title);
                recordViewHolder.moneyView = (TextView) view.findViewById(R.id.tv_money);
                TaskHelper.getInstance().applyDinTypeface(activity, recordViewHolder.moneyView);
                recordViewHolder.statusView = (TextView) view.findViewById(R.id.tv_status);
                recordViewHolder.dateView = (TextView) view.findViewById(R.id.tv_date);
                recordViewHolder.priceView = (TextView) view.findViewById(R.id.tv_price);
                recordViewHolder.topLayout = (LinearLayout) view.findViewById(R.id.ll_top);
                recordViewHolder.prizeBottomView = (TextView) view.findViewById(R.id.tv_prize_bottom);
                recordViewHolder.tagView = (TextView) view.findViewById(R.id.tv_tag);
                recordViewHolder.descView = (TextView) view.findViewById(R.id.tv_des);
                recordViewHolder.indexView = (TextView) view.findViewById(R.id.tv_index);
                return recordViewHolder;
            }

        }

        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Holds references to the row's subviews so binding does not repeat the findViewById lookups;
     * the fields are set by onCreateViewHolder.
     */
    public class TaskRecordViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private SimpleDraweeView iconView;
        private TextView titleView;
        private TextView moneyView;
        private TextView statusView;
        private TextView dateView;
        private TextView priceView;
        private LinearLayout topLayout;
        private TextView spareView;
        private TextView tagView;
        private TextView descView;
        private TextView indexView;
        private TextView prizeBottomView;


        public TaskRecordViewHolder(View itemView) {
            super(itemView);
        }
    }

}
