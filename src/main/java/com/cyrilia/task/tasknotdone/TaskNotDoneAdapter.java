/*
 * Turns not-done task entities held in BaseListAdapter's items into rows, and a tap on a row opens
 * that entity's jumpData through TaskNavigatorImpl. View type 0 gets a TaskNotDoneViewHolder;
 * other types go to the base class and are not bound here. Each holder keeps its last bound entity
 * for the click handler.
 */
package com.cyrilia.task.tasknotdone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.TaskNotDoneItemBinding;
import com.cyrilia.task.entity.TaskNotDoneEntity;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;

public class TaskNotDoneAdapter extends BaseListAdapter<TaskNotDoneEntity> {

    protected TaskNotDoneAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof TaskNotDoneViewHolder){
            ((TaskNotDoneViewHolder)viewHolder).bindData(this.items.get(i), i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (i){
            case 0:
                TaskNotDoneItemBinding binding= TaskNotDoneItemBinding.inflate(
                        LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new TaskNotDoneViewHolder(binding);
        }

        return super.onCreateViewHolder(viewGroup, i);
    }

    public class TaskNotDoneViewHolder extends BindableViewHolder {
        TaskNotDoneEntity item;
        TaskNotDoneItemBinding binding;

        TaskNotDoneViewHolder(TaskNotDoneItemBinding b) {
            super(b.getRoot());

            this.binding=b;

            b.getRoot().setOnClickListener((v)->onJumpClick(v));
        }

        private void onJumpClick(View v){
            // A tap before any item is bound finds item null and does nothing.
            if(item!=null){
                TaskNavigatorImpl.getInstance().openJumpData(activity, item.jumpData, "");
            }
        }


        @SuppressLint("SetTextI18n")
        @Override
        public void bindData(Object itemObj, int position) {
            if(itemObj!=null){
                TaskNotDoneEntity item=(TaskNotDoneEntity) itemObj;
                this.item=item;

                // Title and logo are set only when TextHelper.isNotNullOrZero accepts the value.
                if(TextHelper.isNotNullOrZero(item.title)){
                    binding.adTitle.setText(item.title);
                }

                if(TextHelper.isNotNullOrZero(item.logo)){
                    ImageShowder.show(binding.adLogo, Uri.parse(item.logo));
                }

                // The reward is divided by 10000 as a double before the float cast, so 123456
                // becomes 12.3456 before two-decimal formatting.
                binding.prize.setText(TextHelper.formatDecimal((float)(item.oldRewardSum.doubleValue()/10000.0d), 2));

                // Concatenation hands setText a String; an int would be taken as a resource id.
                binding.day.setText(item.remainDay+"");
            }
        }

        @Override
        public void onClick(View view) {

        }
    }
}
