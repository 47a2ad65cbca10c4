/*
 * Lists task entries in a RecyclerView, with one inflated item per entry showing its title, a
 * reward line and its logo image. Each bind attaches a click handler that reports the bound
 * position and its entry to the listener set through setItemClickListener. The adapter reads
 * straight from the list it was given, so the caller must keep that list and the displayed item
 * count in step.
 */
package com.cyrilia.task.sdkactivity;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskTuiListEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;

import java.util.List;

public class TaskTuiAdapter extends RecyclerView.Adapter<TaskTuiAdapter.TaskViewHolder> {
    private List<TaskTuiListEntity> taskList;

    public TaskTuiAdapter(List<TaskTuiListEntity> taskList) {
        this.taskList = taskList;
    }

    static class TaskViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView rewardView;
        private SimpleDraweeView iconView;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            rewardView = itemView.findViewById(R.id.tv_price);
            iconView = itemView.findViewById(R.id.iv_pic);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, TaskTuiListEntity cpalDetail);
    }

    /**
     * The listener is used without a null check, so setItemClickListener must be called before any
     * item can be tapped.
     */
    private void onItemClicked(int pos, View v) {
        itemClickListener.onItemClick(pos, taskList.get(pos));
    }

    @NonNull
    @Override
    public TaskTuiAdapter.TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task_sdk_innner, parent, false);
        return new TaskTuiAdapter.TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskTuiAdapter.TaskViewHolder holder, int position) {
        holder.titleView.setText(taskList.get(position).title);
        // Shows a plus sign, the entry's step rewardAll value and the 万 unit, so a value of 5
        // reads +5万.
        holder.rewardView.setText("+" + taskList.get(position).step.rewardAll + "万");
        ImageShowder.show(holder.iconView, Uri.parse(taskList.get(position).logo));
        // The position is captured at bind time, so items must be rebound if entries move.
        holder.itemView.setOnClickListener(v -> {
            onItemClicked(position, v);
        });
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
