/*
 * Lists claim-history rows showing the reward amount, the time and the title. A divider line
 * appears above a row when its title differs from the title of the row bound just before it.
 * lastTitle is one adapter field shared by all holders, so the divider depends on the order in
 * which rows are bound.
 */
package com.cyrilia.task.cpl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemCplGameLingquListBinding;
import com.cyrilia.task.cpl.bean.CplGameLingquDialogItemEntity;
import com.cyrilia.task.util.TextHelper;

import org.jetbrains.annotations.NotNull;

/**
 *  拿钱历史的标题适配器
 */
public class CplGameLingquTitleAdapter extends BaseListAdapter<CplGameLingquDialogItemEntity> {

    public CplGameLingquTitleAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only creates LingquTitleViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LingquTitleViewHolder) holder).bindData(items.get(position), position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCplGameLingquListBinding binding = ItemCplGameLingquListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LingquTitleViewHolder(binding);
    }

    /**
     * Title of the most recently bound row that had a title; only bindData reads and writes it.
     */
    private String lastTitle;

    public class LingquTitleViewHolder extends BindableViewHolder{

        ItemCplGameLingquListBinding binding;
        CplGameLingquDialogItemEntity entity;

        public LingquTitleViewHolder(ItemCplGameLingquListBinding rowBinding) {
            super(rowBinding.getRoot());
            binding = rowBinding;
        }

        @Override
        public void bindData(Object object, int position) {
            if(object != null){
                entity = (CplGameLingquDialogItemEntity)object;
                // Reward is formatted with 1 as the formatDecimal digits argument and wrapped as
                // "获得…元".
                binding.tvPrize.setText(String.format("获得%s元", TextHelper.formatDecimal(entity.reward, 1)));
                if(TextHelper.isNotNullOrZero(entity.createTime)){
                    binding.tvTime.setText(entity.createTime);
                }


                // When the title is missing, the title text, the line visibility and lastTitle are
                // all left unchanged.
                if(TextHelper.isNotNullOrZero(entity.title)){
                    binding.tvTitle.setText(entity.title);

                    // Trace with titles A, A, B bound at positions 0, 1, 2 in that order: no line
                    // at 0, no line at 1 (same as A), line at 2, where lastTitle becomes B.
                    // Position 0 never shows the line.
                    if(position == 0){
                        lastTitle = entity.title;
                        binding.viewLine.setVisibility(View.GONE);
                    }
                    else if(!entity.title.equals(lastTitle)){
                        lastTitle = entity.title;
                        binding.viewLine.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.viewLine.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
