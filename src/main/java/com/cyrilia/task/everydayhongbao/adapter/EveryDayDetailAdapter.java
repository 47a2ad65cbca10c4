/*
 * Shows the daily red packet detail records in a RecyclerView list. onCreateViewHolder inflates
 * one item binding per holder, and onBindViewHolder passes the entry at that position to the
 * holder. The holder then writes the formatted date, shows the status label only for one status
 * and fills in the amount text.
 */
package com.cyrilia.task.everydayhongbao.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.everydayhongbao.entity.EveryDayDetailListEntity;
import com.cyrilia.task.binding.ItemEverydayHongbaoMingxiBinding;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.util.TimeUtils;

/**
 * 每日红包明细列表的Adapter类
 */
public class EveryDayDetailAdapter extends BaseListAdapter<EveryDayDetailListEntity> {

    public EveryDayDetailAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or empty; otherwise the position is taken to lie
        // within items.
        if (items != null && items.size() > 0) {
            ((EveryDayDetailViewHolder) holder).bindData(items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        ItemEverydayHongbaoMingxiBinding recentBalanceBinding = ItemEverydayHongbaoMingxiBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new EveryDayDetailViewHolder(recentBalanceBinding);
    }


    public class EveryDayDetailViewHolder extends BindableViewHolder {
        ItemEverydayHongbaoMingxiBinding binding;
        EveryDayDetailListEntity entity;

        public EveryDayDetailViewHolder(ItemEverydayHongbaoMingxiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object data, int position) {
            if (data != null) {
                entity = (EveryDayDetailListEntity) data;
                // The time is only written when createTime passes the check, and it is shortened
                // to month and day.
                if (TextHelper.isNotNullOrZero(entity.createTime)) {
                    binding.tvTime.setText(TimeUtils.formatMonthDayFromString(entity.createTime));
                }
                // The status label is shown only for that exact status text; any other value,
                // including null, hides it.
                if ("待审核".equals(entity.statusName)) {
                    binding.tvStatus.setVisibility(View.VISIBLE);
                } else {
                    binding.tvStatus.setVisibility(View.GONE);
                }
                // The price is formatted to two decimal places and then placed into the amount
                // template.
                binding.tvPrize.setText(String.format("入账%s元", TextHelper.formatDecimal(entity.price, 2)));
            }
        }

        @Override
        public void onClick(View v) {
        }
    }


}
