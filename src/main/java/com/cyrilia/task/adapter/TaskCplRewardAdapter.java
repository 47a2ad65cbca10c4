/*
 * Binds one reward row per entity for view type 0 and leaves other types to BaseListAdapter. Each
 * row shows its 1-based index, decoded description, two-decimal money and an optional card bonus.
 * It also shows a claim button whose text and selected state follow the entity's status.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.binding.ItemTaskRewardNormalBinding;
import com.cyrilia.task.entity.TaskCplRewardEntity;
import com.cyrilia.task.listener.RewardListener;
import com.cyrilia.task.util.TextHelper;

/**
 * Experience / recharge reward rows of a CPL game (DetailCplActivity). Status 0 not reached,
 * 1 received, 2 ready: only a ready row's button hands the row to the RewardListener.
 */
public class TaskCplRewardAdapter extends BaseListAdapter<TaskCplRewardEntity> {
    /**
     * May be null, in which case clicks on ready rows do nothing.
     */
    private final RewardListener listener;

    public TaskCplRewardAdapter(Activity activity, RewardListener listener) {
        super(activity);
        this.listener = listener;
    }

    static class RewardViewHolder extends RecyclerView.ViewHolder {
        final ItemTaskRewardNormalBinding binding;

        RewardViewHolder(ItemTaskRewardNormalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardViewHolder) {
            ItemTaskRewardNormalBinding binding = ((RewardViewHolder) holder).binding;
            final TaskCplRewardEntity entity = items.get(position);
            // The top divider is hidden on the first row only.
            binding.viewTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            binding.tvIndex.setText(String.valueOf(position + 1));
            binding.tvTitle.setText(TextHelper.urlDecodeToText(entity.describle));
            binding.tvMoney.setText("+" + TextHelper.formatDecimal(entity.reward, 2) + "元");
            // The card bonus block appears only for a positive cardMoney. Zero or less hides it,
            // which also clears it from recycled rows.
            if (entity.cardMoney > 0) {
                binding.layoutCard.getRoot().setVisibility(View.VISIBLE);
                binding.layoutCard.tvCard.setText("+" + TextHelper.formatDecimal(entity.cardMoney, 2));
            } else {
                binding.layoutCard.getRoot().setVisibility(View.GONE);
            }
            if (entity.status == 1) {
                binding.tvGet.setText("已领取");
                binding.tvGet.setSelected(false);
            } else if (entity.status == 2) {
                // A ready row shows the server comment when it is non-empty, otherwise the default
                // claim text. It is the only state drawn as selected.
                binding.tvGet.setText(TextHelper.isNotNullOrZero(entity.comment) ? entity.comment : "领取");
                binding.tvGet.setSelected(true);
            } else {
                binding.tvGet.setText("未达成");
                binding.tvGet.setSelected(false);
            }
            // The second button is always hidden in this adapter.
            binding.tvGetSecond.setVisibility(View.GONE);
            binding.tvGet.setOnClickListener(v -> {
                // The status is read at click time, not at bind time, so a status changed on the
                // entity after binding decides what the click does.
                if (entity.status == 2 && listener != null) {
                    listener.onRewardReceived(entity);
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new RewardViewHolder(ItemTaskRewardNormalBinding.inflate(inflater, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
