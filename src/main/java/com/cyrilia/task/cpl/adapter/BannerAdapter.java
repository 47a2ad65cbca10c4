/*
 * Feeds an endlessly scrolling list of banner entries, each showing a nickname and an icon.
 * getItemCount reports Integer.MAX_VALUE, and onBindViewHolder folds each adapter position back
 * into the real list with a modulo, so the entries repeat in order. setItems replaces the backing
 * list's contents and triggers a full rebind.
 */
package com.cyrilia.task.cpl.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.adapter.BindableViewHolder;
import com.cyrilia.task.binding.ItemCplGameGunDataBinding;
import com.cyrilia.task.cpl.bean.CplGameBannerEntity;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.util.ImageShowder;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Backing list, created once in the constructor and refilled in place by setItems.
     */
    public List<CplGameBannerEntity> items;
    private LayoutInflater inflater;

    public BannerAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Clears and copies into the existing list instead of keeping the caller's list; a null
     * argument makes addAll throw.
     */
    public void setItems(List<CplGameBannerEntity> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof BannerViewHolder) {
            List<CplGameBannerEntity> list = items;
            // With an empty list nothing is bound, which also keeps the modulo below from dividing
            // by zero.
            if (list != null && list.size() > 0) {
                int size = list.size();
                // For example, with 3 entries, position 7 shows entry 7 % 3 = 1, so the rows cycle
                // 0, 1, 2, 0, 1, …
                CplGameBannerEntity item = list.get(i % size);
                ((BannerViewHolder) holder).bindData(item,i);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemCplGameGunDataBinding binding = ItemCplGameGunDataBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new BannerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Reports the largest int so the list never runs out; every position must therefore be
        // reduced modulo the real size before use.
        return Integer.MAX_VALUE;
    }

    public class BannerViewHolder extends BindableViewHolder {
        ItemCplGameGunDataBinding binding;
        CplGameBannerEntity item;

        public BannerViewHolder(ItemCplGameGunDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null) return;
            item = (CplGameBannerEntity) data;
            if (TextHelper.isNotNullOrZero(item.nickName)) {
                binding.tvName.setText(item.nickName);
            }
            if (TextHelper.isNotNullOrZero(item.icon)) {
                ImageShowder.show(binding.imgIcon, Uri.parse(item.icon));
            }
        }

        @Override
        public void onClick(View v) {

        }
    }

}
