/*
 * Two-level list. Each prize row is bound here, and when the prize has winners, a nested
 * RecyclerView inside the row is filled by a RecordAdapter. Both adapters build their own holder
 * only for view type 0 and pass every other view type and holder to BaseListAdapter, so the base
 * rows keep their behaviour.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.binding.TaskRewardRushItemBinding;
import com.cyrilia.task.binding.TaskRewardRushRecordBinding;
import com.cyrilia.task.entity.RushRewardEntity;
import com.cyrilia.task.entity.RushRewardRecordEntity;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;

/**
 * Ranking rewards of a CPL game (DetailCplActivity): each prize with the players who won it.
 */
public class RushRewardAdapter extends BaseListAdapter<RushRewardEntity> {

    public RushRewardAdapter(Activity activity) {
        super(activity);
    }

    static class RushViewHolder extends RecyclerView.ViewHolder {
        final TaskRewardRushItemBinding binding;

        RushViewHolder(TaskRewardRushItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RushViewHolder) {
            TaskRewardRushItemBinding binding = ((RushViewHolder) holder).binding;
            RushRewardEntity entity = items.get(position);
            // The rank shown is the 1-based position, so prizes must arrive in rank order.
            binding.tvIndex.setText(String.valueOf(position + 1));
            binding.tvTitle.setText(TextHelper.urlDecodeToText(entity.title));
            // The reward is formatted to two decimals between a plus sign and the yuan suffix.
            binding.tvMoney.setText("+" + TextHelper.formatDecimal(entity.reward, 2) + "元");
            // A fresh RecordAdapter and layout manager are set on every bind, so a recycled row
            // never keeps a previous prize's winners. A null or empty record list hides the whole
            // winners block.
            if (entity.records != null && entity.records.size() > 0) {
                binding.layout.setVisibility(View.VISIBLE);
                RecordAdapter records = new RecordAdapter(activity);
                binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvData.setAdapter(records);
                records.refreshItems(entity.records);
            } else {
                binding.layout.setVisibility(View.GONE);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 gets the prize layout; BaseListAdapter builds every other type.
        if (viewType == 0) {
            return new RushViewHolder(TaskRewardRushItemBinding.inflate(inflater, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /** Winners of one prize: rank, account, reward and time. */
    static class RecordAdapter extends BaseListAdapter<RushRewardRecordEntity> {

        RecordAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof RecordViewHolder) {
                TaskRewardRushRecordBinding binding = ((RecordViewHolder) holder).binding;
                RushRewardRecordEntity record = items.get(position);
                binding.rantText.setText(String.valueOf(record.rank));
                binding.accountText.setText(record.accountId);
                // The winner's reward is printed as is, without the two-decimal formatting used on
                // the prize row.
                binding.jiangliText.setText(String.valueOf(record.reward));
                // A time of 0 or less leaves the column blank instead of formatting it.
                binding.timeText.setText(record.getTime > 0 ? TimeUtils.formatDateTime(record.getTime) : "");
            } else {
                super.onBindViewHolder(holder, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new RecordViewHolder(TaskRewardRushRecordBinding.inflate(inflater, parent, false));
            }
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Holder for one winner row; only RecordAdapter uses it.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        final TaskRewardRushRecordBinding binding;

        RecordViewHolder(TaskRewardRushRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
