/*
 * Feeds a RecyclerView a practically endless run of rows by reporting Integer.MAX_VALUE items and
 * mapping every adapter position back into the backing list with a modulo. Each row shows an
 * entry's avatar, nickname and box number. The list is kept as passed, not copied, so the caller's
 * later changes show on the next bind.
 */
package com.cyrilia.task.newtreasurebox.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.binding.TreasureBoxAutoBinding;
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxAutoEntity;
import com.landario.common_dealer.util.ImageShowder;

import java.util.List;

/**
 * Endless ticker of users who opened a box, for the AutoPollRecyclerView: the list repeats.
 */
public class AutoBoxAdapter extends RecyclerView.Adapter<AutoBoxAdapter.Holder> {
    private final Activity activity;
    private final List<NewTreasureBoxAutoEntity> list;

    public AutoBoxAdapter(Activity activity, List<NewTreasureBoxAutoEntity> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(TreasureBoxAutoBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The modulo wraps positions around the list: with 5 entries, position 12 reads index 2.
        // getItemCount gives 0 rows for an empty list, so this is never reached with size 0.
        NewTreasureBoxAutoEntity entity = list.get(position % list.size());
        if (entity.faceUrl != null) {
            ImageShowder.show(holder.binding.ivHead, Uri.parse(entity.faceUrl));
        }
        holder.binding.tvName.setText(entity.userNick);
        holder.binding.tvAward.setText("开启了宝箱" + entity.boxSort);
    }

    @Override
    public int getItemCount() {
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TreasureBoxAutoBinding binding;

        Holder(TreasureBoxAutoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
