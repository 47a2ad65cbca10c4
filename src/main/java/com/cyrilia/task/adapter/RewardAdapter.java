/*
 * Shows a list of reward steps. Each row carries its step number counted from one, a reward
 * amount, a description, a medal tag and a claim status. BaseListAdapter supplies items, inflater
 * and activity, and it handles every view type other than 0. A row whose entity has status 0 can
 * be claimed: a tap on it passes that entity to the RewardListener given at construction. Rows
 * with any other status ignore taps.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskCplRewardEntity;
import com.cyrilia.task.listener.RewardListener;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;

public class RewardAdapter extends BaseListAdapter<TaskCplRewardEntity> {

    /**
     * Receives the entity of a tapped row whose status is still 0.
     */
    private RewardListener listener;

    public RewardAdapter(Activity activity, RewardListener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Fills only RewardViewHolder rows and sends any other holder to the base class. The money
     * text is first set from the reward alone, and the unclaimed branch below may overwrite it
     * with a larger sum.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardViewHolder) {
            RewardViewHolder rHolder = ((RewardViewHolder) holder);
            final TaskCplRewardEntity entity = items.get(position);

            // Adding one makes the first row read as step 1 rather than step 0.
            rHolder.date.setText("第" + (position + 1) + "步");

            rHolder.money.setText("+" + TextHelper.formatDecimal(entity.reward, 2));

            rHolder.description.setText(entity.describle);

            // Any nonzero status counts as claimed. The card line is removed, and the status view
            // is deselected and given the claimed text.
            if (entity.status != 0) {
                rHolder.cardLayout.setVisibility(View.GONE);

                rHolder.status.setSelected(false);
                rHolder.status.setText("已领取");
            } else {
                rHolder.status.setSelected(true);
                rHolder.status.setText("点击领取");
                // With a positive cardMoney, the shown amount is the reward plus the card money.
                // For example, a reward of 1.5 and cardMoney of 0.5 formats 2.0 instead of 1.5.
                if (entity.cardMoney > 0) {
                    rHolder.card.setText("奖励卡已+" + entity.cardMoney);
                    rHolder.money.setText("+" + TextHelper.formatDecimal(entity.reward + entity.cardMoney, 2));
                    rHolder.card.setVisibility(View.VISIBLE);
                    rHolder.cardLayout.setVisibility(View.VISIBLE);
                } else {
                    rHolder.money.setText("+" + TextHelper.formatDecimal(entity.reward, 2));
                    // INVISIBLE keeps the card line's space in the layout, unlike the GONE used
                    // for claimed rows.
                    rHolder.cardLayout.setVisibility(View.INVISIBLE);
                    rHolder.card.setVisibility(View.GONE);
                }

            }
            // stepType 1 gets the silver tag and 2 gets the bronze tag. Both 0 and any unlisted
            // value get the gold tag.
            switch (entity.stepType) {
                case 0:
                    rHolder.tag.setText("(金牌)");
                    break;
                case 1:
                    rHolder.tag.setText("(银牌)");
                    break;
                case 2:
                    rHolder.tag.setText("(铜牌)");
                    break;
                default:
                    rHolder.tag.setText("(金牌)");
                    break;
            }

            // A new listener is set on each bind and captures this row's entity. The status is
            // read again when the tap happens, so the check sees the value held at that moment.
            rHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entity.status == 0) {
                        listener.onRewardReceived(entity);
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }

    }

    /**
     * View type 0 inflates the row and looks up every view here, once per holder, so binds only
     * set content.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_task_cpl_and_cpa, parent, false);

            RewardViewHolder holder = new RewardViewHolder(v);
            holder.root = v.findViewById(R.id.v_root);
            holder.topLayout = v.findViewById(R.id.ll_top);

            // The top layout's selected state is set once at creation and never changed by
            // binding.
            holder.topLayout.setSelected(true);

            holder.date = v.findViewById(R.id.tv_date);
            holder.tag = v.findViewById(R.id.tv_tag);
            holder.card = v.findViewById(R.id.tv_card);
            holder.cardLayout = v.findViewById(R.id.layout_card);
            holder.money = v.findViewById(R.id.tv_money);
            // The typeface is applied once when the holder is created, and recycled holders keep
            // it.
            TaskHelper.getInstance().applyDinTypeface(activity, holder.money);

            holder.description = v.findViewById(R.id.tv_des);
            holder.status = v.findViewById(R.id.tv_status);

            return holder;
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Plain view holder whose fields are filled in by onCreateViewHolder, not by its constructor.
     */
    public class RewardViewHolder extends RecyclerView.ViewHolder {

        private View root;

        private LinearLayout topLayout;

        private LinearLayout cardLayout;

        private TextView date;

        private TextView tag;

        private TextView money;

        private TextView card;


        private TextView description;

        private TextView status;

        public RewardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
