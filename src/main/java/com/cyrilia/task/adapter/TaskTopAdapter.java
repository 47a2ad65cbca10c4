/*
 * Binds one compact card per TaskEntity for view type 0 and leaves other types to BaseListAdapter.
 * A tap opens the task's detail page with an empty extra argument.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.binding.ItemTaskTopBinding;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;

/**
 * The "playing now" strip of the CPL and upload lists: icon, title and the money still to earn;
 * a tap opens the task.
 */
public class TaskTopAdapter extends BaseListAdapter<TaskEntity> {

    public TaskTopAdapter(Activity activity) {
        super(activity);
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {
        final ItemTaskTopBinding binding;

        TopViewHolder(ItemTaskTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            ItemTaskTopBinding binding = ((TopViewHolder) holder).binding;
            final TaskEntity task = items.get(position);
            // The icon is loaded only for a non-empty logo URL.
            if (TextHelper.isNotNullOrZero(task.logo)) {
                ImageShowder.show(binding.ivFace, Uri.parse(task.logo));
            }
            binding.tvTitle.setText(task.title);
            // nextStepMoney is always shown, so a value of 0 still shows as plus zero at two
            // decimals.
            binding.tvMoreMoney.setText("+" + TextHelper.formatDecimal(task.nextStepMoney, 2) + "元");
            // Unlike TaskDoingAdapter, only whole days are shown; remainTime is not used.
            binding.tvGreen.setText("剩" + task.remainDay + "天");
            binding.container.setOnClickListener(v -> TaskNavigatorImpl.getInstance().openTaskDetail(activity, task, ""));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TopViewHolder(ItemTaskTopBinding.inflate(inflater, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
