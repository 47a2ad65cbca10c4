/*
 * Binds a list of claim-history entries into one row layout per entry. Each row's holder only
 * stores its entity when bound, so the row shows the inflated layout as it is.
 */
package com.cyrilia.task.cpl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BaseListAdapter;
import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemCplGameLingquItemBinding;
import com.cyrilia.task.cpl.bean.CplGameLingquDialogItemEntity;

import org.jetbrains.annotations.NotNull;

/**
 *  游戏领取历史的适配器
 */
public class CplGameLingquDialogAdapter extends BaseListAdapter<CplGameLingquDialogItemEntity> {

    public CplGameLingquDialogAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only creates LingquDialogViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LingquDialogViewHolder) holder).bindData(items.get(position), position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCplGameLingquItemBinding binding = ItemCplGameLingquItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LingquDialogViewHolder(binding);
    }

    public class LingquDialogViewHolder extends BindableViewHolder{

        ItemCplGameLingquItemBinding binding;
        CplGameLingquDialogItemEntity entity;
        CplGameLingquTitleAdapter owner;

        public LingquDialogViewHolder(ItemCplGameLingquItemBinding rowBinding) {
            super(rowBinding.getRoot());
            binding = rowBinding;
        }

        /**
         * A null item leaves the previously stored entity in place.
         */
        @Override
        public void bindData(Object object, int position) {
            if(object != null){
                entity = (CplGameLingquDialogItemEntity)object;
            }
        }

        @Override
        public void onClick(View v) {

        }
    }
}
